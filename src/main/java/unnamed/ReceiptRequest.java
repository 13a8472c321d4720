package unnamed;

/**
 * A request a ReceiptPresenter handles.
 */
public class ReceiptRequest {
}
