package unnamed;

/**
 * Callbacks of frame-by-frame effects.
 */
public class FrameCallbacks {
    /**
     * Told on each frame once the effect has finished.
     */
    public interface Callback {
        void onFinished();
    }
}
