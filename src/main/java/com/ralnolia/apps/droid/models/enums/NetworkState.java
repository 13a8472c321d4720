/*
 * Pairs a Status with a message, and offers five shared instances, one per Status value.
 * getMsg(Context) turns a state into display text: RELOAD gives the stored message, FAILED gives
 * either that message or a resource string depending on connectivity, and any other status gives
 * an empty string.
 */
package com.ralnolia.apps.droid.models.enums;

import android.content.Context;

import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;

public class NetworkState {
    public static final NetworkState LOADED;
    public static final NetworkState LOADING;
    public static final NetworkState MAXPAGE;
    public static final NetworkState RELOAD;
    public static final NetworkState FAILED;

    static {
        LOADED = new NetworkState(Status.SUCCESS, "Success");
        LOADING = new NetworkState(Status.RUNNING, "Running");
        MAXPAGE = new NetworkState(Status.MAX, "No More page");
        RELOAD = new NetworkState(Status.RELOAD, "Reload");
        FAILED = new NetworkState(Status.FAILED, "Failed");

    }

    private final Status status;
    private final String msg;

    /**
     * Public, so callers can build their own states, such as a FAILED carrying server text, which
     * getMsg(Context) shows when connected.
     */
    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg(Context context) {
        String msg = "";
        if (this.status == Status.RELOAD)
            msg = this.msg;
        else if (this.status == Status.FAILED) {
            // Being offline overrides any stored message. When connected, a null or empty message
            // falls back to the generic failure text, so the shared FAILED shows "Failed".
            if (NetworkHelper.isConnected(context))
                msg = (this.msg != null && this.msg.length() > 0) ? this.msg : context.getResources().getString(R.string.error_response_failed);
            else
                msg = context.getResources().getString(R.string.not_connect_to_internet);
        }
        return msg;
    }

    public Status getStatus() {
        return status;
    }
}
