package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.ralnolia.apps.droid.PaymentReceiptActivity;
import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.ADonateResult;

/**
 * The outcome of a payment, as the backend's check answers it (status 1 is paid). A paid
 * donation shows its tracking number and opens its receipt; an unpaid one says the payment was
 * not made.
 */
public class DonateResultDialog extends DialogFragment {

    private ADonateResult result;
    private ADonateRecord donateRecord;

    public void setResult(ADonateResult result) {
        this.result = result;
    }

    public void setDonateRecord(ADonateRecord donateRecord) {
        this.donateRecord = donateRecord;
    }

    /** A recreated dialog (after a rotation, say) gets back the result and the record it showed. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            result = new Gson().fromJson(savedInstanceState.getString("RESULT"), ADonateResult.class);
            donateRecord = savedInstanceState.getParcelable("DONATE_RECORD");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("RESULT", new Gson().toJson(result));
        outState.putParcelable("DONATE_RECORD", donateRecord);
    }

    public boolean isPaid() {
        return result != null && result.getStatus() == 1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setNegativeButton(R.string.donate_close, null);
        if (isPaid()) {
            builder.setTitle(R.string.donate_paid)
                    .setMessage(getString(R.string.donate_tracking_number, String.valueOf(result.getTrackingNumber())))
                    .setPositiveButton(R.string.receipt_payment, (dialog, which) -> openReceipt());
        } else {
            builder.setTitle(R.string.donate_not_paid).setMessage(R.string.donate_not_paid_description);
        }
        return builder.create();
    }

    /** The receipt of the donation, dated when the payment was settled. */
    private void openReceipt() {
        donateRecord.setSettleRequestDate(result.getSettleRequestDate());
        startActivity(new Intent(requireContext(), PaymentReceiptActivity.class).putExtra("DONATE_RECORD", donateRecord));
    }
}
