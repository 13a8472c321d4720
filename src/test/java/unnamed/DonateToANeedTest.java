/*
 * Drives the donate screen opened for one place's need through a full payment against the
 * BackendStandIn that setUp starts and tearDown stops. The test reads the first place from
 * getPlaces, opens DonateFragment with it inside DonateTestHost, and checks the need's serial,
 * address and item rows. It then tries to pay with no amount, types 7000 into the first item and
 * confirms the payment dialog. It waits for the payment hash, has the backend mark that hash paid,
 * and reads the place again to check its collected total.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.BackendStandIn;

/** A donation to a place's need (a need's donation names its need instead of a subject). */
@RunWith(RobolectricTestRunner.class)
public class DonateToANeedTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, started before the init data is cached.
        backend = DonateTestHost.startBackend();
        DonateTestHost.cacheInitData();
    }

    @After
    public void tearDown() {
        DonateTestHost.stopBackend(backend);
    }

    @Test
    public void aNeedIsGivenAnAmountPerItemAndPaidAsItsDemand() throws Exception {
        APlaceNeed need = ApiUtils.getOptService().getPlaces(1, 20).execute().body().getResult().getList().get(0);
        ActivityController<DonateTestHost> host = DonateTestHost.open(DonateFragment.newInstanceWithDemand(need));
        DonateFragment fragment = DonateTestHost.current();
        assertEquals("P00001", fragment.binding.layoutDemand.textSerial.getText().toString());
        assertEquals("Column 1040, Najaf-Karbala road", fragment.binding.layoutDemand.textAddress.getText().toString());
        RecyclerView items = fragment.binding.recyclerItemList;
        // Measuring and laying out the list makes RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition below returns null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        assertEquals(need.getItems().size(), items.getAdapter().getItemCount());
        host.get().findViewById(R.id.button_payment).performClick();
        // With no amount in any row, the payment button stops at validation and shows this toast.
        assertEquals(DonateFragmentTest.text(R.string.error_validation_not_amount), ShadowToast.getTextOfLatestToast());

        ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.input_amount)).setText("7000");
        // Typing into the first row's amount field updates the shared donate amount held by
        // AppSingleton.
        assertEquals(new BigDecimal(7000), AppSingleton.getAppSingleton(host.get()).getDonateAmount());
        host.get().findViewById(R.id.button_payment).performClick();
        DonateFragmentTest.dialog(fragment, PaymentDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hash is set asynchronously after the dialog's positive button, so the test polls for
        // it before using it.
        DonateTestHost.await(() -> fragment.paymentHash != null);
        backend.markPaid(fragment.paymentHash);
        APlaceNeed paid = ApiUtils.getOptService().getPlaces(1, 20).execute().body().getResult().getList().get(0);
        // The collected total read back is 70000 for the 7000 typed into the first item.
        assertEquals(70000, paid.getCollect());
    }
}
