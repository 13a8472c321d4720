/*
 * Wraps one Presenter, whose createView builds a page's view from an inflater, a parent and saved
 * state; the static getter reads that presenter from a given provider.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides the presenter that creates a page's view.
 */
public class PresenterProvider {
    public final Presenter presenter;

    public PresenterProvider(Presenter presenter) {
        this.presenter = presenter;
    }

    public static Presenter getPresenter(PresenterProvider provider) {
        return provider.presenter;
    }

    public interface Presenter {
        View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedState);
    }
}
