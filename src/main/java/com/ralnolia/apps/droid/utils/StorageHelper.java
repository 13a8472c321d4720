/*
 * Provides helpers for app-private files, a user-chosen public folder and a free-space check.
 * Private paths are built under the app's files directory, with folders created on demand. The
 * public folder is requested through the system folder picker; its path is stored in private
 * preferences and handed back on later calls without showing the picker again. The space check
 * allocates the requested bytes on the volume holding the files directory when enough is
 * allocatable.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class StorageHelper {
    /**
     * Fixed key under which the folder picker launcher is registered.
     */
    private static final String OPEN_DB_FILE = "OPEN_DB_FILE";
    /**
     * Preference key for the stored folder path, kept in the preferences file named by
     * PREF_DIRECTORY.
     */
    private static final String DIR_PUBLIC = "DIR_PUBLIC_URI";
    private static final String PREF_DIRECTORY = "PREF_DIR";

    /**
     * The file of this name under files/general; the folders up to it are created.
     */
    public static File getFileInGeneralDir(Context context, String file_name) {
        String dir_name = "general/" + file_name;
        File file = new File(context.getFilesDir(), dir_name);
        if (!file.exists()) {
            // Only the parent folders are created; the file itself is not.
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * Unlike getFileInGeneralDir, the whole path is created as a directory, so forms/x is returned
     * as a folder.
     */
    public static File getFormsDir(Context context, String file_name) {
        String dir_name = "forms/" + file_name;
        File file = new File(context.getFilesDir(), dir_name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void getPublicDirAccessGranted(ComponentActivity activity, final StorageAccessDirListener directoryAccessListener) {
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(PREF_DIRECTORY, Context.MODE_PRIVATE);

        // The empty default means nothing has been saved yet, which sends the flow to the picker.
        String saved_uri = preferences.getString(DIR_PUBLIC, "");

        if (saved_uri.length() > 0) {
            // The stored path is handed straight back and the picker is not shown.
            directoryAccessListener.onDirAccesses(saved_uri);
        } else {
            // The callback needs the launcher to unregister it, but the launcher exists only after
            // register returns, so it is passed through an AtomicReference filled right after
            // registration.
            final AtomicReference<ActivityResultLauncher<Uri>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(OPEN_DB_FILE,
                    new ActivityResultContracts.OpenDocumentTree(),
                    new ActivityResultCallback<Uri>() {
                        @Override
                        public void onActivityResult(Uri result) {
                            // Unregistered first, whatever the outcome, so the key is free for the
                            // next call.
                            launcher.get().unregister();
                            // Cancelling the picker gives a null result, which is logged; the
                            // listener is not called.
                            if (result == null || result.getPath() == null) {
                                Log.d("OPEN_DIR", "error");
                                return;
                            }
                            try {
                                String documentId = DocumentsContract.getTreeDocumentId(result);
                                if (documentId != null) {
                                    // Builds the URI of the tree's root document; the path of that
                                    // URI, not the whole URI string, is saved and passed on.
                                    Uri docUri = DocumentsContract.buildDocumentUriUsingTree(result, documentId);
                                    Log.d("OPEN_DIR", "doc tree:" + docUri.getPath());

                                    //save public dir in preference
                                    SharedPreferences.Editor dirEditor = preferences.edit();
                                    dirEditor.putString(DIR_PUBLIC, docUri.getPath());
                                    dirEditor.apply();

                                    directoryAccessListener.onDirAccesses(docUri.getPath());

                                    Log.d("OPEN_DIR", result.getPath());

                                }
                            } catch (Exception error) {
                                // Any failure here is only logged: nothing is saved and the
                                // listener is not called.
                                Log.d("OPEN_DIR", "exception");
                            }
                        }
                    }));
            // Opens the picker with the public Documents folder as the suggested starting
            // location.
            launcher.get().launch(Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));
        }
    }

    public interface StorageAccessDirListener {
        void onDirAccesses(String uri);
    }

    /**
     * Below Android O this returns true without checking. From O on, it asks how many bytes can be
     * allocated on the volume holding the files directory. For example, 50 MB required with 80 MB
     * allocatable allocates 50 MB and returns true, while 100 MB required returns false. The
     * system may clear cached files to make room; an IOException gives false.
     */
    public static boolean isStorageSpaceAvailable(Context context, long requiredBytes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        final StorageManager sm = context.getSystemService(StorageManager.class);
        try {
            final UUID uuid = sm.getUuidForPath(context.getFilesDir());
            final long bytesAvailable = sm.getAllocatableBytes(uuid);

            if (bytesAvailable >= requiredBytes) {
                sm.allocateBytes(uuid, requiredBytes);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The context is not used; the path comes from the public Documents folder.
     */
    public static String getExternalStoragePath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    public static String getExternalStoragePublicDownloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
