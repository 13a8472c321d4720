package unnamed;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

/**
 * A page-keyed paging source; its Factory is the paging library's source factory.
 */
public abstract class BaseDataSource<K, V> extends PageKeyedDataSource<K, V> {

    public abstract static class Factory<K, V> extends DataSource.Factory<K, V> {
    }
}
