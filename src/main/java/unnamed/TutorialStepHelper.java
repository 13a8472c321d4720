package unnamed;

/**
 * Counts the steps of a TutorialView: each show is the next step, from 0.
 */
public class TutorialStepHelper {
    private int step = -1;

    public void start() {
        step++;
    }

    public int getStep() {
        return step;
    }
}
