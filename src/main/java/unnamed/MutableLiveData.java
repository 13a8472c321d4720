package unnamed;

import android.os.Looper;

/**
 * androidx's MutableLiveData under the project's name. A value set off the main thread (as a paged
 * source's first load runs on the paging thread) is posted to it.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
