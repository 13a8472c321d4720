/*
 * Runs a phone-number sign-in screen through five numbered steps held in step: 0 is phone entry, 1
 * is password login, 2 is registration, 3 is the one-time code and 4 is password reset. submitStep
 * validates the current step's fields, puts the submit button in its in-flight state and starts
 * the matching server call. Each callback then either moves to another step through a show… method
 * that rewrites view visibility with a ConstraintSet, or shows an error and restores the button.
 * Every request identifies the user by getFullPhoneNumber, and the newAccount flag decides whether
 * verifyOtp and login read the login or the registration password field, so it has to be set
 * before showOtpStep runs. A single CountDownTimer drives the resend labels for steps 3 and 4 and
 * is cancelled on back navigation and on destroy.
 */
package com.ralnolia.apps.droid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.input.ForgetPasswordInput;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.VerifyForgetPasswordInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.CheckAccountResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;

import java.util.concurrent.TimeUnit;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import androidx.core.content.res.ResourcesCompat;
import unnamed.FormDao;
import unnamed.LoginRegisterBinding;
import unnamed.SelectorDialog;
import unnamed.TransitionHelper;

public class LoginRegisterActivity extends BaseActivity {

    public LoginRegisterBinding binding;
    public User user;
    /**
     * Current step, 0 to 4. submitStep and goBack switch on it, and the resend tap in
     * startCountdownTimer checks for 4. Every show… method sets it; showPhoneInputStep,
     * showPhoneInputWithNext, showVerifyStep and showLoginFormFromStart all set it to 0.
     */
    public int step = 0;
    /**
     * Set to true after a successful register call and to false when a login reply asks for the
     * code. verifyOtp and a login("") call read the registration password field when it is true
     * and the login password field otherwise.
     */
    public boolean newAccount;
    public int resendTimeout = 60;
    /**
     * Default country until applyCountry replaces it; getFullPhoneNumber turns its dial code "+98"
     * into the prefix "0098".
     */
    public Country selectedCountry = new Country(
            "Iran", "+98", "IR"
    );
    public AppSingleton appSingleton;
    public FormDao helper;
    public boolean syncInfoDone;
    public SharedPreferences preferences;
    /**
     * Holds at most one timer: startCountdownTimer cancels any stored timer through
     * stopCountdownTimer before it stores a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Closes the activity on a "SYNC_INFO_INTENT" broadcast, but only once syncInfoDone is true;
     * any other action, or a false flag, is ignored.
     */
    public BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SYNC_INFO_INTENT") && syncInfoDone) {
                LoginRegisterActivity.this.finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appSingleton = AppSingleton.getAppSingleton(this);

        helper = new FormDao(this);
        preferences = getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);

        binding.appBar.backButton.setOnClickListener(this::onBackButtonClicked);
        binding.textViewForgetPassword.setOnClickListener(this::onForgotPasswordClicked);

        setupToolbar();

        // Starts in the same button state the watcher below sets for a number outside 10 to 16
        // characters.
        binding.buttonSubmit.update(false, false, getString(R.string.next_step));
        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked);

        TransitionHelper.beginTransition(binding.rootView);
        binding.textInputLayoutMobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length counts every character typed. A 10-character entry such as 0123456789
                // switches submit to its ready state, while 9 or 17 characters switch it back.
                // getFullPhoneNumber later keeps only the last 10 characters.
                if (charSequence.length() >= 10 && charSequence.length() <= 16) {
                    binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                } else {
                    binding.buttonSubmit.update(false, false, getString(R.string.next_step));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The country field's key listener is cleared, and a tap opens the country selector, whose
        // choice is written back by applyCountry.
        binding.textInputLayoutCountry.getEditText().setOnKeyListener(null);
        binding.textInputLayoutCountry.getEditText().setOnClickListener(this::showCountrySelector);
        // The hint shows the country title and the text shows its dial code, the same pair that
        // applyCountry writes on each new selection.
        binding.textInputLayoutCountry.setHint(selectedCountry.getTitle());
        binding.textInputLayoutCountry.getEditText().setText(selectedCountry.getDialCode());

        // The layout and its EditText get the ultralight font. applyFonts, called below, replaces
        // the layout's font with the regular one but leaves the EditText's font as set here.
        binding.textInputLayoutPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans_ultralight));
        binding.textInputLayoutPassword.getEditText().setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans_ultralight));
        // Masks the typed password characters.
        binding.textInputLayoutPassword.getEditText().setTransformationMethod(new PasswordTransformationMethod());

        applyFonts();

        Country.getCountriesWithDialCode(getApplicationContext());

        Log.d("", "");
    }

    /**
     * Opens a SelectorDialog over the country list. The chosen Country goes to applyCountry, which
     * updates selectedCountry and the country field.
     */
    private void showCountrySelector(View view) {
        SelectorDialog selectorDialog = SelectorDialog.newInstance(Country.getCountriesWithDialCode(getApplicationContext()));
        selectorDialog.setSelectionListener((SelectorDialog.SelectionListener<Country>) country -> applyCountry(country));
        if (!selectorDialog.isAdded()) {
            selectorDialog.show(getSupportFragmentManager(), "SELECTOR");
        }
    }

    /**
     * Only the country changes; the mobile number already typed is kept, and getFullPhoneNumber
     * picks up the new dial code on the next request.
     */
    private void applyCountry(Country country) {
        this.selectedCountry = country;
        binding.textInputLayoutCountry.setHint(country.getTitle());
        binding.textInputLayoutCountry.getEditText().setText(this.selectedCountry.getDialCode());
    }

    /**
     * Sets the regular font on every password layout and on the reset link. For
     * textInputLayoutPassword this overrides the ultralight font that onCreate set on the layout,
     * because applyFonts runs after it.
     */
    public final void applyFonts() {
        binding.textInputLayoutPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));
        binding.textInputLayoutRegisterPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));
        binding.textInputLayoutConfirmPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));

        binding.textInputLayoutForgetPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));
        binding.textInputLayoutForgetConfirmPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));
        binding.textViewForgetPassword.setTypeface(ResourcesCompat.getFont(this, R.font.iran_sans));
    }

    /**
     * Entry point from the reset link. It moves to step 4 and sends the reset request at once.
     */
    public void showResetPasswordStep() {
        startPasswordReset();
    }

    /**
     * Counts down two minutes in one-second ticks on the given label. Stopping any previous timer
     * first keeps one timer alive, so a restart from the resend tap or from a second
     * verify_otp_sent reply never leaves an older timer writing to a label.
     */
    public final void startCountdownTimer(TextView textViewResendTimer) {
        stopCountdownTimer();
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long milis) {
                // While the countdown runs, taps on the label do nothing; the resend handler is
                // attached only in onFinish.
                textViewResendTimer.setOnClickListener(null);
                // Shows minutes within the hour and seconds within the minute as mm:ss. For 95000
                // ms that is 1 minute and 95 − 60 = 35 seconds, so the label reads "01:35".
                textViewResendTimer.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milis)), TimeUnit.MILLISECONDS.toSeconds(milis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milis))));
            }

            @Override
            public void onFinish() {
                textViewResendTimer.setText(getResources().getString(R.string.resend_code));
                // Once the countdown ends, a tap requests a new reset code on step 4, otherwise
                // sends verifyOtp with an empty code, and restarts the two-minute countdown.
                textViewResendTimer.setOnClickListener(view -> {
                    if (step == 4) {
                        requestPasswordReset();
                    } else {
                        verifyOtp("");
                    }
                    startCountdownTimer(textViewResendTimer);
                });
            }
        }.start();
    }

    /**
     * Does nothing when no timer is stored. Clearing the field means the next startCountdownTimer
     * creates a fresh timer.
     */
    private void stopCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Checks only that the one-time code field is not empty, without trimming. submitStep trims
     * the code before it passes it to verifyOtp.
     */
    public final boolean validateActivationCode() {
        if (binding.textInputLayoutConfirmCode.getEditText().getText().toString().length() > 0) {
            return true;
        } else {
            Toast.makeText(this, "کد فعال سازی را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Checks the reset-step fields after trimming. The new password must be non-empty, at least 4
     * characters long and equal to the confirmation; for example "abcd" and " abcd" match, while
     * "abc" fails on length. Each failure shows its own toast and returns false. The reset code
     * field is not checked here.
     */
    public final boolean validatePasswordConfirm() {
        if (binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim().length() > 0) {
            if (binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim().length() >= 4) {
                if (binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim()
                        .equals(binding.textInputLayoutForgetConfirmPassword.getEditText().getText().toString().trim()))
                    return true;
                else {
                    Toast.makeText(this, "کلمه عبور و تایید کلمه عبور هم خوانی ندارند", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(this, "کلمه عبور حداقل باید 4 کاراکتر باشد", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "کلمه عبور را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * The trimmed login password must be non-empty and at least 4 characters long, so "  abc "
     * trims to 3 characters and fails.
     */
    public final boolean validateLoginPassword() {
        if (binding.textInputLayoutPassword.getEditText().getText().toString().trim().length() > 0) {
            if (binding.textInputLayoutPassword.getEditText().getText().toString().trim().length() >= 4) {
                return true;
            } else {
                Toast.makeText(this, "کلمه عبور حداقل باید 4 کاراکتر باشد", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "کلمه عبور را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Checks run in this order: trimmed password present, at least 4 characters, equal to the
     * trimmed confirmation, then a display name that is present, longer than 3 characters after
     * trimming and shorter than 120 characters as typed. So "abcd" passes and "  abc  " fails, and
     * the 120 limit counts surrounding spaces. The first failing check shows its toast and returns
     * false.
     */
    public final boolean validateRegisterForm() {
        if (binding.textInputLayoutRegisterPassword.getEditText().getText().toString().trim().length() > 0) {
            if (binding.textInputLayoutRegisterPassword.getEditText().getText().toString().trim().length() >= 4) {
                if (binding.textInputLayoutConfirmPassword.getEditText().getText().toString().trim()
                        .equals(binding.textInputLayoutRegisterPassword.getEditText().getText().toString().trim())) {
                    if (binding.textInputLayoutDisplayName.getEditText().getText().toString().trim().length() > 0) {
                        if (binding.textInputLayoutDisplayName.getEditText().getText().toString().trim().length() > 3
                                && binding.textInputLayoutDisplayName.getEditText().getText().toString().length() < 120) {
                            return true;
                        } else {
                            Toast.makeText(this, "نام و نام خانوادگی وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } else {
                        Toast.makeText(this, "لطفا نام و نام خانوادگی خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    Toast.makeText(this, "کلمه عبور و تایید کلمه عبور هم خوانی ندارند", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(this, "کلمه عبور حداقل باید 4 کاراکتر باشد", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "کلمه عبور را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * Reached by back from registration. It hides every section but the description, hides both
     * resend labels and re-enables the number and country fields. Submit is set to the watcher's
     * short-number state and stays there until the number is edited again.
     */
    public final void showPhoneInputStep() {
        step = 0;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        // Cloning copies the layout's current constraints, so applyTo below changes only the
        // visibilities set in between.
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, false, getString(R.string.next_step));
        binding.textInputLayoutMobile.setEnabled(true);
        binding.textInputLayoutCountry.setEnabled(true);
    }

    /**
     * Reached by back from step 4. It shows the password field and reset link as showLoginForm
     * does, but it sets step to 0 and keeps the number fields enabled, so the next submit runs
     * checkAccount rather than login.
     */
    public final void showLoginFormFromStart() {
        step = 0;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, true, getString(R.string.login));
        binding.textInputLayoutMobile.setEnabled(true);
        binding.textInputLayoutCountry.setEnabled(true);
    }

    /**
     * Reached by back from step 1; it gives the same layout and button state as
     * showPhoneInputStep.
     */
    public final void showPhoneInputWithNext() {
        step = 0;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, false, getString(R.string.next_step));
        binding.textInputLayoutMobile.setEnabled(true);
        binding.textInputLayoutCountry.setEnabled(true);
    }

    /**
     * Reached by back from step 3. It gives the same phone-entry layout as showPhoneInputStep, but
     * leaves submit in the watcher's valid-length state, so the unchanged number can be submitted
     * again without editing it.
     */
    public final void showVerifyStep() {
        step = 0;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);
        binding.buttonSubmit.update(false, true, getString(R.string.next_step));
        binding.textInputLayoutMobile.setEnabled(true);
        binding.textInputLayoutCountry.setEnabled(true);
    }

    private void onBackButtonClicked(View view) {
        goBack();
    }

    private void onSubmitClicked(View view) {
        submitStep();
    }

    private void onForgotPasswordClicked(View view) {
        showResetPasswordStep();
    }

    /**
     * Stops any countdown first so that no hidden label keeps ticking, then maps each step to the
     * screen before it. Step 0 closes the activity, and values outside 0 to 4 do nothing.
     */
    public final void goBack() {
        stopCountdownTimer();
        switch (step) {
            case 0:
                finish();
                break;
            case 1:
                showPhoneInputWithNext();
                break;
            case 2:
                showPhoneInputStep();
                break;
            case 3:
                showVerifyStep();
                break;
            case 4:
                showLoginFormFromStart();
                break;
        }
    }

    /**
     * Steps 1 to 4 validate their own fields first, and a failure leaves only a toast with the
     * button untouched. Step 0 has no check here and relies on the watcher's button state. When a
     * request goes out, the button switches to update(true, false, …) with the step's label, and
     * error callbacks return it to update(false, true, …).
     */
    public void submitStep() {
        if (step == 0) {
            binding.buttonSubmit.update(true, false, getString(R.string.next_step));
            checkAccount();
        } else if (step == 1) {
            if (validateLoginPassword()) {
                binding.buttonSubmit.update(true, false, getString(R.string.login));
                // An empty argument makes login read the password field that newAccount selects.
                login("");
            }
        } else if (step == 2) {
            if (validateRegisterForm()) {
                binding.buttonSubmit.update(true, false, getString(R.string.register));
                register();
            }
        } else if (step == 3) {
            if (validateActivationCode()) {
                binding.buttonSubmit.update(true, false, getString(R.string.next_step));
                verifyOtp(binding.textInputLayoutConfirmCode.getEditText().getText().toString().trim());
            }
        } else if (step == 4) {
            if (validatePasswordConfirm()) {
                binding.buttonSubmit.update(true, false, getString(R.string.submit));
                // Sends the new password together with the reset code; on success, verifyResetCode
                // logs in with that password.
                verifyResetCode();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back button follows the same step mapping as the toolbar back button.
        goBack();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before the views go away, so onTick stops writing to them.
        stopCountdownTimer();
        super.onDestroy();
    }

    /**
     * Asks the server about the full phone number. An okay status leads to the password step, fail
     * leads to registration, and check_username_not_valid shows the server's messages and re-arms
     * submit. An unsuccessful response or an empty body gives a generic toast, and a transport
     * failure picks its toast from NetworkHelper.isConnected.
     */
    public final void checkAccount() {
        ApiCall<CheckAccountResponse> checkAccountResponseCall =
                ApiUtils.getOptServiceBasic().checkAccount(getFullPhoneNumber());
        checkAccountResponseCall.enqueue(new ApiCallback<CheckAccountResponse>() {
            @Override
            public void onResponse(ApiCall<CheckAccountResponse> call, ApiResponse<CheckAccountResponse> response) {
                if (response.isSuccessful() && response.getBody() != null) {
                    switch (response.getBody().getStatus()) {
                        case okay: {
                            // account exists, ask for the password
                            showLoginForm();
                            return;
                        }
                        case fail: {
                            // no account yet, ask for the registration data
                            showRegisterStep();
                            return;
                        }
                        case check_username_not_valid: {
                            GeneralHelper.showDialogError(LoginRegisterActivity.this, response.getBody().getMessages());
                            binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                            return;
                        }
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                }
            }

            @Override
            public void onFailure(ApiCall<CheckAccountResponse> call, Throwable t) {
                t.printStackTrace();
                binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                // Exceptions from the connectivity check are swallowed; the button was already
                // re-armed before this block.
                try {
                    if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Builds the request from the full phone number, the trimmed new password and the trimmed code
     * from the reset code field. On okay the new password goes straight to login, so the
     * newAccount field choice is skipped; any other status shows the server's messages and re-arms
     * submit.
     */
    public final void verifyResetCode() {
        VerifyForgetPasswordInput verifyForgetPasswordInput = new VerifyForgetPasswordInput(
                getFullPhoneNumber(),
                binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim(),
                binding.textInputLayoutForgetConfirmCode.getEditText().getText().toString().trim()
        );

        ApiCall<BaseResponse> forgetPasswordVerifyResponseCall = ApiUtils.getOptService().verifyForgetPassword(
                verifyForgetPasswordInput
        );
        forgetPasswordVerifyResponseCall.enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.getBody() != null) {
                    if (response.getBody().getStatus() == ResponseStatus.okay) {
                        // Copying the new password into the login field means that a later
                        // login("") or verifyOtp with newAccount false reads the new password.
                        binding.textInputLayoutPassword.getEditText().setText(
                                binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim());
                        login(
                                binding.textInputLayoutForgetPassword.getEditText().getText().toString().trim()
                        );
                    } else {
                        GeneralHelper.showDialogError(LoginRegisterActivity.this, response.getBody().getMessages());
                        binding.buttonSubmit.update(false, true, getString(R.string.submit));
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    binding.buttonSubmit.update(false, true, getString(R.string.submit));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                binding.buttonSubmit.update(false, true, getString(R.string.submit));
                try {
                    if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Sends the phone number, the password that newAccount selects and the code; showOtpStep and
     * the resend tap both pass an empty code. okay continues with login(""), which reads the same
     * field, and verify_otp_sent shows the step-3 label and restarts its countdown. The four
     * failure statuses show the server's messages and re-arm submit.
     */
    public final void verifyOtp(String code) {
        String password;
        if (!newAccount) {
            password = binding.textInputLayoutPassword.getEditText().getText().toString();
        } else {
            password = binding.textInputLayoutRegisterPassword.getEditText().getText().toString();
        }

        // The password is sent untrimmed, just as login reads it from the same field.
        VerifyInput verifyInput = new VerifyInput(getFullPhoneNumber(), GeneralHelper.faToEn(password), code);
        ApiCall<BaseResponse> verifyResponseCall = ApiUtils.getOptServiceBasic().verify(verifyInput);
        verifyResponseCall.enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.getBody() != null) {
                    switch (response.getBody().getStatus()) {
                        case okay: {
                            login("");
                            return;
                        }
                        case fail:
                        case verify_otp_fail:
                        case verify_otp_invalid:
                        case verify_otp_limit: {
                            GeneralHelper.showDialogError(LoginRegisterActivity.this, response.getBody().getMessages());
                            binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                            return;
                        }
                        case verify_otp_sent: {
                            binding.textViewResendTimer.setVisibility(View.VISIBLE);
                            startCountdownTimer(binding.textViewResendTimer);
                            binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                            return;
                        }
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                binding.buttonSubmit.update(false, true, getString(R.string.next_step));
                try {
                    if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Asks for a reset code for the current number. Only verify_otp_sent counts as success and
     * shows nothing; any other status shows the server's messages. This request never changes the
     * submit button, which startPasswordReset has already set to its ready state.
     */
    public final void requestPasswordReset() {
        ForgetPasswordInput forgetPasswordInput = new ForgetPasswordInput(getFullPhoneNumber());
        ApiCall<BaseResponse> forgetPasswordResponseCall = ApiUtils.getOptService().forgetPassword(forgetPasswordInput);
        forgetPasswordResponseCall.enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.getBody() != null) {
                    if (response.getBody().getStatus() != ResponseStatus.verify_otp_sent) {
                        GeneralHelper.showDialogError(LoginRegisterActivity.this, response.getBody().getMessages());
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                try {
                    if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Step 1, reached from checkAccount's okay branch. It shows the password field and reset link
     * and disables the number and country fields, so the number cannot change between the check
     * and the login. Both resend labels keep their current visibility.
     */
    public final void showLoginForm() {
        step = 1;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, true, getString(R.string.login));
        binding.textInputLayoutMobile.setEnabled(false);
        binding.textInputLayoutCountry.setEnabled(false);
    }

    /**
     * Step 2, reached from checkAccount's fail branch. It shows only the registration section,
     * hides both resend labels and locks the number and country fields.
     */
    public final void showRegisterStep() {
        step = 2;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.VISIBLE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, true, getString(R.string.register));
        binding.textInputLayoutMobile.setEnabled(false);
        binding.textInputLayoutCountry.setEnabled(false);
    }

    /**
     * Step 3, reached after register (newAccount true) or after a login reply asking for the code
     * (newAccount false). Callers must set newAccount before calling, because verifyOtp("") runs
     * at the end and reads the password field that the flag selects.
     */
    public final void showOtpStep() {
        step = 3;
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.GONE);

        constraintSet1.applyTo(binding.contentLayout);
        binding.buttonSubmit.update(false, true, getString(R.string.next_step));
        binding.textInputLayoutMobile.setEnabled(false);
        binding.textInputLayoutCountry.setEnabled(false);
        // Sends an empty code; a verify_otp_sent reply starts the resend countdown on
        // textViewResendTimer.
        verifyOtp("");
    }

    /**
     * step is set to 4 before anything else, so the resend tap in onFinish calls
     * requestPasswordReset rather than verifyOtp. The reset request goes out before the layout
     * switches to the reset section. Unlike step 3, the countdown on the reset label starts right
     * away rather than on a server reply.
     */
    public final void startPasswordReset() {
        step = 4;
        requestPasswordReset();
        TransitionHelper.beginTransition(binding.contentLayout);
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(binding.contentLayout);

        constraintSet1.setVisibility(binding.textViewDescriptionLogin.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewForgetPassword.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textInputLayoutConfirmCode.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimer.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.textViewResendTimerForget.getId(), ConstraintSet.VISIBLE);
        constraintSet1.setVisibility(binding.constraintLayoutRegister.getId(), ConstraintSet.GONE);
        constraintSet1.setVisibility(binding.constraintForgetPassword.getId(), ConstraintSet.VISIBLE);

        constraintSet1.applyTo(binding.contentLayout);

        binding.buttonSubmit.update(false, true, getString(R.string.submit));
        binding.textInputLayoutMobile.setEnabled(false);
        binding.textInputLayoutCountry.setEnabled(false);
        binding.textViewResendTimerForget.setVisibility(View.VISIBLE);
        startCountdownTimer(binding.textViewResendTimerForget);
    }

    /**
     * Sets the toolbar title and hides the option button, which is looked up by id across the
     * whole activity.
     */
    public final void setupToolbar() {
        binding.appBar.titleText.setText(getString(R.string.login_register));
        findViewById(R.id.button_option_toolbar).setVisibility(View.GONE);
    }

    /**
     * Callback passed to appSingleton.getLogin. A null response is handled like a transport
     * failure: submit is re-armed and the toast depends on connectivity. Ordinal 0 closes the
     * activity, 3 moves to the code step, and 1, 2 and 4 show the server's messages and re-arm
     * submit.
     */
    private void handleLoginResponse(ApiResponse<LoginAccountResponse> accountResponse) {
        if (accountResponse != null) {
            if (accountResponse.isSuccessful() && accountResponse.getBody() != null) {
                // the login status is told apart by its position in its enum
                switch (accountResponse.getBody().getStatus().ordinal()) {
                    case 0: {
                        finish();
                        return;
                    }
                    case 3: {
                        // Cleared before showOtpStep so that its verifyOtp("") call, and the login
                        // that follows, read the login password field.
                        newAccount = false;
                        showOtpStep();
                        return;
                    }
                    case 1:
                    case 2:
                    case 4: {
                        GeneralHelper.showDialogError(LoginRegisterActivity.this, accountResponse.getBody().getMessages());
                        binding.buttonSubmit.update(false, true, getString(R.string.login));
                        return;
                    }
                }
            } else {
                Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                binding.buttonSubmit.update(false, true, getString(R.string.login));
            }
        } else {
            binding.buttonSubmit.update(false, true, getString(R.string.login));
            try {
                if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * A blank argument means the password comes from the field that newAccount selects, while a
     * non-blank one, as from verifyResetCode, is used as given. Each call stores a new User in
     * user, with the full phone number as username, and hands it to appSingleton.getLogin with
     * handleLoginResponse as the callback.
     */
    public final void login(String password) {

        // Only the emptiness check trims, so "   " counts as blank, but a password read from the
        // field is used untrimmed.
        if (password.trim().length() == 0) {
            EditText password_editText;
            if (!newAccount) {
                password_editText = binding.textInputLayoutPassword.getEditText();
            } else {
                password_editText = binding.textInputLayoutRegisterPassword.getEditText();
            }
            password = password_editText.getText().toString();
        }
        user = new User();
        user.setUsername(getFullPhoneNumber());
        user.setPassword(GeneralHelper.faToEn(password));

        appSingleton.getLogin(
                user, LoginRegisterActivity.this,
                this::handleLoginResponse
        );
    }

    /**
     * The mobile field must hold at least 10 characters, or substring throws. The text watcher
     * sets the ready state only from 10 characters up.
     */
    public final String getFullPhoneNumber() {
        String mobileNumber = binding.textInputLayoutMobile.getEditText().getText().toString().trim();
        // keep the last 10 digits of the entered number
        mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);

        String countryCode;

        // If getDialCode throws, for example because selectedCountry is null, the code falls back
        // to "0098".
        try {
            countryCode = selectedCountry.getDialCode();
        } catch (Exception e) {
            countryCode = "0098";
        }

        // "+98" becomes "0098". With "01234567890" typed, the last 10 characters are "1234567890",
        // so the result is "00981234567890" after GeneralHelper.faToEn.
        countryCode = countryCode.replace("+", "00");
        String fullPhoneNumber = GeneralHelper.faToEn(countryCode + mobileNumber);

        return fullPhoneNumber;
    }

    /**
     * Sends the full number, the registration password and the display name exactly as typed;
     * validateRegisterForm trims them only for its checks. okay sets newAccount before
     * showOtpStep, which at once calls verifyOtp with the registration password, and fail shows
     * the server's messages and re-arms submit.
     */
    public final void register() {
        String displayName = binding.textInputLayoutDisplayName.getEditText().getText().toString();
        String password = binding.textInputLayoutRegisterPassword.getEditText().getText().toString();

        RegisterInput registerInput = new RegisterInput(
                getFullPhoneNumber(), GeneralHelper.faToEn(password), displayName
        );

        ApiCall<BaseResponse> registerResponseCall = ApiUtils.getOptServiceBasic().register(registerInput);
        registerResponseCall.enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.getBody() != null) {
                    switch (response.getBody().getStatus()) {
                        case okay: {
                            newAccount = true;
                            showOtpStep();
                            return;
                        }
                        case fail: {
                            GeneralHelper.showDialogError(LoginRegisterActivity.this, response.getBody().getMessages());
                            binding.buttonSubmit.update(false, true, getString(R.string.register));
                            return;
                        }
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    binding.buttonSubmit.update(false, true, getString(R.string.register));
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                binding.buttonSubmit.update(false, true, getString(R.string.register));
                try {
                    if (NetworkHelper.isConnected(LoginRegisterActivity.this)) {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
}
