/*
 * Log-in screen. A click on the log-in button validates both fields and, when a network is
 * available, passes the trimmed user name and the untrimmed password to UtilMethods.login. The two
 * links open sign-up and password recovery.
 */
package com.melrerex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrerex.R;
import com.melrerex.utils.UtilMethods;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_username, et_password;
    Button btn_login;
    TextView tv_signup, tv_forgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
        tv_signup = findViewById(R.id.tv_signup);
        tv_forgot = findViewById(R.id.tv_forgot);

        btn_login.setOnClickListener(this);
        tv_signup.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three checks are separate ifs rather than else branches, and each view matches at
        // most one of them.
        if (view == btn_login) {
            if (validate()) {
                if (UtilMethods.INSTANCE.isNetworkAvailable(this)) {
                    UtilMethods.INSTANCE.login(this, et_username.getText().toString().trim(), et_password.getText().toString());
                } else {
                    UtilMethods.INSTANCE.Error(this, getString(R.string.no_internet_conn));
                }
            }
        }
        if (view == tv_signup) {
            startActivity(new Intent(this, MobileVerificationActivity.class));
        }
        if (view == tv_forgot) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        }
    }

    /**
     * Both fields are checked before returning, so an empty user name and an empty password are
     * marked together. A password of only spaces counts as empty here, though the raw text is what
     * gets sent.
     */
    private boolean validate() {
        boolean tag = false;

        if (et_username.getText().toString().trim().isEmpty()) {
            et_username.setError(getString(R.string.empty_field));
            tag = true;
        }
        if (et_password.getText().toString().trim().isEmpty()) {
            et_password.setError(getString(R.string.empty_field));
            tag = true;
        }

        return !tag;
    }
}
