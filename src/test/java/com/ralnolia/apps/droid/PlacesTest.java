/*
 * Runs the place screens of SanaActivity against the backend that AccountTestSupport provides,
 * logging in through its logIn and waiting with its await. The static helpers are shared with
 * FormFillTest and MapTest: main and opened start the activity, current commits pending fragment
 * work and returns the top fragment of AppNavigator, photo writes a JPEG, and picked, crop and
 * pickAndCrop run the image picker and the crop screen and feed their results back. Tests that
 * need a second owner's place add it through ApiUtils calls with execute(), then log in again so
 * that the profile carries it.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.fxn.pix.Pix;
import com.google.firebase.FirebaseApp;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralnolia.apps.droid.models.ANotification;
import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.input.PlaceAddInput;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppNavigator;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.CameraFrameSource;
import unnamed.DemandReportFragment;
import unnamed.PlaceDemandFragment;
import unnamed.PlaceDetailsFragment;
import unnamed.PlaceFeatureChip;
import unnamed.PlaceNeedListFragment;
import unnamed.PlaceSubmitFragment;
import unnamed.ProfileFragment;
import unnamed.QrScannerFragment;
import unnamed.RecyclerPlaceNeedItemBinding;

/**
 * The place jobs against the backend stand-in: a place's details, the QR lookup, the photo crop
 * and the national-code rule.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest extends AccountTestSupport {

    @Before
    public void configureFirebase() {
        // AppSingleton asks Firebase for the messaging token: a configured FirebaseApp must exist.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
    }

    /**
     * Runs the whole create-start-resume setup, so the fragments the activity pushes are in place
     * when it returns.
     */
    static SanaActivity main(Intent intent) {
        return Robolectric.buildActivity(SanaActivity.class, intent).setup().get();
    }

    /** The main screen as a notification tap opens it on one object. */
    static SanaActivity opened(String objectType, long objectId) {
        // The three extras are what a notification tap carries: IS_NOTIFICATION, the object's type
        // name and its id.
        return main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class)
                .putExtra("IS_NOTIFICATION", true).putExtra("object_type", objectType).putExtra("object_id", objectId));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T current() {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) AppNavigator.getInstance().currentFragment();
    }

    /** Whether a view under root shows this text (a snackbar's, for one). */
    static boolean shows(View root, String text) {
        // Needs an exact match of the whole text, searching depth-first from root.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** A photo on the device. */
    static File photo(int width, int height) throws Exception {
        // The size is in the file name, so photos of different sizes are separate files; one of
        // the same size is written over. The image is solid red, saved as JPEG at quality 90.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "photo" + width + "x" + height + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Crops the image in CropActivity as the user does, and returns the activity's answer. */
    static Intent crop(Intent cropIntent) throws Exception {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        // The image loads into the crop view after start, so submit is tapped only once a drawable
        // exists; the crop must end with RESULT_OK.
        await(() -> crop.cropImageView.getDrawable() != null);
        crop.submitButton.performClick();
        await(crop::isFinishing);
        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    /** Opens the picker screen a screen asked for, picks the photo in the system's picker it opens and returns its answer. */
    static Intent picked(Intent pickerIntent, File photo) throws Exception {
        // The activity class comes from the intent's component by reflection, so any picker screen
        // can be run. It must start ACTION_GET_CONTENT, get the file's URI back and finish.
        Activity picker = Robolectric.buildActivity(Class.forName(pickerIntent.getComponent().getClassName()).asSubclass(Activity.class), pickerIntent).setup().get();
        ShadowActivity shadow = shadowOf(picker);
        Intent system = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadow.receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        return shadow.getResultIntent();
    }

    /** Picks the photo in the picker a screen opened, then crops it and hands the crop back. */
    static void pickAndCrop(Activity activity, File photo) throws Exception {
        // Two results are delivered in order: the picker's answer, after which the screen starts
        // the crop activity, then the crop's answer.
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Pix.class.getName(), picker.getComponent().getClassName());
        shadow.receiveResult(picker, Activity.RESULT_OK, picked(picker, photo));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, crop(cropIntent));
    }

    /** A place registered by a new account that then logs out, and the place's id. */
    static long someonesPlace(String phone, String title, String contactPhone) throws Exception {
        // Each call here is synchronous through execute(). The new place is found again by its
        // title and the first result's id is taken, so titles must be unique on the backend.
        logIn(phone, "secret1");
        ApiUtils.getOptService().addPlace(new PlaceAddInput(title, "", 32.6, 44.0, "", "Road", 0, 0, 0, 0, 0, 0, 1,
                new ArrayList<>(), "2024-08-10T00:00:00Z", "", 0, 0, "", "", contactPhone, new ArrayList<>())).execute();
        long id = ApiUtils.getOptService().findPlace(title).execute().body().getResult().get(0).getId();
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).logout();
        return id;
    }

    @Test
    public void aPlacesDetailsLoadAndItsButtonsKeepTheirChecks() throws Exception {
        // Opened as a notification tap on place 1, the details screen loads it asynchronously;
        // placeReady marks the end of the load.
        SanaActivity activity = opened("place", 1);
        PlaceDetailsFragment details = current();
        await(() -> details.placeReady);
        assertEquals("Mawkib Al-Hussain", details.place.getTitle());
        details.binding.buttonCall.performClick();
        // The call button dials the place's contact phone as a tel: URI.
        assertEquals("tel:009647801234567", shadowOf(activity).getNextStartedActivity().getDataString());

        // Logged out, the poll asks for a login first.
        details.binding.buttonPoll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.login_first)));

        // A second place with an empty contact phone; its call button shows
        // not_exist_contact_phone instead of dialing.
        long silent = someonesPlace("00989123000001", "Silent mawkib", "");
        AppNavigator.getInstance().push(PlaceDetailsFragment.newInstanceById((int) silent));
        PlaceDetailsFragment other = current();
        await(() -> other.placeReady);
        other.binding.buttonCall.performClick();
        assertEquals(activity.getString(R.string.not_exist_contact_phone), ShadowToast.getTextOfLatestToast());

        // Id 0 names no place: the screen says so and closes.
        AppNavigator.getInstance().push(PlaceDetailsFragment.newInstanceById(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_place_null), ShadowToast.getTextOfLatestToast());
        // The id-0 screen closes itself, leaving the previous details fragment on top.
        assertTrue(current() == other);
    }

    /** A camera frame showing this text as a QR code. */
    static Bitmap qr(String text) throws Exception {
        // 300 by 300 pixels, black where the QR matrix has a module and white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return frame;
    }

    @Test
    public void aScannedCodeOpensItsPlaceOrSaysNoneExists() throws Exception {
        SanaActivity activity = main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        AppNavigator.getInstance().push(new QrScannerFragment());
        shadowOf(Looper.getMainLooper()).idle();

        // The frame goes to the scanner as a camera frame would; the method must accept it. An
        // unknown code leads to the qr_code_not_exist toast.
        assertTrue(CameraFrameSource.deliver(qr("NO-SUCH-PLACE")));
        await(() -> activity.getString(R.string.qr_code_not_exist).equals(ShadowToast.getTextOfLatestToast()));

        // Scanned again, from a new scan screen.
        AppNavigator.getInstance().back();
        AppNavigator.getInstance().push(new QrScannerFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CameraFrameSource.deliver(qr("P00001")));
        await(() -> AppNavigator.getInstance().currentFragment() instanceof PlaceDetailsFragment);
        PlaceDetailsFragment details = current();
        await(() -> details.placeReady);
        assertEquals(1, details.place.getId());
    }

    @Test
    public void theCropKeepsTheAskedRatio() throws Exception {
        // A 400 by 100 photo crops to 150 by 100: the full height kept at a 3:2 ratio. With
        // IS_SQUARE it becomes 100 by 100.
        File photo = photo(400, 100);
        Intent wide = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("from", photo.getPath());
        Bitmap cropped = BitmapFactory.decodeFile(crop(wide).getStringExtra("bitmap"));
        assertEquals(150, cropped.getWidth());
        assertEquals(100, cropped.getHeight());

        Intent square = new Intent(wide).putExtra("IS_SQUARE", true);
        cropped = BitmapFactory.decodeFile(crop(square).getStringExtra("bitmap"));
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());

        // Without a "from" extra the crop screen finishes right away.
        CropActivity nothing = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(nothing.isFinishing());
    }

    @Test
    public void theNationalCodeNeedsItsCheckDigit() {
        assertTrue(GeneralHelper.isValidateNationalCode("0013542419"));
        // The two codes differ only in the last digit, so the second is refused on its check digit
        // alone.
        assertFalse(GeneralHelper.isValidateNationalCode("0013542418"));
        // A remainder of 10 (or 1) gives check digit 1, a remainder of 0 check digit 0.
        assertTrue(GeneralHelper.isValidateNationalCode("0000000701"));
        assertTrue(GeneralHelper.isValidateNationalCode("0000000000"));
    }

    static ProfileFragment profile(SanaActivity activity) {
        // Selecting the profile tab pushes the profile fragment, which current() then returns.
        activity.binding.navigationView.setSelectedItemId(R.id.navigation_profile);
        return current();
    }

    static void type(View root, int id, String text) {
        ((TextInputLayout) root.findViewById(id)).getEditText().setText(text);
    }

    /** Taps submit and returns the toast it gave. */
    static String submit(PlaceSubmitFragment form) {
        // The toast is cleared first, so a tap that shows none returns null rather than an older
        // text.
        ShadowToast.reset();
        form.binding.submitButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPlaceIsRegisteredWithItsPhotoThroughEveryCheck() throws Exception {
        logIn("00989123000002", "secret1");
        SanaActivity activity = main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        profile(activity).binding.buttonPlace.performClick();
        PlaceSubmitFragment form = current();
        // The register layout is hidden until the first submit tap reveals it.
        assertEquals(View.GONE, form.binding.registerLayout.getVisibility());
        form.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, form.binding.registerLayout.getVisibility());
        // The place types load from the backend; four feature chips mean the form is ready.
        await(() -> form.placeTypes != null && form.binding.chipGroup.getChildCount() == 4);

        // From here each submit reports only the first missing item, in this order: national card
        // image, valid national code, title, address, place type, start date.
        assertEquals(form.getString(R.string.please_upload_national_code), submit(form));
        form.binding.addImageButton.performClick();
        // A 300 by 300 photo goes through the picker and the crop, then uploads; the wait ends
        // once the upload has finished.
        pickAndCrop(activity, photo(300, 300));
        await(() -> form.nationalCodeImage != null && form.nationalCodeImage.isUploaded());
        View root = form.getView();
        type(root, R.id.text_input_national_code, "0013542418");
        assertEquals(form.getString(R.string.validate_national_code_not_correct), submit(form));
        type(root, R.id.text_input_national_code, "0013542419");
        assertEquals(form.getString(R.string.validation_empty_title), submit(form));
        type(root, R.id.text_input_title, "Mawkib Al-Abbas");
        assertEquals(form.getString(R.string.validation_empty_address), submit(form));
        type(root, R.id.text_input_address, "Column 300");
        assertEquals(form.getString(R.string.validation_empty_select_place_type), submit(form));
        form.binding.placeTypeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The place type selector is a dialog with the list selector_list; its first row is
        // "Mawkib".
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.selector_list);
        assertEquals("Mawkib", ((TextView) types.getAdapter().getView(0, null, types)).getText().toString());
        shadowOf(types).performItemClick(0);
        assertEquals(form.getString(R.string.validation_empty_start_date), submit(form));
        form.binding.startDateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((PlaceFeatureChip) form.binding.chipGroup.getChildAt(1)).getChip().setChecked(true);
        form.binding.addGalleryButton.performClick();
        pickAndCrop(activity, photo(400, 300));
        await(() -> form.galleryImages.size() == 1 && form.galleryImages.get(0).isUploaded());
        // After an upload the first gallery slot shows its clear button.
        assertTrue(form.binding.imageItem1.clear.isShown());

        form.binding.submitButton.performClick();
        await(() -> activity.getString(R.string.add_place_success).equals(ShadowToast.getTextOfLatestToast()));
        APlace place = AppSingleton.getAppSingleton(activity).getUser().getProfile().getPlace();
        assertEquals("Mawkib Al-Abbas", place.getTitle());
        // The chip at index 1 is the "Parking" feature, the one the saved place carries.
        assertEquals("Parking", place.getFeatures().get(0).getTitle());
        assertEquals(1, place.getGallery().size());
        // Back on the profile, its row opens the user's place now.
        assertEquals(activity.getString(R.string.mookeb_info_not_verified), profile(activity).binding.buttonPlace.getText().toString());
        assertEquals("0013542419", AppSingleton.getAppSingleton(activity).getUser().getProfile().getIdentityNumber());
        // The uploaded national card file is stored on the backend under the profile's identity
        // file name.
        assertTrue(backend.file(AppSingleton.getAppSingleton(activity).getUser().getProfile().getIdentityFile()).length > 0);
    }

    /** Logs the app in again as its user, as the screens do after a change to the account. */
    static void logInAgain() throws Exception {
        // The callback flag is a one-element array because a lambda can only capture effectively
        // final locals; await polls it until the login answers.
        AppSingleton app = AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication());
        boolean[] answered = {false};
        app.getLogin(app.getUser().getProfile(), RuntimeEnvironment.getApplication(), response -> answered[0] = true);
        await(() -> answered[0]);
    }

    @Test
    public void theOwnerEditsHisPlaceFromItsDetails() throws Exception {
        logIn("00989123000003", "secret1");
        RequestBody jpeg = RequestBody.create(MediaType.get("image/jpeg"), Files.readAllBytes(photo(60, 40).toPath()));
        // The card is uploaded first, so its file name can serve both as the identity file and as
        // the one gallery photo.
        String card = ApiUtils.getOptService().uploadImage(MultipartBody.Part.createFormData("file", "card.jpg", jpeg))
                .execute().body().getResult().get(0).getFileName();
        // The place has a gallery photo, which the form shows in its first slot.
        ApiUtils.getOptService().addPlace(new PlaceAddInput("Old title", "", 32.6, 44.0, "", "Road", 10, 0, 0, 0, 0, 0, 2,
                new ArrayList<>(), "2024-08-10T00:00:00Z", "2024-08-30T00:00:00Z", 0, 0, "0013542419", card, "", new ArrayList<>(List.of(card)))).execute();
        // The profile only carries the new place after a fresh login.
        logInAgain();
        SanaActivity activity = main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        profile(activity).binding.buttonPlace.performClick();
        PlaceDetailsFragment details = current();
        await(() -> details.placeReady);
        // The edit button is visible because the logged-in user owns this place.
        assertEquals(View.VISIBLE, details.binding.buttonEdit.getVisibility());
        details.binding.buttonEdit.performClick();
        PlaceSubmitFragment form = current();
        // The form fills its inputs after loading the place, so the test waits for the old title
        // to show.
        await(() -> "Old title".equals(form.binding.titleInput.getEditText().getText().toString()));
        assertEquals("10", form.binding.capacityMaleInput.getEditText().getText().toString());

        type(form.getView(), R.id.text_input_title, "New title");
        form.binding.submitButton.performClick();
        await(() -> activity.getString(R.string.update_place_success).equals(ShadowToast.getTextOfLatestToast()));
        APlace place = AppSingleton.getAppSingleton(activity).getUser().getProfile().getPlace();
        assertEquals("New title", place.getTitle());
        // Type 2 and the gallery photo come from the stored place and are kept through the edit.
        assertEquals(2, place.getType().getId());
        assertEquals(card, place.getGallery().get(0).getName());
        // The end date, not picked again, stays.
        assertEquals("2024-08-30T00:00:00Z", place.getDateEnd());
    }

    @Test
    public void theNeedsListPagesTheNeedsAndTakesANewOne() throws Exception {
        main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        AppNavigator.getInstance().push(new PlaceNeedListFragment());
        PlaceNeedListFragment list = current();
        // The needs list loads in the background; at least two rows means it is shown.
        await(() -> list.adapter.getItemCount() >= 2);
        // A logged-out user sees no add button.
        assertEquals(View.GONE, list.binding.addNeedButton.getVisibility());
        RecyclerView recycler = list.binding.recyclerView;
        // Measuring and laying out at 1080 by 1920 lets the recycler create its rows, so
        // getChildAt(0) returns the first row view.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerPlaceNeedItemBinding row = RecyclerPlaceNeedItemBinding.bind(recycler.getChildAt(0));
        assertEquals("Mawkib Al-Hussain", row.textViewTitle.getText().toString());
        row.buttonShow.performClick();
        PlaceDetailsFragment details = current();
        await(() -> details.placeReady);
        assertEquals(1, details.place.getId());

        // The owner of a verified place adds a need of it: how many of which items.
        logIn("00989123000006", "secret1");
        ApiUtils.getOptService().addPlace(new PlaceAddInput("Needy mawkib", "", 32.6, 44.0, "", "Road", 0, 0, 0, 0, 0, 0, 1,
                new ArrayList<>(), "2024-08-10T00:00:00Z", "", 0, 0, "", "", "", new ArrayList<>())).execute();
        // The place is verified on the backend; the add button appears only for the owner of a
        // verified place.
        backend.verifyPlace(ApiUtils.getOptService().findPlace("Needy mawkib").execute().body().getResult().get(0).getId());
        logInAgain();
        InitResponse[] init = {null};
        // The init data is loaded again with true and awaited, so the screens see the verified
        // place before the new list is pushed.
        RalnoliaRepository.getInstance().getInitData(true).observeForever(response -> init[0] = response);
        await(() -> init[0] != null);
        AppNavigator.getInstance().push(new PlaceNeedListFragment());
        PlaceNeedListFragment mine = current();
        mine.binding.addNeedButton.performClick();
        PlaceDemandFragment need = current();
        ViewGroup items = need.getView().findViewById(R.id.layout_items);
        // The demand screen builds its item rows after loading; each row's second child is the
        // amount input.
        await(() -> items.getChildCount() == 2);
        need.getView().findViewById(R.id.button_submit).performClick();
        // With no amount set, submit is refused with error_validation_not_selected.
        assertEquals(need.getString(R.string.error_validation_not_selected), ShadowToast.getTextOfLatestToast());
        ((TextView) ((ViewGroup) items.getChildAt(1)).getChildAt(1)).setText("30");
        need.getView().findViewById(R.id.button_submit).performClick();
        await(() -> list.getString(R.string.place_demand_success).equals(ShadowToast.getTextOfLatestToast()));
        // The first of the user's needs is the one just sent, with its item and total.
        APlaceNeed added = ApiUtils.getOptService().getUserPlaces().execute().body().getResult().get(0);
        assertEquals("Bread", added.getItems().get(0).getTitle());
        assertEquals(30, added.getItems().get(0).getTotal());

        // A need sent just before the screen closes is kept, and its late answer shows nothing.
        mine.binding.addNeedButton.performClick();
        PlaceDemandFragment left = current();
        ViewGroup leftItems = left.getView().findViewById(R.id.layout_items);
        await(() -> leftItems.getChildCount() == 2);
        ((TextView) ((ViewGroup) leftItems.getChildAt(1)).getChildAt(1)).setText("5");
        left.getView().findViewById(R.id.button_submit).performClick();
        // Going back right after the tap sends the need while its screen closes.
        AppNavigator.getInstance().back();
        // The backend then holds two needs; the 300 ms sleep and idle let the late answer reach
        // the closed screen, and the test passes if nothing throws there.
        await(() -> sizeOfUserPlaces() == 2);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The checked IOException is turned into an AssertionError so that the call fits inside the
     * await condition.
     */
    private static int sizeOfUserPlaces() {
        try {
            return ApiUtils.getOptService().getUserPlaces().execute().body().getResult().size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theNeedsListRetriesAfterAFailedLoad() throws Exception {
        SanaActivity activity = main(new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class));
        // Nothing listens on port 1 of the loopback address, so the load fails and the list shows
        // a snackbar with a retry action. resetClient makes Retrofit take up the changed property.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/v9/");
        RetrofitClient.resetClient();
        AppNavigator.getInstance().push(new PlaceNeedListFragment());
        PlaceNeedListFragment list = current();
        await(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_action) != null);
        // With the backend URL set back, the snackbar's retry loads the list.
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        activity.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        await(() -> list.adapter.getItemCount() >= 2);
    }

    @Test
    public void aNeedsDeliveryIsReportedWithAPhoto() throws Exception {
        logIn("00989123000004", "secret1");
        SanaActivity activity = opened("place", 1);
        PlaceDetailsFragment details = current();
        // The first demand row exists only after the place loads and the recycler binds it.
        await(() -> details.binding.recycler.findViewHolderForAdapterPosition(0) != null);
        details.binding.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.report_button).performClick();
        DemandReportFragment report = current();
        ((TextInputLayout) report.binding.wrapperDescription).getEditText().setText("ab");
        // "ab" is too short for a description and gives please_enter_description; a longer one
        // moves on to the missing-image check.
        report.binding.buttonSubmit.performClick();
        assertEquals(activity.getString(R.string.please_enter_description), ShadowToast.getTextOfLatestToast());
        report.binding.wrapperDescription.getEditText().setText("Fifty blankets were handed out");
        report.binding.buttonSubmit.performClick();
        assertEquals(activity.getString(R.string.pleas_add_image), ShadowToast.getTextOfLatestToast());

        assertTrue(report.binding.buttonAddImage.isShown());
        report.binding.buttonAddImage.performClick();
        pickAndCrop(activity, photo(300, 200));
        // Each photo is awaited until uploaded before the next one is added; each filled slot
        // shows its remove button.
        await(() -> report.attachments.size() == 1 && report.attachments.get(0).isUploaded());
        assertTrue(report.binding.imageView1.buttonRemove.isShown());
        report.binding.buttonAddImage.performClick();
        pickAndCrop(activity, photo(200, 300));
        await(() -> report.attachments.size() == 2 && report.attachments.get(1).isUploaded());
        assertTrue(report.binding.imageView2.buttonRemove.isShown());
        report.binding.buttonSubmit.performClick();
        await(() -> activity.getString(R.string.place_demand_report_success).equals(ShadowToast.getTextOfLatestToast()));
        // Demand 2, the one reported, is marked as having a report and its status is set.
        APlaceNeed need = ApiUtils.getOptService().getPlace(1).execute().body().getResult().getDemands().get(0);
        assertEquals(2, need.getId());
        assertTrue(need.isHasReport());
        assertTrue(need.isStatus());

        // The report's notification opens, as its tap does, the report screen of the same need, with its items.
        ANotification notice = ApiUtils.getOptService().getNotifications(1, 20).execute().body().getResult().getList().get(0);
        // The newest notification names the report's object; opening it as a tap does shows the
        // report screen for demand 2, with its "Blanket" item.
        opened(notice.getObjectType().name(), notice.getObjectId());
        DemandReportFragment again = current();
        await(() -> again.demand != null && shows(again.getView(), "Blanket"));
        assertEquals(2, again.demand.getId());
    }

    @Test
    public void aLoggedInUserAnswersThePlacesPoll() throws Exception {
        logIn("00989123000005", "secret1");
        SanaActivity activity = opened("place", 1);
        PlaceDetailsFragment details = current();
        await(() -> details.placeReady);
        details.binding.buttonPoll.performClick();
        Intent[] poll = {null};
        // The details screen starts other activities as well, so each started intent is drained
        // and the one with the POLL extra is kept.
        await(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
                if (started.hasExtra("POLL")) poll[0] = started;
            return poll[0] != null;
        });
        assertEquals(FormDetailsPagerActivity.class.getName(), poll[0].getComponent().getClassName());
        APoll answered = poll[0].getParcelableExtra("POLL");
        // The poll passed to the form carries place 1's id.
        assertEquals(1, answered.getPlaceId());

        FormDetailsPagerActivity form = Robolectric.buildActivity(FormDetailsPagerActivity.class, poll[0]).setup().get();
        // The poll's pager is built a moment after its fields load.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.pagerAdapter != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Page by page: how was the service? Good; and a comment.
        for (int page = 0; page <= form.getPageCount(); page++) {
            form.binding.viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<View> inputs = new ArrayList<>();
            collect(form.binding.viewPager, inputs);
            for (View input : inputs)
                if (input instanceof RadioButton && ((RadioButton) input).getText().toString().equals("Good")) input.performClick();
                else if (input instanceof EditText && ((EditText) input).getText().length() == 0) ((EditText) input).setText("Water all night");
        }
        form.binding.submitButton.performClick();
        // Success is the submit_poll_success toast, waited for because the answer is sent in the
        // background.
        await(() -> form.getString(R.string.submit_poll_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Collects EditText and RadioButton views depth-first in pre-order.
     */
    static void collect(View root, List<View> into) {
        if (root instanceof EditText || root instanceof RadioButton) into.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), into);
    }
}
