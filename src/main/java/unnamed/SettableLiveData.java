package unnamed;

/**
 * androidx's MutableLiveData under the project's name.
 */
public class SettableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
}
