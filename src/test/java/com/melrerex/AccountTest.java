/*
 * Drives the account screens the way a user would, clicking real views in Robolectric while the
 * ApiServer from AppTest answers their calls. It covers the launcher, log-in, sign-up with its OTP
 * popup, password recovery and reset, and each screen's field checks. Users that a test needs
 * beforehand are made with AppTest.signUp and enrol, which talk to the server directly. The flows
 * under test go through the activities and wait with await for the asynchronous answers.
 */
package com.melrerex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melrerex.activities.ForgetPasswordActivity;
import com.melrerex.activities.HomeActivity;
import com.melrerex.activities.LoginActivity;
import com.melrerex.activities.MobileVerificationActivity;
import com.melrerex.activities.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void launcherFromManifestOpensLogIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest, so this test fails if the MAIN/LAUNCHER
        // activity changes.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("Log in", text(login, R.id.btn_login));
        login.findViewById(R.id.tv_signup).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next click's intent is
        // read on its own.
        assertEquals(MobileVerificationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_forgot).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInOpensHomeWithTheFormFlag() throws Exception {
        signUp("asha", "9876500001", "secret1");
        // Logs in with the e-mail address that signUp derived from the user name, so the field
        // takes an address as well as a name.
        Intent home = awaitStarted(fillLogin("asha@mail.example", "secret1"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Flag "1" means the registration form is not done yet; after enrol sends the form, the
        // same user gets "2".
        assertEquals("1", home.getStringExtra("flag"));

        enrol("asha", "secret1");
        assertEquals("2", awaitStarted(fillLogin("asha", "secret1")).getStringExtra("flag"));
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() throws Exception {
        signUp("asha", "9876500001", "secret1");
        LoginActivity login = fillLogin("asha", "wrong");
        await(() -> "Invalid user credentials.".equals(alert()));
        // A refused log-in shows the alert and starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        login = fillLogin("", "");
        // Both errors are set at once, since validate checks every field before returning.
        assertEquals(login.getString(R.string.empty_field), ((EditText) login.findViewById(R.id.et_username)).getError());
        assertEquals(login.getString(R.string.empty_field), ((EditText) login.findViewById(R.id.et_password)).getError());
    }

    @Test
    public void signUpWithTheOtpOpensHome() {
        MobileVerificationActivity signUp = fillSignUp("ravi", "9876500002", "Ravi.K@Mail-2.co.in", "pass12", "pass12");
        EditText otp = awaitOtpPopup();
        // A code that is sure to be wrong: for a non-negative OTP x, x % 999999 + 1 never equals
        // x. For example, 999999 gives 1 and 123456 gives 123457.
        otp.setText(String.valueOf(server.otp("9876500002") % 999999 + 1));
        confirmOtp();
        // The OTP popup stays shown after the error, so the same field is reused for the right
        // code.
        await(() -> "Otp does not matched..".equals(alert()));

        otp.setText(String.valueOf(server.otp("9876500002")));
        confirmOtp();
        Intent home = awaitStarted(signUp);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("flag"));
    }

    @Test
    public void signUpRefusesATakenUserName() throws Exception {
        // The name is taken but the phone differs, so the OTP step still passes and the refusal
        // comes only after confirming.
        signUp("ravi", "9876500002", "pass12");
        fillSignUp("ravi", "9876500003", "other@mail.example", "pass12", "pass12");
        awaitOtpPopup().setText(String.valueOf(server.otp("9876500003")));
        confirmOtp();
        await(() -> "User already exists.".equals(alert()));
    }

    @Test
    public void signUpValidatesItsFields() {
        MobileVerificationActivity signUp = fillSignUp("", "12345", "not-an-email", "pass12", "pass13");
        assertEquals(signUp.getString(R.string.empty_field), error(signUp, R.id.et_username));
        assertEquals("Invalid mobile number", error(signUp, R.id.et_phone));
        assertEquals("Invalid email address", error(signUp, R.id.et_email));
        assertEquals("Password not matched.", error(signUp, R.id.et_confPass));
        // No dialog means the invalid form sent no OTP request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordResetsToANewLogIn() throws Exception {
        signUp("meera", "9876500004", "oldpass");
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("9876500004");
        forgot.findViewById(R.id.btn_submit).performClick();
        awaitOtpPopup().setText(String.valueOf(server.otp("9876500004")));
        confirmOtp();
        Intent reset = awaitStarted(forgot);
        // The reset screen gets the number that was typed, as its "number" extra.
        assertEquals("9876500004", reset.getStringExtra("number"));

        ResetPasswordActivity resetScreen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        ((EditText) resetScreen.findViewById(R.id.et_password)).setText("newpass");
        ((EditText) resetScreen.findViewById(R.id.et_confirm)).setText("newpass");
        resetScreen.findViewById(R.id.btn_submit).performClick();
        await(() -> "Password updated successfully.".equals(alert()));

        fillLogin("meera", "oldpass");
        // The old password stops working once the reset succeeds.
        await(() -> "Invalid user credentials.".equals(alert()));
        assertEquals(HomeActivity.class.getName(), awaitStarted(fillLogin("meera", "newpass")).getComponent().getClassName());
    }

    @Test
    public void resetAndForgotPasswordValidateTheirFields() {
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("98765");
        forgot.findViewById(R.id.btn_submit).performClick();
        // Five digits fail the exact ten-digit pattern.
        assertEquals("Invalid mobile number", error(forgot, R.id.et_phone));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("number", "9876500004")).setup().get();
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass");
        reset.findViewById(R.id.btn_submit).performClick();
        // Only the password was filled, so the confirm field is the one marked. The dialog and
        // finishing checks show that nothing was sent and the screen stays open.
        assertEquals("Password does not match.", error(reset, R.id.et_confirm));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(reset.isFinishing());
    }

    private static MobileVerificationActivity fillSignUp(String user, String phone, String email, String password, String confirm) {
        MobileVerificationActivity signUp = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.et_username)).setText(user);
        ((EditText) signUp.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.et_confPass)).setText(confirm);
        signUp.findViewById(R.id.btn_register).performClick();
        return signUp;
    }

    /**
     * The popup appears only after the OTP request returns, so this waits for a dialog that holds
     * the OTP field.
     */
    private static EditText awaitOtpPopup() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editTextOtp) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.editTextOtp);
    }

    private static void confirmOtp() {
        // The latest dialog may be an error alert shown over the popup, so this takes the last
        // shown dialog that has the confirm button. With none, popup stays null and the click
        // fails with a NullPointerException.
        Dialog popup = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.buttonConfirm) != null) {
                popup = dialog;
            }
        }
        popup.findViewById(R.id.buttonConfirm).performClick();
    }
}
