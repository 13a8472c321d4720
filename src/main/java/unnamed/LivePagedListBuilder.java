package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

/**
 * Builder for {@link LiveData}<{@link PagedItemList}>, given a {@link PagedDataSource.Factory}
 * and a {@link PagedItemList.Config}.
 */
public final class LivePagedListBuilder<Key, Value> {

    /**
     * Null unless set. build passes it as the first load's initial key.
     */
    public Key key;
    public PagedItemList.Config config;
    public PagedDataSource.Factory<Key, Value> dataSourceFactory;
    @SuppressLint("RestrictedApi")
    public Executor fetchExecutor = TaskExecutors.getIoExecutor();

    @SuppressLint("RestrictedApi")
    public static <Key,Value> LiveData<PagedItemList<Value>> buildLiveData(
            @Nullable final Key key,
            @NonNull final PagedItemList.Config config,
            @Nullable final PagedItemList.BoundaryCallback boundaryCallback,
            @NonNull final PagedDataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull final Executor notifyExecutor,
            @NonNull final Executor fetchExecutor) {
        // compute runs on fetchExecutor. Each invalidation reruns it and publishes a new list.
        return new ComputedLiveData<PagedItemList<Value>>(fetchExecutor) {
            @Nullable
            public PagedItemList<Value> list;
            @Nullable public PagedDataSource<Key, Value> dataSource;

            // One shared callback instance, so the same object can later be removed from the old
            // source.
            public final PagedDataSource.InvalidatedCallback invalidatedCallback =
                    new PagedDataSource.InvalidatedCallback() {
                        @Override
                        public void onInvalidated() {

                            invalidate();
                        }
                    };

            @Override
            public PagedItemList<Value> compute() {
                @Nullable Key initializeKey = key;
                // After the first load, the list restarts from the previous list's last key and
                // keeps its position.
                if (list != null) {
                    //noinspection unchecked
                    initializeKey = (Key) list.getLastKey();
                }
                do {
                    if (dataSource != null) {
                        // Detaching from the old source stops its later invalidation from
                        // triggering another recompute.
                        dataSource.removeInvalidatedCallback(invalidatedCallback);
                    }
                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(invalidatedCallback);

                    list =
                            new PagedItemList.Builder<Key, Value>(dataSource, config)
                                    .setNotifyExecutor(notifyExecutor)
                                    .setFetchExecutor(fetchExecutor)
                                    .setBoundaryCallback(null)
                                    .setInitialKey(initializeKey)
                                    .build();
                } while (list.isDetached());
                return list;
            }
        }.getLiveData();
    }
    public LivePagedListBuilder(@NonNull PagedDataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull PagedItemList.Config config) {
        // Runtime checks back up @NonNull for callers that ignore it. config is checked first.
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
    public LiveData<PagedItemList<Value>> build() {
        // Results are delivered on the main executor, while loading happens on fetchExecutor.
        return buildLiveData(
                key,
                config,
                null,
                dataSourceFactory,
                TaskExecutors.getMainExecutor(),
                fetchExecutor);
    }
}
