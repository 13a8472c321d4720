package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the device camera: a scan screen opens it to receive preview frames, and frames
 * reach it through deliver() (here from a test or a tool), as a camera preview would hand them.
 */
public final class CameraFrameSource {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static FrameListener listener;

    public static void open(FrameListener l) {
        listener = l;
    }

    public static void close(FrameListener l) {
        if (listener == l) listener = null;
    }

    /** Hands one frame to the open screen; false when no screen has the camera open. */
    public static boolean deliver(Bitmap frame) {
        if (listener == null) return false;
        listener.onFrame(frame);
        return true;
    }
}
