package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A message with a title, shown through AppCompat's AlertDialog. */
public final class MessageDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
