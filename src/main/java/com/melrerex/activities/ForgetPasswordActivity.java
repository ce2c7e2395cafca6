/*
 * Starts a password reset by phone. A click on submit checks that the number has exactly ten
 * digits and, when a network is available, hands it to UtilMethods.generate_otp_password. When
 * that request returns, confirmOtp shows the OTP popup and compares the typed code with the one in
 * the answer. A match opens ResetPasswordActivity with the number. confirmOtp reads the number
 * from the static field, so onCreate of this screen must have run first.
 */
package com.melrerex.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melrerex.R;
import com.melrerex.model.OtpResponse;
import com.melrerex.utils.UtilMethods;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so that confirmOtp, called when the OTP request returns, can hand the number on.
     */
    public static EditText editTextPhone;
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        editTextPhone = findViewById(R.id.et_phone);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btn_submit) {
            if (validate()) {
                if (UtilMethods.INSTANCE.isNetworkAvailable(this)) {
                    UtilMethods.INSTANCE.generate_otp_password(this, editTextPhone.getText().toString());
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.no_internet_conn));
                }
            }
        }
    }

    /**
     * Asks for the OTP that generate-otp sent; the right one opens ResetPasswordActivity for the
     * number.
     */
    public static void confirmOtp(final Activity activity, final String response) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.otp_popup, null);
        View buttonConfirm = dialogView.findViewById(R.id.buttonConfirm);
        final EditText editTextConfirmOtp = dialogView.findViewById(R.id.editTextOtp);

        // The popup is shown before its listener is set, and it stays open after a wrong code so
        // the user can try again.
        final AlertDialog confirmed_otp = new AlertDialog.Builder(activity).setView(dialogView).create();
        confirmed_otp.show();

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtpResponse verifyOtp_response = new Gson().fromJson(response, OtpResponse.class);
                if (editTextConfirmOtp.getText().toString().isEmpty()) {
                    editTextConfirmOtp.setError("Please enter the otp.");
                } else if (!editTextConfirmOtp.getText().toString().equals(Integer.toString(verifyOtp_response.getData().getOtp()))) {
                    UtilMethods.INSTANCE.Error(activity, "Otp does not matched..");
                } else {
                    confirmed_otp.dismiss();
                    Intent intent = new Intent(activity, ResetPasswordActivity.class);
                    // The number is read again from the screen's field at confirm time, not from
                    // the OTP answer.
                    intent.putExtra("number", editTextPhone.getText().toString());
                    activity.startActivity(intent);
                }
            }
        });
    }

    private boolean validate() {
        // Emptiness is checked on the trimmed text but the pattern below on the raw text, so "
        // 9876500004" passes here and fails there.
        if (editTextPhone.getText().toString().trim().isEmpty()) {
            editTextPhone.setError(getString(R.string.empty_field));
            return false;
        }
        if (!editTextPhone.getText().toString().matches("[0-9]{10}")) {
            editTextPhone.setError("Invalid mobile number");
            return false;
        }
        return true;
    }
}
