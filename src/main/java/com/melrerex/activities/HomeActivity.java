/*
 * Shows one fragment at a time through UtilMethods.ChangeFragmemt. onCreate picks the first
 * fragment from the intent's "flag" extra, and each menu item builds a new fragment, passing any
 * input as a single string argument in its Bundle. The nine About entries share AboutUsFr and
 * differ only in the section name under "aboutUs". The certificate entry gets a download URL built
 * from the saved login.
 */
package com.melrerex.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melrerex.R;
import com.melrerex.fragments.AboutUsFr;
import com.melrerex.fragments.AtamNirbharBharatFr;
import com.melrerex.fragments.CertificateFr;
import com.melrerex.fragments.ContactUsFr;
import com.melrerex.fragments.CourseFr;
import com.melrerex.fragments.DashBoardFr;
import com.melrerex.fragments.MajorActivitiesFr;
import com.melrerex.fragments.NewsFeedFr;
import com.melrerex.fragments.RegistrationFormFr;
import com.melrerex.fragments.SpaListFr;
import com.melrerex.fragments.TendersFr;
import com.melrerex.model.LoginResponse;
import com.melrerex.utils.ApplicationConstant;
import com.melrerex.utils.UtilMethods;

/**
 * Holds the screens in R.id.frame: the registration form while it is not done (flag "1"), else the
 * dashboard. The options menu opens every other screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // On recreation the fragment manager restores the shown fragment itself, so adding the
        // first one again is skipped. Any flag other than "1", or no flag at all, opens the
        // dashboard.
        if (savedInstanceState == null) {
            Fragment first = "1".equals(getIntent().getStringExtra("flag")) ? new RegistrationFormFr() : new DashBoardFr();
            UtilMethods.INSTANCE.ChangeFragmemt(first, getSupportFragmentManager(), false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.menu_dashboard: fragment = new DashBoardFr(); break;
            case R.id.about_intro: fragment = aboutUs("intro"); break;
            case R.id.about_mission: fragment = aboutUs("mission"); break;
            case R.id.about_vision: fragment = aboutUs("vision"); break;
            case R.id.about_purpose: fragment = aboutUs("purpose"); break;
            case R.id.about_achieve: fragment = aboutUs("achieve"); break;
            case R.id.about_objective: fragment = aboutUs("objective"); break;
            case R.id.about_use: fragment = aboutUs("use"); break;
            case R.id.about_disclaimer: fragment = aboutUs("disclaimer"); break;
            case R.id.about_privacy: fragment = aboutUs("privacy"); break;
            case R.id.menu_atmanirbhar: fragment = new AtamNirbharBharatFr(); break;
            case R.id.menu_major_activities: fragment = new MajorActivitiesFr(); break;
            case R.id.menu_faq: fragment = new ContactUsFr(); break;
            case R.id.menu_course: fragment = new CourseFr(); break;
            case R.id.menu_news: fragment = new NewsFeedFr(); break;
            case R.id.menu_spa: fragment = new SpaListFr(); break;
            case R.id.menu_tenders: fragment = new TendersFr(); break;
            case R.id.menu_certificate: fragment = certificate(); break;
            // Ids not listed go to the default handling and change no screen.
            default: return super.onOptionsItemSelected(item);
        }
        // Each selection makes a new fragment instance, even when the same screen is already
        // shown.
        UtilMethods.INSTANCE.ChangeFragmemt(fragment, getSupportFragmentManager(), true);
        return true;
    }

    private Fragment aboutUs(String section) {
        return withArgument(new AboutUsFr(), "aboutUs", section);
    }

    private Fragment certificate() {
        // Reads the login answer that was saved as JSON at log-in and takes its hash, so a saved
        // login must exist before this entry is used.
        LoginResponse login = new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(this), LoginResponse.class);
        // Uri.encode escapes the hash for the query, so a hash like "a+b/c" is sent as
        // "a%2Bb%2Fc"; the two fixed parameters follow it.
        String url = ApplicationConstant.INSTANCE.CERTIFICATE + "login_hash=" + Uri.encode(login.getData().getLoginHash())
                + "&download_course_registration=true&action=api_download_certificate";
        return withArgument(new CertificateFr(), "certificate", url);
    }

    /**
     * Replaces any arguments the fragment had with one string under the given key and returns the
     * same fragment, so the call can sit in a return.
     */
    private static Fragment withArgument(Fragment fragment, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        return fragment;
    }
}
