/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): the notification shown for one state
 * of an upload (in progress, success, error, cancelled).
 */
package net.gotev.uploadservice.data;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class UploadNotificationStatusConfig {

    public final String title;
    public final String message;
    public final int iconResourceID;
    public final int iconColorInt;
    public final Bitmap largeIcon;
    public final PendingIntent clickIntent;
    public final boolean clearOnAction;
    public final boolean autoClear;

    /**
     * The actions list is dropped here, so no action buttons appear, while the library adds them
     * to the notification.
     */
    public UploadNotificationStatusConfig(String title, String message, int iconResourceID, int iconColorInt, Bitmap largeIcon,
                                          PendingIntent clickIntent, ArrayList<?> actions, boolean clearOnAction, boolean autoClear) {
        this.title = title;
        this.message = message;
        this.iconResourceID = iconResourceID;
        this.iconColorInt = iconColorInt;
        this.largeIcon = largeIcon;
        this.clickIntent = clickIntent;
        this.clearOnAction = clearOnAction;
        this.autoClear = autoClear;
    }
}
