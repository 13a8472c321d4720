/*
 * Shows an explanation screen for one group of runtime permissions and requests them when the user
 * taps the action button. onCreate reads the permission type from the launching intent's
 * "PERMISSION_TYPE" extra. bindPermissionInfo then picks the matching Permission descriptor to
 * fill the title, subtitle and image. Tapping the button hands that type's permission strings to
 * PermissionRequester. A grant sets RESULT_OK, a prohibition shows a dialog about settings, and
 * the activity finishes when the request completes.
 */
package com.ralnolia.apps.droid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralnolia.apps.droid.models.Permission;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.MessageDialog;
import unnamed.PermissionBinding;
import unnamed.PermissionListener;
import unnamed.PermissionRequester;

public class PermissionActivity extends BaseActivity {

    /**
     * Starts as STORAGE, but onCreate replaces it with the enum that
     * SanaActivity.launchPermissionActivity puts into the intent.
     */
    public PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.STORAGE;
    public PermissionBinding binding;
    public static List<String> permissionNames = new ArrayList<>();
    public String permissionTypeName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent startingIntent = getIntent();
        permissionTypeName = startingIntent.getStringExtra("PERMISSION_TYPE");
        // The enum under "PERMISSION_TYPE" is the value that selects both the texts shown and the
        // permissions requested; permissionTypeName does not drive either.
        permissionType = (PermissionManager.PermissionType) startingIntent.getSerializableExtra("PERMISSION_TYPE");

        // Both calls only need binding, so they must come after the inflate above.
        setupListeners();
        bindPermissionInfo();
    }

    public final void bindPermissionInfo() {
        // Starts from the storage descriptor, so a type with no case below still shows the storage
        // texts.
        Permission permission = PermissionManager.PermissionType.getPermissionStorage(this);
        switch (permissionType) {
            case STORAGE:
                permission = PermissionManager.PermissionType.getPermissionStorage(this);
                break;
            case VOICE:
                permission = PermissionManager.PermissionType.getPermissionAudio(this);
                break;
            case GALLERY:
                permission = PermissionManager.PermissionType.getPermissionGallery(this);
                break;
            case LOCATION:
                permission = PermissionManager.PermissionType.getPermissionLocation(this);
                break;
            case CAMERA_VIDEO:
                permission = PermissionManager.PermissionType.getPermissionCameraVideo(this);
                break;
            case CAMERA_PHOTO:
                permission = PermissionManager.PermissionType.getPermissionCameraPhoto(this);
                break;
            case CAMERA_PHOTO_VIDEO:
                permission = PermissionManager.PermissionType.getPermissionCameraPhotoVideo(this);
                break;
                case GPS:
                permission = PermissionManager.PermissionType.getPermissionGPS(this);
                break;
        }

        binding.titleView.setText(permission.getTitle());
        binding.subTitleView.setText(permission.getSubTitle());
        Glide.with(this).load(permission.getImage()).into(binding.imageView);
    }

    public final void setupListeners() {
        binding.actionButton.setOnClickListener(this::requestPermissions);
    }

    private void requestPermissions(View view) {
        // The same permissionType drives the request and the texts, so the screen always explains
        // the permissions actually asked for; the list is copied into an array for the requester.
        PermissionRequester.with(this).
                withPermissions(PermissionManager.getPermissions(permissionType).toArray(new String[]{})).
                withListener(new PermissionListener() {
                    @Override
                    public void onPermissionProhibited(String[] prohibited) {
                        // Runs when the listed permissions can no longer be asked for in a dialog;
                        // the message points the user to system settings instead.
                        new MessageDialog.Builder(PermissionActivity.this).
                                setTitle(getString(R.string.permission_settings_dialog_title)).
                                setMessage(getString(R.string.permission_settings_dialog_description)).
                                show();
                        Log.d("PERMI", "onProhibited: " + Arrays.toString(prohibited));
                    }

                    @Override
                    public void onPermissionGranted(String[] granted) {
                        // SanaActivity's permissionLauncher reacts to RESULT_OK by showing its
                        // storage dialog again.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onRequestFinished() {
                        // Returns whatever result was set, so a denial gives the caller the
                        // default cancelled result.
                        finish();
                    }
                });
    }
}
