package unnamed;

/**
 * Base of the app's page-keyed sources: the paging library's PageKeyedDataSource, which the
 * factories hand out as BaseDataSource or SourceFactory.
 */
public abstract class PageDataSource<K, V> extends SourceFactory<K, V> {
}
