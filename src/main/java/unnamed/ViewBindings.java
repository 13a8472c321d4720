package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The lookup of the hand-written view bindings. */
public final class ViewBindings {

    /** The view with the id inside one of rootView's direct children (or the child itself), else null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null)
                return view;
        }
        return null;
    }
}
