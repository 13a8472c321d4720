package unnamed;

import android.util.Log;

/**
 * Writes messages to the Android log under a tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static void log(String message) {
        Log.i("Logger", message);
    }

    /**
     * Logs the parts joined by spaces.
     */
    public void log(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(part);
        }
        Log.i(tag, message.toString());
    }
}
