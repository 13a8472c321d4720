/*
 * Defers a receipt request: running the task passes the stored presenter and request to
 * ReceiptPresenter.handleRequest on whatever thread executes it.
 */
package unnamed;

public final class PresenterTask implements Runnable {

    public final ReceiptPresenter presenter;
    public final ReceiptRequest request;

    public PresenterTask(ReceiptPresenter presenter, ReceiptRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void run() {
        ReceiptPresenter.handleRequest(presenter, request);
    }
}
