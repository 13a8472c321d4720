package com.ralnolia.apps.droid.server;

public class ApiUtils {

    /**
     * The backend as the logged-in user: the stored login's Bearer token goes with each call.
     */
    public static ApiService getOptService() {
        return RetrofitClient.getClient(true).create(ApiService.class);
    }

    /**
     * The backend before login (login passes its own Basic credentials): no Bearer token.
     */
    public static ApiService getOptServiceBasic() {
        return RetrofitClient.getClient(false).create(ApiService.class);
    }
}
