/*
 * Gives the profile screen direct fields for its views. The constructor looks each view up by id
 * in the given root, and the nested app bar gets a binding of its own through AppBarBinding.bind.
 * inflate builds the root from layout/profile, adds it to the parent if asked, and wraps it. Every
 * field is public and final, so the set of views is fixed once the binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;

/**
 * Holds the views of the profile layout: the toolbar, the logged-in and logged-out blocks and one
 * row (icon, button, divider) per menu entry.
 */
public final class ProfileBinding {
    /**
     * Public here, unlike the root of the product bindings, and also returned by getRoot.
     */
    public final ConstraintLayout rootView;
    /**
     * A binding of its own, built over the view with id app_bar, so the toolbar's parts are
     * reached through it.
     */
    public final AppBarBinding appBar;
    /**
     * The logged-in and logged-out blocks are separate views; this binding only finds them, and
     * the screen that uses it chooses which one shows.
     */
    public final View layoutLoggedIn;
    public final View layoutLoggedOut;
    public final TextView textViewRoles;
    public final TextView textViewVersion;
    public final Button buttonAbout;
    public final Button buttonChangePassword;
    public final Button buttonContact;
    public final Button buttonFaq;
    public final Button buttonLanguage;
    public final Button buttonLogin;
    public final Button buttonLogout;
    public final Button buttonPlace;
    public final Button buttonProfileSection;
    public final Button buttonReport;
    public final Button buttonRole;
    public final Button buttonSupport;
    public final Button buttonTerms;
    public final Button buttonUpdate;
    public final Button buttonVow;
    public final Button buttonOffers;
    public final Button buttonNeeds;
    public final Button buttonScanQr;
    public final Button buttonNews;
    public final Button buttonDonateHistory;
    public final Button buttonMyOffers;
    /**
     * Only some menu rows have a divider or an icon here; buttons such as language, logout or news
     * have neither field. dividerRoles has no matching button and sits with textViewRoles.
     */
    public final View dividerProfileSection;
    public final View dividerPlace;
    public final View dividerTerms;
    public final View dividerRole;
    public final View dividerSupport;
    public final View dividerAbout;
    public final View dividerContact;
    public final View dividerRoles;
    public final View iconProfileSection;
    public final View iconPlace;
    public final View iconTerms;
    public final View iconRole;
    public final View iconSupport;
    public final View iconAbout;
    public final View iconContact;

    /**
     * Public, so a root inflated elsewhere can be wrapped as well. Any id the layout lacks leaves
     * its field null.
     */
    public ProfileBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The app bar is bound from its own root view, found by the id app_bar, rather than from
        // the profile root.
        appBar = AppBarBinding.bind(rootView.findViewById(R.id.app_bar));
        layoutLoggedIn = rootView.findViewById(R.id.layout_logged_in);
        layoutLoggedOut = rootView.findViewById(R.id.layout_logged_out);
        textViewRoles = rootView.findViewById(R.id.text_view_roles);
        textViewVersion = rootView.findViewById(R.id.text_view_version);
        buttonAbout = rootView.findViewById(R.id.button_about);
        buttonChangePassword = rootView.findViewById(R.id.button_change_password);
        buttonContact = rootView.findViewById(R.id.button_contact);
        buttonFaq = rootView.findViewById(R.id.button_faq);
        buttonLanguage = rootView.findViewById(R.id.button_language);
        buttonLogin = rootView.findViewById(R.id.button_login);
        buttonLogout = rootView.findViewById(R.id.button_logout);
        buttonPlace = rootView.findViewById(R.id.button_place);
        buttonProfileSection = rootView.findViewById(R.id.button_profile_section);
        buttonReport = rootView.findViewById(R.id.button_report);
        buttonRole = rootView.findViewById(R.id.button_role);
        buttonSupport = rootView.findViewById(R.id.button_support);
        buttonTerms = rootView.findViewById(R.id.button_terms);
        buttonUpdate = rootView.findViewById(R.id.button_update);
        buttonVow = rootView.findViewById(R.id.button_vow);
        buttonOffers = rootView.findViewById(R.id.button_offers);
        buttonNeeds = rootView.findViewById(R.id.button_needs);
        buttonScanQr = rootView.findViewById(R.id.button_scan_qr);
        buttonNews = rootView.findViewById(R.id.button_news);
        buttonDonateHistory = rootView.findViewById(R.id.button_donate_history);
        buttonMyOffers = rootView.findViewById(R.id.button_my_offers);
        dividerProfileSection = rootView.findViewById(R.id.divider_profile_section);
        dividerPlace = rootView.findViewById(R.id.divider_place);
        dividerTerms = rootView.findViewById(R.id.divider_terms);
        dividerRole = rootView.findViewById(R.id.divider_role);
        dividerSupport = rootView.findViewById(R.id.divider_support);
        dividerAbout = rootView.findViewById(R.id.divider_about);
        dividerContact = rootView.findViewById(R.id.divider_contact);
        dividerRoles = rootView.findViewById(R.id.divider_roles);
        iconProfileSection = rootView.findViewById(R.id.icon_profile_section);
        iconPlace = rootView.findViewById(R.id.icon_place);
        iconTerms = rootView.findViewById(R.id.icon_terms);
        iconRole = rootView.findViewById(R.id.icon_role);
        iconSupport = rootView.findViewById(R.id.icon_support);
        iconAbout = rootView.findViewById(R.id.icon_about);
        iconContact = rootView.findViewById(R.id.icon_contact);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflate and the view is added below, so inflate returns the
        // profile layout's own root for the ConstraintLayout cast instead of the parent.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfileBinding((ConstraintLayout) root);
    }

}
