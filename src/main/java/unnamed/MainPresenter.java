package unnamed;

/**
 * Owns the TaskProcessor that SubmitTaskRunnable submits to.
 */
public class MainPresenter {
    public final TaskProcessor processor;

    public MainPresenter(TaskProcessor processor) {
        this.processor = processor;
    }

    public static TaskProcessor getProcessor(MainPresenter presenter) {
        return presenter.processor;
    }
}
