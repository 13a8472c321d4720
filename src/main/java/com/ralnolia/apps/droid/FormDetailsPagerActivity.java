/*
 * Collects answers to a form or a poll on a ViewPager2, one page per field, lets the user add
 * voice, photo, video and gallery attachments, validates the answers, and then stores a form
 * locally through FormDao or sends a poll to the server. onCreate picks one of three start paths,
 * and each ends in setupPager. A poll extra runs FormLoadTask, which links poll fields in the
 * background. Edit mode hands a form copy to FormSectionBuilder, whose onFormLoaded callback
 * builds the pager. A new form takes its category's fields directly. The selected page index in
 * currentPage and the shared lists errorMessages and errorPages tie navigation, the submit button
 * and validation together. Media is written under the directory named by formId, and
 * deleteTempFiles removes files that were not stored when the user leaves.
 */
package com.ralnolia.apps.droid;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.FieldType;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.FormField;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.UniqueFormResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.ErrorResponseHandler;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.FileUtil;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.ralnolia.apps.droid.utils.SLocationManager;
import com.ralnolia.apps.droid.utils.StorageHelper;
import com.arbaeenapp.apps.android.R;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.ExitDialogBinding;
import unnamed.FieldInputView;
import unnamed.FormDao;
import unnamed.FormDetailsPagerBinding;
import unnamed.FormEvent;
import unnamed.FormPagerAdapter;
import unnamed.FormSectionBuilder;
import unnamed.ImageCompressor;
import unnamed.ImagePickerBuilder;
import unnamed.ItemStream;
import unnamed.ProgressAnimation;
import unnamed.SectionView;
import unnamed.ValidationDialogBinding;
import unnamed.VideoCaptureBuilder;
import unnamed.PathHelper;

/**
 * Activity that drives the form pager; it is its own click listener for the submit and media
 * buttons, while exit, paging and section buttons use method references.
 */
public class FormDetailsPagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Local form store: it supplies the last form id when a new form is numbered and persists the
     * form in saveForm.
     */
    public FormDao database;
    /**
     * Names the per-form storage directory used by getFormsDir, deleteTempFiles and the image
     * compression paths; within this class it is only assigned for a new form, as the last stored
     * id plus one.
     */
    public int formId;
    /**
     * Index of the selected pager page; onPageSelected reads the old value for the progress
     * animation before overwriting it, and a value equal to getPageCount() marks the final page.
     */
    public int currentPage;
    /**
     * Image URIs handed back to the gallery picker as its preselection; each gallery result
     * replaces the whole list.
     */
    public ArrayList<Uri> selectedPhotos = new ArrayList<>();

    /**
     * A non-null poll switches the activity to poll mode: the content layout is hidden, location
     * updates are not started, the page count has no extra page, and saving sends the answers to
     * the server.
     */
    public APoll poll;
    /**
     * Non-null only from a successful start of recording until the stop handler releases it; a
     * failed start releases it and sets it back to null.
     */
    public MediaRecorder mediaRecorder;
    public MediaPlayer mediaPlayer;
    /**
     * Path of the most recent recording; the play button always plays this file.
     */
    public String recordFilePath;
    /**
     * When non-null and non-empty, saveForm copies the edit text of each radio, dropdown and
     * checkbox view into its Field before validating.
     */
    public HashMap<Field, FieldInputView> fieldViews;
    /**
     * Full-width, wrap-height layout parameters with a bottom margin of 20 units converted through
     * GeneralHelper.getDimension.
     */
    public LinearLayout.LayoutParams fieldLayoutParams;
    /**
     * Read from the EDIT extra; it blocks submission for non-editable categories, triggers the
     * online title check, and stops deleteTempFiles from emptying the form directory.
     */
    public boolean editMode;
    public FormDetailsPagerBinding binding;
    public FormPagerAdapter pagerAdapter;

    /**
     * True between a successful MediaRecorder.start and the stop handler; onPause uses it to
     * decide whether a recording must be stopped.
     */
    public boolean recording = false;
    /**
     * Handed to the adapter when an activity result with request code 2 returns RESULT_OK.
     */
    public String photoPath;
    public AppSingleton appSingleton;
    public SLocationManager locationManager;
    /**
     * Taken from the LNG intent extra, default 0; saveForm uses the intent position as the map
     * position only when both latitude and longitude are non-zero.
     */
    public double longitude;
    public double latitude;

    public Form form;
    /**
     * Stored attachments picked out by addAttachmentByUrl; saveForm passes this list to
     * database.saveForm.
     */
    public ArrayList<Attachment> attachments;
    /**
     * Absolute paths of compressed gallery images already added, so picking the same image again
     * does not add it twice.
     */
    public ArrayList<String> imagePaths;

    /**
     * Messages for the validation dialog; saveForm, showSingleError, checkTitleUnique and the
     * offline branch of onClick each replace it with a new list before showing it.
     */
    public ArrayList<String> errorMessages;
    /**
     * Page numbers of failed fields, in the order they were found; the submit button and the
     * dialog's OK button take entries from the front and remove them.
     */
    public ArrayList<Integer> errorPages = new ArrayList<>();

    public FormSectionBuilder presenter;
    /**
     * Callback of the edit-mode loader: onFormLoaded stores the loaded form and builds the pager;
     * the section callbacks have empty bodies here.
     */
    public final FormSectionBuilder.Listener presenterCallback = new FormSectionBuilder.Listener() {
        @Override
        public void onFormLoaded(Form form) {
            binding.loadingOverlay.setVisibility(View.VISIBLE);
            updateCategoryTitle();
            FormDetailsPagerActivity.this.form = form;
            // setupPager creates a new adapter for the form stored just above and hides the
            // loading overlay when it is done.
            setupPager();
        }

        @Override
        public void onSectionAdd(SectionView view) {

        }

        @Override
        public void onSectionLongClick(SectionView view) {

        }

        @Override
        public void onSectionsLoaded(ArrayList<FieldSection> arrayList) {
        }
    };

    /**
     * Launches PermissionActivity for a permission type. The callback does nothing with the result
     * beyond calling getData, so a granted permission takes effect the next time the user taps the
     * same button.
     */
    public ActivityResultLauncher<Intent> permissionResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        result.getData();
                    }
                }
            });


    /**
     * Order matters here: the binding, singleton and DAO come first, location observers are set up
     * before onResume can use locationManager, intent extras are read, listeners are attached, and
     * only then is one of the three loading paths chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormDetailsPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appSingleton = AppSingleton.getAppSingleton(this);
        database = new FormDao(getApplicationContext());

        // onPause and onResume call locationManager without a null check, so it must be created
        // here before either can run.
        setupLocation();

        poll = getIntent().getParcelableExtra("POLL");
        // Missing LAT or LNG extras default to 0, which saveForm treats as having no intent
        // position.
        latitude = getIntent().getDoubleExtra("LAT", 0);
        longitude = getIntent().getDoubleExtra("LNG", 0);

        fieldLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the bottom margin is set, so fields stacked with these parameters get a gap below
        // each one and none above the first.
        fieldLayoutParams.setMargins(0, 0, 0, (int) GeneralHelper.getDimension(20, this));

        /*========================================*/

        binding.submitButton.setOnClickListener(this);
        binding.voiceButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_voice_white_24px));
        binding.photoButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_photo_white_24px));
        binding.videoButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_call_white_24px));
        binding.attachButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_attachment_white_24dp));
        binding.voiceButton.setOnClickListener(this);
        binding.photoButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
        binding.attachButton.setOnClickListener(this);

        // The exit button does not finish directly; it opens a confirmation dialog that deletes
        // unsaved media before finishing.
        binding.exitButton.setOnClickListener(this::onExitClicked);

        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.prevButton.setOnClickListener(this::onPrevClicked);
        binding.pageRemoveButton.setOnClickListener(this::onPageRemoveClicked);

        binding.deleteSectionButton.setOnClickListener(this::onDeleteSectionHintClicked);
        // A long press removes the repeat fields of the current page. Returning false leaves the
        // event unconsumed, so Android still delivers the normal click on release and the hint
        // toast from onDeleteSectionHintClicked also shows.
        binding.deleteSectionButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                pagerAdapter.removeRepeatFields(currentPage);
                return false;
            }
        });

        // The builder is only given work in edit mode; the listener must be set before loadForm so
        // onFormLoaded can be delivered.
        presenter = new FormSectionBuilder(this);
        presenter.setListener(presenterCallback);

        // No poll means a form: edit mode loads it through the presenter, and a new form gets a
        // fresh id and the category's fields before the pager is built.
        if (poll == null) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            // The form comes from a copy of the one held by AppSingleton, and this activity edits
            // that copy.
            form = appSingleton.getForm().copy();
            editMode = getIntent().getBooleanExtra("EDIT", false);
            if (editMode) {
                binding.loadingOverlay.setVisibility(View.VISIBLE);
                presenter.loadForm(form);
            } else {
                // A new form takes the next id after the last stored one, for example 41 becomes
                // 42, and that number also names its media directory.
                formId = database.getLastFormId() + 1;
                form.setFields(form.getCategory().getFields());
                updateCategoryTitle();
                binding.loadingOverlay.setVisibility(View.VISIBLE);
                setupPager();
            }
            // The recording menu is wired only for forms; in poll mode its buttons get no
            // listeners.
            setupFabButtons();
        } else {
            // Poll mode hides the content layout and defers all setup to loadPoll and
            // FormLoadTask.
            binding.contentLayout.setVisibility(View.GONE);
            loadPoll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released so sound does not continue after the screen is gone.
        if (mediaPlayer != null) mediaPlayer.release();
        // Setting the field to null keeps a later check from touching the released player.
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        // Location updates stop whenever the screen leaves the foreground; onResume starts them
        // again for forms only.
        locationManager.stopUpdatingLocation();
        // A running recording is finished by triggering the click listener of binding.stopButton,
        // which stops the recorder and hands the file to the adapter before the activity pauses.
        if (mediaRecorder != null && recording) binding.stopButton.callOnClick();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The singleton is fetched again when missing, then a missing user ends the screen with a
        // login message; the return skips the location start.
        if (appSingleton == null) appSingleton = AppSingleton.getAppSingleton(this);
        if (appSingleton.getUser() == null) {
            Toast.makeText(this, getResources().getString(R.string.sana_error_login_again), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (poll == null) locationManager.startUpdatingLocation();
    }

    /**
     * Sets icons for the recording menu and wires the start, stop and play buttons as a small
     * state machine. While idle, start and close are enabled. While recording, only stop is
     * enabled. While playing, only play is enabled, and it then acts as a stop button. After the
     * first recording, play stays enabled whenever the menu is idle.
     */
    public final void setupFabButtons() {
        // FAB button
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_none_red_24dp));
        binding.recordMenu.setIconAnimated(false);

        final FloatingActionButton playButton = (FloatingActionButton) findViewById(R.id.fab_play);
        final FloatingActionButton stopButton = (FloatingActionButton) findViewById(R.id.fab_stop);
        final FloatingActionButton startButton = (FloatingActionButton) findViewById(R.id.fab_start);
        FloatingActionButton closeButton = (FloatingActionButton) findViewById(R.id.fab_close);

        playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_24dp));
        stopButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_white_24dp));
        startButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fiber_manual_record_white_24dp));
        closeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));

        // Before anything has been recorded, stop and play are disabled, so only start and close
        // can be used.
        stopButton.setEnabled(false);
        playButton.setEnabled(false);

        startButton.setOnClickListener(view -> {
            try {
                // Recordings go into the per-form directory; if it is missing or cannot be
                // created, a toast is shown and no recorder is made.
                File storageDir = getFormsDir();
                if (storageDir != null && storageDir.exists()) {
                    // The file index starts at the current number of voice items and skips names
                    // already taken, so a new recording never overwrites an earlier one.
                    int index = pagerAdapter.voiceLayouts.size();
                    while (new File(storageDir, "recorded_" + index + ".ogg").exists())
                        index++;
                    // Example: with two voice items and recorded_2.ogg already on disk, the loop
                    // stops at 3 and the file becomes recorded_3.ogg in the form directory.
                    recordFilePath = storageDir + "/recorded_" + index + ".ogg";

                    mediaRecorder = new MediaRecorder();
                    // MediaRecorder requires this order: audio source, then output format, then
                    // encoder and output file, then prepare before start; a different order throws
                    // IllegalStateException.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    mediaRecorder.setOutputFile(recordFilePath);
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                    recording = true;
                } else {
                    Toast.makeText(this, getString(R.string.error_access_dir), Toast.LENGTH_LONG).show();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Cleanup for a failed or skipped start: the partly set up recorder is released and
            // cleared so stop and onPause never see it.
            if (!recording) {
                if (mediaRecorder != null) mediaRecorder.release();
                mediaRecorder = null;
                return;
            }

            // While recording, stop is the only usable button, so a second recording or playback
            // cannot start over the current one.
            startButton.setEnabled(false);
            stopButton.setEnabled(true);
            playButton.setEnabled(false);
            closeButton.setEnabled(false);

            startButton.setLabelText(getResources().getString(R.string.sana_voice_recording));
            setRecordingButtonActive();
        });

        stopButton.setOnClickListener(view -> {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example after a very short tap; it is caught so the release and button reset
                // below still run.
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            recording = false;

            mediaRecorder.release();
            mediaRecorder = null;

            startButton.setEnabled(true);
            stopButton.setEnabled(false);
            playButton.setEnabled(true);
            closeButton.setEnabled(true);

            // The recording path is passed to the adapter even when stop threw, so a file from a
            // very short recording is still added.
            pagerAdapter.addMessage(recordFilePath);

            // The adapter is fully refreshed only while the final page is shown; on other pages it
            // is left alone.
            if (currentPage == getPageCount())
                pagerAdapter.notifyDataSetChanged();

            setRecordingButtonIdle();
            startButton.setLabelText(getResources().getString(R.string.start));
            binding.recordMenu.close(true);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sana_voice_recorded_successfully), Toast.LENGTH_LONG).show();

        });

        playButton.setOnClickListener(view -> {
            // A second tap while playing stops playback and restores the idle buttons without
            // releasing the player; the next play or onDestroy releases it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playButton.setImageDrawable(ContextCompat.getDrawable(FormDetailsPagerActivity.this, R.drawable.ic_play_arrow_white_24dp));
                playButton.setLabelText(getResources().getString(R.string.play));
                startButton.setEnabled(true);
                stopButton.setEnabled(false);
                closeButton.setEnabled(true);
            } else {

                startButton.setEnabled(false);
                stopButton.setEnabled(false);
                closeButton.setEnabled(false);
                playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_white_24dp));
                playButton.setLabelText(getResources().getString(R.string.palying));

                // Any earlier player is released before a new one is made, so only one MediaPlayer
                // holds audio resources at a time.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                try {
                    // Playback always uses recordFilePath, the last file recorded; if it is null
                    // or cannot be read, the exception is printed and the buttons stay in the
                    // playing state.
                    mediaPlayer.setDataSource(recordFilePath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // The completion listener is set after start and restores the idle play button
                    // once the file ends.
                    mediaPlayer.setOnCompletionListener(
                            (mp) -> resetPlayer(playButton, startButton, stopButton, closeButton, mp)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Restores the idle state after playback ends: play shows its play icon and label, start and
     * close are enabled again, and stop is disabled.
     */
    private void resetPlayer(FloatingActionButton playButton, FloatingActionButton startButton, FloatingActionButton stopButton, FloatingActionButton closeButton, MediaPlayer mp) {
        playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_white_24dp));
        playButton.setLabelText("پخش صدا");
        startButton.setEnabled(true);
        stopButton.setEnabled(false);
        closeButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // The content layout is closed with animation before any action runs, so a media action
        // never leaves it open.
        binding.contentLayout.close(true);
        if (view == binding.submitButton) {
            // In edit mode, a category that does not allow editing stops submission before any
            // validation runs.
            if (editMode && !form.getCategory().getIsEditableForm()) {
                Toast.makeText(this, getString(R.string.cant_edit_this_form), Toast.LENGTH_LONG).show();
                return;
            }
            // Nothing happens until the pager exists. On the final page the button saves; on other
            // pages it only navigates.
            if (pagerAdapter != null)
                if (currentPage == getPageCount()) {
                    // The button is disabled here to prevent double submission. saveForm
                    // re-enables it at its end (submitPoll once a sent poll's request ends),
                    // and so does the non-unique branch of checkTitleUnique.
                    binding.submitButton.setEnabled(false);
                    // validate and save
                    if (poll == null) {
                        // Editing a form of an online category needs the server to confirm that
                        // the title is unique before saving; without a connection, the error
                        // dialog is shown and the button is re-enabled.
                        if (form.getCategory().getIsOnline() && editMode) {
                            if (NetworkHelper.isConnected(this)) {
                                checkTitleUnique();
                            } else {
                                errorMessages = new ArrayList<>();
                                errorMessages.add(getResources().getString(R.string.error_form_online));
                                binding.submitButton.setEnabled(true);
                                showValidationErrors();
                            }
                        } else
                            saveForm();
                    } else {
                        // Polls always go through saveForm, which validates and then submits to
                        // the server.
                        saveForm();
                    }
                } else {
                    // jump to the next error page, or to the last page
                    if (errorPages != null && errorPages.size() > 0) {
                        // Error pages are used from the front, for example [2, 5] moves to page 2
                        // and leaves [5]; with none left, the button jumps to the final page.
                        binding.viewPager.setCurrentItem(errorPages.get(0));
                        errorPages.remove(0);
                    } else {
                        binding.viewPager.setCurrentItem(getPageCount(), true);
                    }
                }
        } else if (view == binding.voiceButton) {
            // With the microphone permission, the recording menu is shown and opened; without it,
            // PermissionActivity is launched and the menu stays hidden.
            if (PermissionManager.hasPermissions(PermissionManager.PermissionType.VOICE, this)) {
                binding.recordMenu.setVisibility(View.VISIBLE);
                binding.recordMenu.open(true);
            } else {
                requestPermission(PermissionManager.PermissionType.VOICE);
            }
        } else if (view == binding.photoButton) {
            // A photo is taken by the capture library in still-shot mode and saved in the form
            // directory; request code 6951 brings it back to onActivityResult, where it is
            // compressed.
            if (PermissionManager.hasPermissions(PermissionManager.PermissionType.CAMERA_PHOTO, this)) {
                File storageDir = getFormsDir();
                if (storageDir != null && storageDir.exists())
                    new VideoCaptureBuilder(this).stillShot().labelConfirm(R.string.use_video).labelRetry(R.string.retry)
                            .videoDirectory(storageDir).start(6951);
                else
                    Toast.makeText(this, getString(R.string.error_access_dir), Toast.LENGTH_LONG).show();

            } else {
                requestPermission(PermissionManager.PermissionType.CAMERA_PHOTO);
            }
        } else if (view == binding.videoButton) {
            // Video capture is delegated to openVideoCapture once the camera permission for video
            // is held.
            if (PermissionManager.hasPermissions(PermissionManager.PermissionType.CAMERA_VIDEO, this)) {
                openVideoCapture();
            } else {
                requestPermission(PermissionManager.PermissionType.CAMERA_VIDEO);
            }
        } else if (view == binding.attachButton) {
            if (PermissionManager.hasPermissions(PermissionManager.PermissionType.GALLERY, this)) {
                // The gallery picker allows up to 10 photos, starts with the selection from the
                // last gallery result, and has its preview turned off.
                ImagePickerBuilder.builder().setPhotoCount(10).setSelected(selectedPhotos).setPreviewEnabled(false)
                        .setTheme(R.style.LibAppTheme).start(this);
            } else {
                requestPermission(PermissionManager.PermissionType.GALLERY);
            }
        }
    }

    /**
     * Hands the permission type to PermissionActivity through the PERMISSION_TYPE extra and starts
     * it through the result launcher registered above.
     */
    public final void requestPermission(PermissionManager.PermissionType permissionType) {
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("PERMISSION_TYPE", permissionType);
        permissionResultLauncher.launch(intent);
    }

    /**
     * Records a video into the form directory with request code 6950, which onActivityResult
     * handles. It uses 960000 bit/s video, 64000 bit/s audio, 20 fps, 480 px frame height and a
     * 4:3 aspect ratio (1.3333334). The file size is capped at 100 * 1024 * 1024 = 104,857,600
     * bytes. Retries are disabled and capture submits on its own.
     */
    public final void openVideoCapture() {
        File storageDir = getFormsDir();
        if (storageDir != null && storageDir.exists())
            new VideoCaptureBuilder(FormDetailsPagerActivity.this)
                    .autoSubmit(true)
                    .allowRetry(false)
                    .videoDirectory(storageDir)
                    .primaryColor(com.rey.material.R.attr.colorPrimary)
                    .showPortraitWarning(false)
                    .defaultToFrontFacing(false)
                    .retryExits(false)
                    .restartTimerOnRetry(false)
                    .continueTimerInPlayback(false)
                    .videoEncodingBitRate(960000)
                    .audioEncodingBitRate(64000)
                    .videoFrameRate(20)
                    .qualityProfile(4)
                    .videoFrameHeight(480)
                    .videoAspectRatio(1.3333334f)
                    .maxAllowedFileSize(100 * 1024 * 1024L)
                    .iconRecord(R.drawable.mcam_action_capture)
                    .iconStop(R.drawable.mcam_action_stop)
                    .iconFrontCamera(R.drawable.mcam_camera_front)
                    .iconRearCamera(R.drawable.mcam_camera_rear)
                    .iconPlay(R.drawable.evp_action_play)
                    .iconPause(R.drawable.evp_action_pause)
                    .iconRestart(R.drawable.evp_action_restart)
                    .labelRetry(R.string.retry)
                    .labelConfirm(R.string.use_video)
                    .start(6950);
        else
            Toast.makeText(this, getString(R.string.error_access_dir), Toast.LENGTH_LONG).show();
    }

    /**
     * Finds the first attachment of the form whose URL equals the argument and adds it to
     * attachments, creating the list on first use; no match changes nothing, and calling twice
     * with the same URL adds it twice.
     */
    public void addAttachmentByUrl(String Url) {
        Attachment a = null;
        for (Attachment attachment : form.getAttachments()) {
            if (attachment.getUrl().equals(Url)) {
                a = attachment;
                break;
            }
        }
        if (a != null) {
            if (attachments == null) attachments = new ArrayList<>();
            attachments.add(a);
        }
    }

    /**
     * Shows the error dialog built from errorMessages, which must not be null. The text is the
     * count, the description string and then every message followed by a newline; for example, two
     * errors give "2 <description>" and two lines. OK dismisses the dialog, relabels the submit
     * button as next-error and jumps to the first pending error page, removing it from errorPages.
     */
    public final void showValidationErrors() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        ValidationDialogBinding dialogBinding = ValidationDialogBinding.inflate(getLayoutInflater());
        View view = dialogBinding.getRoot();
        dialog.setView(view);
        TextView title = view.findViewById(R.id.text_view_title);
        TextView description = view.findViewById(R.id.text_view_description);
        title.setText(getResources().getString(R.string.sana_error_validation_new));
        String messages = "";
        for (int i = 0; i < errorMessages.size(); i++) {
            messages += errorMessages.get(i) + "\n";
        }
        description.setText(String.format(Locale.getDefault(), "%d %s\n%s",
                errorMessages.size(),
                getString(R.string.sana_error_validation_des),
                messages
        ));
        Button button = (Button) view.findViewById(R.id.button_ok);
        button.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, this));

        AlertDialog alertDialog = dialog.create();
        button.setOnClickListener(view1 -> {
            alertDialog.dismiss();

            binding.submitButton.setText(getResources().getString(R.string.next_error));
            // If no error page is pending, for example after the title-uniqueness error, OK only
            // dismisses and relabels the button.
            if (!errorPages.isEmpty()) {
                binding.viewPager.setCurrentItem(errorPages.get(0), true);
                errorPages.remove(0);
            }
        });
        alertDialog.show();


    }

    /**
     * Asks before leaving. Confirming deletes media not yet stored and finishes through
     * cancelAndFinish, which runs deleteTempFiles a second time; cancel only closes the dialog.
     */
    public final void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        View confirmView = ExitDialogBinding.inflate(this.getLayoutInflater()).getRoot();
        exitDialog.setView(confirmView);
        TextView description = confirmView.findViewById(R.id.text_view_description);
        description.setText("آیا می خواهید از فرم خارج شوید؟");
        Button okButton = (Button) confirmView.findViewById(R.id.button_ok);
        Button cancelButton = (Button) confirmView.findViewById(R.id.button_cancel);
        okButton.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, this));
        cancelButton.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, this));

        AlertDialog alertDialog = exitDialog.create();
        okButton.setOnClickListener(view -> {
            deleteTempFiles();
            cancelAndFinish();
            alertDialog.dismiss();
        });
        cancelButton.setOnClickListener(view -> dismissDialog(alertDialog, view));
        alertDialog.show();
    }


    /**
     * Replaces any earlier messages with this single one, so the dialog shows a count of 1.
     */
    public void showSingleError(String error) {
        errorMessages = new ArrayList<>();
        errorMessages.add(error);
        showValidationErrors();
    }

    /**
     * Sends the poll answers asynchronously and re-enables the submit button in both callbacks,
     * since saveForm leaves it disabled for a sent poll. A body with status okay shows success and
     * finishes. Any other status shows the server messages. An error body is parsed for messages,
     * and a parse failure or an empty response falls back to a generic submit-error toast.
     */
    public final void submitPoll(Form form) {

        ApiCall<BaseResponse> call = ApiUtils.getOptService().submitPoll(form);
        call.enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                binding.submitButton.setEnabled(true);

                if (response.isSuccessful() && response.body() != null) {
                    switch (response.body().getStatus()) {
                        case okay:
                            Toast.makeText(FormDetailsPagerActivity.this, getString(R.string.submit_poll_success), Toast.LENGTH_SHORT).show();

                            finish();
                            break;
                        default:
                            GeneralHelper.showDialogError(FormDetailsPagerActivity.this, response.body().getMessages());
                    }
                } else if (response.errorBody() != null) {
                    try {
                        GeneralHelper.showDialogError(FormDetailsPagerActivity.this, ErrorResponseHandler.getMessages(response.errorBody()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FormDetailsPagerActivity.this, getString(R.string.error_submit_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FormDetailsPagerActivity.this, getString(R.string.error_submit_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                binding.submitButton.setEnabled(true);
                try {
                    if (NetworkHelper.isConnected(FormDetailsPagerActivity.this))
                        Toast.makeText(FormDetailsPagerActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(FormDetailsPagerActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Shows or hides the navigation buttons; a null argument leaves that button unchanged.
     *
     * @param nextPrev true = page remove button visible
     * @param item     true = deleteSection button visible
     */
    public void setNavigationVisibility(Boolean nextPrev, Boolean item) {

        if (nextPrev != null)
            binding.pageRemoveButton.setVisibility(nextPrev ? View.VISIBLE : View.GONE);

        if (item != null)
            binding.deleteSectionButton.setVisibility(item ? View.VISIBLE : View.GONE);

    }

    /**
     * Classifies a path by the text from its last dot, case-insensitively: for example "x/rec.OGG"
     * gives "voice" and "clip.mp4" gives "video", and unknown extensions give an empty string. The
     * path must contain a dot; with none, lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException. A dot only in a folder name, as in "dir.v2/file", yields
     * ".v2/file" and so an empty string.
     */
    public String getMediaTypeFromPath(String url) {

        final int dot = url.lastIndexOf(".");
        final String ext = url.substring(dot);
        String type = "";

        String[] audio = {".mp3", ".AIF", ".IFF", ".M3U", ".M4A", ".MID", ".WAV", ".WMA", ".ogg"};
        String[] video = {".3G2", ".3GP", ".AVI", ".FLV", ".MOV", ".MP4", ".MPG", ".SWF", ".VOB", ".WMV"};
        String[] image = {".BMP", ".JPG", ".PNG", ".TIF", ".TIFF"};

        {
            // The three lists share no extension, so at most one loop sets type and their order
            // does not matter.
            for (String anAudio : audio) {
                if (ext.equalsIgnoreCase(anAudio)) {
                    type = "voice";
                }
            }
        }
        {
            for (String aVideo : video) {
                if (ext.equalsIgnoreCase(aVideo)) {
                    type = "video";
                }
            }
        }
        {
            for (String anImage : image) {
                if (ext.equalsIgnoreCase(anImage)) {
                    type = "image";
                }
            }
        }

        return type;
    }

    /**
     * Validates and persists the answers. It copies view text into fields, fills in form metadata,
     * and collects errors for required fields, checkbox limits and the answer title. It then
     * stores a form locally or sends a poll to the server. Each error message is paired with the
     * page of the field it belongs to.
     */
    public void saveForm() {

        // errorMessages and errorPages start empty on every attempt.
        errorMessages = new ArrayList<>();
        errorPages = new ArrayList<>();
        if (fieldViews != null) {
            if (fieldViews.size() > 0) {
                for (Map.Entry<Field, FieldInputView> entry : fieldViews.entrySet()) {
                    // Only radio, dropdown and checkbox fields are synced from their views; other
                    // field types keep the values they already have.
                    switch (entry.getKey().getType().getTitle()) {
                        case "dropdown":
                        case "radio":
                            FieldInputView radioDropDown = entry.getValue();
                            // A non-empty text replaces the field value; empty text leaves the old
                            // value in place rather than clearing it.
                            if (radioDropDown.getInputLayout().getEditText().getText().length() > 0) {
                                entry.getKey().setValue(radioDropDown.getInputLayout().getEditText().getText().toString());
                            }
                            break;
                        // Checkbox values are '#'-joined entries, and an entry starting with "o!"
                        // gets special handling. New text is appended: for example, value "1#2"
                        // with text "x" becomes "1#2#x". If the value already contains the text
                        // and holds an "o!" entry, the "o!" entries are rebuilt: "1#o!abc" with
                        // text "abc" becomes "1#o!abc" again. Empty text removes every "o!" entry:
                        // "1#o!abc" becomes "1".
                        case "checkbox":
                            FieldInputView checkBox = entry.getValue();
                            Field chField = entry.getKey();
                            if (checkBox.getInputLayout().getEditText().getText().length() > 0) {
                                if (chField != null && (chField.getValue() == null
                                        || !chField.getValue().contains(checkBox.getInputLayout().getEditText().getText()))) {
                                    chField.setValue(chField.getValue() != null ? (chField.getValue() + "#" + checkBox.getInputLayout().getEditText().getText().toString()) : (checkBox.getInputLayout().getEditText().getText().toString()));
                                } else {
                                    if (chField.getValue().contains("o!")) {
                                        String[] parts = chField.getValue().split("#");
                                        chField.setValue(null);
                                        for (String part : parts) {
                                            if (!part.startsWith("o!")) {
                                                if (chField.getValue() != null)
                                                    part = chField.getValue() + "#" + part;
                                                chField.setValue(part);
                                            }
                                        }
                                        chField.setValue(chField.getValue() != null ? (chField.getValue() + "#o!" + checkBox.getInputLayout().getEditText().getText().toString()) : ("o!" + checkBox.getInputLayout().getEditText().getText().toString()));
                                    }
                                }
                            } else {
                                if (chField.getValue() != null && chField.getValue().contains("o!")) {
                                    String[] parts = chField.getValue().split("#");
                                    chField.setValue(null);
                                    for (String part : parts) {
                                        if (!part.startsWith("o!")) {
                                            if (chField.getValue() != null)
                                                part = chField.getValue() + "#" + part;
                                            chField.setValue(part);
                                        }
                                    }
                                }
                            }
                            break;


                    }
                }
            }
        }
        ArrayList<Field> fields = new ArrayList<>();

        // For a form, the fields come from the adapter and the attachments are collected from the
        // pages. The map position comes from the intent only when both coordinates are non-zero.
        // For example, LAT 35.7 with LNG 0 falls back to the location recorded while the form was
        // open.
        if (poll == null) {
            fields = pagerAdapter.getFields();

            form.setUserId(appSingleton.getUser().getProfile().getId());
            form.setAttachments(pagerAdapter.collectAttachments());

            if (latitude != 0 && longitude != 0) {
                form.setLatitudeMap(latitude);
                form.setLongitudeMap(longitude);
            } else {
                form.setLatitudeMap(form.getLatitudeCreate());
                form.setLongitudeMap(form.getLongitudeCreate());
            }
        } else {
            // For a poll, the fields come from the form filled by FormLoadTask, and the place id
            // is narrowed to int from the poll's value.
            fields = form.getFields();
            form.setUserId(appSingleton.getUser().getProfile().getId());
            //noinspection NumericCastThatLosesPrecision
            form.setPlaceId((int) poll.getPlaceId());
            form.setCategoryId(form.getCategory().getId());
        }

        for (Field field : fields) {
            // A required field fails when its value is null or empty, and its page number is
            // queued in errorPages in the same order as the message.
            if (field.isRequiredBoolean()) {
                if (field.getValue() == null || field.getValue().length() == 0) {
                    errorMessages.add(String.format(Locale.getDefault(), "%s %s",
                            field.getTitle(),
                            getResources().getString(R.string.sana_field_is_required)
                    ));
                    errorPages.add(field.getPageNumber());
                }
            }

            // Checkbox limits are checked only when minSelect is above 0, so maxSelect is never
            // checked on its own. The selection count is the number of '#'-separated parts: for
            // example, "1#2" counts 2, which fails a minimum of 3 or a maximum of 1. A null value
            // fails the minimum, so a required empty checkbox gets two messages.
            if (field.getType().getTitle().equals("checkbox") && field.getMinSelect() > 0) {
                if (field.getValue() == null) {
                    final String message = "\n* " + getString(R.string.sana_field_min_select) + ":" + field.getMinSelect()
                            + "\n" + getString(R.string.sana_for_field) + " «" + field.getTitle() + "»";
                    errorMessages.add(message);
                    errorPages.add(field.getPageNumber());
                } else {
                    int count = field.getValue().split("#").length;
                    if (count < field.getMinSelect()) {
                        final String message = "\n* " + getString(R.string.sana_field_min_select) + ":" + field.getMinSelect()
                                + "\n" + getString(R.string.sana_for_field) + " «" + field.getTitle() + "»";
                        errorMessages.add(message);
                        errorPages.add(field.getPageNumber());
                    } else if (count > field.getMaxSelect()) {
                        final String message = "\n* " + getString(R.string.sana_field_max_select) + ":" + field.getMaxSelect()
                                + "\n" + getString(R.string.sana_for_field) + " «" + field.getTitle() + "»";
                        errorMessages.add(message);
                        errorPages.add(field.getPageNumber());
                    }
                }
            }
        }

        final boolean isAnsTitleRequired = form.getCategory().getIsAnswerTitleRequired();
        // When the category requires an answer title, it must be at least 3 characters long, and
        // the error points to page 1.
        if (isAnsTitleRequired) {
            if (form.getTitle() == null || form.getTitle().length() < 3) {
                errorMessages.add(getString(R.string.error_sana_form_title));
                errorPages.add(1);
            }
        }

        if (poll == null) {
            if (errorMessages.size() == 0) {
                // On success the fields are taken from the adapter again and saved with the stored
                // attachments. A positive result counts as success: the field values are cleared,
                // the result is posted in a FormEvent, RESULT_OK is set and the activity finishes.
                // A non-positive result only shows a toast.
                form.setFields(pagerAdapter.getFields());
                int res = database.saveForm(form, attachments);

                if (res > 0) {
                    for (Field f : form.getFields()) f.setValue(null);

                    Toast.makeText(FormDetailsPagerActivity.this, getResources().getString(R.string.sana_form_saved), Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new FormEvent(FormEvent.EventType.form_saved, "", res));

                    setResult(RESULT_OK, new Intent());

                    finish();
                } else {
                    Toast.makeText(FormDetailsPagerActivity.this, getResources().getString(R.string.sana_form_save_problem), Toast.LENGTH_LONG).show();
                    Log.d("", "");
                }
            } else {
                showValidationErrors();
            }
        } else {
            if (errorMessages.size() == 0) {
                // Poll answers go to the server as id/value pairs in field order; the return keeps
                // the submit button disabled until submitPoll's callback re-enables it.
                ArrayList<FormField> formFields = new ArrayList<>();
                for (int i = 0; i < fields.size(); i++) {
                    formFields.add(new FormField(fields.get(i).getId(), fields.get(i).getValue()));
                }
                form.setFormFields(formFields);
                submitPoll(form);
                return;

            } else {
                showValidationErrors();
            }
        }
        // This runs on every path through saveForm except a sent poll, including validation
        // failure, so submit is usable again afterwards; a sent poll re-enables it in submitPoll.
        binding.submitButton.setEnabled(true);
    }


    /**
     * Gives the field count plus one for a form, or the field count for a poll, and 0 fields when
     * the adapter has none; for example, 5 fields give 6 for a form and 5 for a poll. A page index
     * equal to this value is treated as the final page, where submit saves. pagerAdapter must
     * already exist.
     */
    public final int getPageCount() {
        int mfiealdSize = 0;

        if (pagerAdapter.getFields() != null) mfiealdSize = pagerAdapter.getFields().size();

        return poll == null ? mfiealdSize + 1 : mfiealdSize;
    }

    private void onExitClicked(View view) {
        showExitDialog();
    }

    /**
     * Called by cancelAndFinish before temporary files are deleted; its body is empty.
     */
    public final void onPrepareExit() {
    }

    /**
     * بروز رسانی عنوان مرحله
     */
    public final void updateCategoryTitle() {
        // add parent hierarchy
        if (form != null) {

            // A form without a category cannot be shown, so the activity removes its temporary
            // files and finishes.
            if (form.getCategory() == null) {
                cancelAndFinish();
                return;
            }

            Category category = form.getCategory();
            StringBuilder title = new StringBuilder();

            // Walks up the parent chain, starting from the form's own category: for example,
            // category B with parent A gives "B, A".
            do {
                title.append(category.getTitle());
                category = category.getParent();

                if (category != null)
                    title.append(", "); // separate parent categories with a comma
            } while (category != null);

            binding.categoryTitleView.setText(title.toString());
        }
    }

    /**
     * Runs the exit hook, then removes media that was not stored, then finishes, in that order.
     */
    public final void cancelAndFinish() {
        onPrepareExit();
        deleteTempFiles();
        finish();
    }


    private void onNextClicked(View view) {
        // Moves forward one page but never past the final page: with a page count of 5, page 3
        // goes to 4 and page 5 stays at 5.
        binding.viewPager.setCurrentItem((currentPage < getPageCount() ? currentPage + 1 : getPageCount()), true);
    }

    private void onPrevClicked(View view) {
        // Moves back one page and stops at page 0.
        binding.viewPager.setCurrentItem((currentPage > 0 ? currentPage - 1 : 0), true);
    }

    private void onPageRemoveClicked(View view) {
        // Asks the adapter to add repeat fields at the current page.
        pagerAdapter.addRepeatFields(currentPage);
    }

    private void onDeleteSectionHintClicked(View view) {
        // A short tap only explains that deleting a section needs a long press; the long-press
        // listener does the removal.
        Toast.makeText(this, getString(R.string.delete_section_hint), Toast.LENGTH_SHORT).show();
    }

    public File getFormsDir() {
        // Resolves the per-form media directory from formId; callers treat null or a missing
        // directory as an error and show a toast.
        return StorageHelper.getFormsDir(this, formId + "");
    }

    public final void deleteTempFiles() {
        try {

            // Media files listed in the adapter but for stored attachments, which the saved form
            // still needs, are deleted first, then, for a new form, every entry directly
            // inside the form directory, then the directory itself. File.delete fails on a
            // non-empty folder, so nested folders stay. All exceptions are swallowed so exiting is
            // never blocked.
            for (int i = 0; i < pagerAdapter.voiceLayouts.size(); i++) {
                // If pagerAdapter is still null, this first access throws and the catch below ends
                // the method with nothing deleted.
                File file = new File(pagerAdapter.voiceLayouts.get(i).getUri());
                if (file.exists() && !pagerAdapter.isStoredAttachment(pagerAdapter.voiceLayouts.get(i).getUri())) {
                    file.delete();
                }
            }
            for (int i = 0; i < pagerAdapter.videoLayouts.size(); i++) {
                File file = new File(pagerAdapter.videoLayouts.get(i).getUri());
                if (file.exists() && !pagerAdapter.isStoredAttachment(pagerAdapter.videoLayouts.get(i).getUri())) {
                    file.delete();
                }
            }

            for (int i = 0; i < pagerAdapter.imageLayouts.size(); i++) {
                File file = new File(pagerAdapter.imageLayouts.get(i).getUri());
                if (file.exists() && !pagerAdapter.isStoredAttachment(pagerAdapter.imageLayouts.get(i).getUri())) {
                    file.delete();
                }
            }
            File formDir = StorageHelper.getFormsDir(this, formId + "");
            // An edited form keeps its directory contents. Only a new form's directory is emptied
            // one level deep, so the delete below succeeds for an edited form only if its
            // directory was already empty.
            if (!editMode && formDir.isDirectory()) {
                String[] children = formDir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(formDir, children[i]).delete();
                }
            }
            formDir.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Colors the recording menu's button in the record colors and shows the filled microphone icon
     * while recording.
     */
    public final void setRecordingButtonActive() {
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_white_24dp));
        binding.recordMenu.setMenuButtonColorNormal(ContextCompat.getColor(this, R.color.colorRecord));
        binding.recordMenu.setMenuButtonColorPressed(ContextCompat.getColor(this, R.color.colorRecordDark));
        binding.recordMenu.setMenuButtonColorRipple(ContextCompat.getColor(this, R.color.colorRecordLight));
    }

    /**
     * Restores the white and gray idle colors and the outline microphone icon that setupFabButtons
     * sets at the start.
     */
    public final void setRecordingButtonIdle() {
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_none_red_24dp));
        binding.recordMenu.setMenuButtonColorNormal(ContextCompat.getColor(this, R.color.colorWhite));
        binding.recordMenu.setMenuButtonColorPressed(ContextCompat.getColor(this, R.color.colorGrayDark));
        binding.recordMenu.setMenuButtonColorRipple(ContextCompat.getColor(this, R.color.colorGrayLight));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Deletes the file if it exists; a missing file is ignored, and a failed delete is not
     * reported.
     */
    public final void deleteLocalFile(final String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Links poll fields to their metadata off the main thread and then builds the pager. It holds
     * the activity only through a WeakReference, so the task does not keep a closed screen in
     * memory, and each callback stops if the activity is gone.
     */
    public static class FormLoadTask extends AsyncTask<Void, Void, Void> {

        public WeakReference<FormDetailsPagerActivity> activityRef;

        public FormLoadTask(FormDetailsPagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            final FormDetailsPagerActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }

            //Parsing from fields and finding 'FieldSection', 'FieldType' and 'FieldValues'
            try {
                // For each poll field, it finds the section whose id matches the field's
                // sectionId, the type whose id matches its typeId, and all values whose fieldId
                // matches the field id.
                for (int i = 0; i < getPoll(activity).getFields().size(); i++) {
                    final int index = i;
                    //Find field section of field
                    Optional<FieldSection> fieldSection =
                            ItemStream.of(getPoll(activity).getFieldSections()).filter(f ->
                                    f.getId() == getPoll(activity).getFields().get(index).getSectionId()
                            ).findFirst();

                    // Optional.get throws NoSuchElementException when no section matches; the
                    // catch below then gives the form an empty field list, so a single missing
                    // match empties the whole form.
                    getPoll(activity).getFields().get(i).setSection(fieldSection.get());

                    //Find field type of field
                    Optional<FieldType> fieldType =
                            ItemStream.of(getPoll(activity).getFieldTypes()).filter(f ->
                                    f.getId() == getPoll(activity).getFields().get(index).getTypeId()
                            ).findFirst();

                    getPoll(activity).getFields().get(i).setType(fieldType.get());

                    //Find field's values
                    ArrayList<FieldValue> fieldValue = ItemStream.of(getPoll(activity).getFieldValues()).filter(f ->
                            f.getFieldId() == getPoll(activity).getFields().get(index).getId()
                    ).collect(Collectors.toCollection(ArrayList::new));

                    getPoll(activity).getFields().get(i).setValues(fieldValue);

                }

                // The linked fields go into the form that loadPoll created from the poll's
                // category.
                activity.form.setFields(getPoll(activity).getFields());
            } catch (Exception e) {
                activity.form.setFields(new ArrayList<>());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            final FormDetailsPagerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The title is refreshed first; the pager is built 400 ms later through a Handler
            // created on the main thread that runs onPostExecute.
            refreshCategoryTitle(activity);
            new Handler().postDelayed(() -> {
                finishLoading(activity);
            }, 400);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            final FormDetailsPagerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The loading overlay is shown on the main thread before background linking starts.
            getBinding(activity).loadingOverlay.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the overlay and builds the pager; setupPager shows the overlay briefly again and
         * hides it once the adapter is in place.
         */
        public static void finishLoading(FormDetailsPagerActivity activity) {
            getBinding(activity).loadingOverlay.setVisibility(View.GONE);
            activity.setupPager();
        }
    }

    /**
     * Replaces the pager adapter with a new one for the current form, telling it whether this is a
     * poll, clears the subtitle and resets progress. It also registers a page-change callback that
     * updates the page header, the progress bar, the submit button and the keyboard. Each call
     * registers another callback on the same ViewPager2.
     */
    public void setupPager() {
        binding.loadingOverlay.setVisibility(View.VISIBLE);
        pagerAdapter = new FormPagerAdapter(form, this, poll != null);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.subtitleContainer.setVisibility(View.GONE);
        binding.subtitleView.setText("");

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                FormPagerAdapter adapter = (FormPagerAdapter) binding.viewPager.getAdapter();
                adapter.updatePageHeader(position);

                // Both directions compute the same animation: the start is 0 for positions 0 and
                // 1, otherwise the old page as a percentage of the field count, and the end is the
                // new position as a percentage. For example, with 4 fields, moving from 2 to 3
                // animates from 50 to 75, and moving from 0 to 1 animates from 0 to 25.
                if (currentPage < position) {
                    int prog1 = 0;
                    if (position > 1)
                        prog1 = (int) (((float) currentPage / pagerAdapter.getFields().size()) * 100);
                    int prog2 = (int) (((float) position / pagerAdapter.getFields().size()) * 100);
                    Animation a = new ProgressAnimation(binding.progressBar, prog1, prog2);
                    a.setDuration(300);
                    binding.progressBar.startAnimation(a);
                } else {
                    int prog1 = 0;
                    if (position > 1)
                        prog1 = (int) (((float) currentPage / pagerAdapter.getFields().size()) * 100);
                    int prog2 = (int) (((float) position / pagerAdapter.getFields().size()) * 100);
                    Animation a = new ProgressAnimation(binding.progressBar, prog1, prog2);
                    a.setDuration(300);
                    binding.progressBar.startAnimation(a);
                }


                //Change button icon of last page
                if (position == getPageCount()) {
                    binding.submitButton.setText(getResources().getString(R.string.submit_form));
                    binding.submitButton.setIcon(
                            ContextCompat.getDrawable(FormDetailsPagerActivity.this, R.drawable.ic_check_white_24dp)
                    );
                    binding.submitButton.setBackgroundColor(
                            ContextCompat.getColor(FormDetailsPagerActivity.this, R.color.colorSuccess)
                    );
                } else {
                    // On other pages, more than one pending error page turns the button into a red
                    // next-error button; otherwise it offers a jump to the last page, without an
                    // icon.
                    if (errorPages != null && errorPages.size() > 1) {
                        binding.submitButton.setText(getResources().getString(R.string.next_error));
                        binding.submitButton.setBackgroundColor(
                                ContextCompat.getColor(FormDetailsPagerActivity.this, R.color.colorFabError)
                        );
                    } else {
                        binding.submitButton.setText(getResources().getString(R.string.last_page));
                        binding.submitButton.setBackgroundColor(
                                ContextCompat.getColor(FormDetailsPagerActivity.this, R.color.colorSuccess)
                        );
                    }
                    binding.submitButton.setIcon(null);
                }

                // If the adapter has a view stored for this page, that view's edit text takes
                // focus and the keyboard opens; otherwise the keyboard is hidden.
                if (pagerAdapter.pageViews != null && pagerAdapter.pageViews.get(position) != null) {
                    //open the keyboard
                    FieldInputView inputView = (FieldInputView) pagerAdapter.pageViews.get(position);
                    inputView.getInputLayout().getEditText().setFocusableInTouchMode(true);
                    inputView.getInputLayout().getEditText().requestFocus();
                    GeneralHelper.showKeyboard(FormDetailsPagerActivity.this, inputView.getInputLayout().getEditText());

                } else {
                    //close the keyboard
                    GeneralHelper.hideKeyboard(FormDetailsPagerActivity.this);
                }

                // Updated last because the progress calculation above needs the previous page.
                currentPage = position;
            }
        });
        binding.progressBar.setProgress(0);
        binding.loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * Observes the location manager with this activity as lifecycle owner. Each new location is
     * written into the form as its creation coordinates, which saveForm uses when the intent gave
     * no position; any exception there is only printed. A true value from the permission LiveData
     * asks the manager to request location permission.
     */
    public final void setupLocation() {
        locationManager = SLocationManager.getInstance(this);
        locationManager.getLastLocationLiveData().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                try {
                    form.setLatitudeCreate(location.getLatitude());
                    form.setLongitudeCreate(location.getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        locationManager.getShouldShowPermissionSheetLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    locationManager.requestLocationPermission();
                }
            }
        });
    }

    public boolean isLocationPermissionGranted() {
        return locationManager.isPermissionGranted();
    }

    /**
     * Re-selects a pager page after a short delay and refreshes the pages after the first one.
     *
     * @param deletedStepCount -1 to move forward and back around the current page,
     *                         otherwise the number of steps to move back
     */

    public void scrollToPage(int deletedStepCount) {
        // Runs after 70 ms. With -1 it moves to one page after currentPage and then to one page
        // before the currentPage value read at that moment. Otherwise it moves back by the step
        // count minus one: for example, with currentPage 4 and a count of 2 it goes to page 3.
        // Every item from position 1 onward is then refreshed, for example positions 1 to 5 when
        // the adapter has 6 items.
        binding.viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deletedStepCount == -1) {
                    binding.viewPager.setCurrentItem(currentPage + 1);
                    binding.viewPager.setCurrentItem(currentPage - 1);
                } else {
                    binding.viewPager.setCurrentItem(currentPage - deletedStepCount + 1);
                }

                Log.d("MAP_STATE", "setViewPagerCurrentItem");

                pagerAdapter.notifyItemRangeChanged(1, pagerAdapter.getItemCount() - 1);

            }
        }, 70);
    }

    public void setTitleText(String text) {
        binding.titleView.setText(text);
    }

    public void loadPoll() {
        // Runs before form is replaced, so the title reflects whatever form is held at this point.
        updateCategoryTitle();
        form = new Form(poll.getCategory());
        // The thread-pool executor lets this task run in parallel with other AsyncTasks instead of
        // waiting on the default serial executor.
        new FormLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Has the shape of a click handler so it can be used as a lambda target; it only dismisses the
     * dialog, and the view argument is not read.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Compresses a captured photo to JPEG at quality 75 with a max size of 1200 into <general
     * dir>/<formId>/_temp/compress, deletes the original, and returns the new path. The returned
     * path is built from the source file's name in that directory. On IOException the original
     * path is returned and the original file is kept.
     */
    public final String compressImage(Uri filePath) {

        String compressPath = filePath.getPath();
        try {
            // Compress image
            File dirToCompress = StorageHelper.getFileInGeneralDir(this, formId + "/_temp");

            File image = FileUtil.from(this, filePath);
            File outputFile = new File(dirToCompress.getAbsolutePath() + "/compress/" + image.getName());

            ImageCompressor compressor = new ImageCompressor(this);
            compressor
                    .setMaxSize(1200)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(dirToCompress.getAbsolutePath() + "/compress")
                    .compressToFile(image);

            deleteLocalFile(filePath.getPath());
            compressPath = outputFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return compressPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 6950 is the video capture started in openVideoCapture: on success its data
        // string is added as a page item, and on failure the capture library's mcam_error
        // exception is shown.
        if (requestCode == 6950) {
            if (resultCode == RESULT_OK) {
                pagerAdapter.addMessage(data.getDataString());
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra("mcam_error");
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 6951) {
            if (resultCode == RESULT_OK) {
                try {
                    // Request code 6951 is the still shot; it is compressed before it is added,
                    // and any exception shows a load-image toast instead.
                    String compressPath = compressImage(data.getData());
                    pagerAdapter.addMessage(compressPath);
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.error_load_image), Toast.LENGTH_LONG).show();
                }
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra("mcam_error");
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                pagerAdapter.addMessage(photoPath);
            }
        } else if (requestCode == 233) {
            if (resultCode == RESULT_OK && data != null) {

                // Request code 233 carries picked gallery images in SELECTED_PHOTOS. The list
                // replaces the earlier selection so the next picker opens with it preselected.
                selectedPhotos = new ArrayList<>();
                ArrayList<Uri> returnValue = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                if (returnValue != null) {
                    selectedPhotos.addAll(returnValue);
                }

                if (imagePaths == null) imagePaths = new ArrayList<>();

                // Each picked image is resolved to a file path, copied into the temp directory and
                // compressed at a max size of 1600. The copy is then deleted, and the result is
                // added only if its path is new. A failure skips that image with a toast, and the
                // rest continue.
                for (Uri uri : selectedPhotos) {
                    try {
                        String path = PathHelper.Resolver.getPath(this, uri);
                        Log.d("pathImage", path);

                        File dirToCompress = StorageHelper.getFileInGeneralDir(this, formId + "/_temp");

                        Uri imageUri = Uri.parse("file:///" + path);
                        File file = FileUtil.from(this, imageUri);

                        File dest = new File(dirToCompress.getAbsolutePath() + "/" + file.getName());

                        FileUtils.copyFile(file, dest);

                        ImageCompressor compressor = new ImageCompressor(FormDetailsPagerActivity.this);
                        compressor
                                .setMaxSize(1600)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(dirToCompress.getAbsolutePath() + "/compress")
                                .compressToFile(dest);

                        File outputFile = new File(dirToCompress.getAbsolutePath() + "/compress/" + file.getName());

                        deleteLocalFile(dest.getAbsolutePath());

                        if (!imagePaths.contains(outputFile.getAbsolutePath())) {
                            imagePaths.add(outputFile.getAbsolutePath());
                            pagerAdapter.addMessage(Uri.parse(outputFile.getAbsolutePath()).toString());
                        }
                    } catch (IOException | NullPointerException | URISyntaxException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "برخی فایل ها افزوده نشدند", Toast.LENGTH_LONG).show();
                    }
                }

            }
        }

        // The adapter is refreshed after every result, including unknown request codes and
        // cancelled ones.
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    /**
     * These static accessors reach instance state through an explicit activity argument;
     * FormLoadTask, a static nested class, uses getBinding, refreshCategoryTitle and getPoll.
     */
    public static FormDetailsPagerBinding getBinding(FormDetailsPagerActivity activity) {
        return activity.binding;
    }

    public static void refreshCategoryTitle(FormDetailsPagerActivity activity) {
        activity.updateCategoryTitle();
    }

    public static SLocationManager getLocationManager(FormDetailsPagerActivity activity) {
        return activity.locationManager;
    }

    public static int getPageCountOf(FormDetailsPagerActivity activity) {
        return activity.getPageCount();
    }

    public static void showValidationDialog(FormDetailsPagerActivity activity) {
        activity.showValidationErrors();
    }

    public static APoll getPoll(FormDetailsPagerActivity activity) {
        return activity.poll;
    }

    /**
     * Asks the server whether the form title is unique among the answers of its category, for the
     * field "title". A confirmed duplicate re-enables submit and shows an error that uses the
     * category's title label when it has one. A unique title saves the form. An unsuccessful
     * response or a failed request also goes on to saveForm, so the check never blocks saving.
     */
    public final void checkTitleUnique() {
        ApiCall<UniqueFormResponse> call = ApiUtils.getOptService().isValueUnique(String.valueOf(form.getCategory().getId()), "title", form.getTitle());

        call.enqueue(new ApiCallback<UniqueFormResponse>() {

            @Override
            public void onResponse(ApiCall<UniqueFormResponse> call, ApiResponse<UniqueFormResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (!response.body().getResult().isUnique()) {
                        binding.submitButton.setEnabled(true);
                        errorMessages = new ArrayList<>();
                        if (form.getCategory().getTitleLabel() != null) {
                            errorMessages.add(String.format(Locale.getDefault(), getResources().getString(R.string.field_must_be_unique), form.getCategory().getTitleLabel()));
                        } else {
                            errorMessages.add(getResources().getString(R.string.title_must_be_unique));
                        }
                        showValidationErrors();
                    } else {
                        if (response.body().getResult().isUnique()) saveForm();
                    }
                } else {
                    saveForm();
                }
            }

            @Override
            public void onFailure(ApiCall<UniqueFormResponse> call, Throwable t) {
                saveForm();
            }
        });
    }

}
