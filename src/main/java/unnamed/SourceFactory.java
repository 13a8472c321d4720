package unnamed;

import androidx.paging.DataSource;

/**
 * A page-keyed paging source under another name; Base is the source factory that makes it.
 */
public abstract class SourceFactory<K, V> extends BaseDataSource<K, V> {

    public abstract static class Base<K, V> extends DataSource.Factory<K, V> {
    }
}
