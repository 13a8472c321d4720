package unnamed;

/**
 * Told when a TutorialView closes. The help screens need nothing done then, so it does nothing.
 */
public class TutorialListener {
    public void onDismissed(TutorialView view) {
    }
}
