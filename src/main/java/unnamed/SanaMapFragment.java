/*
 * Shows a map screen that draws three kinds of markers and handles taps on them, search over them,
 * form launching and sync status. Startup runs onViewCreated → showMapView → initMap → getMapAsync
 * → configureMap → setMap → fitCameraAndLoad. The `map` field stays null until that chain
 * finishes, so most methods check it first. Saved forms, evaluation places and server locations
 * each get their own marker map, and onMarkerClick picks its dialog by which map holds the tapped
 * marker. Server locations load page by page for the visible region through `filter`, and EventBus
 * sync events drive the spinning sync button and a fresh reload.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ralnolia.apps.droid.FormActivity;
import com.ralnolia.apps.droid.FormDetailsActivity;
import com.ralnolia.apps.droid.FormDetailsPagerActivity;
import com.ralnolia.apps.droid.LoginRegisterActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.SanaRegisterActivity;
import com.ralnolia.apps.droid.background.SyncDataIntentService;
import com.ralnolia.apps.droid.background.SyncInfo;
import com.ralnolia.apps.droid.models.ALocationFilter;
import com.ralnolia.apps.droid.models.ALocationSearch;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldAnswer;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.Loca;
import com.ralnolia.apps.droid.models.enums.FormDisplayModes;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.responces.ASanaLocationResponse;
import com.ralnolia.apps.droid.models.responces.FormValuesResponse;
import com.ralnolia.apps.droid.models.viewmodels.ALocationList;
import com.ralnolia.apps.droid.models.viewmodels.EvaluationViewModel;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.SLocationManager;
import com.arbaeenapp.apps.android.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SanaMapFragment extends Fragment implements MapHolder.CameraIdleListener, MapHolder.MapClickListener, MapHolder.MarkerClickListener, MapHolder.MarkerEventListener, MapHolder.MarkerInfoListener, View.OnClickListener, SearchAdapter.SearchResultsListener {
    /**
     * Corners of the default region, read from AppConfig once when the fragment is built;
     * fitCameraAndLoad passes defaultBounds to moveCameraToBounds for the first camera placement.
     */
    public final LatLng cornerSouthWest = new LatLng(AppConfig.getSouthWestLat(), AppConfig.getSouthWestLng());
    public final LatLng cornerNorthEast = new LatLng(AppConfig.getNorthEastLat(), AppConfig.getNorthEastLng());
    public final LatLngBounds defaultBounds = new LatLngBounds(cornerSouthWest, cornerNorthEast);
    public SanaMapBinding binding;
    public SanaActivity activity;
    public MapHolder map;
    /**
     * Server locations keyed by form id, so a location returned again on a later page replaces the
     * earlier entry instead of duplicating it; its size is compared with the server's total count
     * to decide whether more pages remain.
     */
    public TreeMap<String, Loca> locations = new TreeMap<>();
    /**
     * cameraPositioned records that a fit or location-based move has happened; moveCameraToBounds
     * uses it so that, for registered users, later loca bounds do not override an earlier
     * placement.
     */
    public boolean initialSetup = true, cameraPositioned = false;
    public SupportMapFragment mapFragment;
    public SLocationManager locationManager;
    public MapMarker userMarker;
    public ArrayList<APlace> places = new ArrayList<>();
    /**
     * Zero in both coordinates is read as "no location fix yet" by moveCameraToBounds; they are
     * only set from the location observer.
     */
    public double userLat, userLng;
    public AppSingleton appSingleton;
    /**
     * Keys are markers on the map and values are the marker's position within the batch that added
     * it; marker clicks and search focus only test which map holds a marker as a key.
     */
    public HashMap<MapMarker, Integer> formMarkers, placeMarkers, locaMarkers;
    /**
     * Page 1 with no region; reloadLocations compares it with a filter built from the visible
     * region to decide between loading the next page and starting over.
     */
    public ALocationFilter filter = new ALocationFilter(1);
    public ArrayList<ALocationSearch> searchResults = new ArrayList<>();
    public ALocationSearch selectedSearch;
    public APlace selectedPlace;
    /**
     * evaluationStarted keeps startEvaluation and endEvaluation from replaying their slide
     * transitions; placeMode is set by tapping a place marker and makes the form button send that
     * place.
     */
    public boolean evaluationStarted = false, placeMode;
    public Snackbar snackbar;
    public EvaluationViewModel evaluationModel;
    public ListBottomSheet syncSheet;

    //region Utils

    public void setViewAlpha(View view, int alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Slides the view horizontally over 150 ms. The off-screen targets -400 and 1000 hide the view
     * once the slide ends, and target 0 shows it as the slide starts, so the view is never visible
     * while parked off-screen. Any other position leaves alpha unchanged.
     */
    public final void animateSlideSmooth(final View view, final float position) {
        final ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationX", position);
        slide.setDuration(150);
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (position == -400f || position == 1000f) {
                    setViewAlpha(view, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (position == 0f) {
                    setViewAlpha(view, 1);
                }
            }

        });
        slide.start();
    }

    /**
     * Same 150 ms horizontal slide and the same alpha rules as animateSlideSmooth; transitionIn
     * and hideDetailsPanel use both to move the search view and the buttons.
     */
    public final void animateSlideStep(final View view, final float position) {
        final ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationX", position);
        slide.setDuration(150);
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (position == -400f || position == 1000f) {
                    setViewAlpha(view, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (position == 0f) {
                    setViewAlpha(view, 1);
                }
            }

        });
        slide.start();
    }

    /**
     * Zero-duration jump that hides the view when it ends, whatever the target position;
     * onViewCreated uses it to park the search view and the end button off-screen before any
     * transition.
     */
    public final void snapSlide(final View view, final float position) {
        final ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationX", position);
        slide.setDuration(0);
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setViewAlpha(view, 0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

        });
        slide.start();
    }

    /**
     * Only forms whose category has a non-empty title can be edited; otherwise a toast explains it
     * and the dialog stays open.
     */
    private void onEditFormClick(final Form form, final AlertDialog dialog, View view) {

        if (form.getCategory() != null && form.getCategory().getTitle() != null
                && form.getCategory().getTitle().length() > 0) {
            Class<?> targetClass;
            // The category's display mode picks the screen: single-page categories open the
            // details activity, any other mode opens the paged one.
            if (form.getCategory().getDisplayMode() == FormDisplayModes.singlePage) {
                targetClass = FormDetailsActivity.class;
            } else {
                targetClass = FormDetailsPagerActivity.class;
            }


            // The intent carries only the EDIT flag and FORM_ID, so the form object itself is
            // handed over through AppSingleton before the activity starts.
            AppSingleton.getAppSingleton(view.getContext()).setForm(form);

            final Intent mIntent = new Intent(view.getContext(), targetClass);
            final Bundle bundle = new Bundle();
            bundle.putBoolean("EDIT", true);
            bundle.putInt("FORM_ID", form.getId());
            mIntent.putExtras(bundle);
            view.getContext().startActivity(mIntent);
            // Dismissed after startActivity so the dialog is not left behind when the user returns
            // to the map.
            dialog.dismiss();
        } else {
            Toast.makeText(getActivity(), getString(R.string.sana_evaluation_not_edit),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used for registered users: the form button expands and the login button turns into the
     * syncing indicator.
     */
    private void showSyncingButton() {
        binding.formButton.extend();
        binding.loginButton.setText(activity.getResources().getString(R.string.syncing_froms));
        binding.loginButton.setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_upload_gray_24dp));
    }

    /**
     * Used for logged-in users who are not registered: the form button collapses and the login
     * button offers registration.
     */
    private void showLoginButton() {
        binding.formButton.shrink();
        binding.loginButton.setText(activity.getResources().getString(R.string.login_sana));
        binding.loginButton.setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_person_outline_black_24dp));
    }

    /**
     * Turns off the built-in compass, toolbar, my-location and zoom controls and routes every map
     * callback to this fragment. `map` is assigned only in the ready callback, so taps and camera
     * events before it find `map` null and skip their work.
     */
    private void configureMap(final MapHolder googleMapHolder) {
        googleMapHolder.getUiSettings().setCompassEnabled(false);
        googleMapHolder.getUiSettings().setMapToolbarEnabled(false);
        googleMapHolder.getUiSettings().setMyLocationButtonEnabled(false);
        googleMapHolder.getUiSettings().setZoomControlsEnabled(false);
        googleMapHolder.setMarkerInfoListener(this);
        googleMapHolder.setMarkerEventListener(this);
        googleMapHolder.setCameraIdleListener(this);
        googleMapHolder.setMarkerClickListener(this);
        googleMapHolder.setMapClickListener(this);

        googleMapHolder.setOnMapReady(() -> setMap(googleMapHolder));

    }

    /**
     * For a registered user, a known location always wins and zooms to level 8. Without one, loca
     * bounds are fitted with 128 px padding, but only if nothing has positioned the camera yet.
     * For any other user, place bounds win over the location. If neither branch positioned the
     * camera, the given bounds are fitted without setting the flag, so a later call can still
     * reposition. For example, a non-registered user with no places and no fix gets defaultBounds
     * from fitCameraAndLoad.
     */
    public final void moveCameraToBounds(LatLngBounds bounds) {
        if (appSingleton.getUser() != null && appSingleton.getUser().getProfile().getSana().isSana()) {
            if (userLat != 0 && userLng != 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLat, userLng), 8));
                cameraPositioned = true;
            } else if (!cameraPositioned) {
                if (locaMarkers != null && locaMarkers.size() > 0) {
                    if (bounds != null) {
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 128));
                        cameraPositioned = true;
                    }
                }
            }
        } else {
            if (placeMarkers != null && placeMarkers.size() > 0) {
                if (bounds != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 128));
                    cameraPositioned = true;
                }
            } else if (userLat != 0 && userLng != 0) {
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLat, userLng), 8));
                    cameraPositioned = true;
                }
            }
        }

        // Fallback for the first call: the default or place bounds are still shown even when no
        // branch above applied, while cameraPositioned stays false.
        if (!cameraPositioned) {
            if (bounds != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 128));
            }
        }
    }

    /**
     * Runs once the map is ready. The camera moves first, and reloadLocations is posted 2 s later,
     * so the visible region it reads comes from the camera state after the move.
     */
    public final void fitCameraAndLoad() {
        moveCameraToBounds(defaultBounds);
        new Handler().postDelayed(this::reloadLocationsDelayed, 2000);
        observePlaces();
        addFormMarkers();
    }

    //endregion

    //region MapCallback

    private void onReloadClick(View view) {
        // The reload button serves both "load more" (same region) and "reload here" (changed
        // region); reloadLocations decides which.
        reloadAfterClick();
    }

    private void onSyncClick(View view) {
        startSync();
    }

    /**
     * Does not fetch on its own. For registered users it only shows the reload button when the
     * visible region's page-1 filter differs from the one last loaded, leaving the request to the
     * user.
     */
    @Override
    public void onMapIdle() {
        if (map != null) {
            final LatLngBounds visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;
            final ALocationFilter newFilter = new ALocationFilter(1, visibleBounds.northeast, visibleBounds.southwest);
            if (AppConfig.isSanaEnabled() && appSingleton.getUser() != null && appSingleton.getUser().getProfile().getSana().isSana()) {
                if (!filter.equals(newFilter)) {
                    binding.reloadButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Receives the adapter's currently filtered rows; count is ignored and the list is what
     * onSearchItemSelected and zoomToSearchResults index into.
     */
    @Override
    public void setSearchResults(int count, ArrayList<ALocationSearch> items) {
        searchResults = items;
    }

    /**
     * Checks the marker against the loca, form and place maps in that order. Anything else, such
     * as the user's dropped selection marker, falls through to opening a new form. Every branch
     * returns false.
     */
    @Override
    public boolean onMarkerClick(MapMarker marker) {
        if (locaMarkers != null && locaMarkers.get(marker) != null) {
            // The marker's data is the Loca stored by addLocaMarkers; the null check skips the
            // dialog if none was attached.
            final Loca loca = (Loca) marker.getData();
            if (loca != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View dialogView = getLayoutInflater().inflate(R.layout.dialog_eveluation, null);
                builder.setView(dialogView);
                final TextView titleView = (TextView) dialogView.findViewById(R.id.text_view_title);
                final TextView descriptionView = (TextView) dialogView.findViewById(R.id.text_view_description);
                final TextView categoryView = (TextView) dialogView.findViewById(R.id.text_view_category);
                // Empty fields still get a "-" text but are hidden, so the dialog shows only rows
                // with content.
                if (loca.getTitle() != null && loca.getTitle().length() > 0) {
                    titleView.setText(getString(R.string.title) + ": " + loca.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setText(getString(R.string.title) + ": -");
                    titleView.setVisibility(View.GONE);
                }
                // A loca with no attached form shows its own description and category; one with a
                // form shows the form's note and category title instead.
                if (loca.getForm() == null) {
                    if (loca.getDescription() != null && loca.getDescription().length() > 0) {
                        descriptionView.setText(getString(R.string.description) + ": " + loca.getDescription());
                        descriptionView.setVisibility(View.VISIBLE);
                    } else {
                        descriptionView.setText(getString(R.string.description) + ": -");
                        descriptionView.setVisibility(View.GONE);
                    }
                    if (loca.getCategory() != null && loca.getCategory().length() > 0) {
                        categoryView.setText(getString(R.string.category_) + ": " + loca.getCategory());
                        categoryView.setVisibility(View.VISIBLE);
                    } else {
                        categoryView.setText(getString(R.string.category_) + ": -");
                        categoryView.setVisibility(View.GONE);
                    }
                } else {
                    if (loca.getForm().getNote() != null && loca.getForm().getNote().length() > 0) {
                        descriptionView.setText(getString(R.string.note) + ": " + loca.getForm().getNote());
                        descriptionView.setVisibility(View.VISIBLE);
                    } else {
                        descriptionView.setText(getString(R.string.note) + ": -");
                        descriptionView.setVisibility(View.GONE);
                    }
                    if (loca.getForm().getCategory() != null && loca.getForm().getCategory().getTitle() != null
                            && loca.getForm().getCategory().getTitle().length() > 0) {
                        categoryView.setText(getString(R.string.category_) + ": " + loca.getForm().getCategory().getTitle());
                        categoryView.setVisibility(View.VISIBLE);
                    } else {
                        categoryView.setText(getString(R.string.category_) + ": -");
                        categoryView.setVisibility(View.GONE);
                    }
                }
                final AppCompatButton evaluationButton = (AppCompatButton) dialogView.findViewById(R.id.button_evaluation);
                evaluationButton.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, activity));
                evaluationButton.setText(getString(R.string.evaluation_again));
                final AlertDialog dialog = builder.create();
                evaluationButton.setOnClickListener(view -> onEvaluateAgainClick(loca, dialog, view));
                // The "evaluate again" button appears only for editable locas; the click passes
                // the dialog so it can be dismissed after the request starts.
                if (loca.isEditable()) {
                    evaluationButton.setVisibility(View.VISIBLE);
                } else {
                    evaluationButton.setVisibility(View.GONE);
                }
                dialog.show();
            }
        } else if (formMarkers != null && formMarkers.get(marker) != null) {
            // Form markers always get an edit button; whether editing is allowed is decided in
            // onEditFormClick.
            final Form form = (Form) marker.getData();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_eveluation, null);
            builder.setView(dialogView);
            final TextView titleView = (TextView) dialogView.findViewById(R.id.text_view_title);
            final TextView descriptionView = (TextView) dialogView.findViewById(R.id.text_view_description);
            final TextView categoryView = (TextView) dialogView.findViewById(R.id.text_view_category);
            if (form.getTitle() != null && form.getTitle().length() > 0) {
                titleView.setText(getString(R.string.title) + ": " + form.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setText(getString(R.string.title) + ": -");
                titleView.setVisibility(View.GONE);
            }
            if (form.getNote() != null && form.getNote().length() > 0) {
                descriptionView.setText(getString(R.string.note) + ": " + form.getNote());
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setText(getString(R.string.note) + ": -");
                descriptionView.setVisibility(View.GONE);
            }
            if (form.getCategory() != null && form.getCategory().getTitle() != null
                    && form.getCategory().getTitle().length() > 0) {
                categoryView.setText(getString(R.string.category_) + ": " + form.getCategory().getTitle());
                categoryView.setVisibility(View.VISIBLE);
            } else {
                categoryView.setText(getString(R.string.category_) + ": -");
                categoryView.setVisibility(View.GONE);
            }
            final AppCompatButton evaluationButton = (AppCompatButton) dialogView.findViewById(R.id.button_evaluation);
            evaluationButton.setText(getString(R.string.sana_form_edit));
            evaluationButton.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, activity));
            final AlertDialog dialog = builder.create();
            evaluationButton.setOnClickListener(view -> onEditFormClick(form, dialog, view));
            dialog.show();
        } else if (placeMarkers != null && placeMarkers.get(marker) != null) {
            // The place is remembered and the button switches to place mode, so the next
            // form-button press attaches this place to the new form.
            selectedPlace = (APlace) marker.getData();
            marker.showInfoWindow();
            setPlaceMode();
        } else {
            // a tap on the user's selected point opens a new form at that position
            try {
                // If no selection marker has been dropped, userMarker is null, getPosition throws,
                // and the catch shows the error toast instead of opening the form.
                Intent formIntent = new Intent(activity, FormActivity.class);
                formIntent.putExtra("LAT", userMarker.getPosition().latitude);
                formIntent.putExtra("LNG", userMarker.getPosition().longitude);
                startActivity(formIntent);
            } catch (Exception err) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_user_marker), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (placeMode) {
            resetToNewMode();
        } else {
            if (userMarker != null) {
                userMarker.remove();
            }
            try {
                userMarker = map.addMarker(new MarkerOptions().position(latLng).draggable(true)
                        .icon(GeneralHelper.bitmapDescriptorFromVector(activity, R.drawable.ic_location_select_24dp)));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onMarkerInfoEvent(MapMarker marker) {
        // Info-window taps only matter for place markers, which get a title and snippet in
        // addPlaceMarkers; the details screen is pushed through the app navigator.
        if (placeMarkers.containsKey(marker)) {
            try {
                final APlace place = (APlace) marker.getData();
                AppNavigator.getInstance().push(PlaceDetailsFragment.newInstance(place));
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    @Override
    public void onMarkerDragStart(MapMarker marker) {

    }

    @Override
    public void onMarkerDrag(MapMarker marker) {

    }

    /**
     * No bookkeeping is needed for drags: onMarkerClick reads userMarker.getPosition() when the
     * form is opened, so the dragged position is what the form receives.
     */
    @Override
    public void onMarkerDragEnd(MapMarker marker) {

    }

    public void reloadAfterClick() {
        reloadLocations();
    }
    // endregion

    //region FormView Rendering

    /**
     * Add new loaded form markers to the map
     */
    public final void addFormMarkers() {
        // Only for registered users with the feature on. Each saved form from FormSyncManager gets
        // a marker at its map coordinates, and the form is attached as data for the edit dialog.
        // The options object is shared, and its position is set again before each addMarker.
        if (map != null) {
            if (AppConfig.isSanaEnabled()  && appSingleton.getUser() != null && appSingleton.getUser().getProfile().getSana().isSana()) {
                final MarkerOptions options = new MarkerOptions();
                options.icon(GeneralHelper.bitmapDescriptorFromVector(activity, R.drawable.ic_location_edit));
                int i = 0;
                if (formMarkers == null) {
                    formMarkers = new HashMap<>();
                }
                final Map<Integer, Form> forms = FormSyncManager.getInstance(getActivity()).getForms();
                for (Map.Entry<Integer, Form> formEntry : forms.entrySet()) {
                    final Form form = formEntry.getValue();
                    options.position(new LatLng(form.getLatitudeMap(), form.getLongitudeMap()));
                    final MapMarker marker = map.addMarker(options);
                    marker.setData(form);
                    formMarkers.put(marker, i);
                    i++;
                }
            }
        }
    }
    // endregion

    //region EventHandlers

    public final void loadSanaLocations() {
        // Does nothing unless the feature is on and the user is registered. The request uses the
        // current filter's page, page size and corner coordinates. The reload button shows its
        // loading state until the callback switches it back to "load more".
        if (AppConfig.isSanaEnabled()  && appSingleton.getUser() != null && appSingleton.getUser().getProfile().getSana().isSana()) {
            binding.reloadButton.update(true, false,
                    activity.getResources().getString(R.string.sana_loading_locations));
            ApiUtils.getOptService()
                    .getSanaLocations(filter.getPage(), filter.getPageSize(),
                            filter.getTopRightLat(), filter.getTopRightLng(), filter.getBottomLeftLat(),
                            filter.getBottomLeftLng())
                    .enqueue(new ApiCallback<ASanaLocationResponse>() {
                        @Override
                        public void onFailure(ApiCall<ASanaLocationResponse> call, Throwable err) {
                            binding.reloadButton.update(false, true,
                                    activity.getResources().getString(R.string.sana_loading_locations_more));
                            // A failure without a throwable still shows a snackbar, with an empty
                            // message.
                            String err2 = (err == null) ? "" : err.getMessage();
                            snackbar = Snackbar.make(activity.findViewById(R.id.navigation), err2,
                                    Snackbar.LENGTH_LONG)
                                    .setAction(R.string.retry, this::onRetryFailure);
                            snackbar.show();
                        }

                        private void onRetryFailure(View v) {
                            loadSanaLocations();
                        }

                        @Override
                        public void onResponse(ApiCall<ASanaLocationResponse> call,
                                               ApiResponse<ASanaLocationResponse> response) {
                            binding.reloadButton.update(false, true,
                                    activity.getResources().getString(R.string.sana_loading_locations_more));
                            if (response.isSuccessful()) {
                                if (response.getBody() != null && response.getBody().isSuccess()) {
                                    final ALocationList result = response.getBody().getResult();
                                    if (result != null) {
                                        // Each returned location is merged by form id; a repeated
                                        // id replaces the earlier object in `locations`.
                                        for (int i = 0; i < result.getList().size(); i++) {
                                            locations.put(result.getList().get(i).getFormId(),
                                                    result.getList().get(i));
                                        }
                                        // The button stays visible while fewer locations are held
                                        // than the server's total. For example, with a total of 45
                                        // and 20 held it stays, and pressing it without moving the
                                        // map fetches the next page. A count of 0 hides it at
                                        // once.
                                        if (result.getCount() == 0 || locations.size() == result.getCount()) {
                                            binding.reloadButton.setVisibility(View.GONE);
                                        } else {
                                            binding.reloadButton.setVisibility(View.VISIBLE);
                                        }
                                        // Markers are added for this page's items only; earlier
                                        // pages' markers stay on the map.
                                        addLocaMarkers(result.getList());
                                        refreshSearchAdapter();
                                    }
                                } else {
                                    // Server-side failure: any messages in the body are joined one
                                    // per line, and a missing body or message list gives an empty
                                    // snackbar.
                                    final ArrayList<String> messages = (response.getBody() != null) ? response.getBody().getMessages() : null;
                                    String message = (messages != null) ? TextUtils.join("\n", messages) : "";
                                    snackbar = Snackbar.make(activity.findViewById(R.id.navigation), message,
                                            Snackbar.LENGTH_LONG)
                                            .setAction(R.string.retry, this::onRetryMessage);
                                    snackbar.show();
                                }
                            } else {
                                // Non-successful HTTP response: the snackbar shows the response's
                                // error message, with the same retry.
                                snackbar = Snackbar.make(activity.findViewById(R.id.navigation), response.getErrorMessage(),
                                        Snackbar.LENGTH_LONG)
                                        .setAction(R.string.retry, this::onRetryError);
                                snackbar.show();
                            }
                        }

                        private void onRetryMessage(View v) {
                            loadSanaLocations();
                        }

                        private void onRetryError(View v) {
                            loadSanaLocations();
                        }
                    });
        }
    }

    /**
     * Needs the loca's category in the local store; without it a toast says evaluation is not
     * possible and no request is sent. Otherwise it fetches the location's saved answers and fills
     * the category's fields. A new child Form is then built, titled and linked to the location's
     * form id, and opened in the details screen that matches the category display mode.
     */
    public final void openLocaForm(final Loca loca, String title) {
        final FormDao categoryStore = new FormDao(getActivity());
        final Category category = categoryStore.getCategory(String.valueOf(loca.getCategoryId()));
        if (category != null) {
            ApiUtils.getOptService()
                    .getSanaForm(loca.getFormId())
                    .enqueue(new ApiCallback<FormValuesResponse>() {
                        @Override
                        public void onFailure(ApiCall<FormValuesResponse> call, Throwable err) {
                            String err2 = (err == null) ? "" : err.getMessage();
                            snackbar = Snackbar.make(activity.findViewById(R.id.navigation), err2,
                                    Snackbar.LENGTH_LONG)
                                    .setAction(R.string.retry, this::onRetryFailure);
                            snackbar.show();
                        }

                        private void onRetryFailure(View v) {
                            // Every retry path calls openLocaForm again with the same arguments,
                            // so the category is looked up afresh.
                            openLocaForm(loca, title);
                        }

                        @Override
                        public void onResponse(ApiCall<FormValuesResponse> call, ApiResponse<FormValuesResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.getBody() != null && response.getBody().isSuccess()) {
                                    // Each field takes the answer with the same id; if several
                                    // answers share an id, the last one in the response wins, and
                                    // fields with no answer keep their value.
                                    for (Field field : category.getFields()) {
                                        for (FieldAnswer answer : response.getBody().getResult().getFields()) {
                                            if (field.getId() == answer.getId()) {
                                                field.setValue(answer.getAnswer());
                                            }
                                        }
                                    }

                                    Class<?> targetClass;
                                    if (category.getDisplayMode() == FormDisplayModes.singlePage) {
                                        targetClass = FormDetailsActivity.class;
                                    } else {
                                        targetClass = FormDetailsPagerActivity.class;
                                    }

                                    // The new form is passed through AppSingleton, while the raw
                                    // answers and PARENT_ID travel in the intent bundle.
                                    Form form = new Form(category);
                                    form.setTitle(title);
                                    form.setParentId(loca.getFormId());
                                    appSingleton.setForm(form);

                                    final Intent mIntent = new Intent(getActivity(), targetClass);
                                    final Bundle bundle = new Bundle();
                                    bundle.putParcelable("FORM_VALUES", response.getBody().getResult());
                                    bundle.putString("PARENT_ID", loca.getFormId());
                                    mIntent.putExtras(bundle);
                                    startActivity(mIntent);

                                } else {
                                    final ArrayList<String> messages = (response.getBody() != null) ? response.getBody().getMessages() : null;
                                    String message = (messages != null) ? TextUtils.join("\n", messages) : "";
                                    snackbar = Snackbar.make(activity.findViewById(R.id.navigation), message,
                                            Snackbar.LENGTH_LONG)
                                            .setAction(R.string.retry, this::onRetryMessage);
                                    snackbar.show();
                                }
                            } else {
                                snackbar = Snackbar.make(activity.findViewById(R.id.navigation), response.getErrorMessage(),
                                        Snackbar.LENGTH_LONG)
                                        .setAction(R.string.retry, this::onRetryError);
                                snackbar.show();
                            }
                        }

                        private void onRetryMessage(View v) {
                            openLocaForm(loca, title);
                        }

                        private void onRetryError(View v) {
                            openLocaForm(loca, title);
                        }
                    });
        } else {
            Toast.makeText(getActivity(), getString(R.string.sana_evaluation_not_possible),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The location's own title becomes the new form's title; the dialog closes at once while the
     * request continues in the background.
     */
    private void onEvaluateAgainClick(final Loca loca, final AlertDialog dialog, View view) {

        openLocaForm(loca, loca.getTitle());
        dialog.dismiss();
    }

    //endregion

    //region Search

    public final void focusSearchResult() {
        // Markers are matched by identity (==). This works because the search rows built in
        // refreshSearchAdapter hold the same Loca and APlace objects that were attached to the
        // markers.
        if (selectedSearch != null) {
            if (selectedSearch.getPlace() != null) {
                if (placeMarkers != null && placeMarkers.size() > 0) {
                    for (Map.Entry<MapMarker, Integer> entry : placeMarkers.entrySet()) {
                        final MapMarker marker = entry.getKey();
                        if (marker.getData() == selectedSearch.getPlace()) {
                            // A place match is handled like a tap right away: it is selected, its
                            // info window shows, and place mode turns on.
                            onMarkerClick(marker);
                        }
                    }
                }
            } else if (selectedSearch.getLoca() != null) {
                if (locaMarkers != null && locaMarkers.size() > 0) {
                    for (Map.Entry<MapMarker, Integer> entry : locaMarkers.entrySet()) {
                        final MapMarker marker = entry.getKey();
                        if (marker.getData() == selectedSearch.getLoca()) {
                            // Loca matches open their dialog 1.5 s later through a posted
                            // runnable, after the camera move in onSearchItemSelected has been
                            // issued.
                            new Handler().postDelayed(() -> openMarkerDialog(marker), 1500);
                        }
                    }
                }
            }
        }
    }

    private void openMarkerDialog(MapMarker marker) {
        onMarkerClick(marker);
    }

    /**
     * Leaves place mode: primary colour and the "new evaluation" label; selectedPlace is kept but
     * no longer sent with the form.
     */
    public final void resetToNewMode() {
        placeMode = false;
        binding.formButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.formButton.setText(activity.getResources().getString(R.string.evaluation_new));
    }

    /**
     * Enters place mode: accent colour and the place label, so onClick attaches selectedPlace.
     */
    public final void setPlaceMode() {
        placeMode = true;
        binding.formButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        binding.formButton.setText(activity.getResources().getString(R.string.evaluation_place));
    }

    /**
     * The first row is dropped and the camera fits the rest with 100 px padding. This is only
     * reached when there is more than one result, so at least one point remains for
     * builder.build().
     */
    public final void zoomToSearchResults() {
        ArrayList<ALocationSearch> results = new ArrayList<>();
        results.addAll(searchResults);
        results.remove(0);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ALocationSearch item : results) {
            builder.include(new LatLng(item.getLatitude(), item.getLongitude()));
        }

        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        map.moveCamera(cameraUpdate);
    }

    private void onSearchItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GeneralHelper.hideKeyboard(activity);
        // With exactly one result, or any row but the first when there are several, that row is
        // centred at the current zoom and focused. Tapping the first row of several zooms to all
        // the others. An empty list does nothing.
        if (searchResults.size() == 1 || (searchResults.size() > 0 && position != 0)) {
            selectedSearch = (ALocationSearch) parent.getAdapter().getItem(position);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedSearch.getLatitude(),
                    selectedSearch.getLongitude()), map.getZoom()));
            focusSearchResult();
        } else if (searchResults.size() > 1) {
            zoomToSearchResults();
        }
    }
    //endregion

    //region FormSelection

    public void startEvaluation() {
        if (!evaluationStarted) {
            evaluationStarted = true;
            transitionIn();
        }
    }

    /**
     * Staggered swap: the sync button leaves at once, the login button 100 ms later, the search
     * view enters at once, and the end button 200 ms later.
     */
    public final void transitionIn() {
        animateSlideSmooth(binding.syncButton, -400f);
        new Handler().postDelayed(this::hideLoginButton, 100);
        animateSlideSmooth(binding.searchView, 0f);
        new Handler().postDelayed(this::revealSearchBar, 200);
    }

    /**
     * Three outcomes. A logged-in user who is not registered is sent to registration with request
     * code 1050, which onActivityResult handles. A registered user gets the sync report sheet,
     * kept in syncSheet so sync events can refresh it. A logged-out user goes to login if online,
     * or sees a no-connection toast. Any exception is swallowed.
     */
    public void openSyncReport() {
        try {
            if (appSingleton.getUser() != null) {
                if (!appSingleton.getUser().getProfile().getSana().isSana()) {
                    startActivityForResult(new Intent(activity, SanaRegisterActivity.class), 1050);
                } else {
                    syncSheet = ListBottomSheet.newInstance();
                    syncSheet.show(activity.getSupportFragmentManager(), "SYNC_REP_SHEET");
                }
            } else {
                if (NetworkHelper.isConnected(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.sana_login_first), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(activity, LoginRegisterActivity.class));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.login_register_not_connect_to_internet), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private boolean onSyncLongClick(View v) {
        // Forced resync: only when neither sync service is running. The stored MODIFY_DATE_DATA
        // entry is removed before both services start.
        if(!SyncInfo.running  && !SyncDataIntentService.running) {
            final SharedPreferences gitPref = activity.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = gitPref.edit();
            editor.remove("MODIFY_DATE_DATA");
            editor.apply();
            appSingleton.runSyncInfoService();
            appSingleton.runVersionCheckService();
            setSyncing(true);
        }
        // Returning false leaves the long press unconsumed, so the view may still deliver its
        // normal click afterwards.
        return false;
    }

    /**
     * Reverses startEvaluation only if an evaluation is active, so a second press does not replay
     * the hide animations.
     */
    public void endEvaluation() {
        if (evaluationStarted) {
            evaluationStarted = false;
            hideDetailsPanel();
        }
    }

    private void revealSyncButton() {
        animateSlideStep(binding.syncButton, 0f);
    }

    private void hideLoginButton() {
        animateSlideSmooth(binding.loginButton, -400f);
    }

    private void revealSearchBar() {
        animateSlideStep(binding.endEvaluationButton, 0f);
    }

    /**
     * Mirror of transitionIn: the end button leaves left, the login button returns, the sync
     * button returns 100 ms later, and the search view slides right and is cleared.
     */
    public final void hideDetailsPanel() {
        animateSlideSmooth(binding.endEvaluationButton, -400f);
        animateSlideStep(binding.loginButton, 0f);
        new Handler().postDelayed(this::revealSyncButton, 100);
        animateSlideStep(binding.searchView, 1000f);
        binding.searchView.setText("");
    }

    //endregion

    //region Data Loading  & Transitions

    public final void reloadLocations() {
        // If the visible region gives the same page-1 filter as the stored one, only the page is
        // incremented to fetch more. For example, pressing reload twice without panning loads page
        // 1 and then page 2. After a pan the filter is replaced, all loca markers are removed and
        // `locations` is emptied before loading. Without a map, nothing happens.
        if (map != null) {
            final LatLngBounds visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;
            final ALocationFilter newFilter = new ALocationFilter(1, visibleBounds.northeast, visibleBounds.southwest);
            if (filter.equals(newFilter)) {
                filter.incPage();
            } else {
                filter = newFilter;
                // `locations` is only cleared together with the markers, so it stays untouched if
                // no loca marker map exists yet.
                if (locaMarkers != null) {
                    for (MapMarker marker : locaMarkers.keySet()) {
                        marker.remove();
                    }
                    locations.clear();
                    locaMarkers.clear();
                }
            }

            loadSanaLocations();
        }
    }

    private void reloadLocationsDelayed() {
        reloadLocations();
    }

    /**
     * Only from here on is `map` non-null; fitCameraAndLoad then makes the first camera move and
     * starts every marker load.
     */
    private void setMap(MapHolder googleMapHolder) {
        this.map = googleMapHolder;
        fitCameraAndLoad();
    }

    private void showAccountButton() {
        binding.loginButton.setVisibility(View.VISIBLE);
    }

    public final void setSyncing(boolean syncing) {
        // The button is disabled while syncing so a tap cannot start a second sync.
        binding.syncButton.setEnabled(!syncing);
        if (syncing) {
            AnimationSet syncSet = new AnimationSet(true);
            syncSet.setInterpolator(new DecelerateInterpolator());

            syncSet.setFillAfter(true);
            syncSet.setFillEnabled(true);

            // One turn of 0 to -360 degrees over 300 ms, about the button's centre. When the
            // rotation ends, its listener restarts the whole set, so the spin loops until
            // setSyncing(false) calls clearAnimation.
            RotateAnimation rotate = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            syncSet.addAnimation(rotate);

            binding.syncButton.startAnimation(syncSet);

            rotate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.syncButton.startAnimation(syncSet);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            binding.syncButton.clearAnimation();
        }
    }
    // endregion

    public final void initMap() {
        // Clears any existing map before requesting it again; each ready callback wraps the map in
        // a new MapHolder and runs configureMap.
        if (map != null) {
            map.clear();
        }
        mapFragment.getMapAsync(googleMap -> configureMap(new MapHolder(googleMap)));
    }

    public final void showMapView() {
        // The map is only (re)initialised while initialSetup is true.
        mapFragment.getView().setVisibility(View.VISIBLE);
        if (initialSetup) {
            initMap();
        }
    }

    /**
     * Appends markers for the given batch to the existing loca marker map; null items are skipped
     * without advancing the index. Markers from earlier batches are removed only by
     * reloadLocations.
     */
    public final void addLocaMarkers(ArrayList<Loca> items) {
        if (map != null) {
            final MarkerOptions options = new MarkerOptions();
            options.icon(GeneralHelper.bitmapDescriptorFromVector(activity, R.drawable.ic_location_primary_24dp));
            int i = 0;
            if (locaMarkers == null) {
                locaMarkers = new HashMap<>();
            }
            for (Loca loca : items) {
                if (loca != null) {
                    options.position(new LatLng(loca.getLatitude(), loca.getLongitude()));
                    final MapMarker currentMarker = map.addMarker(options);
                    currentMarker.setData(loca);
                    locaMarkers.put(currentMarker, i);
                    i++;
                }
            }
        }
    }

    // region FormSync
    public void startSync() {
        // Skipped while the sync info service runs. The spinner starts here and is stopped by the
        // sync events handled in onMessageEvent.
        if(!SyncInfo.running) {
            appSingleton.runSyncInfoService();
            appSingleton.runVersionCheckService();
            setSyncing(true);
            observePlaces();
        }
    }

    // region FormView MessageEvents
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FormEvent event) {
        // Any event that ends a sync phase re-enables the button and stops the spinner. The filter
        // is then reset to page 1 with no region before reloading, so reloadLocations compares the
        // visible region with this fresh filter rather than with the last loaded page.
        switch (event.getType()) {
            case sync_finished:
            case sync_info_end:
            case all_uploaded:
            case all_synced:
            case sync_failed:
            case all_finished:
                binding.syncButton.setEnabled(true);
                setSyncing(false);
                filter = new ALocationFilter(1);
                reloadLocations();
                break;
            default:
                break;
        }
        // After any event, the button follows the service flags: with neither running the spinner
        // stops, and with either one running the button stays disabled.
        if(!SyncInfo.running && !SyncDataIntentService.running) {
            setSyncing(false);
        } else if(SyncInfo.running) {
            binding.syncButton.setEnabled(false);
        } else {
            binding.syncButton.setEnabled(false);
        }
        // Refreshes the sync report list only while its sheet is shown and has an adapter.
        if (syncSheet != null && syncSheet.isVisible() && syncSheet.adapter != null) {
            syncSheet.adapter.notifyDataSetChanged();
        }
    }
    // endregion
    //endregion

    //region Permissions

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 9100, denied permissions are requested again on API 23 and above; each
        // new denial comes back here and triggers another request. Below API 23 nothing is
        // retried.
        if (requestCode == 9100) {
            final List<String> notConfirmedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    notConfirmedPermissions.add(permissions[i]);
                }
            }

            //if confirm is failed
            if (notConfirmedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(notConfirmedPermissions.toArray(new String[notConfirmedPermissions.size()]), 9100);
                }
            }
        }
    }
    //endregion

    //region UI Events
    @Override
    public void onClick(View view) {
        if (view == binding.formButton) {
            // New forms are blocked while the sync info service runs. In place mode with a
            // selected place, the place travels as the PLACE parcelable; otherwise the form opens
            // without a location.
            if(!SyncInfo.running) {
                Intent formIntent = new Intent(activity, FormActivity.class);
                if (placeMode && selectedPlace != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLACE", selectedPlace);
                    formIntent.putExtras(bundle);
                }
                startActivity(formIntent);
            } else {
                Toast.makeText(activity,activity.getResources().getString(R.string.sana_warining_service_working),Toast.LENGTH_LONG).show();
            }
        }
    }

    // region FormView Observers

    public final void observeLocation() {
        // Both observers are tied to the view lifecycle, so they stop with the view.
        locationManager = SLocationManager.getInstance(getActivity());
        locationManager.getLastLocationLiveData().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onChanged(Location location) {
                // A null location throws on getLatitude and is swallowed here, leaving the
                // previous coordinates in place.
                try {
                    if (map != null) {
                        map.setMyLocationEnabled(true);
                    }
                    userLat = location.getLatitude();
                    userLng = location.getLongitude();
                    // Null bounds means only the location-based branches of moveCameraToBounds can
                    // move the camera.
                    moveCameraToBounds(null);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });

        locationManager.getShouldShowPermissionSheetLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldShowPermissionSheet) {
                // When the manager signals that permission is needed, it is asked to request it; a
                // false value does nothing.
                if (shouldShowPermissionSheet) {
                    // request for permissions
                    locationManager.requestLocationPermission();
                }
            }
        });
    }


    public final void observePlaces() {
        // evaluationModel is only created in onViewCreated when evaluation is enabled, so this
        // guard also keeps it from being used while null.
        if (AppConfig.isEvaluationEnabled()) {
            evaluationModel.getPlaces().observe(getViewLifecycleOwner(), this::setPlaces);
        }
    }
    //endregion

    private void setPlaces(ArrayList<APlace> items) {
        places = items;
        refreshSearchAdapter();
        addPlaceMarkers();
    }

    public final void addPlaceMarkers() {
        // Replaces all place markers and fits the camera to their bounding box. For example,
        // places at (10, 20) and (12, 18) give south-west (10, 18) and north-east (12, 20). With
        // an empty list the min and max values stay null and unboxing them throws, so the old
        // markers are removed but the camera does not move. Each marker's snippet is "<number
        // label>: <serial>".
        try {
            if (places != null && map != null) {
                Double minLatitude = null, maxLatitude = null, minLongitude = null, maxLongitude = null;
                final MarkerOptions options = new MarkerOptions();
                options.icon(GeneralHelper.bitmapDescriptorFromVector(activity, R.drawable.ic_flag_accent_24dp));
                int i = 0;
                if (placeMarkers != null) {
                    for (MapMarker marker : placeMarkers.keySet()) {
                        marker.remove();
                    }
                }
                placeMarkers = new HashMap<>();
                for (APlace place : places) {
                    minLatitude = (minLatitude == null) ? place.getLatitude() : Math.min(minLatitude, place.getLatitude());
                    minLongitude = (minLongitude == null) ? place.getLongitude() : Math.min(minLongitude, place.getLongitude());
                    maxLatitude = (maxLatitude == null) ? place.getLatitude() : Math.max(maxLatitude, place.getLatitude());
                    maxLongitude = (maxLongitude == null) ? place.getLongitude() : Math.max(maxLongitude, place.getLongitude());
                    options.position(new LatLng(place.getLatitude(), place.getLongitude())).title(place.getTitle()).snippet(String.format(Locale.getDefault(), "%s: %s", activity.getResources().getString(R.string.number), String.valueOf(place.getSerial())));
                    final MapMarker marker = map.addMarker(options);
                    marker.setData(place);
                    placeMarkers.put(marker, i);
                    i++;
                }
                moveCameraToBounds(new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude)));
            }
        } catch (Exception err) {
        }
    }

    public final void refreshSearchAdapter() {
        // Rebuilds the whole list on each call: places first, flagged true with their serial, then
        // locations in form-id order with an empty serial. A new adapter reports its filtered rows
        // back through setSearchResults.
        ArrayList<ALocationSearch> results = new ArrayList<>();
        if (places != null && places.size() > 0) {
            for (int i = 0; i < places.size(); i++) {
                final APlace place = places.get(i);
                results.add(new ALocationSearch(place.getId(), place.getTitle(), place.getLatitude(), place.getLongitude(), place.getSerial(), true, place, null));
            }
        }
        if (locations != null && locations.size() > 0) {
            for (Map.Entry<String, Loca> entry : locations.entrySet()) {
                final Loca loca = entry.getValue();
                results.add(new ALocationSearch(loca.getId(), loca.getTitle(), loca.getLatitude(), loca.getLongitude(), "", false, null, loca));
            }
        }
        final SearchAdapter adapter = new SearchAdapter(activity, R.layout.dropdown_item, results);
        adapter.setSearchResultsListener(this);
        binding.searchView.setAdapter(adapter);
        // The selection handler is set again along with each new adapter.
        binding.searchView.setOnItemClickListener((parent, view, position, id) -> onSearchItemSelected(parent, view, position, id));
    }

    private void showNetworkError(NetworkState networkState) {
        // Only a non-empty message produces a snackbar; it stays until dismissed and its retry
        // observes places again.
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(activity.findViewById(R.id.navigation), networkState.getMsg(activity), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::retryObservePlaces).show();
        }
    }

    private void retryObservePlaces(View v) {
        observePlaces();
    }

    // endregion

    // region FormView LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast once here; this fragment can only run inside SanaActivity, or
        // the cast throws.
        activity = (SanaActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from registration (request 1050) with success, the spinner starts if a
        // sync is already under way.
        if(requestCode == 1050){
            if(resultCode == Activity.RESULT_OK) {
                if(SyncInfo.running) {
                    setSyncing(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration is paired with unregistration in onStop, so sync events are only
        // handled while the fragment is started.
        EventBus.getDefault().register(this);
        // locationManager is created in observeLocation during onViewCreated, which runs before
        // onStart, so updates start once the view exists.
        if (locationManager != null) {
            locationManager.startUpdatingLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.stopUpdatingLocation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the reload, sync, new-evaluation and end-evaluation listeners are set here; the
        // form and login buttons get theirs in onViewCreated.
        binding = SanaMapBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        binding.reloadButton.setOnClickListener(this::onReloadClick);
        binding.syncButton.setOnClickListener(this::onSyncClick);
        binding.newEvaluationButton.setOnClickListener(this::onNewEvaluationClick);
        binding.endEvaluationButton.setOnClickListener(this::onEndEvaluationClick);
        binding.syncButton.setOnLongClickListener(this::onSyncLongClick);
        return view;
    }

    private void onNewEvaluationClick(View view) {
        startEvaluation();
    }

    private void onAccountClick(View view) {
        openSyncReport();
    }

    private void onEndEvaluationClick(View view) {
        endEvaluation();
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // appSingleton is fetched before observeLocation, because a location fix reaches
        // moveCameraToBounds, which reads the user from it.
        appSingleton = AppSingleton.getAppSingleton(activity);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        observeLocation();
        // The search view and end button start hidden and off-screen so that transitionIn can
        // slide them into view.
        snapSlide(binding.searchView, 1000f); //Start searchview off-screen
        snapSlide(binding.endEvaluationButton, -400f); //Start button off-screen
        binding.searchView.clearFocus();
        binding.formButton.setOnClickListener(this);
        binding.formButton.shrink();
        binding.syncButton.setAlpha(0.85f);
        if (AppConfig.isEvaluationEnabled()) {
            // The view model and its network-state observer exist only when evaluation is enabled.
            evaluationModel = ViewModelLocator.of(this).get(EvaluationViewModel.class);
            evaluationModel.init();
            evaluationModel.getNetworkState().observe(getViewLifecycleOwner(), this::showNetworkError);
        }
        binding.reloadButton.setVisibility(View.GONE);
        // Starts the asynchronous map setup; everything that needs the map waits for setMap.
        showMapView();
        binding.loginButton.setOnClickListener(this::onAccountClick);

    }

    @Override
    public void onResume() {
        super.onResume();

        // With the feature disabled, all three controls are hidden; the user checks below still
        // run but only act when the feature is on.
        if (!AppConfig.isSanaEnabled()) {
            binding.formButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.GONE);
            binding.syncButton.setVisibility(View.GONE);
        }

        try {
            // A registered user gets the sync button and syncing label, a logged-in user who is
            // not registered gets the login label, and a logged-out user gets only the login
            // button. Label changes are posted 500 ms later, and exceptions here are swallowed.
            if (appSingleton.getUser() != null) {
                    if(AppConfig.isSanaEnabled()) {
                        binding.syncButton.setVisibility(View.VISIBLE);
                        if (appSingleton.getUser().getProfile().getSana().isSana()) {
                            binding.syncButton.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(this::showSyncingButton, 500);
                        } else {
                            binding.syncButton.setVisibility(View.GONE);
                            new Handler().postDelayed(this::showLoginButton, 500);
                        }
                    }

            } else {
                binding.formButton.setVisibility(View.GONE);
                binding.syncButton.setVisibility(View.GONE);
                    if(AppConfig.isSanaEnabled()) {
                        binding.loginButton.setText(activity.getResources().getString(R.string.login_sana));
                        binding.loginButton.setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_person_outline_black_24dp));
                        new Handler().postDelayed(this::showAccountButton, 500);
                    } else {
                        binding.loginButton.setVisibility(View.GONE);
                    }

            }
        } catch (Exception err) {

        }

        // A running sync info service only disables the button without starting the spinner;
        // otherwise the spinner is stopped and the button re-enabled.
        if(SyncInfo.running) {
            binding.syncButton.setEnabled(false);
        } else {
            setSyncing(false);
        }
    }
    // endregion
}
