package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralnolia.apps.droid.utils.FileUtil;

import java.io.IOException;
import java.net.URISyntaxException;

public final class PathHelper {

    public static final class Resolver {

        /**
         * The file path of a picked file: a file uri's path, a content uri's media path, or else
         * the path of a cached copy of its content.
         */
        public static String getPath(Context context, Uri uri) throws URISyntaxException {
            if ("file".equalsIgnoreCase(uri.getScheme()))
                return uri.getPath();
            if (!"content".equalsIgnoreCase(uri.getScheme()))
                throw new URISyntaxException(uri.toString(), "Not a file or content uri");
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                    return cursor.getString(0);
            } catch (RuntimeException noDataColumn) {
                // Documents without a media path are copied below.
            }
            try {
                return FileUtil.from(context, uri).getPath();
            } catch (IOException e) {
                throw new URISyntaxException(uri.toString(), String.valueOf(e.getMessage()));
            }
        }
    }
}
