package unnamed;

/**
 * Handles receipt requests; PresenterTask defers one call.
 */
public abstract class ReceiptPresenter {
    public abstract void onRequest(ReceiptRequest request);

    public static void handleRequest(ReceiptPresenter presenter, ReceiptRequest request) {
        presenter.onRequest(request);
    }
}
