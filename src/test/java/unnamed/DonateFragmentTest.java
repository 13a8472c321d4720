/*
 * Runs the donate screens against a fresh BackendStandIn per test, started and stopped through
 * DonateTestHost, with the init data cached first. donateCash opens the main screen from a donate
 * link and goes through the missing-amount check, the place picker, the payment dialog and the
 * browser intent. It then resumes the host so the screen asks the backend for the result. The
 * tests check the unpaid and paid result dialogs, the receipt, the per-subject validation and the
 * donation history. The history test needs a logged-in user and a paid donation sent directly
 * through the API.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.PaymentReceiptActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.ADonateItemRecord;
import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.enums.DonateType;
import com.ralnolia.apps.droid.models.responces.DonatePaymentResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.BackendStandIn;

/** Donating (to the payment page and its result), the receipt and the donation history. */
@RunWith(RobolectricTestRunner.class)
public class DonateFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = DonateTestHost.startBackend();
        // Done before each test, since the donate screen reads the cached init data.
        DonateTestHost.cacheInitData();
    }

    @After
    public void tearDown() {
        DonateTestHost.stopBackend(backend);
    }

    /**
     * Reads a string resource, so the assertions follow the app's own texts.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Waits through DonateTestHost.await (up to 250 rounds of 20 ms) until the screen's first
     * child fragment is of the given type, then returns its dialog as an AlertDialog; a timeout
     * throws AssertionError.
     */
    static AlertDialog dialog(DonateFragment fragment, Class<?> type) throws InterruptedException {
        DonateTestHost.await(() -> !fragment.getChildFragmentManager().getFragments().isEmpty()
                && type.isInstance(fragment.getChildFragmentManager().getFragments().get(0)));
        return (AlertDialog) ((androidx.fragment.app.DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
    }

    /**
     * Pays 5000 toman in cash through the payment page (after the check on a missing amount);
     * returns the host once the result shows.
     */
    private ActivityController<SanaActivity> donateCash(boolean paid) throws Exception {
        // A notification's link to donation 1, the cash subject.
        ActivityController<SanaActivity> host = DonateTestHost.openMain("donate", 1);
        DonateFragment fragment = DonateTestHost.current();
        // The subject from the link is set once the screen has loaded its data.
        DonateTestHost.await(() -> fragment.selectedSubject != null);
        // Paying with no amount yet must show the missing-amount toast.
        host.get().findViewById(R.id.button_payment).performClick();
        assertEquals(text(R.string.error_validation_not_amount), ShadowToast.getTextOfLatestToast());

        // A cash donation may go to a place, picked from the backend's places.
        DonateTestHost.await(() -> fragment.places != null);
        fragment.binding.buttonSelectPlace.performClick();
        DonateTestHost.idle();
        // The picker is looked up by its tag in the activity's fragment manager, not among the
        // screen's children.
        SelectorDialog<?> places = (SelectorDialog<?>) host.get().getSupportFragmentManager().findFragmentByTag("SELECTOR");
        ((ListView) places.getDialog().findViewById(R.id.selector_list)).performItemClick(null, 0, 0);
        DonateTestHost.idle();
        assertEquals("Mawkib Al-Hussain - P00001", fragment.binding.inputPlace.getEditText().getText().toString());

        fragment.binding.inputCashAmount.getEditText().setText("5000");
        host.get().findViewById(R.id.button_payment).performClick();
        // Confirming the payment dialog leads to paymentHash being set once the backend answers.
        dialog(fragment, PaymentDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DonateTestHost.await(() -> fragment.paymentHash != null);
        Intent browser = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URL must carry a numeric id and this payment's hash; the actual URL is the failure
        // message.
        assertTrue(browser.getDataString(), browser.getDataString().matches("https://donate\\.example/pay/\\d+\\?hash=" + fragment.paymentHash));

        // Place id 1 comes from the place picked at position 0.
        assertEquals(Integer.valueOf(1), fragment.buildDonateRecord().getPlaceId());
        // Marked paid before the resume, so the check on return sees a paid donation.
        if (paid)
            backend.markPaid(fragment.paymentHash);
        // Back from the browser: the screen asks the backend how the payment went.
        host.pause().resume();
        // Waits for the result dialog, whose paid state the tests then check.
        dialog(fragment, DonateResultDialog.class);
        return host;
    }

    @Test
    public void aCashDonationReachesThePaymentPageAndItsUnpaidResult() throws Exception {
        donateCash(false);
        DonateFragment fragment = DonateTestHost.current();
        DonateResultDialog result = (DonateResultDialog) fragment.getChildFragmentManager().getFragments().get(0);
        assertFalse(result.isPaid());
        // The title is read from the dialog's AppCompat alertTitle view.
        assertEquals(text(R.string.donate_not_paid), ((TextView) result.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void aLinkToAnUnknownDonationOpensTheFirstSubject() throws Exception {
        DonateTestHost.openMain("donate", 99);
        DonateFragment fragment = DonateTestHost.current();
        DonateTestHost.await(() -> fragment.selectedSubject != null);
        assertEquals(DonateType.d_cash, fragment.selectedSubject.getIdentifier());
    }

    @Test
    public void eachSubjectNeedsItsChoiceThenAnAmount() throws Exception {
        // A notification's link to donation 2, the items subject.
        ActivityController<SanaActivity> host = DonateTestHost.openMain("donate", 2);
        DonateFragment fragment = DonateTestHost.current();
        DonateTestHost.await(() -> fragment.itemAdapter != null);
        // Nothing is chosen yet, so the toast names the missing choice before any amount.
        host.get().findViewById(R.id.button_payment).performClick();
        assertEquals(text(R.string.error_validation_not_selected), ShadowToast.getTextOfLatestToast());

        RecyclerView items = fragment.binding.recyclerDonateItems;
        // The item at position 1 is chosen; it is the one named "Bread" in the record below.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        DonateTestHost.idle();
        host.get().findViewById(R.id.button_payment).performClick();
        assertEquals(text(R.string.error_validation_not_amount), ShadowToast.getTextOfLatestToast());

        // The chosen item's amount is the total, and the item goes to the backend with it.
        RecyclerView chosen = fragment.binding.recyclerItemList;
        // RecyclerView creates view holders only on layout, so each list is measured and laid out
        // before findViewHolderForAdapterPosition, which would otherwise return null.
        chosen.measure(0, 0);
        chosen.layout(0, 0, 1000, 1000);
        ((TextView) chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.input_amount)).setText("2000");
        // Typing an item's amount updates the shared total in AppSingleton.
        assertEquals(new BigDecimal(2000), AppSingleton.getAppSingleton(host.get()).getDonateAmount());
        ADonateRecord record = fragment.buildDonateRecord();
        assertEquals(1, record.getItems().size());
        ADonateItemRecord bread = record.getItems().get(0);
        assertEquals("Bread", bread.getTitle());
        assertEquals(new BigDecimal(2000), bread.getPrice());

        // Another subject starts again from nothing: ziarat needs one of its choices, then an amount.
        RecyclerView subjects = fragment.binding.recyclerSubjects;
        subjects.measure(0, 0);
        // Wide enough that the subject at position 3 gets a view holder.
        subjects.layout(0, 0, 2000, 300);
        subjects.findViewHolderForAdapterPosition(3).itemView.performClick();
        DonateTestHost.idle();
        // The switch resets the shared total to zero.
        assertEquals(BigDecimal.ZERO, AppSingleton.getAppSingleton(host.get()).getDonateAmount());
        host.get().findViewById(R.id.button_payment).performClick();
        assertEquals(text(R.string.error_validation_not_selected), ShadowToast.getTextOfLatestToast());
        RecyclerView ziarat = fragment.binding.recyclerZiaratItems;
        ziarat.measure(0, 0);
        ziarat.layout(0, 0, 1000, 1000);
        ziarat.findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment.binding.inputZiaratAmount.getEditText().setText("3000");
        host.get().findViewById(R.id.button_payment).performClick();
        dialog(fragment, PaymentDialog.class);
        // The subject picked at position 3 goes to the backend as subject id 4.
        assertEquals(Integer.valueOf(4), fragment.buildDonateRecord().getDonateSubjectId());
    }

    @Test
    public void aSubjectSwitchClearsTheZiaratAmount() throws Exception {
        ActivityController<SanaActivity> host = DonateTestHost.openMain("donate", 2);
        DonateFragment fragment = DonateTestHost.current();
        DonateTestHost.await(() -> fragment.itemAdapter != null);
        RecyclerView subjects = fragment.binding.recyclerSubjects;
        subjects.measure(0, 0);
        subjects.layout(0, 0, 2000, 300);
        subjects.findViewHolderForAdapterPosition(3).itemView.performClick();
        DonateTestHost.idle();
        fragment.binding.inputZiaratAmount.getEditText().setText("3000");
        // Leaving ziarat and coming back must drop the 3000 typed before.
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        DonateTestHost.idle();
        subjects.findViewHolderForAdapterPosition(3).itemView.performClick();
        DonateTestHost.idle();
        fragment.binding.inputZiaratAmount.getEditText().setText("1000");
        // The total is exactly the new 1000, so nothing of the earlier 3000 survived the switch.
        assertEquals(new BigDecimal(1000), AppSingleton.getAppSingleton(host.get()).getDonateAmount());
    }

    @Test
    public void aPaidDonationOpensItsReceipt() throws Exception {
        ActivityController<SanaActivity> host = donateCash(true);
        DonateFragment fragment = DonateTestHost.current();
        DonateResultDialog shown = (DonateResultDialog) fragment.getChildFragmentManager().getFragments().get(0);
        // The dialog reports the paid result before the recreation.
        assertTrue(shown.isPaid());
        // A rotation recreates the dialog, which keeps the paid result.
        host.recreate();
        DonateTestHost.idle();
        DonateResultDialog result = null;
        // Recreation gives new fragment instances, so the result dialog is searched among every
        // screen's children.
        for (Fragment screen : host.get().getSupportFragmentManager().getFragments())
            for (Fragment child : screen.getChildFragmentManager().getFragments())
                if (child instanceof DonateResultDialog)
                    result = (DonateResultDialog) child;
        assertTrue(result.isPaid());
        ((AlertDialog) result.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DonateTestHost.idle();
        // Confirming the paid result starts PaymentReceiptActivity with the intent checked below.
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(PaymentReceiptActivity.class.getName(), opened.getComponent().getClassName());

        // The receipt is built from that same intent, so it shows the donation just paid.
        PaymentReceiptActivity receipt = Robolectric.buildActivity(PaymentReceiptActivity.class, opened).setup().get();
        // Its own header with the close button, under no action bar.
        assertNull(receipt.getSupportActionBar());
        // The receipt follows the app's language (Persian digits by default).
        assertEquals("5000 تومان", GeneralHelper.getAmountWithoutSeparator(receipt.binding.textAmount.getText().toString()));
        assertEquals("Cash", receipt.binding.textDonate.getText().toString());
        // The date's format is not checked, only that one is shown.
        assertFalse(receipt.binding.textDate.getText().toString().isEmpty());
        receipt.binding.closeButton.performClick();
        // The close button finishes the activity.
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void theHistoryListsTheUsersDonationsAndOpensAPaidOnesReceipt() throws Exception {
        // The history needs a logged-in user, so the phone is registered and logged in first.
        DonateTestHost.login(backend, "00989120000001");
        ADonateRecord record = new ADonateRecord();
        record.setDonateSubjectId(1);
        record.setDonateTotal(new BigDecimal(30000));
        // The donation is sent straight through the API, synchronously, with a total of 30000.
        DonatePaymentResponse payment = ApiUtils.getOptService().sendDonate(record).execute().body();
        backend.markPaid(payment.getResult().getHash());

        // The history screen is hosted by DonateTestHost as a tab root rather than inside
        // SanaActivity.
        ActivityController<DonateTestHost> host = DonateTestHost.open(new DonateHistoryFragment());
        RecyclerView list = host.get().findViewById(R.id.recycler_view);
        DonateTestHost.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView amount = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_amount);
        // The 30000 sent shows as 3000 followed by the toman text.
        assertEquals("3000 " + text(R.string.toman), amount.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(opened);
        // The receipt intent carries the record as a Parcelable under DONATE_RECORD, with the
        // listed total of 3000 and the subject title.
        ADonateRecord shown = opened.getParcelableExtra("DONATE_RECORD");
        assertEquals(new BigDecimal(3000), shown.getDonateTotal());
        assertEquals("Cash", shown.getDonateSubjectTitle());
    }
}
