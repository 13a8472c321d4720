/*
 * No EXTRA_OUTPUT is set and videoDirectory is dropped, so a still comes back only as the camera
 * app's small thumbnail bitmap under the result's "data" extra and a video as the Uri the camera
 * app chose, never as a file in the given directory.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the capture screen's builder (the camera is a device): start() hands the capture
 * to the device's own camera app, a still (ACTION_IMAGE_CAPTURE) or a video (ACTION_VIDEO_CAPTURE,
 * limited to maxAllowedFileSize), whose result comes back to the activity under the request code.
 * The options of the capture screen itself (icons, labels, colours, encoding) are taken and left
 * to the camera app.
 */
public class VideoCaptureBuilder {
    private final Activity activity;
    private boolean stillShot;
    private long maxAllowedFileSize;

    public VideoCaptureBuilder(Activity activity) {
        this.activity = activity;
    }

    public VideoCaptureBuilder stillShot() {
        stillShot = true;
        return this;
    }

    public VideoCaptureBuilder videoDirectory(File directory) {
        return this;
    }

    public VideoCaptureBuilder maxAllowedFileSize(long bytes) {
        maxAllowedFileSize = bytes;
        return this;
    }

    public VideoCaptureBuilder autoSubmit(boolean value) {
        return this;
    }

    public VideoCaptureBuilder allowRetry(boolean value) {
        return this;
    }

    public VideoCaptureBuilder primaryColor(int color) {
        return this;
    }

    public VideoCaptureBuilder showPortraitWarning(boolean value) {
        return this;
    }

    public VideoCaptureBuilder defaultToFrontFacing(boolean value) {
        return this;
    }

    public VideoCaptureBuilder retryExits(boolean value) {
        return this;
    }

    public VideoCaptureBuilder restartTimerOnRetry(boolean value) {
        return this;
    }

    public VideoCaptureBuilder continueTimerInPlayback(boolean value) {
        return this;
    }

    public VideoCaptureBuilder videoEncodingBitRate(int bitRate) {
        return this;
    }

    public VideoCaptureBuilder audioEncodingBitRate(int bitRate) {
        return this;
    }

    public VideoCaptureBuilder videoFrameRate(int rate) {
        return this;
    }

    public VideoCaptureBuilder qualityProfile(int profile) {
        return this;
    }

    public VideoCaptureBuilder videoFrameHeight(int height) {
        return this;
    }

    public VideoCaptureBuilder videoAspectRatio(float ratio) {
        return this;
    }

    public VideoCaptureBuilder iconRecord(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconStop(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconFrontCamera(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconRearCamera(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconPlay(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconPause(int icon) {
        return this;
    }

    public VideoCaptureBuilder iconRestart(int icon) {
        return this;
    }

    public VideoCaptureBuilder labelRetry(int label) {
        return this;
    }

    public VideoCaptureBuilder labelConfirm(int label) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(stillShot ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_SIZE_LIMIT is only a request to the camera app, which decides whether to honour
        // it.
        if (!stillShot && maxAllowedFileSize > 0)
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxAllowedFileSize);
        activity.startActivityForResult(intent, requestCode);
    }
}
