/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): the notifications of one upload.
 */
package net.gotev.uploadservice.data;

public class UploadNotificationConfig {

    public final String notificationChannelId;
    public final boolean isRingToneEnabled;
    public final UploadNotificationStatusConfig progress;
    public final UploadNotificationStatusConfig success;
    public final UploadNotificationStatusConfig error;
    public final UploadNotificationStatusConfig cancelled;

    /**
     * Null arguments are stored as given here, unlike the library's Kotlin class, whose non-null
     * parameters throw on null.
     */
    public UploadNotificationConfig(String notificationChannelId, boolean isRingToneEnabled, UploadNotificationStatusConfig progress,
                                    UploadNotificationStatusConfig success, UploadNotificationStatusConfig error,
                                    UploadNotificationStatusConfig cancelled) {
        this.notificationChannelId = notificationChannelId;
        this.isRingToneEnabled = isRingToneEnabled;
        this.progress = progress;
        this.success = success;
        this.error = error;
        this.cancelled = cancelled;
    }
}
