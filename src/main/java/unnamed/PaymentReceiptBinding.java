/*
 * Holds typed references to the views of the payment receipt layout so callers avoid repeated
 * lookups. inflate builds the view tree from R.layout.activity_payment_receipt, optionally adds it
 * to a parent, and hands the root to bind. bind finds each required child by id and either builds
 * the binding or throws with the name of the first id it could not find. The root itself doubles
 * as constraintLayout, and the aliases closeButton and contentLayout expose close and
 * constraintLayout under a second name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.card.MaterialCardView;

public final class PaymentReceiptBinding {
    /**
     * The inflated root, returned by getRoot; it is the same object as constraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppCompatButton buttonShare;

    public final MaterialCardView cardView;

    public final AppCompatImageButton close;

    public final ImageView iconDonate;

    public final ConstraintLayout constraintLayout;

    public final ImageView logo;

    public final TextView textAmount;

    public final TextView textAppName;

    public final TextView textDate;

    public final TextView textDes;

    public final TextView textDonate;

    public final TextView textTitleAmount;

    public final TextView textTitleDate;

    public final TextView textTitleDonate;

    public final TextView textTx;

    /**
     * The close button, and the whole receipt that a share captures, under the names
     * PaymentReceiptActivity uses.
     */
    public final AppCompatImageButton closeButton;

    public final ConstraintLayout contentLayout;

    public PaymentReceiptBinding(ConstraintLayout rootView,
            AppCompatButton buttonShare, MaterialCardView cardView,
            AppCompatImageButton close, ImageView iconDonate,
            ConstraintLayout constraintLayout, ImageView logo,
            TextView textAmount, TextView textAppName, TextView textDate,
            TextView textDes, TextView textDonate,
            TextView textTitleAmount, TextView textTitleDate,
            TextView textTitleDonate, TextView textTx) {
        this.rootView = rootView;
        this.buttonShare = buttonShare;
        this.cardView = cardView;
        this.close = close;
        this.iconDonate = iconDonate;
        this.constraintLayout = constraintLayout;
        this.logo = logo;
        this.textAmount = textAmount;
        this.textAppName = textAppName;
        this.textDate = textDate;
        this.textDes = textDes;
        this.textDonate = textDonate;
        this.textTitleAmount = textTitleAmount;
        this.textTitleDate = textTitleDate;
        this.textTitleDonate = textTitleDonate;
        this.textTx = textTx;
        // The aliases reuse the objects already passed in, so each pair always refers to the same
        // view.
        this.closeButton = close;
        this.contentLayout = constraintLayout;
    }

    /**
     * Returns the same ConstraintLayout that is also exposed as constraintLayout and
     * contentLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PaymentReceiptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentReceiptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new root rather than the
        // parent, which bind needs; the parent still supplies layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in a fixed order and stops at the first missing one, so only that id is
     * reported even if several are absent.
     */
    public static PaymentReceiptBinding bind(View rootView) {
        // Leaving the block means the view with the last assigned id was not found.
        int id;
        missingId: {
            id = R.id.button_share;
            // A null result is treated as a missing view and triggers the break.
            AppCompatButton buttonShare = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageButton close = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.icon_donate;
            ImageView iconDonate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconDonate == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_app_name;
            TextView textAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAppName == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_des;
            TextView textDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDes == null) {
                break missingId;
            }

            id = R.id.text_donate;
            TextView textDonate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDonate == null) {
                break missingId;
            }

            id = R.id.text_title_amount;
            TextView textTitleAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitleAmount == null) {
                break missingId;
            }

            id = R.id.text_title_date;
            TextView textTitleDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitleDate == null) {
                break missingId;
            }

            id = R.id.text_title_donate;
            TextView textTitleDonate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitleDonate == null) {
                break missingId;
            }

            id = R.id.text_tx;
            TextView textTx = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTx == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root is passed twice, as
            // rootView and as constraintLayout.
            return new PaymentReceiptBinding((ConstraintLayout) rootView, buttonShare, cardView,
                    close, iconDonate, constraintLayout, logo, textAmount, textAppName, textDate,
                    textDes, textDonate, textTitleAmount, textTitleDate, textTitleDonate, textTx);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing text_tx
        // is reported by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
