package unnamed;

/**
 * androidx's MutableLiveData under another name (a MutableLiveData of the project's).
 */
public class SettableLiveData<T> extends MutableLiveData<T> {
}
