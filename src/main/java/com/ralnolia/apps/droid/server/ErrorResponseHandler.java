package com.ralnolia.apps.droid.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralnolia.apps.droid.models.responces.BaseResponse;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ErrorResponseHandler {

    /**
     * The messages of an error response's envelope; null when there is no body, it isn't the envelope or it names none.
     */
    public static ArrayList<String> getMessages(ResponseBody errorBody) {
        if (errorBody == null) return null;
        try {
            BaseResponse response = new Gson().fromJson(errorBody.string(), BaseResponse.class);
            return response == null ? null : response.getMessages();
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
