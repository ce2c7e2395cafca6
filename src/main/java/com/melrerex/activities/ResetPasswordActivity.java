/*
 * Lets the user set a new password for the account named by the "number" intent extra. When both
 * fields pass validation and the network is available, it sends that number and the new password
 * through UtilMethods.reset_password.
 */
package com.melrerex.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrerex.R;
import com.melrerex.utils.UtilMethods;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_password, et_confirm;
    Button btn_submit;

    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        et_password = findViewById(R.id.et_password);
        et_confirm = findViewById(R.id.et_confirm);
        btn_submit = findViewById(R.id.btn_submit);

        // Read once when the screen is created; getStringExtra yields null when the launching
        // intent has no such extra, and the value is passed on unchanged.
        number = getIntent().getStringExtra("number");

        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (view == btn_submit) {
            // The reset is sent only when validate finds no failing check.
            if (validate()) {
                if (UtilMethods.INSTANCE.isNetworkAvailable(this)) {
                    UtilMethods.INSTANCE.reset_password(this, number, et_password.getText().toString());
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.no_internet_conn));
                }
            }
        }
    }

    /**
     * Every failing check marks its own field. With password "abc" and an empty confirmation, the
     * confirmation field first gets the empty-field error, and then the mismatch check replaces it
     * with "Password does not match."
     */
    private boolean validate() {
        boolean tag = false;

        if (et_confirm.getText().toString().trim().isEmpty()) {
            et_confirm.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (et_password.getText().toString().trim().isEmpty()) {
            et_password.setError(getString(R.string.empty_field));
            tag = true;
        }
        // The passwords are compared untrimmed, so trailing spaces count.
        if (!et_password.getText().toString().equals(et_confirm.getText().toString())) {
            et_confirm.setError("Password does not match.");
            tag = true;
        }

        return !tag;
    }
}
