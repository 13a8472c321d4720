/*
 * Drives SanaRegisterActivity through its real views and SelectorDialog fragments, using
 * AccountTestSupport's logIn and await, and reads the outcome from the activity's result code and
 * AppSingleton's stored user.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SelectorDialog;

/**
 * Field-agent registration: group, country and city from the stand-in, the missing-city check,
 * then the registration, a new login and RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SanaRegisterActivityTest extends AccountTestSupport {

    /**
     * Idles first so the dialog opened by the previous click is attached under its tag, clicks the
     * row at the position (id equal to position), then idles again so the selection callback and
     * any follow-up dialog run; an unknown tag gives null and fails with NullPointerException.
     */
    private static void pick(SanaRegisterActivity activity, String tag, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        SelectorDialog<?> dialog = (SelectorDialog<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ListView list = dialog.getDialog().findViewById(R.id.selector_list);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserBecomesAFieldAgentOfTheChosenGroupAndCity() throws Exception {
        logIn("00989123000001", "secret1");
        SanaRegisterActivity activity = Robolectric.buildActivity(SanaRegisterActivity.class).setup().get();
        // All three loads are asynchronous; once roles load, the role field shows the first role,
        // which is checked next.
        await(() -> activity.rolesLoaded && activity.countries != null && activity.cities != null);
        assertEquals("Surveyor", activity.binding.roleField.getEditText().getText().toString());

        activity.binding.submitButton.binding.button.performClick();
        // Submitting before a city is chosen puts the select-city error on the country field, not
        // on the location field.
        assertEquals(activity.getString(R.string.error_sana_select_city), activity.binding.countryField.getError().toString());

        activity.binding.roleSelectButton.performClick();
        pick(activity, "SELECTOR", 1);
        activity.binding.countryField.performClick();
        pick(activity, "SELECTOR_COUNTRY", 1);
        // Picking a country opens the city selector by itself, so no click is needed between the
        // two picks.
        pick(activity, "SELECTOR_CITY", 0);
        // The location text is built as country, then " ,", then city.
        assertEquals("Iraq ,Karbala", activity.binding.locationField.getEditText().getText().toString());

        activity.binding.submitButton.binding.button.performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppSingleton.getAppSingleton(activity).getUser().getProfile().getSana().isSana());
        // Role row 1 is registered as "supervisor", replacing the default "Surveyor" shown
        // earlier.
        assertEquals("supervisor", AppSingleton.getAppSingleton(activity).getUser().getProfile().getSana().getRoles().get(0).getRole());
    }
}
