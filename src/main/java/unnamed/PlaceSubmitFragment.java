/*
 * Lets a user register a new place or edit an existing one through a form with a map pin, start
 * and end date pickers, a place type selector, feature chips, a national code image and up to
 * three gallery images, then sends the result to the server. Without a PLACE argument the form
 * starts hidden behind a register prompt, and the first submit click reveals it and starts
 * loading. With a PLACE argument the form shows at once and is filled when the features list
 * arrives. Picked images pass through the Pix picker (request 1819), the crop screen (request
 * 1036) and compression, and the addingToGallery flag sends each result either to the national
 * code slot or to the next gallery slot. An image that is not yet uploaded is uploaded as soon as
 * its slot is drawn, and the result is bound to whichever slot holds that image when the upload
 * returns. A successful add or update refreshes the login before leaving, and any other login
 * outcome calls the logout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ralnolia.apps.droid.CropActivity;
import com.ralnolia.apps.droid.models.AAttachmentRec;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceFeature;
import com.ralnolia.apps.droid.models.APlaceType;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.Loca;
import com.ralnolia.apps.droid.models.enums.NationalCodeStatusType;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.input.PlaceAddInput;
import com.ralnolia.apps.droid.models.responces.AAttachmentResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.models.responces.PlaceAddResponce;
import com.ralnolia.apps.droid.models.responces.PlaceFeatureResponce;
import com.ralnolia.apps.droid.models.responces.PlaceTypeResponse;
import com.ralnolia.apps.droid.models.viewmodels.PlaceSubmitViewModel;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.ProgressRequestBody;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.SLocationManager;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MultipartBody;

/**
 * Acts as the date picker's listener, so both the start and the end picker report to onDateSet,
 * and pickingStartDate tells which field a pick fills.
 */
public class PlaceSubmitFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Inflated in onCreateView. Every view access goes through it, so no method that touches views
     * may run before onCreateView.
     */
    public MookebSubmitBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to container here because the fragment manager attaches the
        // view that onCreateView returns.
        binding = MookebSubmitBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Fetched before the branches below, because edit mode reads the user's profile from it
        // straight away.
        appSingleton = AppSingleton.getAppSingleton(getActivity());
        // Null when the fragment has no arguments or no PLACE entry. Null selects register mode
        // and non-null selects edit mode for the rest of the fragment.
        place = getArguments() != null ? getArguments().getParcelable("PLACE") : null;
        // setupToolbar casts the host activity to AppCompatActivity, so the fragment must be
        // hosted by one.
        setupToolbar();
        // In register mode the view model and the map are not started here. The first submit click
        // starts them in onSubmitClicked.
        if (place == null) {
            binding.notFoundLayout.setVisibility(View.VISIBLE);
            binding.registerLayout.setVisibility(View.GONE);
            binding.submitButton.setText(getString(R.string.register));
            binding.addImageButton.setText(getString(R.string.add_image_national_code));
            binding.addImageButton.setVisibility(View.VISIBLE);
        } else {
            binding.notFoundLayout.setVisibility(View.GONE);
            binding.registerLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setText(getString(R.string.save_changes));

            // The error card appears only when the server left a non-empty admin message on the
            // place.
            if (place.getAdminMessage() != null && place.getAdminMessage().length() > 0) {
                binding.errorCard.setVisibility(View.VISIBLE);
                binding.errorText.setText(String.format(Locale.getDefault(), getString(R.string.error_des) + ": %s", place.getAdminMessage()));
            } else
                binding.errorCard.setVisibility(View.GONE);
            // The profile's identity status decides whether the national code image button is
            // offered and whether the national code field can be edited. VERIFIED hides the button
            // and locks the field. The status must not be null, because a switch on a null enum
            // throws NullPointerException.
            NationalCodeStatusType status = appSingleton.getUser().getProfile().getIdentityStatus();
            switch (status) {
                case NOT_SENT:
                    binding.addImageButton.setText(getString(R.string.add_image_national_code));
                    binding.addImageButton.setVisibility(View.VISIBLE);
                    binding.nationalCodeInput.getEditText().setEnabled(true);
                    binding.nationalCodeInput.setEnabled(true);
                    break;
                case VERIFIED:
                    binding.addImageButton.setVisibility(View.GONE);
                    binding.nationalCodeInput.getEditText().setEnabled(false);
                    binding.nationalCodeInput.setEnabled(false);
                    break;
                case WAITING:
                case REJECTED:
                    binding.addImageButton.setText(getString(R.string.edit_image_national_code));
                    binding.addImageButton.setVisibility(View.VISIBLE);
                    binding.nationalCodeInput.getEditText().setEnabled(true);
                    binding.nationalCodeInput.setEnabled(true);
                    break;
            }
            // With editMode already true, the first submit click validates and sends the form
            // instead of revealing it.
            editMode = true;
            // Starts loading features and place types. populateForm runs later from
            // onFeaturesLoaded, once the chips it checks exist.
            initViewModel();
        }
        // The same listeners are wired in both modes, so the submit button's meaning depends only
        // on editMode.
        binding.placeTypeButton.setOnClickListener(this::onPickPlaceTypeClick);
        binding.submitButton.setOnClickListener(this::onSubmitButtonClick);
        binding.startDateButton.setOnClickListener(this::onStartDateClick);
        binding.endDateButton.setOnClickListener(this::onEndDateClick);
        binding.addImageButton.setOnClickListener(this::onAddPhotoClick);
        binding.addGalleryButton.setOnClickListener(this::onAddGalleryClick);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location observation starts once the view exists. A fix that arrives before the map is
        // ready is absorbed by the try block in initLocation.
        initLocation();
    }

    /**
     * Stores the place under the same PLACE key that onCreateView reads. Passing null yields
     * register mode.
     */
    public static PlaceSubmitFragment newInstance(APlace place) {
        PlaceSubmitFragment f = new PlaceSubmitFragment();
        Bundle args = new Bundle();
        args.putParcelable("PLACE", place);
        f.setArguments(args);
        return f;
    }

    public AppSingleton appSingleton;
    public PlaceSubmitViewModel viewModel;
    /**
     * Replaced by every non-empty features response, and used to rebuild the chips.
     */
    public ArrayList<APlaceFeature> placeFeatures;
    /**
     * Null until place types load. showPlaceTypeDialog does nothing while it is null or empty.
     */
    public ArrayList<APlaceType> placeTypes;
    /**
     * Null until an image is picked or populateForm builds one from the profile. validateForm
     * needs its server file name before it lets a submit through.
     */
    public Attachment nationalCodeImage;
    public APlace place;
    public TreeMap<String, Loca> locationsByKey;
    /**
     * Ensures the camera jumps to the device position at most once, so later fixes do not pull the
     * view away from where the user is working.
     */
    public boolean locationCentered = false;
    /**
     * Set by the selector dialog or taken from the edited place. Validation requires a non-null
     * type with an id above zero.
     */
    public APlaceType selectedPlaceType;
    public SLocationManager locationManager;
    public GoogleMap map;
    /**
     * Written by every location update and also by map taps, marker drags and populateForm. The
     * coordinates sent on submit are whichever of these wrote last. 0 counts as "no position" in
     * onMapReady and initLocation.
     */
    public double latitude;
    public double longitude;
    /**
     * Hold dates in server format from DateFormatHelper. An empty start date fails validation,
     * while an empty end date is sent as it is.
     */
    public String startDate = "", endDate = "";
    /**
     * Set by the two show methods just before the dialog opens, and read in onDateSet to pick the
     * target field.
     */
    public boolean pickingStartDate;
    /**
     * Kept parallel to the chip group's children. Both are cleared together in onFeaturesLoaded,
     * and collectAndSubmit reads the checked entries.
     */
    public ArrayList<PlaceFeatureChip> featureChips;
    public SupportMapFragment mapFragment;
    /**
     * The map holds at most one pin: setMarkerLocation removes this one before adding the next.
     */
    public Marker marker;
    public String imagePath = "";
    public boolean editMode;
    public boolean imageNotCropped = true;
    /**
     * At most three entries in normal use. The entry at index i is drawn in slot i + 1, and
     * removals shift later entries into earlier slots.
     */
    public ArrayList<Attachment> galleryImages;
    /** Gallery attachments whose upload was sent and whose callback has not come yet. */
    private final Set<Attachment> uploading = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Set by pickImage and cleared by openCamera and after a gallery add. onActivityResult reads
     * it to route the compressed image.
     */
    public boolean addingToGallery = false;

    /**
     * A public no-argument constructor lets the fragment manager recreate the fragment. The
     * collections are created here so that methods which append to them never see null.
     */
    public PlaceSubmitFragment() {
        locationsByKey = new TreeMap<>();
        featureChips = new ArrayList<>();
        galleryImages = new ArrayList<>();
    }

    /**
     * Attached to slot 1's clear button by addGalleryImage. It has the same effect as the listener
     * that layoutGallery attaches.
     */
    private void onSlot1ClearClick(View view) {
        removeGalleryImage(1, binding.imageItem1.clear);
    }

    @SuppressLint("MissingPermission")
    public final void initMap() {
        if (map != null)
            map.clear();
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        setupScrollTouch();
        // The callback arrives later on the main thread. Until then map stays null, which
        // initLocation's try block tolerates.
        mapFragment.getMapAsync(map -> {
            onMapReady(map);
        });
        // Resets the national code slot to the placeholder. populateForm calls initMap first and
        // loads the profile image afterwards, so the real image wins over this reset.
        loadNationalCodeImage("");
    }

    // Keeps the scroll view from stealing touch gestures meant for the map.
    @SuppressLint("ClickableViewAccessibility")
    public final void setupScrollTouch() {
        binding.mapImage.performClick();
        // On down and move the scroll view is told not to intercept, so a drag pans the map
        // instead of scrolling the form. Returning false lets the view still handle those events.
        // Up gives interception back to the scroll view.
        binding.mapImage.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_UP:
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates run only while the fragment is resumed. The null check covers the time
        // before initLocation, or a detached activity.
        if (locationManager != null) locationManager.startUpdatingLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null) locationManager.stopUpdatingLocation();
    }

    private void onSlot1PreviewRemove(View v) {
        removeGalleryImage(1, binding.imageItem1.clear);
    }

    private void onSlot2PreviewRemove(View v) {
        removeGalleryImage(2, binding.imageItem2.clear);
    }

    private void onSlot3PreviewRemove(View v) {
        removeGalleryImage(3, binding.imageItem3.clear);
    }

    /**
     * position is a 1-based slot number. The matching list index is removed, then only the slots
     * whose content changed are redrawn from the shorter list. Example: with A, B and C, removing
     * slot 2 leaves A and C at size 2, so slot 2 redraws C and slot 3 is cleared. position must
     * name an occupied slot, or ArrayList.remove throws.
     */
    public final void removeGalleryImage(int position, AppCompatImageButton slotClearButton) {
        // Glide's disk cache must be cleared off the main thread, so it runs on a new thread while
        // the slots are redrawn.
        new Thread(this::clearGlideCache).start();
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        if (position == 1)
            galleryImages.remove(0);
        else if (position == 2)
            galleryImages.remove(1);
        else if (position == 3)
            galleryImages.remove(2);
        if (galleryImages.size() == 0) {
            updateGallerySlot1(false, null);
            updateGallerySlot2(false, null);
            updateGallerySlot3(false, null);
        } else if (galleryImages.size() == 1) {
            // After removing slot 1 from two images, the former second image moves into slot 1.
            // An image still uploading starts no second upload there.
            if (position == 1) {
                updateGallerySlot1(true, galleryImages.get(0));
                updateGallerySlot2(false, null);
                updateGallerySlot3(false, null);
            } else if (position == 2) {
                updateGallerySlot2(false, null);
                updateGallerySlot3(false, null);
            }
        } else if (galleryImages.size() == 2) {
            if (position == 3)
                updateGallerySlot3(false, null);
            else if (position == 2) {
                updateGallerySlot2(true, galleryImages.get(1));
                updateGallerySlot3(false, null);
            } else if (position == 1) {
                updateGallerySlot1(true, galleryImages.get(0));
                updateGallerySlot2(true, galleryImages.get(1));
                updateGallerySlot3(false, null);
            }
        } else if (galleryImages.size() == 3) {
            updateGallerySlot1(true, galleryImages.get(0));
            updateGallerySlot2(true, galleryImages.get(1));
            updateGallerySlot3(true, galleryImages.get(2));
        }
    }


    /**
     * Runs on the thread started by removeGalleryImage or removeNationalCodeImage, never on the
     * main thread.
     */
    private void clearGlideCache() {
        Glide.get(getActivity()).clearDiskCache();
    }

    private void onCancelClick(View view) {
        goBack();
    }

    /**
     * The view model is scoped to this fragment. Its observers are tied to the view lifecycle, so
     * they stop when the view is destroyed. This runs once per view: from onCreateView in edit
     * mode, or from the first submit click in register mode.
     */
    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PlaceSubmitViewModel.class);
        viewModel.init();
        observePlaceFeatures();
        observePlaceTypes();
        // Each network state change for features or types shows an indefinite snackbar with a
        // retry action, but only when the state yields a non-empty message.
        viewModel.getNetworkStateFeature().observe(getViewLifecycleOwner(), state -> showFeaturesError(state));
        viewModel.getNetworkStatePlaceType().observe(getViewLifecycleOwner(), state -> showTypesError(state));
    }

    /**
     * Each call registers a new observer for the view's lifetime. A LiveData delivers its current
     * value to a newly active observer, so a retry can run onFeaturesLoaded again.
     */
    public final void observePlaceFeatures() {
        viewModel.getPlaceFeatures().observe(getViewLifecycleOwner(), this::onFeaturesLoaded);
    }

    public final void observePlaceTypes() {
        viewModel.getPlaceTypes().observe(getViewLifecycleOwner(), this::onPlaceTypesLoaded);
    }

    private void showFeaturesError(NetworkState state) {
        if (state.getMsg(getActivity()).length() > 0)
            Snackbar.make(binding.appBar.titleText, state.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::onRetryFeaturesClick).show();
    }

    /**
     * Retry registers another features observer. Whether that fetches again is decided by the view
     * model.
     */
    private void onRetryFeaturesClick(View view) {
        observePlaceFeatures();
    }

    private void showTypesError(NetworkState state) {
        if (state.getMsg(getActivity()).length() > 0)
            Snackbar.make(binding.appBar.titleText, state.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::onRetryTypesClick).show();
    }

    private void onRetryTypesClick(View view) {
        observePlaceTypes();
    }

    /**
     * The chips are rebuilt from scratch on every non-empty response, so repeated deliveries do
     * not duplicate them. In edit mode the form is then refilled so chip checks can be applied. A
     * null or empty result leaves the chips and the form untouched, so an edited place stays
     * unfilled.
     */
    private void onFeaturesLoaded(PlaceFeatureResponce responce) {
        if (responce.getResult() != null && responce.getResult().size() > 0) {
            placeFeatures = new ArrayList<>();
            placeFeatures = responce.getResult();
            // The chip group and featureChips must be cleared together, because collectAndSubmit
            // assumes they hold the same chips.
            binding.chipGroup.removeAllViews();
            featureChips.clear();
            addFeatureChips();
            if (place != null)
                populateForm();
        }
    }

    /**
     * A place cannot pass validation without a type, so an empty or null type list ends the screen
     * with a toast instead of showing a form that cannot be sent.
     */
    private void onPlaceTypesLoaded(PlaceTypeResponse placeTypeResponse) {
        if (placeTypeResponse.getResult() != null && placeTypeResponse.getResult().size() > 0) {
            placeTypes = placeTypeResponse.getResult();
        } else {
            Toast.makeText(getActivity(), getString(R.string.submit_no_mookeb), Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    /**
     * Returns early when the fragment is detached. Otherwise it observes the last known location
     * and the flag that asks for the location permission.
     */
    public final void initLocation() {
        if (getActivity() == null) return;
        locationManager = SLocationManager.getInstance(getActivity());
        locationManager.getLastLocationLiveData().observe(getViewLifecycleOwner(), new Observer<Location>() {

            @Override
            public void onChanged(Location location) {
                // Catches the NullPointerException thrown when a fix arrives before onMapReady has
                // set map, or when the location is null. locationCentered stays false in that
                // case, so a later fix tries to center again.
                try {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The coordinates are stored before this check, so every fix overwrites a pin
                    // the user placed. A fix at exactly 0 is treated as no position. Centering
                    // happens once, at zoom level 10.
                    if (!locationCentered && latitude != 0 && longitude != 0) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10));
                        locationCentered = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        locationManager.getShouldShowPermissionSheetLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldShow) {
                // Asks the location manager to request the permission whenever it signals that the
                // permission sheet should show.
                if (shouldShow)
                    locationManager.requestLocationPermission();
            }
        });
    }

    /**
     * Fills the edit form from the place and the user's profile. It needs a non-null place with a
     * non-null type. Numbers are shown through string concatenation, so a capacity of 0 shows as
     * "0". The date fields show the formatted values, while startDate and endDate keep the server
     * form.
     */
    public final void populateForm() {
        binding.nationalCodeInput.getEditText().setText(appSingleton.getUser().getProfile().getIdentityNumber());
        binding.titleInput.getEditText().setText(place.getTitle());
        binding.addressInput.getEditText().setText(place.getLocationAddress());
        binding.phoneInput.getEditText().setText(place.getContactPhone());
        binding.capacityMaleInput.getEditText().setText(place.getCapacityMale() + "");
        binding.capacityFemaleInput.getEditText().setText(place.getCapacityFemale() + "");
        binding.startDateInput.getEditText().setText(place.getDateStartFormatted() + "");
        binding.endDateInput.getEditText().setText(place.getDateEndFormatted() + "");
        binding.breakfastInput.getEditText().setText(place.getMealCapBreakfast() + "");
        binding.lunchInput.getEditText().setText(place.getMealCapLaunch() + "");
        binding.snackInput.getEditText().setText(place.getMealCapSnack() + "");
        binding.dinnerInput.getEditText().setText(place.getMealCapDinner() + "");
        binding.bathroomInput.getEditText().setText(place.getCapacityShower() + "");
        binding.toiletInput.getEditText().setText(place.getCapacityToilet() + "");
        binding.placeTypeInput.getEditText().setText(place.getType().getTitle());
        // Taking the type from the place lets validation pass without reopening the selector.
        selectedPlaceType = place.getType();
        startDate = place.getDateStart();
        endDate = place.getDateEnd();
        latitude = place.getLatitude();
        longitude = place.getLongitude();
        // Called after latitude and longitude are set, so onMapReady drops the pin at the saved
        // position and centers on it.
        initMap();

        // Must follow initMap, whose own call resets this slot to the placeholder.
        loadNationalCodeImage(appSingleton.getUser().getProfile().getIdentityFileWithBaseUrl());

        // Rebuilds nationalCodeImage from the profile path so validateForm and collectAndSubmit
        // see a file name. The name keeps the leading slash: "a/b.jpg" gives "/b.jpg". A path
        // without a slash makes lastIndexOf return -1, and substring then throws. The attachment
        // is not marked uploaded.
        String identityFile = appSingleton.getUser().getProfile().getIdentityFile();
        if (identityFile != null && identityFile.length() > 0) {
            String name = identityFile.substring(identityFile.lastIndexOf("/"));
            AAttachmentRec mAttachmentRec = new AAttachmentRec();
            mAttachmentRec.setFileName(name);
            mAttachmentRec.setUrl(identityFile);
            nationalCodeImage = new Attachment();
            nationalCodeImage.setServerImage(mAttachmentRec);
        }
        // Checks each chip whose feature title matches one of the place's features. Matching is by
        // title, not id, over every chip times every feature. The cast needs every child of the
        // chip group to be a PlaceFeatureChip, which addFeatureChips ensures.
        if (place != null && place.getFeatures() != null && place.getFeatures().size() > 0) {
            for (int i = 0; i < binding.chipGroup.getChildCount(); i++) {
                for (int j = 0; j < place.getFeatures().size(); j++) {
                    PlaceFeatureChip chip = (PlaceFeatureChip) binding.chipGroup.getChildAt(i);
                    if (chip.getPlaceFeature().getTitle().equals(place.getFeatures().get(j).getTitle())) {
                        chip.getChip().setChecked(true);
                    }
                }
            }
        }
        // Server images are appended only when the counts differ, so a repeated populateForm does
        // not append them again once the list matches. layoutGallery runs after each append and
        // draws the slot that matches the new size. Example: two server images draw slot 1 and
        // then slot 2.
        if (place != null && place.getGallery() != null && place.getGallery().size() > 0)
            if (place.getGallery().size() != galleryImages.size())
                for (int i = 0; i < place.getGallery().size(); i++) {
                    Attachment attachment2 = new Attachment();
                    AAttachmentRec mAttachmentRec = new AAttachmentRec();
                    mAttachmentRec.setUrl(place.getGallery().get(i).getUrl());
                    mAttachmentRec.setFileName(place.getGallery().get(i).getName());
                    attachment2.setServerImage(mAttachmentRec);
                    galleryImages.add(attachment2);
                    layoutGallery();
                }

    }

    /**
     * Draws only the slot of the newest entry (index size - 1) from its server URL, so each entry
     * needs a server image. Slot height is (width / 2) / 3 * 1.6 with integer division first.
     * Example: 1080 px gives 540, then 180, then 288 px. Sizes above three draw nothing.
     */
    public final void layoutGallery() {
        setGalleryVisible(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        if (galleryImages != null && galleryImages.size() == 1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem1.getRoot().getLayoutParams();
            params.height = (int) ((displayMetrics.widthPixels / 2) / 3 * 1.6);
            binding.imageItem1.getRoot().setLayoutParams(params);
            binding.imageItem1.clear.setVisibility(View.VISIBLE);
            binding.imageItem1.clear.setOnClickListener(this::onSlot1PreviewRemove);
            loadImage(galleryImages.get(0).getServerImage().getUrlWithBaseUrl(), binding.imageItem1.image);
        } else if (galleryImages != null && galleryImages.size() == 2) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem2.getRoot().getLayoutParams();
            params.height = (int) ((displayMetrics.widthPixels / 2) / 3 * 1.6);
            binding.imageItem2.getRoot().setLayoutParams(params);
            binding.imageItem2.clear.setVisibility(View.VISIBLE);
            binding.imageItem2.clear.setOnClickListener(this::onSlot2PreviewRemove);
            loadImage(galleryImages.get(1).getServerImage().getUrlWithBaseUrl(), binding.imageItem2.image);
        } else if (galleryImages != null && galleryImages.size() == 3) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem3.getRoot().getLayoutParams();
            params.height = (int) ((displayMetrics.widthPixels / 2) / 3 * 1.6);
            binding.imageItem3.getRoot().setLayoutParams(params);
            binding.imageItem3.clear.setVisibility(View.VISIBLE);
            binding.imageItem3.clear.setOnClickListener(this::onSlot3PreviewRemove);
            loadImage(galleryImages.get(2).getServerImage().getUrlWithBaseUrl(), binding.imageItem3.image);
        }
    }

    /**
     * Sizes the national code slot to a height of width / 2.5 (1080 px gives 432 px). It then
     * loads url, which can be a server URL or a local file path. An empty url loads the
     * placeholder drawable, and a null url throws on length.
     */
    public final void loadNationalCodeImage(String url) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageItemNc.getRoot().getLayoutParams();
        int width = (int) (displayMetrics.widthPixels / 2.5);
        params.height = width;
        binding.imageItemNc.getRoot().setLayoutParams(params);

        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.no_image);
        if (url.length() > 0)
            Glide.with(getActivity()).load(url)
                .transform(new RoundedCorners(getResources().getInteger(R.integer.ar_round_corner)))
                .apply(requestOptions)
                .into(binding.imageItemNc.image);
        else
            Glide.with(getActivity()).load(R.drawable.no_image)
                .transform(new RoundedCorners(getResources().getInteger(R.integer.ar_round_corner)))
                .apply(requestOptions)
                .into(binding.imageItemNc.image);
    }

    /**
     * Shared loader for gallery slots. It uses rounded corners from the resource integer, keeps
     * Glide's disk cache and skips the memory cache.
     */
    public final void loadImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        Glide.with(getActivity()).load(url)
            .transform(new RoundedCorners(getResources().getInteger(R.integer.ar_round_corner)))
            .apply(requestOptions)
            .into(imageView);
    }

    /**
     * Appends one chip per feature to both the chip group and featureChips. The caller clears both
     * beforehand.
     */
    public final void addFeatureChips() {
        for (int i = 0; i < placeFeatures.size(); i++) {
            PlaceFeatureChip featureChip = (PlaceFeatureChip) createFeatureChip(placeFeatures.get(i));
            binding.chipGroup.addView(featureChip);
            featureChips.add(featureChip);
        }
    }

    public final View createFeatureChip(APlaceFeature placeFeature) {
        PlaceFeatureChip featureChip = new PlaceFeatureChip(getContext());
        featureChip.setFeature(placeFeature);
        featureChip.getChip().setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, getActivity()));
        // The listener re-applies the state it receives. CompoundButton ignores setChecked with an
        // unchanged state, so this does not recurse.
        featureChip.getChip().setOnCheckedChangeListener((chipCompatView, checked) -> onFeatureChecked(featureChip, chipCompatView, checked));
        return featureChip;
    }

    public static void onFeatureChecked(PlaceFeatureChip featureChip, CompoundButton compoundButton, boolean checked) {
        featureChip.getChip().setChecked(checked);
    }

    /**
     * Needs an AppCompatActivity host. The back button leaves through goBack without saving the
     * form.
     */
    public final void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.appBar.getRoot());
        binding.appBar.titleText.setText(getString(R.string.mookeb_info));
        binding.appBar.actionButton.setVisibility(View.GONE);
        binding.appBar.backButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Keeps the map and shows the my-location layer only when permission is granted. A pin is
     * dropped only for non-zero coordinates. In register mode, a fix received before the first
     * submit click places the pin at the device position.
     */
    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (locationManager != null && locationManager.isPermissionGranted())
            googleMap.setMyLocationEnabled(true);

        if (latitude != 0 && longitude != 0) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10));
            marker = map.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .draggable(true)
                .icon(GeneralHelper.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_accent_24dp)));
        }
        // The map toolbar and the my-location button are hidden, so only taps and drags move the
        // pin.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // A tap replaces the pin and stores its coordinates.
        googleMap.setOnMapClickListener(latLng -> setMarkerLocation(latLng));
        googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker t) {

            }

            @Override
            public void onMarkerDragEnd(Marker t) {
                // The coordinates are committed only when a drag ends. onMarkerDrag just moves the
                // camera.
                latitude = t.getPosition().latitude;
                longitude = t.getPosition().longitude;
            }

            @Override
            public void onMarkerDrag(Marker t) {
                // The camera follows the pin while it is dragged, so it cannot be dragged off
                // screen.
                map.moveCamera(CameraUpdateFactory.newLatLng(t.getPosition()));
            }
        });
    }

    /**
     * Removes the previous pin first, so the map never holds two. The stored coordinates follow
     * the new pin.
     */
    private void setMarkerLocation(LatLng latLng) {
        if (marker != null)
            marker.remove();
        marker = map.addMarker(new MarkerOptions()
            .position(latLng)
            .draggable(true)
            .icon(GeneralHelper.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_accent_24dp)));
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }

    private void onPickPlaceTypeClick(View view) {
        showPlaceTypeDialog();
    }

    private void onStartDateClick(View view) {
        showStartDatePicker();
    }

    private void onEndDateClick(View view) {
        showEndDatePicker();
    }

    private void onAddPhotoClick(View view) {
        openCamera();
    }

    private void onAddGalleryClick(View view) {
        pickImage();
    }

    private void onSubmitButtonClick(View view) {
        onSubmitClicked();
    }

    /**
     * Opens at today's date from DateSnapshot, using the activity's platform fragment manager. The
     * flag is set first, so onDateSet fills the start field.
     */
    public final void showStartDatePicker() {
        pickingStartDate = true;
        DateSnapshot now = new DateSnapshot();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, now.getYear(), now.getMonth(), now.getDay());
        datePickerDialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    /**
     * Same as showStartDatePicker except that the flag routes the pick to the end date.
     */
    public final void showEndDatePicker() {
        pickingStartDate = false;
        DateSnapshot now = new DateSnapshot();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, now.getYear(), now.getMonth(), now.getDay());
        datePickerDialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    /**
     * A two-step button. In register mode the first click reveals the form, loads the view model
     * data and the map, and relabels the button. Every later click, and every click in edit mode,
     * validates and submits.
     */
    public final void onSubmitClicked() {
        if (!editMode) {
            editMode = true;
            binding.notFoundLayout.setVisibility(View.GONE);
            binding.registerLayout.setVisibility(View.VISIBLE);
            initViewModel();
            initMap();
            binding.submitButton.setText(getString(R.string.submit_));
        } else {
            if (validateForm()) {
                collectAndSubmit();
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one toast shows.
     * Example: a blank title and a blank address report only the title. Phone, end date and
     * location are not checked.
     */
    public final boolean validateForm() {
        boolean isValid = true;
        if (nationalCodeImage == null || nationalCodeImage.getServerImage() == null || nationalCodeImage.getServerImage().getFileName() == null || nationalCodeImage.getServerImage().getFileName().length() <= 0) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.please_upload_national_code), Toast.LENGTH_SHORT).show();
        } else if (binding.nationalCodeInput.getEditText().getText().toString().trim().length() != 10 || !GeneralHelper.isValidateNationalCode(binding.nationalCodeInput.getEditText().getText().toString().trim())) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.validate_national_code_not_correct), Toast.LENGTH_SHORT).show();
        } else if (binding.titleInput.getEditText().getText().toString().trim().length() <= 0) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.validation_empty_title), Toast.LENGTH_SHORT).show();
        } else if (binding.addressInput.getEditText().getText().toString().trim().length() <= 0) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.validation_empty_address), Toast.LENGTH_SHORT).show();
        } else if (selectedPlaceType == null || selectedPlaceType.getId() <= 0) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.validation_empty_select_place_type), Toast.LENGTH_SHORT).show();
        } else if (startDate.length() <= 0) {
            isValid = false;
            Toast.makeText(getActivity(), getString(R.string.validation_empty_start_date), Toast.LENGTH_SHORT).show();
        } else if (!capacitiesParse()) {
            isValid = false;
            showToast("مشکلی در اجرای عملیات رخ داد");
        }
        return isValid;
    }

    /**
     * An empty field passes and later becomes 0. Any text that Integer.parseInt rejects fails the
     * whole check: "12" and "-5" pass, while "1.5" and "3000000000" (above int range) fail.
     */
    private boolean capacitiesParse() {
        String[] counts = {
            binding.capacityMaleInput.getEditText().getText().toString().trim(),
            binding.capacityFemaleInput.getEditText().getText().toString().trim(),
            binding.breakfastInput.getEditText().getText().toString().trim(),
            binding.lunchInput.getEditText().getText().toString().trim(),
            binding.snackInput.getEditText().getText().toString().trim(),
            binding.dinnerInput.getEditText().getText().toString().trim(),
            binding.toiletInput.getEditText().getText().toString().trim(),
            binding.bathroomInput.getEditText().getText().toString().trim()};
        try {
            for (String count : counts)
                if (count.length() > 0) Integer.parseInt(count);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Assumes validateForm passed, so selectedPlaceType and nationalCodeImage's server image are
     * non-null. Empty numeric fields become 0. Only checked chips become features. Gallery entries
     * whose server image is still null are left out, so an image that is mid-upload at submit time
     * is not sent.
     */
    public final void collectAndSubmit() {
        String title = binding.titleInput.getEditText().getText().toString().trim();
        String address = binding.addressInput.getEditText().getText().toString().trim();
        String phone = binding.phoneInput.getEditText().getText().toString().trim();
        Integer maleCapacity = binding.capacityMaleInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.capacityMaleInput.getEditText().getText().toString().trim()) : 0;
        Integer femaleCapacity = binding.capacityFemaleInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.capacityFemaleInput.getEditText().getText().toString().trim()) : 0;
        Integer breakfastCapacity = binding.breakfastInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.breakfastInput.getEditText().getText().toString().trim()) : 0;
        Integer lunchCapacity = binding.lunchInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.lunchInput.getEditText().getText().toString().trim()) : 0;
        Integer snackCapacity = binding.snackInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.snackInput.getEditText().getText().toString().trim()) : 0;
        Integer dinnerCapacity = binding.dinnerInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.dinnerInput.getEditText().getText().toString().trim()) : 0;
        Integer toiletCapacity = binding.toiletInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.toiletInput.getEditText().getText().toString().trim()) : 0;
        Integer bathroomCapacity = binding.bathroomInput.getEditText().getText().toString().trim().length() > 0 ? Integer.parseInt(binding.bathroomInput.getEditText().getText().toString().trim()) : 0;
        Integer placeType = selectedPlaceType.getId();
        ArrayList<APlaceFeature> mFeatures = new ArrayList<>();
        for (int i = 0; i < featureChips.size(); i++) {
            if (featureChips.get(i).getChip().isChecked())
                mFeatures.add(featureChips.get(i).getPlaceFeature());
        }
        ArrayList<String> slots = new ArrayList<>();
        for (int i = 0; i < galleryImages.size(); i++) {
            if (galleryImages.get(i).getServerImage() != null)
                slots.add(galleryImages.get(i).getServerImage().getFileName());
        }
        // The arguments are positional, so their order must match PlaceAddInput's constructor:
        // here dinner comes before snack, and toilet before bathroom.
        PlaceAddInput placeAddInput = new PlaceAddInput(
            title,
            "",
            latitude,
            longitude,
            "",
            address,
            maleCapacity,
            femaleCapacity,
            breakfastCapacity,
            lunchCapacity,
            dinnerCapacity,
            snackCapacity,
            placeType,
            mFeatures,
            startDate,
            endDate,
            toiletCapacity,
            bathroomCapacity,
            binding.nationalCodeInput.getEditText().getText().toString().trim(),
            nationalCodeImage.getServerImage().getFileName(),
            phone,
            slots);

        // An update takes its id from the profile's place, not from the place passed in the
        // arguments.
        if (place == null) {
            submitNewPlace(placeAddInput);
        } else {
            placeAddInput.setId(appSingleton.getUser().getProfile().getPlace().getId());
            updatePlace(placeAddInput);
        }
    }

    /**
     * Uploads the attachment's local file as a multipart part named "file". Progress callbacks
     * only log. The callback gets the response body on any response and null on failure, so
     * callers treat a null or result-less response as failed. The attachment must have a local
     * path.
     */
    public final void uploadImage(Attachment attachment, DemandReportFragment.UploadCallback callback) {
        final File file = new File(attachment.getLocalImage());
        ProgressRequestBody requestBody = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {

            @Override
            public void onProgressUpdate(int percentage) {
                Log.d("", "");
            }

            @Override
            public void onError() {
                Log.d("", "");
            }

            @Override
            public void onFinish() {
                Log.d("", "");
            }
        });
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        ApiUtils.getOptService().uploadImage(fileToUpload).enqueue(new ApiCallback<AAttachmentResponse>() {
            @Override
            public void onResponse(ApiCall<AAttachmentResponse> call, ApiResponse<AAttachmentResponse> response) {

                AAttachmentResponse result = response.body();

                callback.onUploaded(result);

            }

            @Override
            public void onFailure(ApiCall<AAttachmentResponse> call, Throwable t) {
                callback.onUploaded(null);
            }
        });
    }

    /**
     * On an okay status the login is fetched again before leaving, so the cached profile reflects
     * the new place. Other statuses show the server's messages. A failed or bodyless response
     * shows a generic toast.
     */
    public final void submitNewPlace(PlaceAddInput placeAddInput) {
        ApiUtils.getOptService().addPlace(placeAddInput)
            .enqueue(new ApiCallback<PlaceAddResponce>() {
                @Override
                public void onResponse(ApiCall<PlaceAddResponce> call, ApiResponse<PlaceAddResponce> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        switch (response.body().getStatus()) {
                            case okay:
                                AppSingleton singleton = AppSingleton.getAppSingleton(getActivity());
                                singleton.getLogin(singleton.getUser().getProfile(), getActivity(), loginAccountResponse -> handleLoginResponse(loginAccountResponse));
                                break;
                            default:
                                GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                                break;
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ApiCall<PlaceAddResponce> call, Throwable t) {
                    // Reports offline and server failures differently. The catch absorbs errors
                    // such as getString throwing IllegalStateException once the fragment is
                    // detached.
                    t.printStackTrace();
                    try {
                        if (NetworkHelper.isConnected(getActivity()))
                            Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }

                // Only an okay login refresh shows success and goes back. A null response, an
                // unsuccessful response, a missing body or a non-okay status all call logoutUser.
                private void handleLoginResponse(ApiResponse response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        LoginAccountResponse resp = (LoginAccountResponse) response.body();
                        switch (resp.getStatus()) {
                            case okay:
                                Toast.makeText(getActivity(), getString(R.string.add_place_success), Toast.LENGTH_SHORT).show();
                                goBack();
                                break;
                            default:
                                logoutUser();
                                break;
                        }
                    } else if (response == null || !response.isSuccessful()) {
                        logoutUser();
                    } else {
                        logoutUser();
                    }
                }

            });

    }

    /**
     * Same flow as submitNewPlace but against the update endpoint, with its own success message.
     */
    public final void updatePlace(PlaceAddInput placeAddInput) {
        ApiUtils.getOptService().updatePlace(placeAddInput)
            .enqueue(new ApiCallback<PlaceAddResponce>() {
                @Override
                public void onResponse(ApiCall<PlaceAddResponce> call, ApiResponse<PlaceAddResponce> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        switch (response.body().getStatus()) {
                            case okay:
                                AppSingleton singleton = AppSingleton.getAppSingleton(getActivity());
                                singleton.getLogin(singleton.getUser().getProfile(), getActivity(), loginAccountResponse -> handleLoginResponse(loginAccountResponse));
                                break;
                            default:
                                GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                                break;
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(ApiCall<PlaceAddResponce> call, Throwable t) {
                    t.printStackTrace();
                    try {
                        if (NetworkHelper.isConnected(getActivity()))
                            Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }

                }

                // Same outcome rules as the add flow: anything but an okay login calls logoutUser.
                private void handleLoginResponse(ApiResponse response) {
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        LoginAccountResponse resp = (LoginAccountResponse) response.body();
                        switch (resp.getStatus()) {
                            case okay:
                                Toast.makeText(getActivity(), getString(R.string.update_place_success), Toast.LENGTH_SHORT).show();
                                goBack();
                                break;
                            default:
                                logoutUser();
                                break;
                        }
                    } else if (response == null || !response.isSuccessful()) {
                        logoutUser();
                    } else {
                        logoutUser();
                    }
                }


            });

    }

    /**
     * The logout result is not inspected. The user is told to log in again regardless.
     */
    public final void logoutUser() {
        appSingleton.getLogout(response -> showRetryLoginMessage(response));
    }

    private void showRetryLoginMessage(ApiResponse response) {
        Toast.makeText(getActivity(), getString(R.string.retry_login_submit_change), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the clear button and a preview from the local path while the upload started by
     * refreshNationalCodeView runs.
     */
    public final void showNationalCodeImage(String localImage) {
        binding.imageItemNc.clear.setVisibility(View.VISIBLE);
        binding.imageItemNc.clear.setOnClickListener(this::onRemoveNationalClick);
        loadNationalCodeImage(localImage);
    }

    private void onRemoveNationalClick(View view) {
        removeNationalCodeImage(1, binding.imageItemNc.clear);
    }

    /**
     * Neither argument is read. Clearing nationalCodeImage makes validation fail until a new image
     * is picked. A late upload result is not restored, because bindNationalCodeImage checks for
     * null.
     */
    public final void removeNationalCodeImage(int position, AppCompatImageButton imageNCClear) {
        new Thread(this::clearGlideCache).start();
        nationalCodeImage = null;
        refreshNationalCodeView();
    }

    /**
     * Three states: no image shows the placeholder and hides the clear button; an image not yet
     * uploaded hides the preview, shows progress and starts an upload; an uploaded image loads
     * from its server URL.
     */
    public final void refreshNationalCodeView() {
        if (nationalCodeImage != null) {
            if (!nationalCodeImage.isUploaded()) {
                binding.imageItemNc.image.setVisibility(View.GONE);
                binding.imageItemNc.progressBar.setVisibility(View.VISIBLE);
                uploadImage(nationalCodeImage, response -> bindNationalCodeImage(response));
            } else {
                binding.imageItemNc.clear.setVisibility(View.VISIBLE);
                loadNationalCodeImage(nationalCodeImage.getServerImage().getUrlWithBaseUrl());
            }
        } else {
            binding.imageItemNc.clear.setVisibility(View.GONE);
            loadNationalCodeImage("");
        }
    }

    /**
     * Copies only the local path into a fresh Attachment, so the upload result is written to the
     * fragment's own object. The upload starts before showNationalCodeImage shows the preview and
     * the clear button.
     */
    public final void setNationalCodeLocalImage(Attachment attachment) {
        Attachment attachment2 = new Attachment();
        attachment2.setLocalImage(attachment.getLocalImage());
        nationalCodeImage = attachment2;
        refreshNationalCodeView();
        showNationalCodeImage(attachment.getLocalImage());
    }

    private void setPlaceType(APlaceType selected) {
        selectedPlaceType = selected;
        binding.placeTypeInput.getEditText().setText(String.format(Locale.getDefault(), "%s", selectedPlaceType.getTitle()));
    }

    /**
     * Does nothing until place types have loaded. The chosen type comes back through setPlaceType.
     */
    public final void showPlaceTypeDialog() {
        if (placeTypes != null && placeTypes.size() > 0) {
            SelectorDialog<APlaceType> dialog = SelectorDialog.newInstance(placeTypes);
            dialog.setSelectionListener(selected -> setPlaceType(selected));
            dialog.show(getActivity().getSupportFragmentManager(), "SELECTOR_PLACE_TYPE");
        }
    }

    /**
     * Keeps the server-format date in a field for submitting and shows the printable date in the
     * input. The month is passed on exactly as the dialog gives it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (pickingStartDate) {
            startDate = DateFormatHelper.getDateFormattedForServer(year, monthOfYear, dayOfMonth);
            binding.startDateInput.getEditText().setText(DateFormatHelper.getDateFormattedPersianForPrint(year, monthOfYear, dayOfMonth));
        } else {
            endDate = DateFormatHelper.getDateFormattedForServer(year, monthOfYear, dayOfMonth);
            binding.endDateInput.getEditText().setText(DateFormatHelper.getDateFormattedPersianForPrint(year, monthOfYear, dayOfMonth));
        }
    }

    /**
     * Two stages. Request 1819 (the Pix picker) sends the first picked path to the crop screen as
     * request 1036, without a square crop. Request 1036 compresses the cropped file and routes it
     * by addingToGallery. Cancelled results do nothing, and addingToGallery keeps its value until
     * the next pick sets it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1819) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            if (returnValue.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("from", returnValue.get(0));
                bundle.putBoolean("IS_SQUARE", false);
                Intent intent = new Intent(getActivity(), CropActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1036);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1036) {
            if (data.getExtras() != null) {
                try {
                    final String bitmapPath = data.getStringExtra("bitmap");
                    imageNotCropped = false;
                    imagePath = bitmapPath;
                    // Compression uses the configured size limit, a 1200 px bound on each side and
                    // sample size 4. Its callbacks run later, so the routing below happens
                    // asynchronously.
                    ImageCompressor.from(getActivity(), new File(bitmapPath))
                        .setSizeLimit(249)
                        .setMaxWidth(1200)
                        .setMaxHeight(1200)
                        .setSampleSize(4)
                        .compress(new CompressListener() {
                            @Override
                            public void onSuccess(File compressed) {
                                Attachment attachment = new Attachment();
                                attachment.setLocalImage(bitmapPath);
                                // A national code pick replaces the current image. A gallery pick
                                // appends to the list, and the flag is cleared so the next pick is
                                // not misrouted.
                                if (!addingToGallery)
                                    setNationalCodeLocalImage(attachment);
                                else {
                                    addGalleryImage(attachment);
                                    addingToGallery = false;
                                }
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast(getResources().getString(R.string.error_compress_image));
                            }
                        });
                } catch (Exception ex) {
                    showToast("مشکلی در اجرای عملیات رخ داد");
                } catch (OutOfMemoryError e) {
                    showToast("حافظه دستگاه برای ادامه فرایند کم است");
                }
            }
        }
    }

    /**
     * Appends a copy of the attachment and draws the slot that matches the new size. Drawing an
     * unuploaded entry starts its upload, and the upload later binds through onGalleryUploaded.
     * Sizes above three draw nothing. pickImage normally stops a fourth image.
     */
    public final void addGalleryImage(Attachment attachment) {
        setGalleryVisible(true);
        Attachment attachment2 = new Attachment();
        attachment2.setLocalImage(attachment.getLocalImage());
        galleryImages.add(attachment2);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Resources r = getResources();
        try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        } catch (Exception e) {
        }
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        // Example: the first image lands in slot 1, with slots 2 and 3 cleared. The slot height
        // follows the same formula as layoutGallery.
        if (galleryImages != null && galleryImages.size() == 1) {
            updateGallerySlot1(true, galleryImages.get(0));
            updateGallerySlot2(false, null);
            updateGallerySlot3(false, null);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem1.getRoot().getLayoutParams();
            params.height = (int) (((displayMetrics.widthPixels / 2) / 3) * 1.6);
            binding.imageItem1.getRoot().setLayoutParams(params);
            binding.imageItem1.clear.setVisibility(View.VISIBLE);
            binding.imageItem1.clear.setOnClickListener(this::onSlot1ClearClick);
            loadImage(attachment.getLocalImage(), binding.imageItem1.image);
        } else if (galleryImages != null && galleryImages.size() == 2) {
            Glide.with(getActivity()).load(attachment.getLocalImage())
                .apply(requestOptions)
                .into(binding.imageItem2.image);
            updateGallerySlot2(true, galleryImages.get(1));
            updateGallerySlot3(false, null);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem2.getRoot().getLayoutParams();
            params.height = (int) ((displayMetrics.widthPixels / 2) / 3 * 1.6);
            binding.imageItem2.getRoot().setLayoutParams(params);
            binding.imageItem2.clear.setVisibility(View.VISIBLE);
            binding.imageItem2.clear.setOnClickListener(this::onRemoveSlot2Click);
            loadImage(attachment.getLocalImage(), binding.imageItem2.image);
        } else if (galleryImages != null && galleryImages.size() == 3) {
            // At size three all slots are redrawn. Entries already uploaded load from the server,
            // and entries still uploading are not sent again.
            updateGallerySlot3(true, galleryImages.get(2));
            updateGallerySlot1(true, galleryImages.get(0));
            updateGallerySlot2(true, galleryImages.get(1));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageItem3.getRoot().getLayoutParams();
            params.height = (int) ((displayMetrics.widthPixels / 2) / 3 * 1.6);
            binding.imageItem3.getRoot().setLayoutParams(params);
            binding.imageItem3.clear.setVisibility(View.VISIBLE);
            binding.imageItem3.clear.setOnClickListener(this::onRemoveSlot3Click);
            loadImage(attachment.getLocalImage(), binding.imageItem3.image);
        }
    }

    private void onRemoveSlot2Click(View view) {
        removeGalleryImage(2, binding.imageItem2.clear);
    }

    private void onRemoveSlot3Click(View view) {
        removeGalleryImage(3, binding.imageItem3.clear);
    }

    /**
     * visibility true needs a non-null attachment. An uploaded attachment loads from its server
     * URL. Otherwise the image is hidden and an upload starts unless one is running, and the slot
     * that holds the attachment when it finishes is restored.
     */
    public final void updateGallerySlot1(boolean visibility, Attachment attachment) {
        if (visibility) {
            if (attachment.isUploaded()) {
                binding.imageItem1.clear.setVisibility(View.VISIBLE);
                loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageItem1.image);
            } else {
                binding.imageItem1.image.setVisibility(View.GONE);
                binding.imageItem1.progressBar.setVisibility(View.VISIBLE);
                // The set compares by object identity. Redrawing the same attachment in another
                // slot while its upload runs adds nothing, so no second upload starts.
                if (uploading.add(attachment))
                    uploadImage(attachment, response -> onGalleryUploaded(attachment, response));
            }
        } else {
            binding.imageItem1.clear.setVisibility(View.GONE);
            binding.imageItem1.progressBar.setVisibility(View.GONE);
            // Resource id 0 clears the image view's drawable.
            binding.imageItem1.image.setImageResource(0);
        }
    }

    /**
     * Hides the progress bar. Success needs a non-null result and a current nationalCodeImage, and
     * it takes the first result entry, so an empty result list would throw. On failure the image
     * stays hidden and not uploaded, so the next refreshNationalCodeView starts the upload again.
     */
    private void bindNationalCodeImage(AAttachmentResponse response) {
        binding.imageItemNc.progressBar.setVisibility(View.GONE);
        if (response != null && response.getResult() != null && nationalCodeImage != null) {
            nationalCodeImage.setUploaded(true);
            nationalCodeImage.setServerImage(response.getResult().get(0));
            binding.imageItemNc.image.setVisibility(View.VISIBLE);
            loadNationalCodeImage(nationalCodeImage.getServerImage().getUrlWithBaseUrl());
        } else {
            binding.imageItemNc.image.setVisibility(View.GONE);
            binding.imageItemNc.image.setImageResource(0);
        }
    }

    /** The upload's result goes to the slot that holds the attachment by then, if any. */
    private void onGalleryUploaded(Attachment attachment, AAttachmentResponse response) {
        // Removed from the set first, so a failed upload can be retried the next time its slot is
        // drawn.
        uploading.remove(attachment);
        // Example: B's upload began in slot 2, then slot 1 was removed, so B is now at index 0 and
        // is bound to slot 1. An attachment already removed gives -1 and is ignored.
        int slot = galleryImages.indexOf(attachment);
        if (slot == 0)
            bindGallerySlot1(attachment, response);
        else if (slot == 1)
            bindGallerySlot2(attachment, response);
        else if (slot == 2)
            bindGallerySlot3(attachment, response);
    }

    /**
     * On failure the attachment stays not uploaded, so the next redraw of this slot uploads it
     * again.
     */
    private void bindGallerySlot1(Attachment attachment, AAttachmentResponse response) {
        binding.imageItem1.progressBar.setVisibility(View.GONE);
        if (response != null && response.getResult() != null) {
            attachment.setUploaded(true);
            attachment.setServerImage(response.getResult().get(0));
            binding.imageItem1.image.setVisibility(View.VISIBLE);
            loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageItem1.image);
        } else {
            binding.imageItem1.image.setVisibility(View.GONE);
            binding.imageItem1.image.setImageResource(0);
        }
    }

    /**
     * Same rules as updateGallerySlot1, applied to slot 2.
     */
    public final void updateGallerySlot2(boolean visibility, Attachment attachment) {
        if (visibility) {
            if (attachment.isUploaded()) {
                binding.imageItem2.clear.setVisibility(View.VISIBLE);
                loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageItem2.image);
            } else {
                binding.imageItem2.image.setVisibility(View.GONE);
                binding.imageItem2.progressBar.setVisibility(View.VISIBLE);
                if (uploading.add(attachment))
                    uploadImage(attachment, response -> onGalleryUploaded(attachment, response));
            }
        } else {
            binding.imageItem2.clear.setVisibility(View.GONE);
            binding.imageItem2.progressBar.setVisibility(View.GONE);
            binding.imageItem2.image.setImageResource(0);
        }
    }

    /**
     * Same as bindGallerySlot1, applied to slot 2.
     */
    private void bindGallerySlot2(Attachment attachment, AAttachmentResponse response) {
        binding.imageItem2.progressBar.setVisibility(View.GONE);
        if (response != null && response.getResult() != null) {
            attachment.setUploaded(true);
            attachment.setServerImage(response.getResult().get(0));
            binding.imageItem2.image.setVisibility(View.VISIBLE);
            loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageItem2.image);
        } else {
            binding.imageItem2.image.setVisibility(View.GONE);
            binding.imageItem2.image.setImageResource(0);
        }
    }

    /**
     * Same rules as updateGallerySlot1, applied to slot 3.
     */
    public final void updateGallerySlot3(boolean visibility, Attachment imageForUpload) {
        if (visibility) {
            if (imageForUpload.isUploaded()) {
                binding.imageItem3.clear.setVisibility(View.VISIBLE);
                loadImage(imageForUpload.getServerImage().getUrlWithBaseUrl(), binding.imageItem3.image);
            } else {
                binding.imageItem3.image.setVisibility(View.GONE);
                binding.imageItem3.progressBar.setVisibility(View.VISIBLE);
                if (uploading.add(imageForUpload))
                    uploadImage(imageForUpload, response -> onGalleryUploaded(imageForUpload, response));
            }
        } else {
            binding.imageItem3.clear.setVisibility(View.GONE);
            binding.imageItem3.progressBar.setVisibility(View.GONE);
            binding.imageItem3.image.setImageResource(0);
        }
    }

    /**
     * Same as bindGallerySlot1, applied to slot 3.
     */
    private void bindGallerySlot3(Attachment attachment, AAttachmentResponse response) {
        binding.imageItem3.progressBar.setVisibility(View.GONE);
        if (response != null && response.getResult() != null) {
            attachment.setUploaded(true);
            attachment.setServerImage(response.getResult().get(0));
            binding.imageItem3.image.setVisibility(View.VISIBLE);
            loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageItem3.image);
        } else {
            binding.imageItem3.image.setVisibility(View.GONE);
            binding.imageItem3.image.setImageResource(0);
        }
    }

    /**
     * Three is the limit. At that size the user sees a toast and no picker opens.
     */
    public final boolean canAddGalleryImage() {
        if (galleryImages != null && galleryImages.size() == 3) {
            Toast.makeText(getActivity(), getString(R.string.max_iamge), Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }

    public final void setGalleryVisible(boolean visibility) {
        if (visibility) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            binding.divider1.setVisibility(View.VISIBLE);
            binding.divider2.setVisibility(View.VISIBLE);
        } else {
            binding.constraintLayout.setVisibility(View.GONE);
            binding.divider1.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);

        }
    }

    /**
     * The flag is set before the picker starts, so the crop result is routed to the gallery.
     * Request code 1819 is the one onActivityResult expects.
     */
    public void pickImage() {
        if (canAddGalleryImage()) {
            addingToGallery = true;
            Pix.start(this, 1819);
        }
    }

    public void openCamera() {
        // The picked image is the national code image, not a gallery image.
        addingToGallery = false;
        // No count check is needed here, because a pick replaces the single national code image.
        Pix.start(this, 1819);
    }

    /**
     * Swallows failures such as a detached fragment when a late callback shows a message.
     */
    public final void showToast(String message) {
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Leaves the screen through the app navigator instead of the fragment back stack.
     */
    public void goBack() {
        AppContainer.getInstance().getNavigator().back();
    }
}
