package unnamed;

/**
 * Handles a tap on a TutorialView: an auto-dismissing tutorial closes.
 */
public class TutorialClickListener {
    public void onClick(TutorialView view) {
        if (view.isAutoDismiss()) view.dismiss();
    }
}
