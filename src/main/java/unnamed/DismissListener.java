/*
 * Single-method callback invoked when something is dismissed.
 */
package unnamed;

public interface DismissListener {
  void onDismiss();
}
