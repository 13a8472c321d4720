package unnamed;

/**
 * The per-request listener that PermissionRequester.request takes.
 */
public interface PermissionCallback extends PermissionResultListener {
}
