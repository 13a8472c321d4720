/*
 * Builds an AlertDialog whose message lists the donation record given to setDonateRecord. Both the
 * listener and the record are kept only in fields and not in the fragment's arguments.
 * setDonateRecord must therefore be called before the dialog is created, or the message is empty.
 * The positive button is the only path to the listener, and onStart closes the dialog when no
 * listener is held.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.ADonateItemRecord;
import com.ralnolia.apps.droid.models.ADonateRecord;

/**
 * Shows a donation before it is paid (its subject, items and total) and asks to go on to the
 * payment page. Pay tells the listener; cancel closes the dialog.
 */
public class PaymentDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;
    /**
     * Read only in onCreateDialog; a record set after the dialog is built does not change the
     * shown message.
     */
    private ADonateRecord donateRecord;

    public static PaymentDialog newInstance(OnConfirmListener listener) {
        PaymentDialog dialog = new PaymentDialog();
        dialog.listener = listener;
        return dialog;
    }

    public void setDonateRecord(ADonateRecord donateRecord) {
        this.donateRecord = donateRecord;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder();
        // With no record, the dialog shows only its title and two buttons.
        if (donateRecord != null) {
            if (donateRecord.getDonateSubjectTitle() != null)
                message.append(getString(R.string.donate_subject)).append(": ").append(donateRecord.getDonateSubjectTitle()).append('\n');
            // One line per item. A record with subject title S, one item T priced 50000 and a
            // total of 50000 gives "<subject label>: S", "T: 50000 <toman>", then "<amount label>
            // 50000 <toman>".
            for (ADonateItemRecord item : donateRecord.getItems())
                message.append(item.getTitle()).append(": ").append(item.getPrice()).append(' ').append(getString(R.string.toman)).append('\n');
            message.append(getString(R.string.amount_description1)).append(' ').append(donateRecord.getDonateTotal()).append(' ').append(getString(R.string.toman));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.donate_payment_title)
                .setMessage(message)
                .setPositiveButton(R.string.donate_pay, (dialog, which) -> {
                    if (listener != null)
                        listener.onConfirm();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
        // unlike dismiss.
        super.onStart();
        // After a recreation the record and the listener are gone: the dialog closes.
        if (listener == null)
            dismissAllowingStateLoss();
    }
}
