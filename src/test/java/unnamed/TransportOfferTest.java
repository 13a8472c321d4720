/*
 * Robolectric tests of offering a vehicle and browsing offers: the transport form's validation
 * order, a full offer sent through the selector dialogs and the summary screen, an offer's details
 * with the call and the abuse report, and the filtered offers lists. Each test gets its own
 * backend from DonateTestHost, started before it and stopped after it. Offers that a test only
 * reads are created straight through ApiUtils' service rather than the form. The screens then load
 * them from that backend, so most steps wait on DonateTestHost.await or idle before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.AddNewDonate;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** Offering a vehicle, an offer's details with the abuse report, and the offers lists. */
@RunWith(RobolectricTestRunner.class)
public class TransportOfferTest {

    /**
     * The backend of the running test, kept so that tearDown can stop the one setUp started and
     * tests can log users in against it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = DonateTestHost.startBackend();
    }

    @After
    public void tearDown() {
        DonateTestHost.stopBackend(backend);
    }

    /**
     * Resolves a string resource through the Robolectric application, so the assertions compare
     * against the same text the screens show.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the row of the selector dialog that the tap on the button opened. */
    private static void pick(FragmentActivity host, String tag, int row) throws InterruptedException {
        // The dialog is added by a fragment transaction that runs later, so the lookup waits until
        // the tag exists; the click then passes the row as both position and id, and idle lets the
        // choice reach the form.
        DonateTestHost.await(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        SelectorDialog<?> dialog = (SelectorDialog<?>) host.getSupportFragmentManager().findFragmentByTag(tag);
        ((ListView) dialog.getDialog().findViewById(R.id.selector_list)).performItemClick(null, row, row);
        DonateTestHost.idle();
    }

    /**
     * Only the latest toast is read, so each call checks the message shown for this click and no
     * earlier one.
     */
    private static void submitAndExpect(TransportDonateFragment form, int message) {
        form.binding.buttonSubmit.performClick();
        assertEquals(text(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Without a measure and layout pass the RecyclerView has no children, and
     * findViewHolderForAdapterPosition returns null; an exact 1000 by 2000 size is enough for the
     * first rows to be bound.
     */
    private static void laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** An offer of the logged-in user: Car, the cargo type, from Tehran to Karbala. */
    private static long offer(int cargoType, int capacity) throws Exception {
        // Needs a logged-in user. The id comes back as the first row of that user's first page of
        // 20, which the filter test takes to be the offer just sent.
        AddNewDonate offer = new AddNewDonate(capacity, "Samand", "12 | 345 B 67", "White", "2025-08-10T00:00:00Z",
                capacity, 1, cargoType, 1, 4, 1, 2);
        assertTrue(ApiUtils.getOptService().sendCarsDonates(offer).execute().body().isSuccess());
        return ApiUtils.getOptService().getMyCarsDonates(1, 20).execute().body().getResult().getList().get(0).getId();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * used where a message is shown in a view rather than as a toast.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }

    @Test
    public void theTransportFormChecksItsFieldsInOrder() throws Exception {
        // No link is passed (null, 0), so the main screen opens as usual, and the bottom bar is
        // switched to the transport tab; idle commits that tab's fragment before current() reads
        // it.
        DonateTestHost.openMain(null, 0).get().binding.navigationView.setSelectedItemId(R.id.navigation_transport);
        DonateTestHost.idle();
        TransportDonateFragment form = DonateTestHost.current();
        // The vehicle types, countries and cities come from the backend, and the steps below pick
        // from these lists.
        DonateTestHost.await(() -> form.vehicleTypes != null && form.countries != null && form.cities != null);

        // Each step fills only the field named by the last message, so getting the next expected
        // message proves the order in which the form checks.
        submitAndExpect(form, R.string.validation_empty_vehicle_type);
        form.vehicleType = form.vehicleTypes.get(0);
        submitAndExpect(form, R.string.validation_empty_donate_type);
        form.cargoType = form.cargoTypes.get(0);
        submitAndExpect(form, R.string.validation_empty_vehicle_color);
        form.binding.textInputCarColor.getEditText().setText("White");
        submitAndExpect(form, R.string.validation_empty_vehicle_capicity);
        form.binding.textInputCountPassenger.getEditText().setText("4");
        submitAndExpect(form, R.string.validation_empty_vehicle_name);
        form.binding.textInputCarName.getEditText().setText("Samand");
        // With all four plate parts filled but the right part two digits long, the plate is still
        // rejected; the three-digit "345" below gets past it.
        form.binding.textInputCarLicenseMain.getEditText().setText("12");
        form.binding.textInputCarLicenseRight.getEditText().setText("34");
        form.binding.textInputCarLicenseChar.getEditText().setText("B");
        form.binding.textInputCarLicenseLeft.getEditText().setText("67");
        submitAndExpect(form, R.string.validation_empty_select_plate);
        form.binding.textInputCarLicenseRight.getEditText().setText("345");
        // With only the origin country set, the same origin message comes again, so both country
        // and city are required.
        submitAndExpect(form, R.string.validation_empty_select_orgin_country_city);
        form.originCountry = form.countries.get(0);
        submitAndExpect(form, R.string.validation_empty_select_orgin_country_city);
        form.originCity = form.cities.get(0);
        submitAndExpect(form, R.string.validation_empty_select_country_city);
        // Everything but the date is now valid, so the date's message is the last one.
        form.destinationCountry = form.countries.get(1);
        form.destinationCity = form.cities.get(3);
        submitAndExpect(form, R.string.validation_empty_select_date);
    }

    @Test
    public void aVehicleOfferedThroughTheFormIsSentFromItsSummary() throws Exception {
        // The offer is sent as this user and read back through getMyCarsDonates, which lists only
        // the logged-in user's offers.
        DonateTestHost.login(backend, "00989120000002");
        // The transport tab of the main screen.
        SanaActivity host = DonateTestHost.openMain(null, 0).get();
        host.binding.navigationView.setSelectedItemId(R.id.navigation_transport);
        DonateTestHost.idle();
        TransportDonateFragment form = DonateTestHost.current();
        DonateTestHost.await(() -> form.vehicleTypes != null && form.countries != null && form.cities != null);

        form.binding.buttonVehicle.performClick();
        pick(host, "SELECTOR_VEHICLE_TYPE", 0);
        form.binding.buttonCargo.performClick();
        pick(host, "SELECTOR_CARGO_TYPE", 0);
        form.binding.textInputCarColor.getEditText().setText("White");
        form.binding.textInputCountPassenger.getEditText().setText("4");
        form.binding.textInputCarName.getEditText().setText("Samand");
        form.binding.textInputCarLicenseMain.getEditText().setText("12");
        form.binding.textInputCarLicenseRight.getEditText().setText("345");
        form.binding.textInputCarLicenseChar.getEditText().setText("B");
        form.binding.textInputCarLicenseLeft.getEditText().setText("67");
        form.binding.buttonOrigin.performClick();
        // Picking the origin country opens the city selector without another click, so the two
        // picks follow one tap on the origin button.
        pick(host, "SELECTOR_COUNTRY_O", 0);
        pick(host, "SELECTOR_CITY_O", 0);
        form.binding.buttonDestination.performClick();
        pick(host, "SELECTOR_COUNTRY", 1);
        pick(host, "SELECTOR_CITY", 0);
        // The form writes the chosen destination as country, " ,", then city.
        assertEquals("Iraq ,Karbala", form.binding.textInputDestination.getEditText().getText().toString());
        form.binding.buttonDate.performClick();
        DonateTestHost.idle();
        // The date picker lives in the platform fragment manager, not the support one; its
        // positive button accepts the date it opens with.
        DatePickerDialog date = (DatePickerDialog) host.getFragmentManager().findFragmentByTag("DatePickerDialog");
        ((android.app.AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DonateTestHost.idle();

        // A valid form opens the summary screen instead of sending; the offer is sent only from
        // the summary's own button.
        form.binding.buttonSubmit.performClick();
        DonateTestHost.idle();
        CarDonateFragment summary = DonateTestHost.current();
        assertEquals("Samand", summary.donate.getVehicleTitle());
        assertEquals(10, summary.binding.recyclerView.getAdapter().getItemCount());

        summary.binding.buttonSubmit.performClick();
        // After a successful send, the summary closes and the form is on top again.
        DonateTestHost.await(() -> DonateTestHost.current() == form);
        List<ADonateSubjectCar> mine = ApiUtils.getOptService().getMyCarsDonates(1, 20).execute().body().getResult().getList();
        assertEquals(1, mine.size());

        // The stored plate puts a country word before the four parts, joined as typed: "12", " |
        // ", "345", " B ", "67".
        assertEquals("ایران 12 | 345 B 67", mine.get(0).getVehiclePlateNumber());
        assertEquals("Karbala", mine.get(0).getDestinationCity());
        // The same offer sent again just before its summary closes: the late answer shows nothing.
        AppContainer.getInstance().getNavigator().push(CarDonateFragment.newInstance(summary.donate));
        DonateTestHost.idle();
        ((CarDonateFragment) DonateTestHost.current()).binding.buttonSubmit.performClick();
        AppContainer.getInstance().getNavigator().back();
        DonateTestHost.idle();
        Thread.sleep(300);
        DonateTestHost.idle();
        assertEquals(2, ApiUtils.getOptService().getMyCarsDonates(1, 20).execute().body().getResult().getList().size());
    }

    @Test
    public void anOffersDetailsCallItsOwnerAndAReportNeedsALoginAndAText() throws Exception {
        // The offer is made as its owner, then the user logs out, so the details screen is first
        // seen logged out.
        DonateTestHost.login(backend, "00989120000003");
        long id = offer(1, 4);
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).logout();

        // A notification's link to the offer.
        ActivityController<SanaActivity> controller = DonateTestHost.openMain("car_donate", id);
        DonateCarDetailsFragment details = DonateTestHost.current();
        DonateTestHost.await(() -> details.donateSubjectCar != null);
        assertTrue(details.binding.textTitle.getText().toString().contains("Karbala"));
        assertEquals(6, details.binding.recyclerDetails.getAdapter().getItemCount());

        // The dial number is the owner's login phone.
        details.binding.buttonCall.performClick();
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00989120000003", dial.getDataString());

        // Logged out, the report button shows the login message in the window and opens no sheet,
        // so the child fragment manager stays empty.
        details.binding.buttonReport.performClick();
        DonateTestHost.idle();
        assertTrue(shows(controller.get().getWindow().getDecorView(), text(R.string.login_first)));
        assertTrue(details.getChildFragmentManager().getFragments().isEmpty());

        // Logged in as another user, the report button opens the sheet as the details screen's
        // first child fragment.
        DonateTestHost.login(backend, "00989120000004");
        details.binding.buttonReport.performClick();
        DonateTestHost.idle();
        ReportAbuseSheet sheet = (ReportAbuseSheet) details.getChildFragmentManager().getFragments().get(0);
        // "ab" is rejected at once with a toast; the longer text goes to the backend, so success
        // is awaited.
        sheet.binding.inputDescription.getEditText().setText("ab");
        sheet.binding.sendButton.performClick();
        assertEquals(text(R.string.report_abuse_information_regect), ShadowToast.getTextOfLatestToast());
        sheet.binding.inputDescription.getEditText().setText("The phone number is wrong");
        sheet.binding.sendButton.performClick();
        DonateTestHost.await(() -> text(R.string.report_abuse_success).equals(ShadowToast.getTextOfLatestToast()));

        // A report sent just before its sheet is closed: the late answer shows nothing.
        details.binding.buttonReport.performClick();
        DonateTestHost.idle();
        ReportAbuseSheet closed = (ReportAbuseSheet) details.getChildFragmentManager().getFragments().get(0);
        closed.binding.inputDescription.getEditText().setText("The plate is wrong");
        closed.binding.sendButton.performClick();
        closed.dismissNow();
        Thread.sleep(300);
        DonateTestHost.idle();
    }

    @Test
    public void theOffersListNarrowsToTheFilterAndARowOpensItsDetails() throws Exception {
        DonateTestHost.login(backend, "00989120000005");
        // Two offers of cargo types 1 and 2; only the second's id is kept, to check which row the
        // filter leaves.
        offer(1, 4);
        long cargo = offer(2, 500);

        // false opens the list of all offers; true, below, opens the user's own list.
        ActivityController<DonateTestHost> controller = DonateTestHost.open(DonateCarListFragment.newInstance(false));
        DonateCarListFragment list = DonateTestHost.current();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        DonateTestHost.await(() -> rows.getAdapter().getItemCount() == 2);

        // The toolbar button opens the filter sheet in the list's child fragment manager under
        // "FILTER". The sheet loads cargo types first, so the test waits for them and for the
        // loading overlay to go.
        controller.get().findViewById(R.id.button_option_toolbar).performClick();
        DonateTestHost.idle();
        DonateCarFilterSheet sheet = (DonateCarFilterSheet) list.getChildFragmentManager().findFragmentByTag("FILTER");
        DonateTestHost.await(() -> sheet.cargoTypes != null && sheet.binding.loadingOverlay.getVisibility() == View.GONE);
        // With the cargo type switch off and the filter applied, the list's filter carries cargo
        // type 2 and only the type 2 offer stays.
        sheet.binding.cargoTypeSwitch.setChecked(false);
        sheet.binding.applyButton.performClick();
        DonateTestHost.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Integer.valueOf(2), list.filter.getCargoType());

        // The list is laid out so that its first row has a view holder that can be tapped.
        laidOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DonateTestHost.idle();
        DonateCarDetailsFragment details = DonateTestHost.current();
        assertEquals(cargo, details.donateSubjectCar.getId());

        // The user's own list loads both offers and hides the filter button.
        ActivityController<DonateTestHost> mine = DonateTestHost.open(DonateCarListFragment.newInstance(true));
        RecyclerView myRows = mine.get().findViewById(R.id.recycler_view);
        DonateTestHost.await(() -> myRows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, mine.get().findViewById(R.id.button_option_toolbar).getVisibility());
    }
}
