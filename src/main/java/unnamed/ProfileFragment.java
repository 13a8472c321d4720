/*
 * Builds the profile screen from a view binding, then refreshes it in each onResume from the user
 * held by AppSingleton: the title, the logged-in or logged-out layout, the place row label, the
 * update button text and the joined role list. Click handlers push fragments through the shared
 * AppNavigator, start activities or call the server. changePassword enqueues an API call whose
 * callback updates the cached profile, and logout goes through AppSingleton.getLogout with
 * handleLogoutResponse as the callback. The binding, the host activity, the singleton, the open
 * dialog and a tap counter are shared across methods. onCreate must run before onCreateView,
 * because view setup reads activity.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.LanguageActivity;
import com.ralnolia.apps.droid.LoginRegisterActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.Role;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.enums.DonateType;
import com.ralnolia.apps.droid.models.enums.PlaceType;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.enums.StaticPageType;
import com.ralnolia.apps.droid.models.input.ChangePasswordInput;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.ralnolia.apps.droid.utils.DeviceUuidFactory;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Profile tab. It switches between the logged-in and logged-out layouts, hides menu rows per
 * AppConfig flags and hosts the change-password dialog. The host must be a SanaActivity (onCreate)
 * and a ToolbarHost (setupToolbar), or the casts throw ClassCastException.
 */
public class ProfileFragment extends Fragment {

    /**
     * Set in onCreateView. onResume and most handlers read it, so they need the view to exist.
     */
    public ProfileBinding binding;
    /**
     * Host cast from getActivity() in onCreate. It is the Context for toasts, intents and the
     * singleton lookup.
     */
    public SanaActivity activity;
    /**
     * Fetched in onCreateView, and again in onResume if still null. It supplies the logged-in user
     * and the version check.
     */
    public AppSingleton appSingleton;
    /**
     * Counts taps on the version text, cycling from 0 to 10; see incrementTapCount.
     */
    public int tapCount = 0;
    /**
     * The change-password dialog shown most recently. The cancel handler and a successful change
     * dismiss this instance.
     */
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SanaActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ProfileBinding.inflate(inflater, container, false);
        ConstraintLayout rootView = binding.getRoot();
        appSingleton = AppSingleton.getAppSingleton(activity);
        setupToolbar(rootView);
        // Each flag hides a row as a triple of button, divider and icon. The terms row is hidden
        // by either the account flag or the place flag. For a logged-in user, onResume later sets
        // the terms row's visibility again from the place state, so these settings stay only for
        // logged-out users.
        if (!AppConfig.isAccountSectionEnabled()) {
            binding.buttonProfileSection.setVisibility(View.GONE);
            binding.dividerProfileSection.setVisibility(View.GONE);
            binding.iconProfileSection.setVisibility(View.GONE);
            binding.buttonSupport.setVisibility(View.GONE);
            binding.dividerSupport.setVisibility(View.GONE);
            binding.iconSupport.setVisibility(View.GONE);
            binding.buttonTerms.setVisibility(View.GONE);
            binding.dividerTerms.setVisibility(View.GONE);
            binding.iconTerms.setVisibility(View.GONE);
        }
        if (!AppConfig.isPlaceEnabled()) {
            binding.buttonPlace.setVisibility(View.GONE);
            binding.dividerPlace.setVisibility(View.GONE);
            binding.iconPlace.setVisibility(View.GONE);
            binding.buttonTerms.setVisibility(View.GONE);
            binding.dividerTerms.setVisibility(View.GONE);
            binding.iconTerms.setVisibility(View.GONE);
        }
        if (!AppConfig.isAboutEnabled()) {
            binding.buttonAbout.setVisibility(View.GONE);
            binding.dividerAbout.setVisibility(View.GONE);
            binding.iconAbout.setVisibility(View.GONE);
        }
        if (!AppConfig.isContactEnabled()) {
            binding.buttonContact.setVisibility(View.GONE);
            binding.dividerContact.setVisibility(View.GONE);
            binding.iconContact.setVisibility(View.GONE);
        }
        if (!AppConfig.isRoleSectionEnabled()) {
            binding.buttonRole.setVisibility(View.GONE);
            binding.dividerRole.setVisibility(View.GONE);
            binding.iconRole.setVisibility(View.GONE);
        }
        // Only hides the roles text. When the flag is on, onResume decides its visibility from the
        // user's sana roles; when it is off, onResume leaves it hidden.
        if (!AppConfig.isSanaEnabled()) {
            binding.textViewRoles.setVisibility(View.GONE);
            binding.dividerRoles.setVisibility(View.GONE);
        }
        // Handler names do not all match their buttons. buttonLogout runs logout through
        // onHelpClick, buttonTerms opens terms through onLogoutClick, buttonFaq opens the FAQ
        // through onRulesClick, and buttonPlace opens place selection through onProfileClick.
        binding.buttonUpdate.setOnClickListener(this::onUpdateClick);
        binding.buttonLogin.setOnClickListener(this::onLoginClick);
        binding.buttonSupport.setOnClickListener(this::onSupportClick);
        binding.buttonRole.setOnClickListener(this::onRoleClick);
        binding.buttonFaq.setOnClickListener(this::onRulesClick);
        binding.buttonLogout.setOnClickListener(this::onHelpClick);
        binding.textViewVersion.setOnClickListener(this::onVersionClick);
        binding.buttonProfileSection.setOnClickListener(this::onProfileSectionClick);
        binding.buttonChangePassword.setOnClickListener(this::onPasswordClick);
        binding.buttonTerms.setOnClickListener(this::onLogoutClick);
        binding.buttonLanguage.setOnClickListener(this::onLanguageClick);
        binding.buttonReport.setOnClickListener(this::onReportClick);
        binding.buttonAbout.setOnClickListener(this::onAboutClick);
        binding.buttonContact.setOnClickListener(this::onContactClick);
        binding.buttonPlace.setOnClickListener(this::onProfileClick);
        // Screens that no other one opens.
        binding.buttonVow.setOnClickListener(v -> AppNavigator.getInstance().push(DonateFragment.newInstanceWithVowItem(DonateType.d_cash.toString())));
        binding.buttonOffers.setOnClickListener(v -> AppNavigator.getInstance().push(DonateCarListFragment.newInstance(false)));
        binding.buttonNeeds.setOnClickListener(v -> AppNavigator.getInstance().push(new PlaceNeedListFragment()));
        binding.buttonScanQr.setOnClickListener(v -> AppNavigator.getInstance().push(new QrScannerFragment()));
        binding.buttonNews.setOnClickListener(v -> AppNavigator.getInstance().push(new NewsListFragment()));
        binding.buttonDonateHistory.setOnClickListener(v -> AppNavigator.getInstance().push(new DonateHistoryFragment()));
        binding.buttonMyOffers.setOnClickListener(v -> AppNavigator.getInstance().push(DonateCarListFragment.newInstance(true)));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView normally sets the singleton. This covers a null one before the user lookups
        // below dereference it.
        if (appSingleton == null)
            appSingleton = AppSingleton.getAppSingleton(activity);
        showAppVersion();
        // A logged-in user gets the username as the title and the logged-in layout. The place row
        // label and the terms row then depend on the profile's place.
        if (appSingleton.getUser() != null) {
            binding.appBar.titleText.setText(appSingleton.getUser().getProfile().getUsername());
            binding.layoutLoggedIn.setVisibility(View.VISIBLE);
            binding.layoutLoggedOut.setVisibility(View.GONE);
            // A placeId of 0 means no place yet. The row offers submission and the terms row is
            // hidden.
            if (appSingleton.getUser().getProfile().getPlaceId() == 0) {
                binding.buttonPlace.setText(getString(R.string.mookeb_submit));
                binding.buttonTerms.setVisibility(View.GONE);
                binding.dividerTerms.setVisibility(View.GONE);
                binding.iconTerms.setVisibility(View.GONE);
            } else {
                // A loaded place that is not verified shows a rejected or waiting label, and any
                // other status keeps the previous text. A verified place, or a nonzero placeId
                // whose place is null, falls to the else branch and shows the info label. In both
                // branches the terms row becomes visible.
                if (appSingleton.getUser().getProfile().getPlace() != null
                        && !appSingleton.getUser().getProfile().getPlace().isVerified()) {
                    if (appSingleton.getUser().getProfile().getPlace().getStatus() == PlaceType.REJECTED)
                        binding.buttonPlace.setText(getString(R.string.mookeb_info_reject));
                    else if (appSingleton.getUser().getProfile().getPlace().getStatus() == PlaceType.WAITING)
                        binding.buttonPlace.setText(getString(R.string.mookeb_info_not_verified));
                    binding.buttonTerms.setVisibility(View.VISIBLE);
                    binding.dividerTerms.setVisibility(View.VISIBLE);
                    binding.iconTerms.setVisibility(View.VISIBLE);
                } else {
                    binding.buttonPlace.setText(getString(R.string.mookeb_info));
                    binding.buttonTerms.setVisibility(View.VISIBLE);
                    binding.dividerTerms.setVisibility(View.VISIBLE);
                    binding.iconTerms.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.appBar.titleText.setText(getString(R.string.profile));
            binding.layoutLoggedIn.setVisibility(View.GONE);
            binding.layoutLoggedOut.setVisibility(View.VISIBLE);
        }


        // checkLastVersion returning true means a newer version exists, so the update button shows
        // its download label; otherwise its text is blanked.
        if (appSingleton.checkLastVersion()) {
            binding.buttonUpdate.setText(getResources().getString(R.string.new_version_download));
        } else {
            binding.buttonUpdate.setText("");
        }

        if (AppConfig.isSanaEnabled()) {
            // Each link of the chain is null-checked, so a partial profile hides the roles rather
            // than throwing.
            if (appSingleton.getUser() != null
                    && appSingleton.getUser().getProfile() != null
                    && appSingleton.getUser().getProfile().getSana() != null
                    && appSingleton.getUser().getProfile().getSana().isSana()
                    && appSingleton.getUser().getProfile().getSana().getRoles() != null) {
                String rolls = "";
                ArrayList<Role> rollArrayList = appSingleton.getUser().getProfile().getSana().getRoles();
                // Joins role titles with a comma and a space, with none after the last. Titles A,
                // B and C give "A, B, C"; a single title gives just that title; an empty list puts
                // an empty string after the label.
                for (int i = 0; i < rollArrayList.size(); i++) {
                    rolls += rollArrayList.get(i).getTitle();
                    if (i != rollArrayList.size() - 1) {
                        rolls += ", ";
                    }
                }
                binding.textViewRoles.setText(String.format(Locale.getDefault(), "%s: %s", getString(R.string.user_roll), rolls));
                binding.textViewRoles.setVisibility(View.VISIBLE);
                binding.dividerRoles.setVisibility(View.VISIBLE);
            } else {
                binding.textViewRoles.setVisibility(View.GONE);
                binding.dividerRoles.setVisibility(View.GONE);
            }
        }

    }

    private void onUpdateClick(View view) {
        checkForUpdate();
    }

    private void onLoginClick(View view) {
        openLoginRegister();
    }

    private void onLanguageClick(View view) {
        openLanguageSettings();
    }

    private void onReportClick(View view) {
        sendErrorReport();
    }

    private void onAboutClick(View view) {
        openAbout();
    }

    private void onContactClick(View view) {
        openContact();
    }

    private void onProfileClick(View view) {
        openPlaceSelection();
    }

    private void onSupportClick(View view) {
        openSupportSection();
    }

    private void onRoleClick(View view) {
        openRoleSection();
    }

    private void onRulesClick(View view) {
        openFaqSection();
    }

    private void onHelpClick(View view) {
        logout();
    }

    private void onVersionClick(View view) {
        incrementTapCount();
    }

    private void onProfileSectionClick(View view) {
        openProfileSection();
    }

    private void onPasswordClick(View view) {
        showChangePassword();
    }

    private void onLogoutClick(View view) {
        openTermsSection();
    }

    public void openLanguageSettings() {
        Intent intent = new Intent(activity, LanguageActivity.class);
        startActivity(intent);
    }

    public void openLoginRegister() {
        // Login and registration need the network. When offline, a toast is shown and nothing
        // starts.
        if (NetworkHelper.isConnected(activity)) {
            Intent intent = new Intent(activity, LoginRegisterActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(activity, getString(R.string.login_register_not_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void sendErrorReport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String fileName = ApplicationData.appContext.getString(R.string.app_name) + "_sampleapp_0.114.0";
        String.format(Locale.getDefault(), "\n\n\n\n====%s\n1- %s\n2- %s\n  %s", "به پوشه Documents رفته و دو فایل زیر را در صورت وجود به این ایمیل الصاق نمایید:"
                , fileName + ".txt"
                , fileName + ".db"
                , DeviceUuidFactory.getInfo(activity));

        // Opens a mail app through ACTION_VIEW with a mailto URI. The subject joins two string
        // resources and the body holds device info from DeviceUuidFactory.getInfo.
        intent.setData(Uri.parse("mailto:dev@mail.example?subject="
                + getResources().getString(R.string.error_report_mail) + " " + getResources().getString(R.string.app_name) + "&body=\n\n\n\n"
                + DeviceUuidFactory.getInfo(activity)));
        startActivity(intent);
    }

    public final void showAppVersion() {
        try {
            // Reads versionName from PackageManager, and %S prints it in upper case. A lookup
            // failure is only logged and leaves the previous text in place.
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            String version = info.versionName;
            binding.textViewVersion.setText(String.format(Locale.getDefault(), "%s %S", getResources().getString(R.string.version), version));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showChangePasswordDialog() {
        // The builder is created empty and the custom layout becomes its view. The transparent
        // window background lets the layout's own background show.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back or an outside tap does not close it. Only the cancel text or a
        // successful change dismisses it.
        dialog.setCancelable(false);
        final View inflatedView = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        dialog.setView(inflatedView);
        TextInputLayout currentPasswordLayout = (TextInputLayout) inflatedView.findViewById(R.id.text_input_layout_current_password);
        TextInputLayout newPasswordLayout = (TextInputLayout) inflatedView.findViewById(R.id.text_input_layout_password);
        TextInputLayout confirmPasswordLayout = (TextInputLayout) inflatedView.findViewById(R.id.text_input_layout_confirm_password);
        // The lambda captures the three layouts, so each press of next reads the current field
        // contents.
        inflatedView.findViewById(R.id.button_next).setOnClickListener(view -> submitPasswordChange(currentPasswordLayout, newPasswordLayout, confirmPasswordLayout, view));
        inflatedView.findViewById(R.id.text_view_cancel).setOnClickListener(this::onCancelDialogClick);
        // Any exception from show is only logged, which can leave dialog set but not showing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelDialogClick(View view) {
        dialog.dismiss();
    }

    private void submitPasswordChange(TextInputLayout currentPasswordLayout, TextInputLayout newPasswordLayout, TextInputLayout confirmPasswordLayout, View view) {
        // All three fields are trimmed before validation, so leading and trailing spaces count
        // toward neither length nor the match check. The trimmed values are also what gets sent.
        String currentPassword = currentPasswordLayout.getEditText().getText().toString().trim();
        String newPassword = newPasswordLayout.getEditText().getText().toString().trim();
        String confirmPassword = confirmPasswordLayout.getEditText().getText().toString().trim();
        if (validatePasswords(currentPassword, newPassword, confirmPassword)) {
            changePassword(currentPassword, newPassword);
        }
    }

    /**
     * Checks run in order (current, then new, then confirm) and stop at the first failure with its
     * own toast. Each value needs at least 4 characters, and confirm must equal new. For example,
     * current "abcd", new "wxyz" and confirm "wxy" fail on the third check.
     */
    public final boolean validatePasswords(String currentPassword, String newPassword, String confirmPassword) {
        if (currentPassword.length() < 4) {
            Toast.makeText(activity, getString(R.string.password_correct), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPassword.length() < 4) {
            Toast.makeText(activity, getString(R.string.password_correct_new), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (confirmPassword.length() < 4 || !confirmPassword.equals(newPassword)) {
            Toast.makeText(activity, getString(R.string.password_correct_new_confirm), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void incrementTapCount() {
        // Reaching 11 wraps the count to 0, so after 11 taps it reads 0 and after 12 it reads 1.
        tapCount++;
        if (tapCount >= 11) {
            tapCount = 0;
        }
    }

    public final void changePassword(String oldPassword, String newPassword) {
        // The username comes from the cached profile, so appSingleton.getUser() is expected to be
        // non-null here.
        ChangePasswordInput changePasswordInput = new ChangePasswordInput(appSingleton.getUser().getProfile().getUsername(), oldPassword, newPassword);
        ApiUtils.getOptService().changePassword(changePasswordInput).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
                // The callback can arrive after the fragment is detached, when getString would
                // throw. The activity and isAdded checks, plus the catch, keep a late failure
                // silent. Connectivity decides between the server-failure message and the offline
                // message.
                error.printStackTrace();
                try {
                    if (activity != null && isAdded()) {
                        if (NetworkHelper.isConnected(activity)) {
                            Toast.makeText(activity, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                // There are three outcomes. HTTP success with status okay; HTTP success with
                // another status, whose server messages go to an error dialog; and anything else,
                // which gets a generic toast. The dialog stays open except on okay, so the user
                // can retry.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == ResponseStatus.okay) {
                        // The new password is written into the cached profile, so the stored user
                        // matches the server.
                        User user = appSingleton.getUser().getProfile();
                        user.setPassword(newPassword);
                        appSingleton.getUser().setProfile(user);
                        if (activity != null && isAdded()) {
                            Toast.makeText(activity, getString(R.string.success_change_pass), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog may already be closed, hence the null and isShowing checks.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (activity != null && isAdded()) {
                        GeneralHelper.showDialogError(activity, response.body().getMessages());
                    }
                } else if (activity != null && isAdded()) {
                    Toast.makeText(activity, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void performLogout() {
        // AppSingleton makes the logout call and passes the response, or null, to
        // handleLogoutResponse.
        appSingleton.getLogout(this::handleLogoutResponse);
    }

    public void logout() {
        performLogout();
    }

    private void handleLogoutResponse(ApiResponse response) {
        // Returns early when detached, because the toasts and bindings below need an attached
        // fragment.
        if (activity == null || !isAdded()) {
            return;
        }
        // A null response counts as a failed call, and connectivity picks the message. A non-null
        // one succeeds only with HTTP success, a body, and status okay, with statuses compared
        // through toString.
        if (response != null) {
            if (response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).getStatus().toString().equals(ResponseStatus.okay.toString())) {
                onLogoutSuccess();
            } else {
                showError(getString(R.string.error_response));
            }
        } else {
            if (NetworkHelper.isConnected(activity)) {
                showError(getString(R.string.error_response_failed));
            } else {
                showError(getString(R.string.not_connect_to_internet_logout));
            }
        }
    }

    public final void onLogoutSuccess() {
        Toast.makeText(activity, "خروج با موفقیت انجام شد", Toast.LENGTH_LONG).show();
        // Switches to the logged-out layout right away, without waiting for onResume, then calls
        // reset on the shared AppNavigator.
        binding.appBar.titleText.setText(getString(R.string.profile));
        binding.layoutLoggedIn.setVisibility(View.GONE);
        binding.layoutLoggedOut.setVisibility(View.VISIBLE);
        AppNavigator.getInstance().reset();
    }

    public final void showError(String message) {
        // Repeats the attached check, so it also does nothing when called while detached.
        if (activity != null && isAdded()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Host must be a ToolbarHost; the toolbar's option button is always hidden on this screen.
     */
    public final void setupToolbar(View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.app_bar);
        ((ToolbarHost) getActivity()).setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.button_option_toolbar).setVisibility(View.GONE);
        // The title starts as the generic profile label; onResume replaces it with the username
        // for a logged-in user.
        binding.appBar.titleText.setText(getString(R.string.profile));
    }

    public void checkForUpdate() {
        // Does nothing unless a newer version exists and the host is set. The download needs
        // storage permission; without it, the host shows its permission dialog instead.
        if (appSingleton.checkLastVersion() && activity != null) {
            if (PermissionManager.hasPermissions(PermissionManager.PermissionType.STORAGE, getContext())) {
                appSingleton.downloadNewVersion();
            } else {
                activity.showStoragePermissionDialog();
            }
        }
    }

    public void openTermsSection() {
        AppNavigator.getInstance().push(new TermsFragment());
    }

    public void openContact() {
        // Contact and about both use StaticPageFragment, chosen by the StaticPageType name string.
        AppNavigator.getInstance().push(StaticPageFragment.newInstance(StaticPageType.contact.toString()));
    }

    public void openSupportSection() {
        // Support, profile section and role screens are pushed only when connected; offline, each
        // shows a toast instead.
        if (NetworkHelper.isConnected(activity)) {
            AppNavigator.getInstance().push(new SupportFragment());
        } else {
            Toast.makeText(activity, getString(R.string.error_not_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void openAbout() {
        AppNavigator.getInstance().push(StaticPageFragment.newInstance(StaticPageType.about.toString()));
    }

    public void openPlaceSelection() {
        // Expects a logged-in user. A positive placeId with a loaded place opens that place's
        // details by id, and a positive id with no place loaded shows an error toast. Zero or
        // below opens the submission screen.
        if (appSingleton.getUser().getProfile().getPlaceId() > 0) {
            if (appSingleton.getUser().getProfile().getPlace() != null) {
                AppNavigator.getInstance().push(PlaceDetailsFragment.newInstanceById(appSingleton.getUser().getProfile().getPlaceId()));
            } else {
                Toast.makeText(activity, getString(R.string.error_selected_items), Toast.LENGTH_SHORT).show();
            }
        } else {
            AppNavigator.getInstance().push(new PlaceSubmitFragment());
        }
    }

    public void showChangePassword() {
        showChangePasswordDialog();
    }

    public void openProfileSection() {
        if (NetworkHelper.isConnected(activity)) {
            AppNavigator.getInstance().push(new ProfileSectionFragment());
        } else {
            Toast.makeText(activity, getString(R.string.error_not_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void openRoleSection() {
        if (NetworkHelper.isConnected(activity)) {
            AppNavigator.getInstance().push(new RoleFragment());
        } else {
            Toast.makeText(activity, getString(R.string.error_not_connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void openFaqSection() {
        AppNavigator.getInstance().push(new FaqFragment());
    }

}
