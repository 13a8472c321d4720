/*
 * Page item that, on every bind, empties its container and inserts a fresh view built by the
 * presenter from the stored inflater, parent and saved state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Page item that fills its container with the view created by the presenter.
 */
public final class FragmentPageItem implements PageItem {
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public final FrameLayout container;
    public final PresenterProvider presenterProvider;

    public FragmentPageItem(
            @NonNull PresenterProvider presenterProvider,
            @NonNull FrameLayout container,
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            @Nullable Bundle savedState) {
        this.presenterProvider = presenterProvider;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void onBind(@NonNull PageViewHolder viewHolder) {
        // Clearing first means repeated binds leave only one presenter view in the container.
        container.removeAllViews();

        // The presenter comes from the static PresenterProvider lookup and builds a new view on
        // each bind, with the same saved state every time.
        View view = PresenterProvider.getPresenter(presenterProvider).createView(inflater, parent, savedState);
        container.addView(view);
    }

}
