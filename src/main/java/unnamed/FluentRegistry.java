/*
 * Registry whose register calls return the self type T, so calls chain.
 */
package unnamed;

public interface FluentRegistry<T extends FluentRegistry<T>> {
    <U> T register(Class<U> type, TypeHandler<? super U> deserializer);
}
