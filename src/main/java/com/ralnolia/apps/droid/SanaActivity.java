/*
 * Hosts fragment navigation on a navigation view and routes notification intents to detail
 * fragments. For users whose profile is marked Sana, it drives a storage-permission flow that
 * backs up the local database and checks for app updates. Storage checks lead to
 * showStoragePermissionDialog, whose OK button calls ensureStoragePermission. That method runs
 * backupAndCheckUpdate or launches PermissionActivity, and a RESULT_OK from it re-shows the dialog
 * so the check repeats. onResume starts FormSyncManager, whose callback may start the sync
 * service, and EventBus is registered only between onStart and onStop.
 */
package com.ralnolia.apps.droid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.ralnolia.apps.droid.models.enums.ObjectTypes;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.ChangeLog;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.ralnolia.apps.droid.utils.StorageHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.badge.BadgeDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.DemandReportFragment;
import unnamed.DonateCarDetailsFragment;
import unnamed.DonateFragment;
import unnamed.FormEvent;
import unnamed.FormSyncManager;
import unnamed.NewsDetailsFragment;
import unnamed.PlaceDetailsFragment;
import unnamed.SanaActivityBinding;

public class SanaActivity extends BaseActivity {
    public AppSingleton appSingleton;
    public SanaActivityBinding binding;
    /**
     * Holds the FormSyncManager instance set in onCreate; onResume and the sync callbacks depend
     * on it being assigned first.
     */
    public FormSyncManager loginHelper;
    /**
     * Shared AppContainer whose navigator owns the fragment back stack used by back presses,
     * notification routing and state saving.
     */
    public AppContainer navigationController;
    // Launches PermissionActivity and asks for storage access again once it returns RESULT_OK.
    public ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled return does nothing; success leads through the dialog to
                    // ensureStoragePermission, which now finds the permission and runs the backup.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        showStoragePermissionDialog();
                    }
                }
            });

    @Override
    public void onBackPressed() {
        // Back first pops the navigator's own stack, and the activity's default back handling runs
        // only once it is at its root.
        if (!navigationController.getNavigator().isAtRoot()) {
            navigationController.getNavigator().back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SanaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSingleton = AppSingleton.getAppSingleton(this);
        navigationController = AppContainer.getInstance();
        // Passing savedInstanceState lets the navigator restore the stack written in
        // onSaveInstanceState.
        navigationController.init(savedInstanceState, getSupportFragmentManager(), binding.navigationView);

        // Routing the launch intent here, after init, lets a notification that starts the app open
        // its detail fragment on a ready navigator.
        onNewIntent(getIntent());
        if (ChangeLog.isShowDialog(this))
            ChangeLog.showChangeLogDialog(this, dialog -> { });

        if (NetworkHelper.isConnected(getApplicationContext()))
            appSingleton.runVersionCheckService();

        loginHelper = FormSyncManager.getInstance(getApplicationContext());
        if (appSingleton.getUser() != null) {
            // Only Sana users get the backup; once a user exists, getProfile() and getSana() are
            // expected to be non-null here.
            if (appSingleton.getUser().getProfile().getSana().isSana()) {
                if (PermissionManager.hasPermissions(PermissionManager.PermissionType.STORAGE, this))
                    backupAndCheckUpdate();
                else {
                    showStoragePermissionDialog();
                }
            }
        }
    }

    /**
     * The copy runs before the listing so the log shows the fresh backup, and the download happens
     * only when checkLastVersion returns true.
     */
    public void backupAndCheckUpdate() {
        copyDatabaseToExternal();
        logExternalFiles();
        if (appSingleton.checkLastVersion())
            appSingleton.downloadNewVersion();
    }

    public void logExternalFiles() {
        // listFiles returns null when the path is not a readable directory, hence the null guard.
        File listFile[] = (new File(StorageHelper.getExternalStoragePath(this))).listFiles();
        GeneralHelper.log("\n================Start List File=================\n");
        if (listFile != null) {
            // Top-level files are logged with "--- ", each directory with its path and then its
            // direct non-directory children with "------ "; deeper levels are not walked.
            for (File file : listFile) {
                if (file.isDirectory()) {
                    GeneralHelper.log(file.getAbsolutePath());
                    File[] files = file.listFiles();
                    for (File inFile : files) {
                        if (!inFile.isDirectory()) {
                            GeneralHelper.log("------ " + inFile.getAbsolutePath());
                        }
                    }
                } else
                    GeneralHelper.log("--- " + file.getAbsolutePath());
            }
        }
        GeneralHelper.log("\n================End List File=================\n");
    }

    public void copyDatabaseToExternal() {
        // The source is the database under the app's private files directory, and the copy is
        // named after the app name plus "__.db" in the external storage path.
        String dbPath = getFilesDir().getAbsolutePath() + "/Database/setad.db";
        String externalStoragePath = StorageHelper.getExternalStoragePath(this);
        try {
            File dest = new File(externalStoragePath);
            // Opening the output file needs its parent directory, so the tree is created first.
            if (!dest.exists())
                dest.mkdirs();

            InputStream in = new FileInputStream(dbPath);
            OutputStream out = new FileOutputStream(externalStoragePath + "/" + getString(R.string.app_name) + "__.db");
            // Copies in 1024-byte chunks and writes only nRead bytes of each, so a last read of
            // 300 bytes writes exactly 300; read returns -1 at end of file.
            byte[] buffer = new byte[1024];
            int nRead;
            while ((nRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, nRead);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        Bundle bundle = newIntent.getExtras();
        if (bundle != null) {
            // Only extras containing "IS_NOTIFICATION" are routed; "object_type" picks the
            // destination and "object_id" the item.
            if (bundle.containsKey("IS_NOTIFICATION")) {
                boolean isNotification = bundle.getBoolean("IS_NOTIFICATION");
                String objectTypeStr = bundle.getString("object_type");
                long objectId = bundle.getLong("object_id");
                // valueOf needs object_type to match an ObjectTypes constant exactly, and a
                // missing or unknown name makes it throw; constants without a case push nothing,
                // and each id is narrowed to int.
                switch (ObjectTypes.valueOf(objectTypeStr)) {
                    case donate:
                        AppContainer.getInstance().getNavigator().push(DonateFragment.newInstanceWithDonateId((int) objectId));
                        break;
                    case car_donate:
                        AppContainer.getInstance().getNavigator().push(DonateCarDetailsFragment.newInstance((int) objectId));
                        break;
                    case place:
                        AppContainer.getInstance().getNavigator().push(PlaceDetailsFragment.newInstanceById((int) objectId));
                        break;
                    case article:
                        AppContainer.getInstance().getNavigator().push(NewsDetailsFragment.newInstanceWithId((int) objectId));
                        break;
                    case demand_report:
                        AppContainer.getInstance().getNavigator().push(DemandReportFragment.newInstanceById((int) objectId));
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (appSingleton == null)
                appSingleton = AppSingleton.getAppSingleton(getApplicationContext());
            // The badge is created and numbered only when the unread count is positive; a zero
            // count leaves an existing badge untouched.
            if (appSingleton.getUser() != null && appSingleton.getUser().getProfile()!=null && appSingleton.getUser().getProfile().getNotificationUnread() > 0) {
                BadgeDrawable badge = binding.navigationView.getOrCreateBadge(R.id.navigation_notification);
                badge.setNumber(appSingleton.getUser().getProfile().getNotificationUnread());
            }

            if (appSingleton.getUser() != null && appSingleton.getUser().getProfile().getSana().isSana()) {
                // Runs on every resume for Sana users, with checkLoginAndProceed as the callback.
                loginHelper.init(appSingleton.getUser(), this::checkLoginAndProceed);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (navigationController.getNavigator() != null)
            navigationController.getNavigator().saveState(outState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop keep the two calls paired; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //Eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FormEvent event) {
        // The dialog appears only for check_update events when checkLastVersion returns true;
        // Cancel only dismisses it.
        if (event.getType() == FormEvent.EventType.check_update && appSingleton.checkLastVersion())
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.new_version_available)).setMessage(getResources().getString(R.string.new_version_available_desc)).setPositiveButton(getResources().getString(R.string.ok), this::onUpdateDialogConfirmed).setNegativeButton(getResources().getString(R.string.cancel), null).show();
    }

    private void onUpdateDialogConfirmed(DialogInterface dialog, int which) {
        // Without storage the download is not retried directly; after a grant the flow reaches
        // backupAndCheckUpdate, which downloads if a newer version is still reported.
        if (PermissionManager.hasPermissions(PermissionManager.PermissionType.STORAGE, this)) {
            appSingleton.downloadNewVersion();
        } else {
            showStoragePermissionDialog();
        }
    }

    private void checkLoginAndProceed() {
        // The sync service is requested only when the manager reports forms in state four.
        if (loginHelper.hasStateFourForms()) {
            requestStorageAccess();
        }
    }

    public void ensureStoragePermission() {
        PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.STORAGE;
        // Re-checks storage when OK is pressed: if it is held, the backup runs at once; otherwise
        // PermissionActivity asks for it.
        if (PermissionManager.hasPermissions(permissionType, this)) {
            backupAndCheckUpdate();
        } else {
            launchPermissionActivity(permissionType);
        }
    }

    public void showStoragePermissionDialog() {
        new AlertDialog.Builder(this).
                setTitle(getResources().getString(R.string.permission_storage_title)).
                setMessage(getResources().getString(R.string.permission_storage_desc)).
                setPositiveButton(getResources().getString(R.string.ok), this::onStoragePermissionDialogOk).
                setNegativeButton(getResources().getString(R.string.cancel), null).
                show();
    }

    private void onStoragePermissionDialogOk(DialogInterface dialog, int which) {
        ensureStoragePermission();
    }


    public final void launchPermissionActivity(PermissionManager.PermissionType permissionType) {
        Intent intent = new Intent(this, PermissionActivity.class);
        // Uses the key that PermissionActivity reads in onCreate, and the result returns to
        // permissionLauncher's callback.
        intent.putExtra("PERMISSION_TYPE", permissionType);
        permissionLauncher.launch(intent);
    }


    public void requestStorageAccess() {
        // Without storage access the dialog path ends in ensureStoragePermission, which runs the
        // backup rather than the sync.
        if (PermissionManager.hasPermissions(PermissionManager.PermissionType.STORAGE, this))
            loginHelper.runSyncService(this);
        else
            showStoragePermissionDialog();
    }

    public void updateNotificationBadge(int count) {
        if (appSingleton.getUser() != null && appSingleton.getUser().getProfile() != null) {
            BadgeDrawable badge = binding.navigationView.getOrCreateBadge(R.id.navigation_notification);
            // count is subtracted from the profile's unread total, not from the badge's current
            // number: 5 unread with count 2 shows 3.
            badge.setNumber(appSingleton.getUser().getProfile().getNotificationUnread() - count);

        }

        // When the remainder is zero or less the badge is removed, e.g. 5 unread with count 5 or
        // 7.
        if (appSingleton.getUser() != null && appSingleton.getUser().getProfile() != null && appSingleton.getUser().getProfile().getNotificationUnread() - count <= 0) {
            binding.navigationView.removeBadge(R.id.navigation_notification);
        }
    }
}
