/*
 * Shows a store's title with its contact details in an alert dialog, one non-empty detail per
 * line. setStore puts the store in the fragment's arguments, which onCreateDialog reads back, so
 * it must be called before the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralnolia.apps.droid.models.AStore;

import java.util.ArrayList;

/** A store's title and its contacts (address, phones, website, e-mail), each that it has on a line. */
public class StoreInfoDialog extends DialogFragment {

    /**
     * Storing the store in the arguments lets it survive the dialog being recreated.
     */
    public void setStore(AStore store) {
        Bundle args = new Bundle();
        args.putParcelable("STORE", store);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if setStore was never called.
        AStore store = requireArguments().getParcelable("STORE");
        ArrayList<String> lines = new ArrayList<>();
        // Lines come in this order: address, phone, mobile, website, e-mail. Null or empty values
        // are skipped.
        for (String line : new String[]{store.getContactAddress(), store.getContactPhone(), store.getContactMobile(),
                store.getContactWebsite(), store.getContactEmail()}) {
            if (!TextUtils.isEmpty(line))
                lines.add(line);
        }
        // With no contacts the message is empty and only the title and OK button show.
        return new AlertDialog.Builder(requireContext()).setTitle(store.getTitle())
                .setMessage(TextUtils.join("\n", lines)).setPositiveButton(android.R.string.ok, null).create();
    }
}
