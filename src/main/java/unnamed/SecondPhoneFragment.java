/*
 * Screen for adding, verifying and removing a second phone number on the logged-in user's profile.
 * The int field step drives everything. refreshView picks a layout from the first stored username:
 * a verified one, an unverified one (step 2), or none. submitStep then sends the number
 * (submitSecondPhone) or the code (verifySecondPhone), and removeCurrentNumber calls
 * removeSecondPhone. Each request is enqueued asynchronously, and its callback writes the updated
 * user back through appSingleton.login before moving the UI on. startVerification sets step 1 and
 * starts the shared 120-second resend countdown, and a confirmed code sets step 3.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.AUsername;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.input.SecondPhoneInput;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.ErrorResponseHandler;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SecondPhoneFragment extends Fragment {

    /**
     * Created in onCreateView; every other method touches it, so none of them may run before the
     * view exists.
     */
    public FragmentProfileBinding binding;
    /**
     * Source of the logged-in user and, through login(), the place every callback stores the
     * changed username list.
     */
    public AppSingleton appSingleton;
    // 0: entering a number, 1: waiting for the code, 2: unverified number on file, 3: verified
    public int step = 0;
    /**
     * Country used by every request to prefix the typed number via getMobileWithCountry; replaced
     * only by onCountrySelected.
     */
    public Country country = new Country("Iran", "+98", "IR");
    /**
     * Kept so setupInputListeners can detach the previous watcher first; without that, each call
     * would stack another watcher on the same field.
     */
    private TextWatcher mobileWatcher;
    /**
     * The single resend countdown; startResendTimer cancels any running one before creating a new
     * one.
     */
    private CountDownTimer resendTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProfileBinding.inflate(inflater, container, false);
        ConstraintLayout view = binding.getRoot();

        appSingleton = AppSingleton.getAppSingleton(getActivity());
        setupToolbar();

        // Only a starting label; refreshView just below overwrites the button state for whichever
        // case applies.
        binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
        binding.textViewPhone1.setText(appSingleton.getUser().getProfile().getUsername());

        // Must run before the click listeners are used, because it is the only place step becomes
        // 2 when an unverified number is already on file.
        refreshView();
        binding.buttonDelete.setOnClickListener(this::onRemoveClicked);
        binding.buttonNext.setOnClickListener(this::onSubmitClicked);
        // The app-bar back button is routed through onPrimaryClicked, so in step 1 it cancels
        // verification instead of leaving the screen.
        binding.appBar.backButton.setOnClickListener(this::onPrimaryButtonClicked);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks from writing into the timer TextView after the view is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * The cast holds because the picker is filled from Country.getCountriesWithDialCode. The
     * field's hint shows the country title and its text shows the dial code, for example "+98" for
     * the default.
     */
    private void onCountrySelected(Object item) {
        this.country = (Country) item;
        binding.inputCountry.setHint(this.country.getTitle());
        binding.inputCountry.getEditText().setText(this.country.getDialCode());
    }

    /**
     * A new dialog is built on every tap; the isAdded check only skips show() on that new
     * instance.
     */
    private void showCountryPicker(View v) {
        SelectorDialog fragment = SelectorDialog.newInstance(Country.getCountriesWithDialCode(getActivity()));
        fragment.setSelectionListener(this::onCountrySelected);
        // Show
        if (!fragment.isAdded()) {
            fragment.show(getActivity().getSupportFragmentManager(), "SELECTOR");
        }
    }

    private void onRemoveClicked(View view) {
        removeCurrentNumber();
    }

    private void onSubmitClicked(View view) {
        submitStep();
    }

    /**
     * Worked case: after a successful send, the user holds one unverified number and step is 1.
     * resetToInput sets step 0, then refreshView finds that unverified entry and sets step 2. The
     * screen therefore shows the stored number with "send OTP" rather than an empty form.
     */
    public final void onPrimaryClicked() {
        if (step == 1) {
            resetToInput();
            refreshView();
        } else {
            AppContainer.getInstance().getNavigator().back();
        }
    }

    private void onPrimaryButtonClicked(View view) {
        onPrimaryClicked();
    }

    /**
     * Only the first entry of the profile's usernames is considered. A null profile, a null list
     * or an empty list all fall to the empty-form branch.
     */
    public final void refreshView() {
        if (appSingleton.getUser().getProfile() != null
                && appSingleton.getUser().getProfile().getUsernames() != null
                && appSingleton.getUser().getProfile().getUsernames().size() > 0) {
            // The verified layout hides the submit button and leaves step unchanged (3 after a
            // verification in this session).
            if (appSingleton.getUser().getProfile().getUsernames().get(0).isVerified()) {
                binding.constraintLayoutDelete.setVisibility(View.VISIBLE);
                binding.inputConfirmCode.setVisibility(View.GONE);
                binding.inputMobileShow.getEditText().setText(appSingleton.getUser().getProfile().getUsernames().get(0).getPhone());
                binding.inputMobileShow.setEnabled(false);
                binding.textViewResendTimer.setVisibility(View.GONE);
                binding.constraintLayoutNumber.setVisibility(View.GONE);
                binding.buttonNext.setVisibility(View.GONE);
                binding.textViewDescriptionPhone2.setText(getString(R.string.second_number_is_verify));
            } else {
                binding.constraintLayoutNumber.setVisibility(View.GONE);
                binding.constraintLayoutDelete.setVisibility(View.VISIBLE);
                binding.inputMobileShow.getEditText().setText(appSingleton.getUser().getProfile().getUsernames().get(0).getPhone());
                binding.inputMobileShow.setEnabled(false);
                binding.textViewResendTimer.setVisibility(View.GONE);
                binding.textViewDescriptionPhone2.setText(getString(R.string.second_number_is_not_verify));
                binding.buttonNext.setVisibility(View.VISIBLE);
                binding.buttonNext.update(false, true, getString(R.string.send_otp));
                // The only assignment of step 2, so submitStep will resend a code for the stored
                // number.
                step = 2;
            }
        } else {
            binding.constraintLayoutDelete.setVisibility(View.GONE);
            binding.constraintLayoutNumber.setVisibility(View.VISIBLE);
            binding.textViewResendTimer.setVisibility(View.GONE);
            binding.inputMobileShow.getEditText().setText("");
            binding.inputMobile.getEditText().setText("");
            // The watcher re-enables the button once the typed length is valid; the update below
            // starts it disabled.
            setupInputListeners();
            binding.buttonNext.setVisibility(View.VISIBLE);
            binding.textViewDescriptionPhone2.setText(getString(R.string.second_number_description));
            // Starts disabled: with an empty field, nothing can be submitted until the watcher
            // sees 10 to 16 characters.
            binding.buttonNext.update(false, false, getString(R.string.submit_second_number));
        }
    }

    public final void startVerification() {
        // Set first so a back press or a resend click during the transition already sees the
        // waiting-for-code state.
        step = 1;
        // Cloning the current constraints and changing only the code field's visibility lets the
        // transition animate just that change.
        TransitionHelper.beginTransition(binding.layoutRoot);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutRoot);
        constraintSet.setVisibility(binding.inputConfirmCode.getId(), View.VISIBLE);
        constraintSet.applyTo(binding.layoutRoot);

        binding.textViewResendTimer.setVisibility(View.GONE);

        binding.buttonNext.update(false, true, getString(R.string.confirm_second_number));
        // Number and country are locked so the code is checked against the same number it was sent
        // to.
        binding.inputMobile.setEnabled(false);
        binding.inputMobileShow.setEnabled(false);
        binding.inputCountry.setEnabled(false);

        binding.textViewResendTimer.setVisibility(View.VISIBLE);
        // Starts the 120-second wait before "resend" becomes clickable.
        startResendTimer(binding.textViewResendTimer);
    }

    /**
     * Puts the form back to step 0 and clears the shown number and the code. The resend countdown
     * is left as it is.
     */
    public final void resetToInput() {
        step = 0;
        TransitionHelper.beginTransition(binding.layoutRoot);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutRoot);
        constraintSet.setVisibility(binding.constraintLayoutNumber.getId(), View.VISIBLE);
        constraintSet.setVisibility(binding.inputConfirmCode.getId(), View.GONE);
        constraintSet.setVisibility(binding.constraintLayoutDelete.getId(), View.GONE);
        constraintSet.applyTo(binding.layoutRoot);

        binding.buttonNext.setVisibility(View.VISIBLE);
        binding.textViewResendTimer.setVisibility(View.GONE);

        // setupInputListeners at the end disables the button again, so the final state is disabled
        // until a valid length is typed.
        binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
        binding.inputMobile.setEnabled(true);
        binding.inputCountry.setEnabled(true);
        binding.inputMobileShow.getEditText().setText("");
        binding.inputConfirmCode.getEditText().setText("");
        setupInputListeners();
    }

    /**
     * Safe to call repeatedly: it removes the old watcher before adding a new one, and it resets
     * the country field from the current country.
     */
    public final void setupInputListeners() {
        TransitionHelper.beginTransition(binding.constraintLayoutNumber);
        if (mobileWatcher != null) {
            binding.inputMobile.getEditText().removeTextChangedListener(mobileWatcher);
        }
        mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters of the local part, without the dial code. Ten characters
                // enables the button, while nine or seventeen disable it.
                if (s.length() >= 10 && s.length() <= 16) {
                    binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
                } else {
                    binding.buttonNext.update(false, false, getString(R.string.submit_second_number));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.inputMobile.getEditText().addTextChangedListener(mobileWatcher);
        binding.buttonNext.update(false, false, getString(R.string.submit_second_number));

        // Removing the key listener and opening the picker on click makes the country field act as
        // a selector rather than free text.
        binding.inputCountry.getEditText().setOnKeyListener(null);
        binding.inputCountry.getEditText().setOnClickListener(this::showCountryPicker);
        binding.inputCountry.setHint(country.getTitle());
        binding.inputCountry.getEditText().setText(country.getDialCode());
    }

    public final void setupToolbar() {
        ((ToolbarHost) getActivity()).setSupportActionBar(binding.appBar.getRoot());
        binding.appBar.titleText.setText(getString(R.string.submit_second_number));
        binding.appBar.actionButton.setVisibility(View.GONE);
    }

    /**
     * Dispatches on step. Step 0 sends the typed number, step 1 sends the code, and step 2 resends
     * for the stored number. Step 3 does nothing, though the keyboard is still hidden.
     */
    public void submitStep() {
        GeneralHelper.hideKeyboard(getActivity());

        if (step == 0) {
            // First flag set while the request runs; every response and failure path of
            // submitSecondPhone sets it back to false.
            binding.buttonNext.update(true, false, getString(R.string.submit_second_number));
            String mobile = binding.inputMobile.getEditText().getText().toString().trim();
            submitSecondPhone(mobile, "");
        } else if (step == 1) {
            String mobile = null;
            // The typed field is empty when verification started from step 2, where the number
            // lives only in inputMobileShow.
            if (binding.inputMobile.getEditText().getText().toString().trim().length() > 0) {
                mobile = binding.inputMobile.getEditText().getText().toString().trim();
            } else {
                mobile = binding.inputMobileShow.getEditText().getText().toString().trim();
            }
            String confirmCode = binding.inputConfirmCode.getEditText().getText().toString().trim();
            verifySecondPhone(mobile, confirmCode);
        } else if (step == 2) {
            // In step 2 the number comes from the read-only field that refreshView filled from the
            // stored username.
            String mobile = binding.inputMobileShow.getEditText().getText().toString().trim();
            submitSecondPhone(mobile, "");
        }
    }

    public void removeCurrentNumber() {
        // Reads the read-only field, which refreshView filled from the first stored username.
        String mobile = binding.inputMobileShow.getEditText().getText().toString().trim();
        removeSecondPhone(mobile);
    }

    /**
     * Both callers here pass an empty code. The number is combined with the current country before
     * sending, so a country change between send and verify would change the submitted number.
     */
    public final void submitSecondPhone(String mobile, String code) {

        SecondPhoneInput body = new SecondPhoneInput(GeneralHelper.getMobileWithCountry(mobile, country), code);

        ApiCallback<BaseResponse> callback = new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Both statuses count as "code sent"; any other status shows the server's
                    // messages and re-enables the submit label.
                    if (response.body().getStatus() == ResponseStatus.okay || response.body().getStatus() == ResponseStatus.verify_otp_sent) {
                        // Store the pending (unverified) second number on the user
                        ALoginResult aLoginResult = appSingleton.getUser();
                        ArrayList<AUsername> usernames = new ArrayList<AUsername>();
                        usernames.add(new AUsername(GeneralHelper.getMobileWithCountry(mobile, country)));
                        aLoginResult.getProfile().setUsernames(usernames);
                        appSingleton.login(aLoginResult);
                        Toast.makeText(getActivity(), getString(R.string.send_otp_), Toast.LENGTH_SHORT).show();
                        binding.buttonNext.update(false, true, getString(R.string.confirm_second_number));
                        // Moves to step 1 and starts the resend countdown.
                        startVerification();
                    } else {
                        GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                        binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
                    }
                } else {
                    // A parse failure in the error body falls back to the generic error toast
                    // instead of crashing.
                    if (response.errorBody() != null) {
                        try {
                            GeneralHelper.showDialogError(getActivity(), ErrorResponseHandler.getMessages(response.errorBody()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    }

                    // Re-enabled so the user can retry after any non-success response.
                    binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                // The button is reset even if the fragment is detached; the toast is shown only
                // while attached, and any exception while showing it is swallowed.
                t.printStackTrace();
                binding.buttonNext.update(false, true, getString(R.string.submit_second_number));
                try {
                    if (getActivity() != null && isAdded()) {
                        if (NetworkHelper.isConnected(getActivity())) {
                            Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        // Asynchronous: this method returns at once and all UI changes happen in the callback
        // above.
        ApiUtils.getOptService().addSecondPhone(body).enqueue(callback);
    }

    /**
     * On an "okay" status, stores the number as a verified username, sets step 3 and redraws the
     * verified layout. Every other outcome keeps step 1 and re-enables the confirm label.
     */
    public final void verifySecondPhone(String phoneNumber, String mobileConfirmCode) {
        SecondPhoneInput body = new SecondPhoneInput(GeneralHelper.getMobileWithCountry(phoneNumber, country), mobileConfirmCode);

        ApiCallback<BaseResponse> callbackConfirmMobile = new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call,
                                   ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == ResponseStatus.okay) {
                        Toast.makeText(getActivity(), getString(R.string.second_number_add_success), Toast.LENGTH_SHORT).show();
                        ALoginResult aLoginResult = appSingleton.getUser();

                        ArrayList<AUsername> usernames = new ArrayList<AUsername>();
                        // The second constructor argument marks the entry verified, which
                        // refreshView checks via isVerified().
                        usernames.add(new AUsername(GeneralHelper.getMobileWithCountry(phoneNumber, country), true));
                        aLoginResult.getProfile().setUsernames(usernames);
                        appSingleton.login(aLoginResult);
                        step = 3;
                        refreshView();
                    } else {
                        // Body messages take priority; only when they are null is the raw error
                        // body parsed, then a generic toast as the last resort.
                        if (response.body().getMessages() != null) {
                            GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                        } else if (response.errorBody() != null) {
                            try {
                                GeneralHelper.showDialogError(getActivity(), ErrorResponseHandler.getMessages(response.errorBody()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                        }

                        binding.buttonNext.update(false, true, getString(R.string.confirm_second_number));
                    }
                } else {
                    // A non-success response or an empty body gets only the generic toast here;
                    // the error body is not parsed on this path.
                    Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    binding.buttonNext.update(false, true, getString(R.string.confirm_second_number));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                binding.buttonNext.update(false, true, getString(R.string.confirm_second_number));
                try {
                    if (getActivity() != null && isAdded()) {
                        if (NetworkHelper.isConnected(getActivity())) {
                            Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        ApiUtils.getOptService().verifySecondPhone(body).enqueue(callbackConfirmMobile);

    }

    /**
     * Sends the shown number with an empty code. On "okay", clears the username list, resets to
     * input and redraws the empty form at step 0. Failure paths leave the button untouched.
     */
    public final void removeSecondPhone(String phoneNumber) {
        SecondPhoneInput body = new SecondPhoneInput(GeneralHelper.getMobileWithCountry(phoneNumber, country), "");

        ApiCallback<BaseResponse> callbackConfirmMobile = new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call,
                                   ApiResponse<BaseResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == ResponseStatus.okay) {
                        Toast.makeText(getActivity(), getString(R.string.second_number_remove_success), Toast.LENGTH_SHORT).show();
                        ALoginResult aLoginResult = appSingleton.getUser();
                        aLoginResult.getProfile().setUsernames(new ArrayList<AUsername>());
                        appSingleton.login(aLoginResult);
                        // resetToInput alone would keep the delete section's state from before;
                        // refreshView then sees the empty list and draws the fresh input form.
                        resetToInput();
                        refreshView();

                    } else {
                        GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            GeneralHelper.showDialogError(getActivity(), ErrorResponseHandler.getMessages(response.errorBody()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                try {
                    if (getActivity() != null && isAdded()) {
                        if (NetworkHelper.isConnected(getActivity())) {
                            Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        ApiUtils.getOptService().removeSecondPhone(body).enqueue(callbackConfirmMobile);
    }

    public final void startResendTimer(final TextView textViewTimer) {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // 120000 ms total with a tick every 1000 ms, so roughly 120 ticks from "02:00" down.
        resendTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Clearing the listener on each tick keeps resend unclickable until onFinish
                // installs it again.
                textViewTimer.setOnClickListener(null);
                // Minutes within the hour and seconds within the minute. For 95000 ms: minutes 1 −
                // 0 = 1 and seconds 95 − 60 = 35, giving "01:35".
                textViewTimer.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The timer can finish after the fragment is detached, when getResources() and the
                // binding would no longer be usable.
                if (isAdded() && getActivity() != null) {
                    textViewTimer.setText(getResources().getString(R.string.resend_code));
                    textViewTimer.setOnClickListener((view) -> {
                        // A new code is requested from step 0, 1 or 2. The countdown restarts on
                        // every click either way.
                        if (step == 0) {
                            submitSecondPhone(binding.inputMobile.getEditText().getText().toString().trim(), "");
                        } else if (step == 2) {
                            submitSecondPhone(binding.inputMobileShow.getEditText().getText().toString().trim(), "");
                        } else if (step == 1) {
                            String mobile = binding.inputMobile.getEditText().getText().toString().trim();
                            if (mobile.length() == 0) {
                                mobile = binding.inputMobileShow.getEditText().getText().toString().trim();
                            }
                            submitSecondPhone(mobile, "");
                        }
                        // Restarts the countdown on every click, whichever step branch ran.
                        startResendTimer(textViewTimer);
                    });
                }
            }
        }.start();
    }
}
