/*
 * Shows one place's details: a fixed map marker, title, address, serial, capacity counts, dates,
 * money totals, feature chips, a horizontal demands list and a gallery that scrolls itself. The
 * place arrives through fragment arguments, either parcelled whole or as an id only, and is then
 * loaded through APlaceDetailsViewModel, using the account-place calls when the signed-in user's
 * profile place has the same id. Drawing needs both the GoogleMap and the loaded place, so
 * populateViews runs after each arrives and proceeds only once both are present. Failed loads show
 * an indefinite snackbar whose Retry action repeats that load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.FormDetailsPagerActivity;
import com.ralnolia.apps.droid.LoginRegisterActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.map.MySupportMapFragment;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceFeature;
import com.ralnolia.apps.droid.models.APlaceGallery;
import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.APlaceDetailsViewModel;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.SLocationManager;
import com.arbaeenapp.apps.android.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class PlaceDetailsFragment extends Fragment implements GoogleMap.OnMarkerDragListener {


    public SanaActivity activity;
    public FragmentPlaceDetailsBinding binding;
    public APlace place;

    public APlaceDetailsViewModel viewModel;

    public MySupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public InfiniteScrollAdapter galleryAdapter;
    public Snackbar snackbar;

    public Marker marker;

    public Runnable scrollRunnable;
    public Handler handler = new Handler();

    /**
     * Real gallery index that the next auto-scroll step advances from; onGalleryScrolled
     * overwrites it on every page change. Starting at 2, with five images the first step goes to
     * 3, while with three images 2 is the last index and the step wraps to 0.
     */
    public int galleryPosition = 2;

    /**
     * False from loadPlace until a place is delivered; populateViews draws nothing while it is
     * false.
     */
    public boolean placeReady;

    public AppSingleton appSingleton;

    public SLocationManager locationManager;
    public double latitude, longitude;

    /**
     * An empty message from getMsg shows no snackbar; otherwise it stays until dismissed, and
     * Retry calls loadPlace.
     */
    private void showPlaceError(NetworkState networkState) {
        if (networkState.getMsg(activity).length() > 0) {
            snackbar = Snackbar.make(binding.appBar.titleText, networkState.getMsg(activity), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, (View view) -> onRetryPlaceClicked(view));
            snackbar.show();
        }

    }



    @SuppressLint("MissingPermission")
    public final void setupMap() {

        // On a repeat call this removes the previous marker before the map is requested again; on
        // the first call googleMap is still null.
        if(googleMap != null)
            googleMap.clear();

        mapFragment.getMapAsync(this::onMapReady);
    }

    /**
     * The my-location layer is turned on only when locationManager exists and reports permission;
     * locationManager is assigned in observeLocation from onViewCreated, so it is null if this
     * callback runs before that.
     */
    private void onMapReady(GoogleMap map) {
        this.googleMap = map;
        if (locationManager != null)
            if (locationManager.isPermissionGranted())
                googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setOnMarkerDragListener(this);

        populateViews();
    }

    private void showAccountPlaceError(NetworkState networkState) {


        if (networkState.getMsg(activity).length() > 0) {
            snackbar = Snackbar.make(binding.appBar.titleText, networkState.getMsg(activity), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, (View view) -> onRetryAccountPlaceClicked(view));
            snackbar.show();
        }
    }


    /**
     * Only the id is passed; onCreate builds an empty APlace holding it, and the full data comes
     * from loadPlace.
     */
    public static PlaceDetailsFragment newInstanceById(int placeId) {
        PlaceDetailsFragment fragment = new PlaceDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("PLACE_ID", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PlaceDetailsFragment newInstance(APlace place) {
        PlaceDetailsFragment fragment = new PlaceDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("PLACE", place);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * placeReady is set before populateViews so the view draws now if the map is already ready; a
     * null value makes populateViews show an error and navigate back.
     */
    private void onPlaceLoaded(APlace newPlace) {
        this.place = newPlace;
        placeReady = true;

        populateViews();
    }

    private void onAccountPlaceLoaded(APlace newPlace) {
        this.place = newPlace;
        placeReady = true;
        populateViews();
    }

    /**
     * The current place id is stamped onto the poll before it is parcelled into the
     * FormDetailsPagerActivity intent.
     */
    private void openPoll(APoll poll) {
        poll.setPlaceId(place.getId());

        Bundle bundle = new Bundle();
        bundle.putParcelable("POLL", poll);
        Intent intent = new Intent(getActivity(), FormDetailsPagerActivity.class);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Retry here calls loadPoll only, since the poll error observer is already registered by
     * loadPollState.
     */
    private void showPollError(NetworkState networkState) {
        if (networkState.getMsg(activity).length() > 0) {
            if (networkState.getMsg(activity).length() > 0) {
                snackbar = Snackbar.make(binding.appBar.titleText, networkState.getMsg(activity), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, (View view) -> onRetryPollClicked(view));
                snackbar.show();
            }
        }
    }

    public void requestPoll() {
        // A poll needs a signed-in user with a profile; otherwise an indefinite snackbar offers a
        // Login action that opens LoginRegisterActivity.
        if (appSingleton.getUser() == null || appSingleton.getUser().getProfile() == null) {
            Snackbar.make(binding.buttonPoll, R.string.login_first, Snackbar.LENGTH_INDEFINITE).setAction(R.string.login, (View view) -> onLoginClicked(view))
                    .show();
        } else {
            loadPollState();

        }
    }

    public final void setupGallery(ArrayList<APlaceGallery> gallery) {

        // An empty list hides the slider and starts no auto-scroll. Otherwise
        // InfiniteScrollAdapter wraps the adapter so scrolling loops, and the first automatic step
        // runs 5000 ms after setup.
        if (gallery.size() > 0) {
            binding.slider.setVisibility(View.VISIBLE);
            galleryAdapter = InfiniteScrollAdapter.wrap(new GalleryAdapter(gallery));
            binding.slider.setAdapter(galleryAdapter);
            binding.slider.setItemTransitionTimeMillis(300);
            binding.slider.addOnItemChangedListener(this::onGalleryScrolled);

            // This must run before the postDelayed below because it creates scrollRunnable, which
            // is null until then.
            startGalleryAutoScroll(gallery);
            handler.postDelayed(scrollRunnable, 5000);
        } else {
            binding.slider.setVisibility(View.GONE);
        }

    }

    public void onCloseClick() {
        dismissSnackbar();
        AppNavigator.getInstance().back();
    }

    public void onCallClick() {


        // For the owner the button opens the QR link instead of dialling, matching the label set
        // in populateViews.
        if(isPlaceOwner()) {
            openQrInChrome();

            return;
        }
        try {

            // A null or empty phone shows a toast; any exception while dialling is caught and
            // shown as an error toast.
            if (place.getContactPhone() != null && place.getContactPhone().length() > 0) {
                GeneralHelper.dialCall(getActivity(), place.getContactPhone());
            } else {

                Toast.makeText(activity, getString(R.string.not_exist_contact_phone), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(activity, getString(R.string.error_contact_phone_dial), Toast.LENGTH_SHORT).show();
        }
    }

    public void navigateToPlace() {

        AppNavigator.getInstance().push(PlaceSubmitFragment.newInstance(place));
    }

    /**
     * True only when user, profile and profile place are all non-null and the profile place id
     * equals this place's id; it selects the endpoints, the buttons and the call action, and
     * expects place to be non-null.
     */
    public final boolean isPlaceOwner() {
        return ((appSingleton.getUser() != null) && (appSingleton.getUser().getProfile() != null) && (appSingleton.getUser().getProfile().getPlace() != null) && (appSingleton.getUser().getProfile().getPlace().getId() == place.getId()));
    }

    /**
     * The marker is added with draggable(false), so these drag callbacks have nothing to handle.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // A parcelled PLACE takes precedence; the PLACE_ID path below runs only when it is absent.
        if (getArguments() != null) {
            this.place = getArguments().getParcelable("PLACE");
        }

        if (place == null) {

            place = new APlace();
            place.setId(getArguments().getInt("PLACE_ID"));

            // getInt returns 0 when PLACE_ID is absent, so a fragment given neither argument ends
            // up here; back() is requested but onCreate still returns normally.
            if (place.getId() == 0) {
                Toast.makeText(getActivity(), getString(R.string.error_place_null), Toast.LENGTH_SHORT).show();
                AppNavigator.getInstance().back();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPlaceDetailsBinding.inflate(inflater, container, false);

        View rootView = binding.getRoot();

        // appSingleton has to be set before the isPlaceOwner test below, which reads the current
        // user from it.
        appSingleton = AppSingleton.getAppSingleton(getActivity());

        mapFragment = ((MySupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));

        if (mapFragment != null) {
            mapFragment.setListener(new MySupportMapFragment.TouchListener() {
                @Override
                public void onMapTouch() {
                    // Stops the outer scroll view from taking touches that start on the map, so
                    // dragging pans the map instead of scrolling the page.
                    binding.scrollViewMain.requestDisallowInterceptTouchEvent(true);
                }
            });
        }

        activity = (SanaActivity) getActivity();

        binding.appBar.actionButton.setVisibility(View.GONE);

        // The owner sees the Edit button and cannot start a poll for their own place.
        if (isPlaceOwner()) {
            binding.buttonEdit.setVisibility(View.VISIBLE);
            binding.buttonPoll.setEnabled(false);
        } else {
            binding.buttonEdit.setVisibility(View.GONE);
            binding.buttonPoll.setEnabled(true);
        }

        if (!AppConfig.isDemandEnabled()){
            binding.textDemand.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        }

        // The map is requested before the place is loaded, so its callback can arrive first and
        // find placeReady false.
        setupMap();
        //region ::: Listeners
        binding.appBar.backButton.setOnClickListener(this::onCloseButtonClicked);
        binding.buttonCall.setOnClickListener(this::onCallButtonClicked);
        binding.buttonPoll.setOnClickListener(this::onPollButtonClicked);
        binding.buttonEdit.setOnClickListener(this::onNavigateButtonClicked);
        //endregion ::: Listeners

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null)
            locationManager.stopUpdatingLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationManager != null)
            locationManager.startUpdatingLocation();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message, including the repeating gallery
        // runnable, so it cannot touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model outlives a recreated view; init is called
        // before any of its getters.
        viewModel = ViewModelProviders.of(this).get(APlaceDetailsViewModel.class);

        viewModel.init();

        observeLocation();

        // The same owner test as loadPlace picks which network-state LiveData is watched, so
        // errors match the call actually made.
        if (!isPlaceOwner()) {
            viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showPlaceError);
        } else {
            viewModel.getNetworkStateAccountPlace().observe(getViewLifecycleOwner(), this::showAccountPlaceError);
        }

        // Loading starts last so the error observer above is already attached when a result
        // arrives.
        loadPlace();
    }

    public final void loadPlace() {

        // Reset so populateViews waits for fresh data instead of redrawing the previous place.
        placeReady = false;

        if (!isPlaceOwner()) {
            viewModel.getPlace(place.getId()).observe(getViewLifecycleOwner(), this::onPlaceLoaded);
        } else {
            viewModel.getAccountPlace(place.getId()).observe(getViewLifecycleOwner(), this::onAccountPlaceLoaded);
        }
    }

    public final PlaceFeatureChip<APlaceFeature> createFeatureChip(APlaceFeature feature) {
        PlaceFeatureChip<APlaceFeature> chip = new PlaceFeatureChip<>(getContext());
        chip.setValue(feature);
        chip.getChip().setChecked(true);
        chip.getChip().setClickable(false);
        chip.getChip().setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, getActivity()));

        return chip;
    }

    public final void openQrInChrome() {
        // Opens the place's QR URL in a new task, aimed first at the com.android.chrome package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(place.getQrUrlWithBaseUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");

        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome is missing: let any browser handle the link
            intent.setPackage(null);
            // If no installed app can view the URL this second call throws, and the exception is
            // not caught here.
            getActivity().startActivity(intent);
        }

    }
    public final void populateViews() {


        // A null place, such as one passed in by onPlaceLoaded, shows an error and leaves the
        // screen.
        if (place == null) {
            Toast.makeText(getActivity(), getString(R.string.error_place_null), Toast.LENGTH_SHORT).show();
            AppNavigator.getInstance().back();
            return;
        }

        // Until both place and map are present only the progress indicator shows; the later of
        // onMapReady and the place observer completes the drawing.
        if (!placeReady || googleMap == null) {
            binding.progressMap.setVisibility(View.VISIBLE);
            return;
        }

        binding.progressMap.setVisibility(View.GONE);

        marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(place.getLatitude(), place.getLongitude()))
                .draggable(false).icon(GeneralHelper.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_accent_24dp)));

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatitude(), place.getLongitude()), 7f));

        binding.textViewTitle.setText(place.getTitle());
        binding.textViewMap.setText(place.getLocationAddress());
        binding.appBar.titleText.setText(
                String.format(Locale.getDefault(), "%s: %s",
                        getResources().getString(R.string.number),
                        place.getSerial()));

        // %d with Locale.getDefault() formats each count using the default locale's digits.
        binding.textViewCapacityBreakfast.setText(String.format(Locale.getDefault(), "%d", place.getMealCapBreakfast()));
        binding.textViewCapacityLaunch.setText(String.format(Locale.getDefault(), "%d", place.getMealCapLaunch()));
        binding.textViewCapacityDinner.setText(String.format(Locale.getDefault(), "%d", place.getMealCapDinner()));
        binding.textViewCapacitySnack.setText(String.format(Locale.getDefault(), "%d", place.getMealCapSnack()));
        binding.textViewCapacityMen.setText(String.format(Locale.getDefault(), "%d", place.getCapacityMale()));
        binding.textViewCapacityWomen.setText(String.format(Locale.getDefault(), "%d", place.getCapacityFemale()));
        binding.textViewCapacityShower.setText(String.format(Locale.getDefault(), "%d", place.getCapacityShower()));
        binding.textViewCapacityToilet.setText(String.format(Locale.getDefault(), "%d", place.getCapacityToilet()));

        binding.textViewStartValue.setText(place.getDateStartFormatted());
        binding.textViewEndValue.setText(place.getDateEndFormatted());
        // Appending "" turns each numeric total into a String before formatAmountToman formats it.
        binding.textViewTotalValue.setText(GeneralHelper.formatAmountToman(place.getProgress().getTotal() + ""));
        binding.textViewTotalDemandValue.setText(GeneralHelper.formatAmountToman(place.getProgress().getTotalDemand() + ""));
        binding.textViewTotalDirectValue.setText(GeneralHelper.formatAmountToman(place.getProgress().getTotalDirect() + ""));

        addFeatureChips();

        setupDemands();

        // Button text and icon follow the same owner test that onCallClick uses to choose its
        // action.
        if(isPlaceOwner()){
            binding.buttonCall.setText(getString(R.string.download_qr));
            binding.buttonCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_qrcode,0,0,0);
        }else {
            binding.buttonCall.setText(getString(R.string.call_place_owner));
            binding.buttonCall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_white_24dp,0,0,0);

        }



        setupGallery(place.getGallery());
    }

    public final void addFeatureChips() {

        for (int i = 0; i < place.getFeatures().size(); i++) {
            binding.chipGroup.addView(createFeatureChip(place.getFeatures().get(i)));
        }
    }

    public final void setupDemands() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setHasFixedSize(true);
        DemandsAdapter demandsAdapter = new DemandsAdapter(place.getDemands());
        binding.recycler.setAdapter(demandsAdapter);

    }

    public final void loadPollState() {
        viewModel.getNetworkStatePoll().observe(getViewLifecycleOwner(), this::showPollError);
        loadPoll();
    }

    public final void loadPoll() {
        viewModel.getPoll((int) place.getId()).observe(getViewLifecycleOwner(), this::openPoll);
    }

    public final void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }


    public final void observeLocation() {
        // Without a host activity no location manager is obtained and no observers are attached.
        if (getActivity() != null) {
            locationManager = SLocationManager.getInstance(getActivity());
        } else {
            return;
        }

        locationManager.getLastLocationLiveData().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                try {
                    // A null location throws here and is caught below, leaving the previous
                    // coordinates.
                    latitude = location.getLatitude();


                    longitude = location.getLongitude();


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });

        locationManager.getShouldShowPermissionSheetLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldShowPermissionSheet) {
                // When the manager signals it, this fragment asks it to request the location
                // permission.
                if (shouldShowPermissionSheet) {
                    locationManager.requestLocationPermission();

                }
            }
        });


    }

    public final void startGalleryAutoScroll(ArrayList<APlaceGallery> gallery) {
        scrollRunnable = new Runnable() {
            @Override
            public void run() {

                // The real index wraps from the last image back to 0, so with four images and a
                // start of 2 the next positions are 3, 0, 1, 2.
                if (galleryPosition == (gallery.size() - 1)) {
                    galleryPosition = 0;
                } else {
                    galleryPosition++;
                }



                try{
                // getClosestPosition turns the real index into the nearest position in the looping
                // adapter; a failure here is ignored so the runnable still reposts itself every
                // 5000 ms.
                binding.slider.smoothScrollToPosition(galleryAdapter.getClosestPosition(galleryPosition));
                }catch (Exception e){

                }
                handler.postDelayed(this, 5000);
            }
        };
    }

    private void onRetryPlaceClicked(View view) {
        loadPlace();

    }

    private void onRetryAccountPlaceClicked(View view) {
        loadPlace();
    }

    private void onRetryPollClicked(View view) {
        loadPoll();
    }

    private void onCloseButtonClicked(View view) {

        onCloseClick();
    }

    private void onLoginClicked(View view) {
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
    }

    private void onCallButtonClicked(View view) {
        onCallClick();
    }

    private void onNavigateButtonClicked(View view) {
        navigateToPlace();
    }

    private void onPollButtonClicked(View view) {
        requestPoll();
    }

    private void onGalleryScrolled(RecyclerView.ViewHolder viewHolder, int position) {
        // Converts the looping adapter position back to a real gallery index, so a manual swipe
        // sets where auto-scroll continues from.
        galleryPosition = galleryAdapter.getRealPosition(position);


    }
}
