/*
 * Each test types into LoginRegisterActivity's input layouts with AccountTestSupport's type
 * helper, taps the one submit button and then waits with await until the activity's step field
 * changes or the activity finishes. The step values the tests use are 1 for the password, 2 for
 * registration, 3 for the one-time code and 4 for the forgotten password. The success paths check
 * the login stored in shared preferences and the profile kept in AppSingleton.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, registration with the one-time code and the forgotten password, each from the phone step
 * of LoginRegisterActivity against the backend stand-in, and the checks that guard each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest extends AccountTestSupport {

    /**
     * Builds the activity and types the phone without submitting, so each test chooses when the
     * first step is sent.
     */
    private static LoginRegisterActivity startWithPhone(String mobile) {
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(activity.binding.textInputLayoutMobile, mobile);
        return activity;
    }

    /**
     * The submit control is a custom view whose inner button takes the click.
     */
    private static void submit(LoginRegisterActivity activity) {
        activity.binding.buttonSubmit.binding.button.performClick();
    }

    /**
     * The login as the activity stores it in shared preferences; null when nothing was stored.
     */
    private static String storedLogin() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).getString("KEY_AUTH", null);
    }

    @Test
    public void aKnownPhoneLogsInWithItsPasswordAndTheLoginIsStored() throws Exception {
        // The account is created under the long form of the number and the phone is typed in its
        // short form; the stored login and the profile both carry the long form.
        createAccount("00989121000001", "secret1");
        LoginRegisterActivity activity = startWithPhone("09121000001");
        submit(activity);
        // A phone that already has an account moves to step 1, the password step.
        await(() -> activity.step == 1);

        type(activity.binding.textInputLayoutPassword, "secret1");
        submit(activity);
        await(activity::isFinishing);

        assertTrue(storedLogin().contains("00989121000001"));
        assertEquals("00989121000001", AppSingleton.getAppSingleton(activity).getUser().getProfile().getUsername());
    }

    @Test
    public void anUnknownPhoneRegistersThenTheCodeVerifiesAndLogsIn() throws Exception {
        // Typed without its leading zero, the number is still taken, and an unknown one moves to
        // step 2, registration.
        LoginRegisterActivity activity = startWithPhone("9121000002");
        submit(activity);
        await(() -> activity.step == 2);

        type(activity.binding.textInputLayoutDisplayName, "Zahra Ahmadi");
        type(activity.binding.textInputLayoutRegisterPassword, "pass12");
        type(activity.binding.textInputLayoutConfirmPassword, "pass12");
        submit(activity);
        // Step 3 plus a timer text containing ":" means the code was requested and the resend
        // countdown has started.
        await(() -> activity.step == 3 && activity.binding.textViewResendTimer.getText().toString().contains(":"));

        // The backend keeps the one-time code it issued for each number; it is read back here and
        // typed as the user would.
        type(activity.binding.textInputLayoutConfirmCode, backend.code("00989121000002"));
        submit(activity);
        await(activity::isFinishing);
        assertTrue(storedLogin().contains("00989121000002"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndTheNewOneLogsIn() throws Exception {
        createAccount("00989121000003", "oldpass");
        LoginRegisterActivity activity = startWithPhone("9121000003");
        submit(activity);
        await(() -> activity.step == 1);

        activity.binding.textViewForgetPassword.performClick();
        // The tap asks the backend for a reset code; the wait ends once one exists for this
        // number.
        await(() -> backend.code("00989121000003") != null);
        type(activity.binding.textInputLayoutForgetPassword, "newpass");
        type(activity.binding.textInputLayoutForgetConfirmPassword, "newpass");
        type(activity.binding.textInputLayoutForgetConfirmCode, backend.code("00989121000003"));
        submit(activity);
        await(activity::isFinishing);
        // After the reset, the login made with the new password puts it on the stored profile.
        assertEquals("newpass", AppSingleton.getAppSingleton(activity).getUser().getProfile().getPassword());
    }

    @Test
    public void eachStepRefusesAWrongInputWithItsMessage() {
        // Six digits are too short, so submit stays disabled; seventeen are too many; ten enable
        // it.
        LoginRegisterActivity activity = startWithPhone("912100");
        assertFalse(activity.binding.buttonSubmit.binding.button.isEnabled());
        type(activity.binding.textInputLayoutMobile, "91210000041234567");
        assertFalse(activity.binding.buttonSubmit.binding.button.isEnabled());
        type(activity.binding.textInputLayoutMobile, "9121000004");
        assertTrue(activity.binding.buttonSubmit.binding.button.isEnabled());

        // showLoginForm and showRegisterStep switch the visible step directly, without a network
        // call, so that only the local checks run.
        activity.showLoginForm();
        submit(activity);
        assertEquals("کلمه عبور را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // "abc" is refused with a different message from the empty password's.
        type(activity.binding.textInputLayoutPassword, "abc");
        submit(activity);
        assertEquals("کلمه عبور حداقل باید 4 کاراکتر باشد", ShadowToast.getTextOfLatestToast());

        activity.showRegisterStep();
        type(activity.binding.textInputLayoutRegisterPassword, "pass12");
        type(activity.binding.textInputLayoutConfirmPassword, "pass13");
        submit(activity);
        assertEquals("کلمه عبور و تایید کلمه عبور هم خوانی ندارند", ShadowToast.getTextOfLatestToast());
        type(activity.binding.textInputLayoutConfirmPassword, "pass12");
        submit(activity);
        assertEquals("لطفا نام و نام خانوادگی خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // A name with leading and trailing spaces is refused with its own message, separate from
        // the empty-name one.
        type(activity.binding.textInputLayoutDisplayName, " Ali ");
        submit(activity);
        assertEquals("نام و نام خانوادگی وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());

        // Setting step by hand makes submit run that step's checks; with no code typed, step 3
        // refuses it.
        activity.step = 3;
        submit(activity);
        assertEquals("کد فعال سازی را وارد نمایید", ShadowToast.getTextOfLatestToast());

        activity.step = 4;
        type(activity.binding.textInputLayoutForgetPassword, "newpass");
        type(activity.binding.textInputLayoutForgetConfirmPassword, "newpas");
        submit(activity);
        assertEquals("کلمه عبور و تایید کلمه عبور هم خوانی ندارند", ShadowToast.getTextOfLatestToast());
        // A refused reset keeps the activity on step 4.
        assertEquals(4, activity.step);
    }
}
