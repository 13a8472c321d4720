/*
 * Function interface that maps one input of type T to a result of type R.
 */
package unnamed;

public interface Mapper<T, R> {

    R apply(T input);
}
