/*
 * Callbacks for when a list item's view is selected or deselected.
 */
package unnamed;

import android.view.View;

public interface SelectionListener {
	void onViewDeselected(ListItem listItem, View view, int i);
	void onViewSelected(ListItem listItem, View view, int i);
}
