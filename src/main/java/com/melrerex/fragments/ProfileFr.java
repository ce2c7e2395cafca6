/*
 * Displays a user's profile and offers a download of their course registration. onCreateView binds
 * the text and image views to static fields and, when online, requests the profile through
 * UtilMethods. update_profile later parses the JSON reply as ProfileResponse, fills each of those
 * views and loads the photo with Glide. Tapping the download label builds a link from the login
 * hash stored in preferences and opens it in an outside app.
 */
package com.melrerex.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.R;
import com.melrerex.model.ProfileResponse;
import com.melrerex.model.RegisterResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;

public class ProfileFr extends Fragment implements View.OnClickListener {

    View view;
    /**
     * Static so update_profile, a static method, can write into them; they point at the views from
     * the latest onCreateView.
     */
    public static TextView tv_username, tv_email, tv_mobile, tv_dob, tv_district, tv_state, tv_registration, tv_completion, tv_regNo;
    public static ImageView iv_profilePic;
    TextView tv_download;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.fragment_profile, container, false);
            UtilMethods.INSTANCE.setDashboardPref(getContext(),false);
            tv_username = view.findViewById(R.id.tv_username);
            tv_email = view.findViewById(R.id.tv_email);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_dob = view.findViewById(R.id.tv_dob);
            tv_district = view.findViewById(R.id.tv_district);
            tv_state = view.findViewById(R.id.tv_state);
            tv_registration = view.findViewById(R.id.tv_registration);
            tv_completion = view.findViewById(R.id.tv_completion);
            tv_regNo = view.findViewById(R.id.tv_regNo);
            iv_profilePic = view.findViewById(R.id.iv_profilePic);
            tv_download = view.findViewById(R.id.tv_download);

            tv_download.setOnClickListener(this);

            if (UtilMethods.INSTANCE.isNetworkAvailable(getContext()))
                UtilMethods.INSTANCE.user_profile(getContext(),"2");
            else
                UtilMethods.INSTANCE.Error(getContext(),getContext().getResources().getString(R.string.no_internet_conn));

            return view;
        }

    /**
     * There is no catch here, unlike the list screens: a response missing its data or registration
     * object throws to whoever called this.
     */
    public static void update_profile(Context context, String response) {

        Type type = new TypeToken<ProfileResponse>() {}.getType();
        ProfileResponse profileResponse = new Gson().fromJson(response, type);

            tv_username.setText(profileResponse.getData().getRegistration().getFullname());

            // The placeholder shows while loading, and the same drawable stays if loading fails.
            // AUTOMATIC lets Glide choose what to cache on disk.
            Glide.with(context)
                    .asBitmap()
                    .load(profileResponse.getData().getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_unavailable).error(R.drawable.profile_unavailable))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(iv_profilePic);

            tv_email.setText(profileResponse.getData().getRegistration().getEmail());
            tv_mobile.setText(profileResponse.getData().getRegistration().getMobileOne());
            tv_dob.setText(profileResponse.getData().getRegistration().getDob());
            tv_district.setText(profileResponse.getData().getRegistration().getDistrict());
            tv_state.setText(profileResponse.getData().getRegistration().getState());
            // Dates and the enrollment number are shown exactly as received, with no formatting.
            tv_registration.setText(profileResponse.getData().getRegistrationDate());
            tv_completion.setText(profileResponse.getData().getCompletionDate());
            tv_regNo.setText(profileResponse.getData().getEnrollment());
    }

    @Override
    public void onClick(View view) {
        // Compared by identity because this fragment listens for clicks only on the download
        // label.
        if(view == tv_download){
            Type type = new TypeToken<RegisterResponse>() {}.getType();
            // The login preference holds a JSON string that is parsed as RegisterResponse to get
            // the login hash. A missing or unparsable preference throws here.
            String hash = ((RegisterResponse) new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(getContext()), type)).getData().getLoginHash();
            // Encoding the hash keeps characters such as an ampersand or plus sign from splitting
            // or altering the query.
            String url = "https://portal.example/main/wp-admin/admin-ajax.php?login_hash="+Uri.encode(hash)+"&download_course_registration=true&action=api_download_course_registration";
            // ACTION_VIEW hands the link to whichever app claims it; if none does, startActivity
            // throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); getContext().startActivity(i);
        }
    }
}
