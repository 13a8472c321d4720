/*
 * Runs a screen where the user fills in a new form or edits a stored one: the form's field
 * sections, a title and a note, a map position, and image, video and voice attachments, which are
 * then validated and saved. onCreate takes the form from AppSingleton and asks FormSectionBuilder
 * to load its sections; the builder reports back through fieldListener, and setupTitleField
 * finally attaches the built section views. Each attachment appears as a thumbnail row made by
 * addAttachmentView, and the row keeps its path. Three lists of those rows are the shared state
 * that mergeAttachments, the remove handlers and deleteTempFiles all read. A save passes through
 * onClick, an optional server check that the title is unique, and saveForm, which writes through
 * FormDao and closes the screen on success.
 */
package com.ralnolia.apps.droid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.responces.UniqueFormResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.FileUtil;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.ralnolia.apps.droid.utils.SLocationManager;
import com.ralnolia.apps.droid.utils.StorageHelper;
import com.ralnolia.apps.droid.views.MyRelativeLayout;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.CameraUpdateProvider;
import unnamed.FormDao;
import unnamed.FormDetailsBinding;
import unnamed.FormEvent;
import unnamed.FormSectionBuilder;
import unnamed.ImageCompressor;
import unnamed.ImagePickerBuilder;
import unnamed.MapHolder;
import unnamed.MapMarker;
import unnamed.PathHelper;
import unnamed.SectionView;
import unnamed.ValidationResult;
import unnamed.VideoCaptureBuilder;

public class FormDetailsActivity extends BaseActivity implements View.OnClickListener, MapHolder.MarkerClickListener {

    /**
     * Voice rows, added in the same order as they are added to the voice container. Each row's
     * stored path is what mergeAttachments turns into an attachment and what deleteTempFiles
     * removes from disk.
     */
    public ArrayList<MyRelativeLayout> voiceLayouts;
    /**
     * Full-width, wrap-height parameters with a bottom margin of 20 units, converted through
     * GeneralHelper in onCreate.
     */
    public LinearLayout.LayoutParams listLayoutParams;
    /**
     * Image thumbnail rows in display order. Their count is written to imageCounterText after
     * every add or remove.
     */
    public ArrayList<MyRelativeLayout> imageLayouts;
    public ArrayList<MyRelativeLayout> videoLayouts;

    public ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * URIs last returned by the gallery picker. They are replaced on each picker result and passed
     * back to the picker as its preselected set.
     */
    public ArrayList<Uri> selectedUris = new ArrayList<>();

    /**
     * Live only between startRecording and stopRecording and null otherwise. Together with the
     * recording flag, it tells onPause whether a take must be stopped.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Path added as an attachment when a result arrives for request code 0.
     */
    public String photoPath;
    /**
     * Path of the latest voice recording. togglePlayback plays this file, so playback always
     * replays the most recent take.
     */
    public String recordPath;
    public MediaPlayer mediaPlayer;
    public boolean recording = false;
    /**
     * Replaced before each error dialog is shown, because showErrorDialog lists whatever this list
     * holds at that moment.
     */
    public ArrayList<String> errorMessages;
    public ArrayList<Integer> errorCodes = new ArrayList<>();
    /**
     * Optional place from the "PLACE" extra. For a new form, its title and id prefill the form in
     * onCreate.
     */
    public APlace place;
    public MapHolder map;
    public MapMarker marker;
    /**
     * Position chosen on the map. A value of 0 means unset: initMap and saveForm then fall back to
     * the form's creation coordinates.
     */
    public double latitude;
    public double longitude;
    public FormDao formSaver;
    public Form form;
    public AppSingleton appSingleton;
    /**
     * Number that names the form's storage directory through StorageHelper. For a new form,
     * onCreate sets it to the last stored form id plus one.
     */
    public int formDirId;
    /**
     * Read from the "EDIT" extra. When true, the stored form is loaded instead of a blank one, and
     * the title-uniqueness check is skipped.
     */
    public boolean editMode;
    public SupportMapFragment mapFragment;

    /**
     * Stored attachments whose thumbnails the user deleted. The list stays null until the first
     * removal and is handed to FormDao.saveForm as it stands.
     */
    public ArrayList<Attachment> removedAttachments;
    public FormDetailsBinding binding;


    public FormSectionBuilder fieldManager;
    /**
     * Section views kept in the same order as the children of sectionsLayout. The long-click and
     * add handlers use an index in this list as a child index of the layout, so the two must stay
     * aligned.
     */
    public ArrayList<SectionView> sections;
    /**
     * Receives the builder's callbacks in this order: onFormLoaded (edit mode only), then
     * onSectionsLoaded. After that, the user can add or remove sections.
     */
    public final FormSectionBuilder.Listener fieldListener = new FormSectionBuilder.Listener() {
        @Override
        public void onSectionsLoaded(ArrayList<FieldSection> sections2) {
            binding.formProgressBar.setVisibility(View.GONE);
            // Replaces the list with freshly built views. setupTitleField must follow, because it
            // is what adds these views to the layout.
            sections = fieldManager.buildSections(FormDetailsActivity.this, sections2, editMode);
            setupTitleField();
        }

        @Override
        public void onSectionLongClick(SectionView view2) {
            // A section at index 0 is never removed. The section above the removed one becomes the
            // last and is re-bound, so it shows whatever the last section shows.
            final int index2 = sections.indexOf(view2);
            if (index2 > 0) {
                try {
                    // Reads the layout child at index - 1, which is correct only while sections
                    // and the layout children stay aligned. Any exception here cancels the removal
                    // silently.
                    final SectionView prevView = (SectionView) binding.sectionsLayout.getChildAt(index2 - 1);
                    final FieldSection prevSection = prevView.getSection();
                    prevSection.setLast(true);
                    prevView.bindSection(prevSection);

                    binding.sectionsLayout.removeView(view2);
                    sections.remove(view2);
                } catch (Exception ignore) {
                }
            }
        }

        @Override
        public void onFormLoaded(Form form1) {
            // Reached only through loadForm in edit mode. It shows progress again, because
            // loadSections will call onSectionsLoaded, which hides it.
            binding.formProgressBar.setVisibility(View.VISIBLE);
            updateCategoryPath();
            fieldManager.loadSections(form1, editMode);
            if (editMode) {
                binding.titleInputLayout.getEditText().setText(form1.getTitle());

                binding.noteInputLayout.getEditText().setText(form1.getNote());
                // The stored attachments are shown, each with the delete button that marks it
                // removed.
                for (Attachment attachment : form1.getAttachments())
                    addAttachmentView(attachment.getUrl());
            }
        }

        @Override
        public void onSectionAdd(SectionView sectionView) {
            // An unknown view (index -1) is ignored. Otherwise, a refreshed copy of the section is
            // inserted right after it, at the same index in both the list and the layout.
            int index = sections.indexOf(sectionView);
            if (index >= 0) {
                SectionView sectionView1 = fieldManager.refreshSection(FormDetailsActivity.this, sectionView);
                sections.add(index + 1, sectionView1);
                sectionView1.setParentLayout(binding.sectionsLayout);
                binding.sectionsLayout.addView(sectionView1, index + 1);
            }
        }
    };

    public final ArrayList<Attachment> mergeAttachments(){
       ArrayList<Attachment> mAttachment = new ArrayList<>();
        AttachmentType imageType = new AttachmentType(4, "image");
        for (int i = 0; i < imageLayouts.size(); i++) {
            // Absolute path of the app's files directory, which replaces the provider prefix so
            // that the URL matches the path form under which stored attachments compare.
            String s2 = getFilesDir().getAbsolutePath();
            Attachment attachment = new Attachment(Uri.parse(imageLayouts.get(i).getUri().replace("file://", "")
                    .replace("content://com.ralnolia.apps.droid.provider/files",s2)).toString(), imageType);
            // A URL that matches a form attachment with an id above 0 gives that attachment, whose
            // row saveForm keeps. A match with id 0 or below is returned again as new.
            for (Attachment att : form.getAttachments()) {
                // Only an exact string match counts, so a URL differing in any prefix is treated
                // as a new attachment.
                if (att.getUrl().equals(attachment.getUrl())) {
                    if (att.getId() > 0) {
                        attachment = att;
                        break;
                    }
                }
            }
            mAttachment.add(attachment);
        }
        AttachmentType videoType = new AttachmentType(1, "video");
        for (int i = 0; i < videoLayouts.size(); i++) {
            Attachment attachment = new Attachment(Uri.parse(videoLayouts.get(i).getUri().replace("file://","")).toString(), videoType);
            for (Attachment att : form.getAttachments()) {
                if (att.getUrl().equals(attachment.getUrl())) {
                    if (att.getId() > 0) {
                        attachment = att;
                        break;
                    }
                }
            }
            mAttachment.add(attachment);
        }
        AttachmentType voiceType = new AttachmentType(2, "voice");
        for (int i = 0; i < voiceLayouts.size(); i++) {
            // Voice paths are stored as given, since startRecording already produces a plain file
            // path.
            Attachment attachment = new Attachment(Uri.parse(voiceLayouts.get(i).getUri()).toString(), voiceType);
            for (Attachment att : form.getAttachments()) {
                if (att.getUrl().equals(attachment.getUrl())) {
                    if (att.getId() > 0) {
                        attachment = att;
                        break;
                    }
                }
            }
            mAttachment.add(attachment);
        }
        return mAttachment;
    }
    /*
     * Location
     */
    public SLocationManager locationManager;


    /**
     * Starts PermissionActivity for requestPermission.
     */
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();
            }

        }
    });

    /**
     * StorageHelper may return null, and the directory may not exist, so every caller checks both
     * before writing into it.
     */
    public File getFormsDirectory() {
        return StorageHelper.getFormsDir(this, formDirId + "");
    }


    /**
     * Runs when the map becomes ready. It centres at zoom 10 on the user's chosen point, or
     * otherwise on the form's creation coordinates, and wires the tap and drag handlers.
     */
    private void initMap(MapHolder googleMap) {
        map = googleMap;
        if (locationManager.isPermissionGranted())
            map.setMyLocationEnabled(true);
        if (latitude != 0 && longitude != 0)
            map.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(latitude, longitude), 10));
        else
            map.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()), 10));


        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);

        map.setOnMarkerClickListener(this);
        // A tap anywhere on the map replaces the marker with a red, draggable one at the tapped
        // point.
        map.setOnMapClickListener(lng -> moveMarker(lng));
        map.setOnMarkerDragListener(new MapHolder.MarkerDragListener() {
            @Override
            public void onMarkerDragStart(MapMarker t) {
            }

            @Override
            public void onMarkerDrag(MapMarker t) {

            }

            @Override
            public void onMarkerDragEnd(MapMarker t) {
                // After a drag the camera recentres on the marker, and the dropped position
                // becomes the chosen coordinates that saveForm stores.
                map.moveCamera(CameraUpdateProvider.newLatLng(t.getPosition()));
                latitude = t.getPosition().latitude;
                longitude = t.getPosition().longitude;
            }
        });
        // The first marker is green and, with MarkerOptions' default, not draggable. Only markers
        // placed by a tap can be dragged.
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_green));
        if (latitude != 0 && longitude != 0) {
            options.position(new LatLng(latitude, longitude));
            Log.d("ltln", latitude + "   :   " + longitude);
        } else {
            options.position(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()));
            Log.d("ltlnCreate", latitude + "   :   " + longitude);

            // Copying the creation coordinates makes latitude and longitude non-zero. Later
            // location updates then stop re-running setupMapFragment, unless both values are below
            // 1.
            latitude = form.getLatitudeCreate();
            longitude = form.getLongitudeCreate();
        }
        marker = map.addMarker(options);

        binding.mapText.setText("می توانید موقعیت مکانی را در نقشه تغییر دهید");
        binding.mapProgressBar.setVisibility(View.GONE);

    }

    /**
     * Stops the surrounding scroll view from stealing drag gestures while a finger is down or
     * moving over the map. On ACTION_UP the scroll view may intercept again. Returning false for
     * down and move leaves those events unconsumed.
     */
    private boolean handleMapTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
            case MotionEvent.ACTION_UP: {
                binding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Removes the old marker first, so that at most one marker stays on the map. The coordinates
     * are then read back from the new marker's position.
     */
    private void moveMarker(LatLng l) {

        if (marker != null)
            marker.remove();
        marker = map.addMarker(new MarkerOptions().position(l).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red)));

        latitude = marker.getPosition().latitude;
        longitude = marker.getPosition().longitude;
    }

    /**
     * Starts a voice take into the form directory. For example, with two voice rows and
     * "recorded_2.ogg" already on disk, the index moves on to 3 and the take is written to
     * "recorded_3.ogg".
     */
    private void startRecording(View view) {
        try {
            File dir = getFormsDirectory();
            if (dir != null && dir.exists()) {
                // The file index starts at the current voice count and skips names already taken,
                // so a new recording never overwrites an earlier one. The recorder writes 3GP/AMR-NB
                // data, and the ".ogg" name is what makes getMediaType class it as voice.
                int index = voiceLayouts.size();
                while (new File(dir, "recorded_" + index + ".ogg").exists())
                    index++;
                recordPath = dir + "/recorded_" + index + ".ogg";
                // MediaRecorder has to be configured in this order: source, output format,
                // encoder, output file, then prepare and start. Calling these steps out of order
                // throws IllegalStateException.
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mediaRecorder.setOutputFile(recordPath);
                mediaRecorder.prepare();
                mediaRecorder.start();
                recording = true;
            } else {
                Toast.makeText(FormDetailsActivity.this, getString(R.string.error_access_dir)
                        , Toast.LENGTH_LONG)
                        .show();
                return;
            }

        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            return;
        }

        // While recording, only stop is enabled, so playback and a second start cannot overlap the
        // take.
        binding.startFab.setEnabled(false);
        binding.stopFab.setEnabled(true);
        binding.playFab.setEnabled(false);
        binding.closeFab.setEnabled(false);
        binding.startFab.setLabelText(getString(R.string.recording_voice));
        showRecordingState();
    }

    /**
     * MediaRecorder.stop throws when too little has been recorded. That case is caught, so the
     * recorder is still released and the path is still added as a row. The recorder must be
     * non-null here, which holds because stop is enabled only during a take.
     */
    private void stopRecording(View view) {
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recording = false;
        mediaRecorder.release();
        mediaRecorder = null;


        binding.startFab.setEnabled(true);
        binding.stopFab.setEnabled(false);
        binding.playFab.setEnabled(true);
        binding.closeFab.setEnabled(true);
        // The finished take becomes a voice row. The ".ogg" name makes getMediaType class it as
        // voice.
        addAttachmentView(recordPath);

        showIdleRecordingState();
        binding.startFab.setLabelText("شروع");
        Toast.makeText(getApplicationContext(), "صدا با موفقیت ذخیره شد"
                , Toast.LENGTH_LONG).show();

    }

    /**
     * Runs when playback completes. It restores the play icon and label and re-enables recording
     * controls, leaving stop disabled.
     */
    private void onPlaybackFinished(MediaPlayer mp) {
        binding.playFab.setImageDrawable(ContextCompat.getDrawable(FormDetailsActivity.this, R.drawable.ic_play_arrow_white_24dp));
        binding.playFab.setLabelText("پخش صدا");
        binding.startFab.setEnabled(true);
        binding.stopFab.setEnabled(false);
        binding.closeFab.setEnabled(true);
    }


    /**
     * Plays recordPath when nothing is playing, and otherwise stops playback. The controls that
     * could change the file are disabled while it plays.
     */
    private void togglePlayback(View view) {
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            binding.startFab.setEnabled(false);
            binding.stopFab.setEnabled(false);
            binding.closeFab.setEnabled(false);

            binding.playFab.setImageDrawable(ContextCompat.getDrawable(FormDetailsActivity.this, R.drawable.ic_stop_white_24dp));
            binding.playFab.setLabelText("صدا در حال پخش است");

            // A finished or stopped player is released before a new one is made, so only one
            // player holds resources at a time.
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recordPath);
                mediaPlayer.prepare();
                mediaPlayer.start();
                // The completion listener is set after start; if setup throws, the error is only
                // logged, and the controls stay disabled until the play button is pressed again.
                mediaPlayer.setOnCompletionListener((playback) -> {
                    onPlaybackFinished(playback);
                });
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        } else {
            // A manual stop does not trigger the completion listener, so the idle state of the
            // controls is restored here.
            mediaPlayer.stop();
            binding.playFab.setImageDrawable(ContextCompat.getDrawable(FormDetailsActivity.this, R.drawable.ic_play_arrow_white_24dp));
            binding.playFab.setLabelText("پخش صدا");
            binding.startFab.setEnabled(true);
            binding.stopFab.setEnabled(false);
            binding.closeFab.setEnabled(true);

        }
    }

    /**
     * Removes the row from both the container and the list, keeping them aligned. Dropping the
     * path from compressedPaths lets the same gallery image be added again later.
     */
    private void removeImage(MyRelativeLayout layout, String uri, View view) {
        binding.imagesLayout.removeView(layout);
        imageLayouts.remove(layout);
        Log.d("ArrayListImage", imageLayouts.size() + "");
        // Each removal is recorded against the stored attachments, through
        // markAttachmentRemoved.
        binding.imageCounterText.setText(imageLayouts.size() + " عدد");
        if (compressedPaths != null)
            compressedPaths.remove(uri);

        markAttachmentRemoved(uri);
    }

    /**
     * Also passes the path to markAttachmentRemoved, so that a stored video is deleted on save.
     */
    private void removeVideo(MyRelativeLayout layout, String uri, View view) {
        binding.videoLayout.removeView(layout);
        videoLayouts.remove(layout);
        binding.videoCounterText.setText(videoLayouts.size() + " عدد");
        markAttachmentRemoved(uri);
    }

    /**
     * Also passes the path to markAttachmentRemoved, so that a stored voice file is deleted on
     * save.
     */
    private void removeVoice(MyRelativeLayout layout, String uri, View view) {
        binding.voiceLayout.removeView(layout);
        voiceLayouts.remove(layout);
        binding.voiceCounterText.setText(voiceLayouts.size() + " عدد");
        markAttachmentRemoved(uri);
    }

    private void closeMenu(View view) {
        binding.recordMenu.close(true);
    }

    /**
     * Marks field sections as last and deletes temporary files before finishing. The dialog is
     * dismissed after finish has been requested.
     */
    private void confirmExit(AlertDialog dialog, View view) {
        markFieldsLast();
        discardAndFinish();
        dialog.dismiss();
    }

    /**
     * Sets the last flag on every section of the form's own fields. Only when the form has no
     * field list are the category's fields used instead.
     */
    public final void markFieldsLast() {
        if (form.getFields() != null) {
            for (Field field : form.getFields()) {
                if (field.getSection() != null) {
                    field.getSection().setLast(true);
                }
            }
        } else if (form.getCategory().getFields() != null) {
            for (Field field : form.getCategory().getFields()) {
                if (field.getSection() != null) {
                    field.getSection().setLast(true);
                }
            }
        }
    }

    /**
     * The permission type travels as the "PERMISSION_TYPE" extra.
     */
    public final void requestPermission(PermissionManager.PermissionType permissionType) {
        Intent galleryPermission = new Intent(this, PermissionActivity.class);
        galleryPermission.putExtra("PERMISSION_TYPE", permissionType);
        activityLauncher.launch(galleryPermission);
    }

    /**
     * Opens the camera for a video of 480 pixels in height at a 4:3 aspect ratio and 20 frames per
     * second, with 960 kbit/s video and 64 kbit/s audio. The result returns to onActivityResult
     * under request code 6969.
     */
    public final void recordVideo() {
        File dir = getFormsDirectory();
        if (dir != null && dir.exists()) {
            new VideoCaptureBuilder(this)
                    .autoSubmit(true)
                    .allowRetry(false)
                    .videoDirectory(dir)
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
                    .videoAspectRatio(1.3333334F)
                    .maxAllowedFileSize(104857600L) // 100 MB in bytes
                    .iconRecord(R.drawable.mcam_action_capture)
                    .iconStop(R.drawable.mcam_action_stop)
                    .iconFrontCamera(R.drawable.mcam_camera_front)
                    .iconRearCamera(R.drawable.mcam_camera_rear)
                    .iconPlay(R.drawable.evp_action_play)
                    .iconPause(R.drawable.evp_action_pause)
                    .iconRestart(R.drawable.evp_action_restart)
                    .labelRetry(R.string.retry)
                    .labelConfirm(R.string.use_video)
                    .start(6969);
        } else {
            Toast.makeText(FormDetailsActivity.this, getString(R.string.error_access_dir)
                    , Toast.LENGTH_LONG)
                    .show();

        }
    }

    /**
     * Records the first form attachment whose URL equals the given path, whatever its id. A path
     * belonging to a file added in this session matches nothing and is not recorded.
     */
    public final void markAttachmentRemoved(String url) {
        Attachment mAttachment = null;
        for (Attachment att : form.getAttachments())
            if (att.getUrl().equals(url)) {
                mAttachment = att;
                break;
            }
        if (mAttachment != null) {
            if (removedAttachments == null)
                removedAttachments = new ArrayList<>();
            removedAttachments.add(mAttachment);
        }
    }

    /**
     * Sets the recorder menu to its start state: only start and close are usable until a take
     * exists.
     */
    public final void setupMediaButtons() {
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(FormDetailsActivity.this, R.drawable.ic_mic_none_red_24dp));
        binding.recordMenu.setIconAnimated(false);

        binding.playFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow_24dp));
        binding.stopFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stop_white_24dp));
        binding.startFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fiber_manual_record_white_24dp));
        binding.closeFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));

        binding.stopFab.setEnabled(false);
        binding.playFab.setEnabled(false);
        binding.startFab.setOnClickListener(this::startRecording);
        binding.stopFab.setOnClickListener(this::stopRecording);
        binding.playFab.setOnClickListener(this::togglePlayback);
        binding.closeFab.setOnClickListener(this::closeMenu);
    }

    @SuppressLint("MissingPermission")
    public final void setupMapFragment() {
        if (map != null)
            map.clear();
        mapFragment.getMapAsync(googleMap -> initMap(new MapHolder(googleMap)));
        binding.transparentImage.setOnTouchListener((view, event) -> handleMapTouch(view, event));
    }

    /**
     * Restores the microphone icon and the white menu colours used when no take is running.
     */
    public final void showIdleRecordingState() {
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mic_none_red_24dp));
        binding.recordMenu.setMenuButtonColorNormal(ContextCompat.getColor(this, R.color.colorWhite));
        binding.recordMenu.setMenuButtonColorPressed(ContextCompat.getColor(this, R.color.colorGrayDark));
        binding.recordMenu.setMenuButtonColorRipple(ContextCompat.getColor(this, R.color.colorGrayLight));
    }

    /**
     * Switches the menu to the recording icon and recording colours while a take is running.
     */
    public final void showRecordingState() {
        binding.recordMenu.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(FormDetailsActivity.this, R.drawable.ic_mic_white_24dp));
        binding.recordMenu.setMenuButtonColorNormal(ContextCompat.getColor(this, R.color.colorRecord));
        binding.recordMenu.setMenuButtonColorPressed(ContextCompat.getColor(this, R.color.colorRecordDark));
        binding.recordMenu.setMenuButtonColorRipple(ContextCompat.getColor(this, R.color.colorRecordLight));
    }

    /**
     * Sets the title hint from the category label, or from a required/optional default string. A
     * label containing the literal checked below switches the title to numeric input.
     */
    public final void setupTitleField() {
        if (form.getCategory().getIsAnswerTitleRequired()) {
            if (form.getCategory().getTitleLabel() != null) {
                binding.titleInputLayout.setHint(form.getCategory().getTitleLabel());
                if (form.getCategory().getTitleLabel().contains("کد")) {
                    if (binding.titleInputLayout.getEditText() != null)
                        binding.titleInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else
                binding.titleInputLayout.setHint(getString(R.string.sana_form_title_required));
        } else {
            if (form.getCategory().getTitleLabel() != null) {
                binding.titleInputLayout.setHint(form.getCategory().getTitleLabel());
                if (form.getCategory().getTitleLabel().contains("کد")) {
                     if(binding.titleInputLayout.getEditText() !=null)
                        binding.titleInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else
                binding.titleInputLayout.setHint(getString(R.string.sana_form_title));
        }
        // For online categories, each edit in a new form schedules a check that the title is
        // unique, debounced by 1500 ms.
        if (form.getCategory().getIsOnline()) {
            binding.titleInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The check runs only with a network connection and only when not in edit
                    // mode. Each keystroke clears the error and stamps the edit time.
                    if (NetworkHelper.isConnected(FormDetailsActivity.this) && !editMode == true) {
                        binding.titleInputLayout.setError("");
                        lastTitleEditTime = System.currentTimeMillis();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the callback posted by the latest keystroke passes this
                                // test. For keys typed at t=0 and t=1000, the first callback runs
                                // at 1500 and sees 500 ms, so it skips; the second runs at 2500,
                                // sees 1500 ms, and checks.
                                if (System.currentTimeMillis() - lastTitleEditTime >= 1500) {
                                    checkTitleUnique(false);
                                }
                            }

                        }, 1500);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        }
        // Adds the built section views to the layout. This has to run after buildSections, which
        // is why onSectionsLoaded calls this method.
        for (SectionView bc : sections) {
            bc.setParentLayout(binding.sectionsLayout);
            binding.sectionsLayout.addView(bc);
        }
    }

    /**
     * Time of the most recent title edit, in milliseconds. The debounce callbacks compare against
     * it.
     */
    public long lastTitleEditTime = 0;

    /**
     * Asks the server whether the current title is unique within the category. With submit set, a
     * unique result, an unsuccessful reply or a network failure all go on to saveForm. A
     * non-unique title shows the error and never saves.
     */
    public final void checkTitleUnique(boolean submit) {
        ApiCall<UniqueFormResponse> call =
                ApiUtils.getOptService().isValueUnique(form.getCategory().getId() + "", "title",
                        binding.titleInputLayout.getEditText().getText().toString());
        call.enqueue(new ApiCallback<UniqueFormResponse>() {
            @Override
            public void onResponse(ApiCall<UniqueFormResponse> call, ApiResponse<UniqueFormResponse> response) {

                // The send button is reset first on every reply, because onClick disabled it
                // before the check.
                resetSendButton();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // For a duplicate title, the error names the category's title label when one
                    // exists, and otherwise uses the generic text. It is shown both on the field
                    // and in a dialog.
                    if (!response.body().getResult().isUnique()) {
                        binding.saveButton.setEnabled(true);
                        errorMessages = new ArrayList<>();
                        if (form.getCategory().getTitleLabel() != null) {
                            errorMessages.add(
                                    String.format(Locale.getDefault(),
                                            getResources().getString(R.string.field_must_be_unique),
                                            form.getCategory().getTitleLabel()));
                        } else
                            errorMessages.add(getResources().getString(R.string.title_must_be_unique));
                        binding.titleInputLayout.setError(errorMessages.get(0));
                        showErrorDialog();
                    } else if (response.body().getResult().isUnique())
                        if (submit)
                            saveForm();
                } else {
                    if (submit)
                        saveForm();
                }
            }

            @Override
            public void onFailure(ApiCall<UniqueFormResponse> call, Throwable t) {
                resetSendButton();
                if (submit)
                    saveForm();
            }
        });
    }

    /**
     * Shows the category path from the leaf up to the root. For a leaf "C" with parent "B" under
     * root "A", the text is "C, B, A". A form without a category discards its files and closes the
     * screen.
     */
    public final void updateCategoryPath() {
        if (form != null) {
            if (form.getCategory() == null) {
                discardAndFinish();
                return;
            }
            Category category = form.getCategory();
            StringBuilder builder = new StringBuilder();
            // category titles from the leaf up to the root
            do {
                builder.append(category.getTitle());
                category = category.getParent();
                if (category != null) {
                    builder.append(", ");
                }
            } while (category != null);
            binding.titleText.setText(builder.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSingleton = AppSingleton.getAppSingleton(this);
        formSaver = new FormDao(getApplicationContext());
        startLocationUpdates();
        setupViews();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Both coordinates default to 0. The map is built now only when both are non-zero;
        // otherwise the first location update triggers setupMapFragment.
        latitude = getIntent().getDoubleExtra("LAT", 0);
        longitude = getIntent().getDoubleExtra("LNG", 0);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("PLACE")) {
            place = getIntent().getExtras().getParcelable("PLACE");
        }
        if (latitude != 0 && longitude != 0) {
            setupMapFragment();
        }

        imageLayouts = new ArrayList<>();
        videoLayouts = new ArrayList<>();
        voiceLayouts = new ArrayList<>();

        listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listLayoutParams.setMargins(0, 0, 0, (int) GeneralHelper.getDimension(20, this));

        binding.mapText.setText(getResources().getString(R.string.sana_finding_location));
        binding.mapProgressBar.setVisibility(View.VISIBLE);
        binding.addVoiceFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_voicemail_white_24dp));
        binding.addImageFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_photo_white_24dp));
        binding.addVideoFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_white_24dp));
        binding.addFileFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_attachment_white_24dp));


        binding.saveButton.setOnClickListener(this);
        binding.addVoiceFab.setOnClickListener(this);
        binding.addImageFab.setOnClickListener(this);
        binding.addVideoFab.setOnClickListener(this);
        binding.addFileFab.setOnClickListener(this);

        sections = new ArrayList<>();
        fieldManager = new FormSectionBuilder(this);
        fieldManager.setListener(fieldListener);
        // In edit mode, the stored form goes through loadForm and onFormLoaded. A new form skips
        // that step and loads its sections directly.
        editMode = getIntent().getBooleanExtra("EDIT", false);
        form = appSingleton.getForm();

        if (editMode) {
            binding.formProgressBar.setVisibility(View.VISIBLE);

            fieldManager.loadForm(form);
        } else {
            // A new form gets its directory number from the last stored id plus one, before any
            // capture writes into that directory.
            formDirId = formSaver.getLastFormId() + 1;
            if (place != null) {
                form.setTitle(place.getTitle());
                binding.titleInputLayout.getEditText().setText(place.getTitle());
                form.setPlaceId(place.getId());
            }
            updateCategoryPath();

            binding.formProgressBar.setVisibility(View.VISIBLE);

            fieldManager.loadSections(form, editMode);
        }
        setupMediaButtons();
    }

    /**
     * Sets the toolbar and routes the back button to onBackPressed, so it also asks for
     * confirmation before leaving.
     */
    public final void setupViews() {
        setSupportActionBar(binding.appBar);
        binding.backButton.setOnClickListener(this::goBack);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Stops playback still running and releases the player when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        locationManager.stopUpdatingLocation();
        if (mediaRecorder != null && recording)
            binding.stopFab.callOnClick();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appSingleton == null)
            appSingleton = AppSingleton.getAppSingleton(this);

        if (appSingleton.getUser() == null) {
            Toast.makeText(FormDetailsActivity.this, getResources().getString(R.string.sana_error_login_again), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            locationManager.startUpdatingLocation();
        }

    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /*
     * Create Exit dialog
     */

    public final void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final View myDialog = getLayoutInflater().inflate(R.layout.dialog_exit_form, null);
        alertDialogBuilder.setView(myDialog);

        TextView description = myDialog.findViewById(R.id.text_view_description);
        description.setText("آیا می خواهید از فرم خارج شوید؟");

        Button btn = (Button) myDialog.findViewById(R.id.button_ok);
        Button btnNo = (Button) myDialog.findViewById(R.id.button_cancel);
        FontHelper.Font font = FontHelper.Font.IRANSans;
        btn.setTypeface(FontHelper.setTypeFace(font, FormDetailsActivity.this));
        btnNo.setTypeface(FontHelper.setTypeFace(font, FormDetailsActivity.this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        btn.setOnClickListener(view -> confirmExit(alertDialog, view));
        btnNo.setOnClickListener(view -> cancelDialog(alertDialog, view));
        alertDialog.show();
    }

    public static void cancelDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /*
     * Create Error dialog after click on send button
     */

    public final void showErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FormDetailsActivity.this);
        final View myDialog = getLayoutInflater().inflate(R.layout.dialog_error, null);
        alertDialogBuilder.setView(myDialog);

        TextView titleText = myDialog.findViewById(R.id.text_view_title);
        TextView descriptionText = myDialog.findViewById(R.id.text_view_description);
        titleText.setText("خطا! موارد زیر را بررسی و رفع نمایید");
        String description = "";
        for (int i = 0; i < errorMessages.size(); i++) {
            description += "»" + " " + errorMessages.get(i) + "\n";
        }
        descriptionText.setGravity(Gravity.RIGHT);
        descriptionText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        descriptionText.setText(description);

        Button btn = (Button) myDialog.findViewById(R.id.button_ok);
        Typeface face = FontHelper.setTypeFace(FontHelper.Font.IRANSans, FormDetailsActivity.this);
        btn.setTypeface(face);
        AlertDialog alertDialog = alertDialogBuilder.create();
        btn.setOnClickListener(view -> dismissDialog(alertDialog, view));
        alertDialog.show();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6970 is the still-shot request from onClick. The returned image is compressed, and the
        // compressed path is what gets displayed.
        if (requestCode == 6970) {

            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = data.getData();
                    String compressedImagePath = compressImage(uri);
                    addAttachmentView(compressedImagePath);
                } catch (Exception ex) {
                    Toast.makeText(FormDetailsActivity.this, getResources().getString(R.string.error_load_image),
                            Toast.LENGTH_LONG).show();
                }
            } else if (data != null) {
                final Exception error = (Exception) data.getSerializableExtra("mcam_error");
                error.printStackTrace();
                Toast.makeText(FormDetailsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 6969) {
            if (resultCode == RESULT_OK) {
                String path = data.getDataString();
                addAttachmentView(path);
            } else if (data != null) {
                final Exception error = (Exception) data.getSerializableExtra("mcam_error");
                error.printStackTrace();
                Toast.makeText(FormDetailsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            addAttachmentView(photoPath);
        } else if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUris = new ArrayList<>();
            ArrayList<Uri> EXTRA_VALUES = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            if (EXTRA_VALUES != null)
                selectedUris.addAll(EXTRA_VALUES);
            if (compressedPaths == null)
                compressedPaths = new ArrayList<>();
            for (final Uri uri : selectedUris) {
                try {
                    String path = PathHelper.Resolver.getPath(this, uri);

                    Log.d("pathImage", path);

                    File directory = StorageHelper.getFileInGeneralDir(this, formDirId + "/_temp");
                    File fileUri = FileUtil.from(this, Uri
                            .parse("file:///" + path));
                    File newFile = new File(directory.getAbsolutePath()
                            + "/" + fileUri.getName());
                    FileUtils.copyFile(fileUri, newFile);
                    ImageCompressor imageCompressor = new ImageCompressor(this).setMaxSize(1600)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(directory.getAbsolutePath() + "/compress");

                    imageCompressor.compressToFile(newFile);
                    // The compressed file keeps the source file's name, so two picks of the same
                    // name map to one path.
                    File newCompressedFile = new File(directory.getAbsolutePath() + "/compress/" + fileUri.getName());

                    deleteFileAtPath(newFile.getAbsolutePath());
                    // A path already in compressedPaths is skipped, so re-picking an image that is
                    // already shown adds no second row.
                    if (!compressedPaths.contains(newCompressedFile.getAbsolutePath())) {
                        compressedPaths.add(newCompressedFile.getAbsolutePath());
                        final String imagePath = Uri.parse(newCompressedFile.getAbsolutePath()).toString();
                        addAttachmentView(imagePath);
                    }
                } catch (IOException | NullPointerException | URISyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(FormDetailsActivity.this, "برخی فایل ها افزوده نشدند", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Compressed gallery paths currently shown. The list is created lazily on the first gallery
     * result and shrinks when an image row is removed.
     */
    public ArrayList<String> compressedPaths;

    /**
     * Compresses a captured image to at most 1200 pixels at JPEG quality 75 and deletes the source
     * file. If compressing throws, the original path is returned and the source file is kept.
     */
    public final String compressImage(Uri UriCaptureB) {
        String pathImageB = UriCaptureB.getPath();
        try {
            File compressDir = StorageHelper.getFileInGeneralDir(this, formDirId + "/_temp");
            File fB = FileUtil.from(this, UriCaptureB);

            File newCompressedFile = new File(compressDir.getAbsolutePath() + "/compress/" + fB.getName());
            ImageCompressor imageCompressor = new ImageCompressor(this).setMaxSize(1200)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(compressDir.getAbsolutePath() + "/compress");

            imageCompressor.compressToFile(fB);
            deleteFileAtPath(pathImageB);
            pathImageB = newCompressedFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pathImageB;
    }

    /**
     * Deletes the file only if it exists; the result of delete is not checked.
     */
    public final void deleteFileAtPath(String pathFile) {
        File file = new File(pathFile);
        if (file.exists()) {
            file.delete();
        }
    }

    /*
     * Add image, video or voice to view
     * type: 1 => video
     * type: 2 => voice
     * type: 4 => image
     */

    public final void addAttachmentView(String uri) {
        // Thumbnails are 56 units square, converted through GeneralHelper, with 10-pixel side
        // margins.
        Integer ivHeightWidth = (int) GeneralHelper.getDimension(56, this);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(ivHeightWidth, ivHeightWidth);
        ivLayoutParams.setMargins(10, 0, 10, 0);

        String uriType = getMediaType(uri);
        switch (uriType) {

            case "image":
                MyRelativeLayout relativeLayoutCircleImageView =
                        (MyRelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_circle_image_view_custom, null);
                CircularImageView circleImageView = relativeLayoutCircleImageView.findViewById(R.id.circle_image_view);
                circleImageView.setBorderColor(ContextCompat.getColor(this, R.color.colorButtonGreen));
                circleImageView.setBorderWidth(4);
                circleImageView.setLayoutParams(ivLayoutParams);
                ImageView imageViewDelete = relativeLayoutCircleImageView.findViewById(R.id.image_view_delete);
                imageViewDelete.setOnClickListener(view -> removeImage(relativeLayoutCircleImageView, uri, view));

                Glide.with(this).load(uri).centerCrop().into(circleImageView);


                imageLayouts.add(relativeLayoutCircleImageView);
                binding.imagesLayout.addView(relativeLayoutCircleImageView);
                binding.imageCounterText.setText(imageLayouts.size() + " عدد");
                relativeLayoutCircleImageView.setUri(uri);
                break;
            case "video":
                MyRelativeLayout relativeLayoutVideo =
                        (MyRelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_circle_image_view_custom, null);
                CircularImageView circleImageViewVideo = relativeLayoutVideo.findViewById(R.id.circle_image_view);
                circleImageViewVideo.setBorderColor(ContextCompat.getColor(this, R.color.colorButtonGreen));
                circleImageViewVideo.setBorderWidth(4);
                circleImageViewVideo.setLayoutParams(ivLayoutParams);
                ImageView imageViewVideoDelete = relativeLayoutVideo.findViewById(R.id.image_view_delete);
                imageViewVideoDelete.setOnClickListener(view -> removeVideo(relativeLayoutVideo, uri, view));

                Glide.with(this).load(uri).centerCrop().into(circleImageViewVideo);

                videoLayouts.add(relativeLayoutVideo);
                binding.videoLayout.addView(relativeLayoutVideo);
                binding.videoCounterText.setText(videoLayouts.size() + " عدد");
                relativeLayoutVideo.setUri(uri);
                break;

            case "voice":
                MyRelativeLayout relativeLayoutVoice = (MyRelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_text_view_with_delete, null);
                TextView textViewVoiceTitle = relativeLayoutVoice.findViewById(R.id.text_view_voice_title);
                textViewVoiceTitle.setGravity(Gravity.RIGHT);
                textViewVoiceTitle.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                textViewVoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                try {
                    // The title is the URL-decoded last path segment. For ".../recorded_3.ogg",
                    // the title is "recorded_3.ogg".
                    String title = uri.substring(uri.lastIndexOf("/"));
                    title = URLDecoder.decode(title.replace("/", ""), "UTF-8");
                    textViewVoiceTitle.setText(title);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ImageView imageViewVoiceDelete = relativeLayoutVoice.findViewById(R.id.image_view_delete);
                imageViewVoiceDelete.setOnClickListener(view -> removeVoice(relativeLayoutVoice, uri, view));

                voiceLayouts.add(relativeLayoutVoice);
                binding.voiceLayout.addView(relativeLayoutVoice);
                binding.voiceCounterText.setText(voiceLayouts.size() + " عدد");
                relativeLayoutVoice.setUri(uri);

                break;
            // An extension that no list matches gives an empty type, and nothing is added beyond a
            // toast.
            default:
                Toast.makeText(FormDetailsActivity.this, "فایل انتخاب شده غیر مجاز است", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /*
     * Clear temporary files on exit from form
     */
    public final void discardAndFinish() {
        deleteTempFiles();
        finish();
    }

    /**
     * Classifies by the text after the last dot, ignoring case. For example, "a/recorded_3.ogg"
     * gives ".ogg", which is voice. The three lists share no entry, so at most one of the loops
     * sets the type. An unlisted extension returns "".
     */
    public final String getMediaType(String url) {
        String mediaType;
        final String fileName = url.substring(url.lastIndexOf("."));
        String[] soundExtensions = {
                ".mp3",
                ".AIF",
                ".IFF",
                ".M3U",
                ".M4A",
                ".MID",
                ".WAV",
                ".WMA",
                ".ogg",
        };
        String[] videoExtensions = {

                ".3G2",
                ".3GP",
                ".AVI",
                ".FLV",
                ".MOV",
                ".MP4",
                ".MPG",
                ".SWF",
                ".VOB",
                ".WMV"
        };

        String[] imageExtensions = {
                ".BMP",
                ".JPG",
                ".PNG",
                ".TIF",
                ".TIFF",
        };

        mediaType = "";
        for (int i = 0; i < soundExtensions.length; i++) {
            if (fileName.equalsIgnoreCase(soundExtensions[i])) {
                mediaType = "voice";
            }
        }
        for (int i = 0; i < videoExtensions.length; i++) {
            if (fileName.equalsIgnoreCase(videoExtensions[i])) {
                mediaType = "video";
            }
        }
        for (int i = 0; i < imageExtensions.length; i++) {
            if (fileName.equalsIgnoreCase(imageExtensions[i])) {
                mediaType = "image";
            }
        }
        return mediaType;
    }

    /**
     * True for the path of one of the form's stored attachments, whose file the saved form still
     * needs.
     */
    public final boolean isStoredAttachment(String url) {
        for (Attachment att : form.getAttachments())
            if (att.getId() > 0 && att.getUrl().equals(url))
                return true;
        return false;
    }

    /**
     * Deletes every file behind the current thumbnails but for stored attachments, then, for a new
     * form, the files in the form directory, then the directory. File.delete does not recurse, so a subdirectory that still holds files stays,
     * and so does the form directory.
     */
    public final void deleteTempFiles() {
        for (int i = 0; i < voiceLayouts.size(); i++) {
            File file = new File(voiceLayouts.get(i).getUri());
            if (file.exists() && !isStoredAttachment(voiceLayouts.get(i).getUri())) {
                file.delete();
            }
        }
        for (int i = 0; i < videoLayouts.size(); i++) {
            File file = new File(videoLayouts.get(i).getUri());
            if (file.exists() && !isStoredAttachment(videoLayouts.get(i).getUri())) {
                file.delete();
            }
        }
        for (int i = 0; i < imageLayouts.size(); i++) {
            File file = new File(imageLayouts.get(i).getUri());
            if (file.exists() && !isStoredAttachment(imageLayouts.get(i).getUri())) {
                file.delete();
            }
        }

        File formsDir = StorageHelper.getFormsDir(this, formDirId + "");
        // In edit mode the directory's files are kept, because stored attachments may live there;
        // only the delete of the directory itself is attempted.
        if (!editMode && formsDir.isDirectory()) {
            String[] children = formsDir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++)
                    new File(formsDir, children[i]).delete();
            }
        }
        formsDir.delete();
    }

    /**
     * Restores the send label, re-enables the button and hides progress.
     */
    public final void resetSendButton() {
        binding.saveButton.setText("ارسال فرم");
        binding.saveButton.setEnabled(true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Clears the label, disables the button and shows progress while a save or title check is
     * pending.
     */
    public final void disableSendButton() {
        binding.saveButton.setText("");
        binding.saveButton.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Observes the shared location manager. Each location becomes the form's creation coordinates,
     * and a permission request is shown whenever the manager asks for one.
     */
    public final void startLocationUpdates() {
        locationManager = SLocationManager.getInstance(this);
        locationManager.getLastLocationLiveData().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                try {
                    form.setLatitudeCreate(location.getLatitude());
                    form.setLongitudeCreate(location.getLongitude());

                    // While no point has been chosen (both values below 1), each update rebuilds
                    // the map around the new creation coordinates.
                    if (latitude < 1 && longitude < 1)
                        setupMapFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        locationManager.getShouldShowPermissionSheetLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldShowPermissionSheet) {
                if (shouldShowPermissionSheet)
                    locationManager.requestLocationPermission();
            }
        });
    }

    /**
     * Validates the sections, copies the title, note, attachments and map position into the form,
     * and saves it when no errors remain. For a required title, fewer than 3 characters adds error
     * code 1. On success it posts a form_saved event and finishes with RESULT_OK.
     */
    public final void saveForm() {
        ValidationResult result = fieldManager.validateSections(sections, form);

        errorMessages = new ArrayList<>();
        errorCodes = new ArrayList<>();
        errorMessages.addAll(result.getErrors());
        errorCodes.addAll(result.getErrorCodes());
        // Needs a logged-in user; onResume closes the screen when there is none.
        form.setUserId(appSingleton.getUser().getProfile().getId());
        form.setNote(binding.noteInputLayout.getEditText().getText().toString());
        form.setTitle(binding.titleInputLayout.getEditText().getText().toString());



        form.setAttachments(mergeAttachments());
        // If either coordinate is 0, the creation coordinates become the map position instead.
        if (latitude == 0 || longitude == 0) {
            form.setLatitudeMap(form.getLatitudeCreate());
            form.setLongitudeMap(form.getLongitudeCreate());
        } else {
            form.setLatitudeMap(latitude);
            form.setLongitudeMap(longitude);
        }
        if (form.getCategory().getIsAnswerTitleRequired()) {
            if (form.getTitle() == null || form.getTitle().length() < 3) {
                errorMessages.add(getString(R.string.error_sana_form_title));
                errorCodes.add(1);
            }
        }
        if (errorMessages.size() == 0) { //validation passed
            int formId = formSaver.saveForm(form, removedAttachments);

            if (formId > 0) {
                // After a successful save, the values of the validated form's fields are cleared.
                for (Field field : result.getForm().getFields()) {
                    field.setValue(null);
                }
                Toast.makeText(this,
                        getResources().getString(R.string.sana_form_saved), Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new FormEvent(FormEvent.EventType.form_saved, "", formId));
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.sana_form_save_problem), Toast.LENGTH_LONG).show();
                Log.d("", "");
            }
        } else {
            showErrorDialog();
        }

        // Runs after every outcome, including success after finish, so the button is never left
        // disabled.
        resetSendButton();

    }


    @Override
    public void onClick(View view) {
        binding.fabMenu.close(true);
        if (view == binding.saveButton) {
            // A stored form in a category that does not allow edits is refused before any check.
            if (editMode && !form.getCategory().getIsEditableForm()) {
                Toast.makeText(this, getString(R.string.cant_edit_this_form), Toast.LENGTH_LONG).show();
            } else {
                binding.saveButton.setEnabled(false);
                // A required title shorter than 2 characters is rejected here with a toast;
                // saveForm applies its own limit of 3.
                if (form.getCategory().getIsAnswerTitleRequired() && (binding.titleInputLayout.getEditText().getText() == null ||
                        binding.titleInputLayout.getEditText().getText().toString().length() < 2)) {
                    Toast.makeText(this, "عنوان فرم را وارد نکرده اید.", Toast.LENGTH_LONG).show();
                    binding.saveButton.setEnabled(true);
                } else {
                    disableSendButton();
                    // New forms in online categories need a connection. The uniqueness check then
                    // decides whether saveForm runs, and without a network an error dialog is
                    // shown instead.
                    if (form.getCategory().getIsOnline() && !editMode) {
                        if (NetworkHelper.isConnected(this))
                            checkTitleUnique(true);
                        else {
                            errorMessages = new ArrayList<>();
                            errorMessages.add(getResources().getString(R.string.error_form_online));
                            showErrorDialog();
                            resetSendButton();
                        }
                    } else
                        saveForm();
                }
            }
        } else if (view == binding.addVoiceFab) {
            PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.VOICE;
            if (PermissionManager.hasPermissions(permissionType, this)) {
                binding.recordMenu.setVisibility(View.VISIBLE);
                binding.recordMenu.open(true);
            } else
                requestPermission(permissionType);
        } else if (view == binding.addVideoFab) {
            PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.CAMERA_VIDEO;
            if (PermissionManager.hasPermissions(permissionType, this)) {
                recordVideo();
            } else
                requestPermission(permissionType);

        } else if (view == binding.addImageFab) {
            PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.CAMERA_PHOTO;
            if (PermissionManager.hasPermissions(permissionType, this)) {
                File dir = getFormsDirectory();
                if (dir != null && dir.exists()) {
                    // Opens the camera in still mode. The photo returns under 6970 and is
                    // compressed in onActivityResult.
                    new VideoCaptureBuilder(this)
                            .stillShot()
                            .labelConfirm(R.string.use_video)
                            .labelRetry(R.string.retry)
                            .videoDirectory(dir)
                            .start(6970);
                } else {
                    Toast.makeText(FormDetailsActivity.this, getString(R.string.error_access_dir)
                            , Toast.LENGTH_LONG)
                            .show();

                }
            } else
                requestPermission(permissionType);
        } else if (view == binding.addFileFab) {
            PermissionManager.PermissionType permissionType = PermissionManager.PermissionType.GALLERY;
            if (PermissionManager.hasPermissions(permissionType, this)) {
                // Lets the user pick up to 10 photos, starting from the previous selection.
                // Results arrive in onActivityResult under code 233.
                ImagePickerBuilder.builder()
                        .setPhotoCount(10)
                        .setSelected(selectedUris)
                        .setPreviewEnabled(false)
                        .setTheme(R.style.LibAppTheme)
                        .start(this);
            } else
                requestPermission(permissionType);
        }
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        return false;
    }
}
