/*
 * Shows the registration form layout only; it attaches no listeners and reads no input.
 */
package com.melrerex.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrerex.R;

public class RegistrationFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_form);

    }
}
