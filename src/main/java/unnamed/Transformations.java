package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * androidx's Transformations under the project's name.
 */
public class Transformations {

    /**
     * Follows the LiveData that switchMapFunction gives for each value of source.
     */
    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return androidx.lifecycle.Transformations.switchMap(source, switchMapFunction::apply);
    }
}
