/*
 * Builds a screen of one paged list from a shared layout. onCreateView finds the views and then
 * calls the subclass's load, which is expected to create an adapter and pass it to show with the
 * list and network-state LiveData. show installs the adapter and observes both sources for the
 * life of the view. Each state then goes through onStateChanged, which drives the progress bar,
 * the refresh spinner and the empty text. A pull to refresh calls load again, so load runs once
 * per view creation and again on every swipe.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.enums.NetworkState;

/**
 * A screen of one paged list (layout/fragment_simple_list): the top bar with the screen's title,
 * pull to reload, a progress bar while loading, and the state's message or "nothing found" when
 * the list stays empty.
 */
public abstract class PagedListScreen<T> extends BaseFragment {

    protected View root;
    protected AppBarBinding appBar;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;
    protected ProgressBar progressBar;
    protected TextView emptyView;
    /**
     * Set only by show and null until then; onStateChanged dereferences it, so it must not run
     * before show has been called.
     */
    protected PagedRowAdapter<T> adapter;

    protected abstract int getTitle();

    /** Starts the list from its first page. */
    protected abstract void load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_simple_list, container, false);
        appBar = AppBarBinding.bind(root.findViewById(R.id.app_bar));
        appBar.titleText.setText(getTitle());
        appBar.actionButton.setVisibility(View.GONE);
        appBar.backButton.setOnClickListener(v -> AppNavigator.getInstance().back());
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this::load);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyView = root.findViewById(R.id.empty_view);
        // load comes last because show and onStateChanged use recyclerView, progressBar and
        // emptyView, which must already be found.
        load();
        return root;
    }

    /** Shows a new list with its adapter, following its paging states. */
    protected void show(PagedRowAdapter<T> adapter, LiveData<PagedList<T>> list, LiveData<NetworkState> networkState) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        list.observe(getViewLifecycleOwner(), adapter::submitList);
        networkState.observe(getViewLifecycleOwner(), this::onStateChanged);
        // Starts in the loading state at once, so the progress bar shows and the empty view stays
        // hidden until a real state arrives.
        onStateChanged(NetworkState.LOADING);
    }

    protected void onStateChanged(NetworkState state) {
        adapter.setNetworkState(state);
        boolean loading = state == NetworkState.LOADING;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The spinner is only stopped here; SwipeRefreshLayout starts it itself on a pull, and it
        // stops on the first state that is not LOADING.
        if (!loading)
            swipeRefresh.setRefreshing(false);
        String message = state.getMsg(getActivity());
        emptyView.setText(message.isEmpty() ? getString(R.string.list_empty) : message);
        // getItemCount includes the adapter's loading row, but that row exists only while loading,
        // so when this check runs it counts items alone: a finished load with no items shows the
        // empty view.
        emptyView.setVisibility(!loading && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
