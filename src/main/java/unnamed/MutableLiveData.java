package unnamed;

/**
 * androidx's MutableLiveData under the project's name.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
}
