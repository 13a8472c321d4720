/*
 * Builds LiveData that emits PagedLists from a DataSource factory and a paging config. The
 * ComputableLiveData runs compute on the fetch executor. Whenever the current DataSource is
 * invalidated, compute creates a new source and list that resume from the previous list's last
 * key. The builder holds the factory, config, initial key and fetch executor. build passes them to
 * buildLiveData, together with the main-thread executor for notifications and no boundary
 * callback.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * Builder for {@link LiveData}<{@link PagedList}>, given a {@link DataSource.Factory}
 * and a {@link PagedList.Config}.
 */
public final class LivePagedListBuilder<Key, Value> {

    /**
     * Initial key for the first list only; it stays null unless set, and later recomputes use the
     * previous list's last key instead.
     */
    public Key key;
    public PagedList.Config config;
    public DataSource.Factory<Key, Value> dataSourceFactory;
    /**
     * Defaults to the main-thread executor, so unless it is replaced, compute and page fetching
     * run on the main thread.
     */
    @SuppressLint("RestrictedApi")
    public Executor fetchExecutor = ArchTaskExecutor.getMainThreadExecutor();

    @SuppressLint("RestrictedApi")
    public static <Key,Value> LiveData<PagedList<Value>> buildLiveData(
            @Nullable final Key key,
            @NonNull final PagedList.Config config,
            @Nullable final PagedList.BoundaryCallback boundaryCallback,
            @NonNull final DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull final Executor notifyExecutor,
            @NonNull final Executor fetchExecutor) {
        return new ComputableLiveData<PagedList<Value>>(fetchExecutor) {
            @Nullable
            public PagedList<Value> list;
            @Nullable public DataSource<Key, Value> dataSource;

            // One callback shared by every source: invalidation of the active source calls
            // invalidate, which makes compute run again.
            public final DataSource.InvalidatedCallback invalidatedCallback =
                    new DataSource.InvalidatedCallback() {
                        @Override
                        public void onInvalidated() {

                            invalidate();
                        }
                    };

            @Override
            public PagedList<Value> compute() {
                // The first compute starts at the given key; later ones resume from the last key
                // of the previous list.
                @Nullable Key initializeKey = key;
                if (list != null) {
                    //noinspection unchecked
                    initializeKey = (Key) list.getLastKey();
                }
                // Repeats until a list builds without being detached, which happens when the new
                // source is invalidated while the list is being built.
                do {
                    // Removing the callback from the old source stops a later invalidation of that
                    // source from triggering another recompute.
                    if (dataSource != null) {
                        dataSource.removeInvalidatedCallback(invalidatedCallback);
                    }
                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(invalidatedCallback);

                    list =
                            new PagedList.Builder<Key, Value>(dataSource, config)
                                    .setNotifyExecutor(notifyExecutor)
                                    .setFetchExecutor(fetchExecutor)
                                    .setBoundaryCallback(boundaryCallback)
                                    .setInitialKey(initializeKey)
                                    .build();
                } while (list.isDetached());
                return list;
            }
        }.getLiveData();
    }
    public LivePagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull PagedList.Config config) {
        // Null checks throw IllegalArgumentException, with config checked first, so a call with
        // both arguments null reports the config.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    public LiveData<PagedList<Value>> build() {
        return buildLiveData(
                key,
                config,
                null,
                dataSourceFactory,
                ArchTaskExecutor.getMainThreadExecutor(),
                fetchExecutor);
    }
}
