/*
 * Collects a phone number, username, email, password and its confirmation, checks them locally,
 * and when all pass and the network is up asks UtilMethods to generate an OTP for the phone. The
 * static confirmOtp takes the OTP response as JSON text and shows a dialog. When the typed code
 * equals the OTP in that response, it calls UtilMethods.register with the values still in the
 * form. The form fields are static so that confirmOtp, which has no instance, can read them.
 * onCreate must therefore run before confirmOtp, or those fields are still unset.
 */
package com.melrerex.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.R;
import com.melrerex.model.OtpResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;

public class MobileVerificationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so confirmOtp can read the entered values; each onCreate reassigns them to the views
     * of the instance being created.
     */
    public static EditText editTextPhone, et_username, et_email, et_password, et_confPass;
    /**
     * Both are reassigned every time confirmOtp inflates a new dialog, so they refer to the latest
     * dialog's views.
     */
    public static EditText editTextConfirmOtp;
    public static AppCompatButton buttonConfirm;
    private AppCompatButton buttonRegister;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);

        editTextPhone = findViewById(R.id.et_phone);
        et_username = findViewById(R.id.et_username);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_confPass = findViewById(R.id.et_confPass);
        buttonRegister = findViewById(R.id.btn_register);
        buttonRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the register button is given this listener, so other views never reach this branch.
        if (view == buttonRegister) {
            // validate marks every failing field rather than stopping at the first one, and the
            // OTP is requested only when no check failed.
            if (validate()) {
                if (UtilMethods.INSTANCE.isNetworkAvailable(this)) {

                    // The text is sent untrimmed, but validate has already required it to be
                    // exactly ten digits, so it cannot carry spaces here.
                    UtilMethods.INSTANCE.generate_otp(this, editTextPhone.getText().toString());
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.no_internet_conn));
                }
            }
        }
    }

    /**
     * Expects response to be JSON that Gson maps to OtpResponse with a data object holding an
     * integer otp; registration only proceeds from inside this dialog.
     */
    public static void confirmOtp(final Activity activity, final String response) {

        // A null root is passed because the dialog, not a layout parent, hosts the inflated view.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.otp_popup, null);

        buttonConfirm = dialogView.findViewById(R.id.buttonConfirm);
        editTextConfirmOtp = dialogView.findViewById(R.id.editTextOtp);

        android.app.AlertDialog.Builder alertbuilderupdate = new AlertDialog.Builder(activity);

        alertbuilderupdate.setView(dialogView);
        android.app.AlertDialog confirmed_otp = alertbuilderupdate.create();
        confirmed_otp.show();

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response text is parsed again on every confirm tap rather than once when the
                // dialog opens.
                Type listType = new TypeToken<OtpResponse>() {
                }.getType();
                OtpResponse verifyOtp_response = new Gson().fromJson(response, listType);
                if (editTextConfirmOtp.getText().toString().isEmpty()) {
                    editTextConfirmOtp.setError("Please enter the otp.");
                } else if (!editTextConfirmOtp.getText().toString().equals(Integer.toString(verifyOtp_response.getData().getOtp()))) {
                    UtilMethods.INSTANCE.Error(activity, "Otp does not matched..");
                } else {

                    // Connectivity is checked again because time may have passed since the OTP was
                    // requested.
                    if (UtilMethods.INSTANCE.isNetworkAvailable(activity)) {
                        // Arguments go in the order email, phone, username, password; the
                        // confirmation field is only used by validate and is not sent.
                        UtilMethods.INSTANCE.register(activity, et_email.getText().toString(), editTextPhone.getText().toString(), et_username.getText().toString(), et_password.getText().toString());
                    } else {
                        UtilMethods.INSTANCE.Error(activity, activity.getString(R.string.no_internet_conn));
                    }
                }
            }
        });
    }

    /**
     * Any failed check sets tag, and the result is its negation. An empty phone fails both the
     * empty check and the ten-digit pattern, so the second setError replaces the first and the
     * user sees "Invalid mobile number".
     */
    private boolean validate() {
        boolean tag = false;

        if (et_email.getText().toString().trim().isEmpty()) {
            et_email.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (editTextPhone.getText().toString().trim().isEmpty()) {
            editTextPhone.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (et_username.getText().toString().trim().isEmpty()) {
            et_username.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (et_password.getText().toString().trim().isEmpty()) {
            et_password.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (et_confPass.getText().toString().trim().isEmpty()) {
            et_confPass.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (!editTextPhone.getText().toString().matches("[0-9]{10}")) {
            editTextPhone.setError("Invalid mobile number");
            tag = true;
        }
        if (!et_email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            et_email.setError("Invalid email address");
            tag = true;
        }
        // The passwords are compared untrimmed, so "abc " and "abc" count as different.
        if (!et_confPass.getText().toString().equals(et_password.getText().toString())) {
            et_confPass.setError("Password not matched.");
            tag = true;
        }

        return !tag;
    }

}
