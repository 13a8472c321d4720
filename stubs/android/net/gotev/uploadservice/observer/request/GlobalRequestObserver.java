/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): registers a delegate for the events of
 * every upload the app starts.
 */
package net.gotev.uploadservice.observer.request;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalRequestObserver {

    public static final CopyOnWriteArrayList<RequestObserverDelegate> DELEGATES = new CopyOnWriteArrayList<>();

    public GlobalRequestObserver(Context context, RequestObserverDelegate delegate) {
        DELEGATES.add(delegate);
    }
}
