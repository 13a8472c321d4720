/*
 * Builds the list of Android permission names that a feature type needs and checks whether each
 * one is granted. The enum lists the feature types and creates the title, description and image
 * for each one. getPermissions clears the static list, adds entries for the type, then appends
 * storage entries chosen by API level. hasPermissions(type, context) runs that list through
 * hasPermission. Because the list is shared static state, a list returned earlier changes on the
 * next getPermissions call.
 */
package com.ralnolia.apps.droid.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.ralnolia.apps.droid.models.Permission;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PermissionManager {

    /**
     * All calls share this one list. Every getPermissions call clears it before filling it, so it
     * holds only the entries for the latest type.
     */
    public static List<String> permissions = new ArrayList<>();
    public static final String PERMISSION_TYPE = "PERMISSION_TYPE";


    /**
     * This method appends without clearing, so a direct call adds to whatever the list holds and
     * can duplicate entries. For example, CAMERA_PHOTO gives CAMERA plus three media permissions
     * (four entries) on API 33, and CAMERA plus two storage permissions (three) below it.
     */
    public static void addPermissionStorageInList() {
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Returns the shared list itself rather than a copy. A null type throws NullPointerException.
     */
    public static List<String> getPermissions(PermissionType type) {
        permissions.clear();
        // All eight constants have a case, so no type leaves the list empty. Types sharing a case
        // get identical lists: LOCATION and GPS both get only the two location permissions,
        // without storage.
        switch (type) {
            case CAMERA_PHOTO_VIDEO:
            case CAMERA_VIDEO:
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.RECORD_AUDIO);
                addPermissionStorageInList();
                break;
            case CAMERA_PHOTO:
                permissions.add(Manifest.permission.CAMERA);
                addPermissionStorageInList();
                break;
            case GALLERY:
            case STORAGE:
                addPermissionStorageInList();
                break;
            // On API 33 this gives five entries: RECORD_AUDIO, WAKE_LOCK and the three media
            // permissions.
            case VOICE:
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.WAKE_LOCK);
                addPermissionStorageInList();
                break;
            case LOCATION:
            case GPS:
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
        }
        return permissions;
    }

    public static boolean hasPermission(Context context, String permission) {
        // The check covers the caller or this app. Each result is logged at verbose level.
        int res = context.checkCallingOrSelfPermission(permission);
        Log.v("TAG_PERMISSION", "permission: " + permission + " = " + "\t\t" +
                ((res == PackageManager.PERMISSION_GRANTED) ? "GRANTED" : "DENIED"));
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        boolean result = true;
        // The loop does not stop at the first denial, so every permission is checked and logged.
        // An empty argument list returns true.
        for (String perm : permissions) {
            if (!hasPermission(context, perm)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Checks the whole shared list, as filled for the given type.
     */
    public static boolean hasPermissions(PermissionType type, Context context) {
        boolean result = true;
        // This refills the shared list, so any list the caller got earlier now holds the entries
        // for this type.
        for (String perm : getPermissions(type)) {
            if (!hasPermission(context, perm)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The factory methods are static and ignore the constant. Each builds a new Permission from
     * two string resources and a drawable, resolved through the given context, so the text follows
     * that context's locale. Storage and gallery return the same content, as do location and GPS,
     * and camera video and camera photo-video.
     */
    public enum PermissionType {
        STORAGE, LOCATION, CAMERA_PHOTO_VIDEO, CAMERA_PHOTO, CAMERA_VIDEO, VOICE, GALLERY, GPS;

        public static Permission getPermissionStorage(Context context) {
            return new Permission(context.getString(R.string.permission_storage_title)
                    , context.getString(R.string.permission_storage_desc)
                    , R.drawable.img_permission_storage);
        }



        public static Permission getPermissionLocation(Context context) {
            return new Permission(context.getString(R.string.permission_location_title)
                    , context.getString(R.string.permission_location_desc)
                    , R.drawable.img_permission_location);
        }

        public static Permission getPermissionCameraVideo(Context context) {
            return new Permission(context.getString(R.string.permission_camera_photo_video_title)
                    , context.getString(R.string.permission_camera_photo_video_desc)
                    , R.drawable.img_permission_camera);
        }


        public static Permission getPermissionAudio(Context context) {
            return new Permission(context.getString(R.string.permission_microphone_title)
                    , context.getString(R.string.permission_microphone_desc)
                    , R.drawable.img_permission_microphone);
        }

        public static Permission getPermissionGPS(Context context) {
            return new Permission(context.getString(R.string.permission_location_title)
                    , context.getString(R.string.permission_location_desc)
                    , R.drawable.img_permission_location);
        }

        public static Permission getPermissionGallery(Context context) {
            return new Permission(context.getString(R.string.permission_storage_title)
                    , context.getString(R.string.permission_storage_desc)
                    , R.drawable.img_permission_storage);
        }

        public static Permission getPermissionCameraPhotoVideo(Context context) {
            return new Permission(context.getString(R.string.permission_camera_photo_video_title)
                    , context.getString(R.string.permission_camera_photo_video_desc)
                    , R.drawable.img_permission_camera);
        }

        public static Permission getPermissionCameraPhoto(Context context) {
            return new Permission(context.getString(R.string.permission_camera_photo_title)
                    , context.getString(R.string.permission_camera_photo_desc)
                    , R.drawable.img_permission_camera);
        }


    }
}
