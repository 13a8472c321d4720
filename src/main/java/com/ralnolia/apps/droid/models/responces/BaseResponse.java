/*
 * Common envelope that the response classes extend, holding status text, an error code, messages
 * and a success flag. The status is turned into a ResponseStatus value when read.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.enums.ResponseStatus;

import java.util.ArrayList;

public class BaseResponse {
    private String status;
    private int errorCode;
    private ArrayList<String> messages;
    private boolean success;

    /**
     * Any status text that matches no ResponseStatus constant, including null, gives unknown. For
     * example, "foo" makes valueOf throw, and the catch turns that into unknown.
     */
    public ResponseStatus getStatus() {
        ResponseStatus responseStatus ;
        try {
            responseStatus = ResponseStatus.valueOf(status);
        } catch (Exception e) {
            responseStatus = ResponseStatus.unknown;
        }
        return responseStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<String> getMessages() {
        return this.messages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status.toString();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
