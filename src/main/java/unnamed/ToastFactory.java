package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes a Toast (to show with show()); make and makeToast are other names of makeText.
 */
public class ToastFactory {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
