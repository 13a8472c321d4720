/*
 * Robolectric tests that drive the profile tab of SanaActivity and check what each row of it does.
 * Each test builds the activity, selects the profile item in the bottom navigation and idles the
 * main looper, then clicks a row. It then checks the toasts, the state kept in AppSingleton or the
 * "APP_PREF" preferences, or the fragment that AppNavigator reports as current. Tests that need an
 * account call logIn first, each with its own number, and results that arrive later are polled
 * with await.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import unnamed.AppNavigator;
import unnamed.DonateCarListFragment;
import unnamed.DonateFragment;
import unnamed.DonateHistoryFragment;
import unnamed.DonateTestHost;
import unnamed.NewsListFragment;
import unnamed.PlaceNeedListFragment;
import unnamed.QrScannerFragment;
import unnamed.ProfileFragment;
import unnamed.SecondPhoneFragment;
import unnamed.StaticPageFragment;

/**
 * The profile tab of the main screen: change password, log out, language, the about page and the
 * second phone number, each from its row, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends AccountTestSupport {

    /**
     * Selecting the item only queues the fragment change, so the main looper is idled before
     * AppNavigator is asked for the current fragment. The cast throws ClassCastException if
     * anything other than the profile fragment is on top.
     */
    private ProfileFragment openProfile(SanaActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) AppNavigator.getInstance().currentFragment();
    }

    /**
     * Finds the TextInputLayout by id inside the dialog's view tree and writes the text into its
     * inner EditText, as a user typing would.
     */
    private static void fill(View dialog, int id, String text) {
        ((TextInputLayout) dialog.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Walks the dialog through its checks in order: a wrong current password, then a correct one
     * with the new fields still empty, then a new and confirm pair that differ. Each is rejected
     * with its own toast before the matching pair is accepted.
     */
    @Test
    public void thePasswordChangesAfterTheDialogsThreeChecks() throws Exception {
        logIn("00989122000001", "secret1");
        ProfileFragment profile = openProfile(Robolectric.buildActivity(SanaActivity.class).setup().get());
        profile.binding.buttonChangePassword.performClick();
        // The root view is reached through button_next so that every later fill and click works on
        // the same dialog tree.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.button_next).getRootView();

        fill(dialog, R.id.text_input_layout_current_password, "abc");
        dialog.findViewById(R.id.button_next).performClick();
        assertEquals(profile.getString(R.string.password_correct), ShadowToast.getTextOfLatestToast());
        // The new password fields are still empty here, so the rejection comes from the new
        // password check rather than the current one.
        fill(dialog, R.id.text_input_layout_current_password, "secret1");
        dialog.findViewById(R.id.button_next).performClick();
        assertEquals(profile.getString(R.string.password_correct_new), ShadowToast.getTextOfLatestToast());
        fill(dialog, R.id.text_input_layout_password, "secret2");
        fill(dialog, R.id.text_input_layout_confirm_password, "secret3");
        dialog.findViewById(R.id.button_next).performClick();
        assertEquals(profile.getString(R.string.password_correct_new_confirm), ShadowToast.getTextOfLatestToast());

        fill(dialog, R.id.text_input_layout_confirm_password, "secret2");
        dialog.findViewById(R.id.button_next).performClick();
        // The change completes asynchronously, so the test waits for the dialog to close before
        // reading the toast and the stored profile.
        await(() -> !profile.dialog.isShowing());
        assertEquals(profile.getString(R.string.success_change_pass), ShadowToast.getTextOfLatestToast());
        assertEquals("secret2", AppSingleton.getAppSingleton(profile.getContext()).getUser().getProfile().getPassword());
    }

    @Test
    public void logoutClearsTheStoredLoginAndShowsTheLoggedOutRows() throws Exception {
        logIn("00989122000002", "secret1");
        ProfileFragment profile = openProfile(Robolectric.buildActivity(SanaActivity.class).setup().get());
        assertEquals(View.VISIBLE, profile.binding.layoutLoggedIn.getVisibility());

        // Logging out swaps the logged-in rows for the logged-out ones once it completes, which is
        // why the visibility is polled.
        profile.binding.buttonLogout.performClick();
        await(() -> profile.binding.layoutLoggedOut.getVisibility() == View.VISIBLE);
        assertNull(AppSingleton.getAppSingleton(profile.getContext()).getUser());
        // The stored login under KEY_AUTH must be gone from the preferences, not just the user
        // held in memory.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).contains("KEY_AUTH"));
    }

    @Test
    public void theChosenLanguageIsSavedAndTheMainScreenRestartsInIt() {
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class).setup().get();
        openProfile(activity).binding.buttonLanguage.performClick();
        // The language row starts LanguageActivity, and the captured intent is used to build that
        // activity so it sees the same extras.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();

        language.binding.buttonEnglish.performClick();
        assertEquals("en", RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).getString("LANG", null));
        // Choosing English saves "en" under LANG, then restarts SanaActivity with
        // FLAG_ACTIVITY_CLEAR_TASK and finishes the language screen.
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(SanaActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
    }

    @Test
    public void theAboutPageShowsTheServersHtmlWithTheAppsStyleSheet() throws Exception {
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class).setup().get();
        openProfile(activity).binding.buttonAbout.performClick();
        // Idling runs the queued navigation so that StaticPageFragment is current before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StaticPageFragment page = (StaticPageFragment) AppNavigator.getInstance().currentFragment();
        // The page text is loaded into the WebView only after the server answers, so the test
        // waits for the first loadDataWithBaseURL call.
        await(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data;
        // The loaded HTML must hold both the server's description and a link to the style sheet
        // bundled in the app's assets.
        assertTrue(html.contains(page.page.getDescription()));
        assertTrue(html.contains("file:///android_asset/styles/style.css"));
        assertEquals(activity.getString(R.string.about_us), page.binding.appBar.titleText.getText().toString());
    }

    @Test
    public void aSecondPhoneIsAddedVerifiedWithItsCodeAndRemoved() throws Exception {
        logIn("00989122000003", "secret1");
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class).setup().get();
        openProfile(activity).binding.buttonProfileSection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile section row opens a host fragment, and the phone form is the first fragment
        // in that host's child manager.
        SecondPhoneFragment phone = (SecondPhoneFragment) AppNavigator.getInstance().currentFragment()
                .getChildFragmentManager().getFragments().get(0);

        // The number is entered without the 0098 prefix, and a ten-digit number is enough to
        // enable the next button.
        phone.binding.inputMobile.getEditText().setText("9122000004");
        assertTrue(phone.binding.buttonNext.binding.button.isEnabled());
        phone.binding.buttonNext.binding.button.performClick();
        await(() -> phone.step == 1);
        // The code is looked up by the full prefixed form of the same number.
        phone.binding.inputConfirmCode.getEditText().setText(backend.code("00989122000004"));
        phone.binding.buttonNext.binding.button.performClick();
        // Step 1 is code entry, and reaching step 3 means the code was accepted; the first stored
        // username must then be marked verified.
        await(() -> phone.step == 3);
        assertEquals(activity.getString(R.string.second_number_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppSingleton.getAppSingleton(activity).getUser().getProfile().getUsernames().get(0).isVerified());

        // Deleting returns the form to step 0 and leaves the profile with no usernames.
        phone.binding.buttonDelete.performClick();
        await(() -> phone.step == 0);
        assertEquals(activity.getString(R.string.second_number_remove_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppSingleton.getAppSingleton(activity).getUser().getProfile().getUsernames().isEmpty());
    }

    @Test
    public void theRowsOpenTheListsAndScreensNoOtherScreenOpens() throws Exception {
        logIn("00989122000005", "secret1");
        // Init data is cached before any row is clicked, so the donation screens opened below have
        // it available.
        DonateTestHost.cacheInitData();
        ProfileFragment profile = openProfile(Robolectric.buildActivity(SanaActivity.class).setup().get());
        Object[][] rows = {{profile.binding.buttonVow, DonateFragment.class}, {profile.binding.buttonOffers, DonateCarListFragment.class},
                {profile.binding.buttonNeeds, PlaceNeedListFragment.class}, {profile.binding.buttonScanQr, QrScannerFragment.class},
                {profile.binding.buttonNews, NewsListFragment.class}, {profile.binding.buttonDonateHistory, DonateHistoryFragment.class},
                {profile.binding.buttonMyOffers, DonateCarListFragment.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = AppNavigator.getInstance().currentFragment();
            assertEquals(row[1], screen.getClass());
            // Two rows open DonateCarListFragment, so ARG_MY_OFFERS tells them apart: it must be
            // true only for the my-offers row.
            if (screen instanceof DonateCarListFragment)
                assertEquals(row[0] == profile.binding.buttonMyOffers, screen.getArguments().getBoolean(DonateCarListFragment.ARG_MY_OFFERS));
            // Going back and idling returns to the profile before the next row, so each click
            // starts from the same screen.
            AppNavigator.getInstance().back();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
