/*
 * Shows the user's dashboard: name, profile picture, and tiles for profile, course and
 * certificate. onCreateView hides the tiles and, if online, asks UtilMethods.user_profile for the
 * profile; the static update_profile later fills the static views from the JSON response, wires
 * the certificate tile and shows the tiles only for an approved registration. Tapping the course
 * or profile tile replaces this fragment with CourseDocFr or ProfileFr. The certificate tile
 * compares the completion date with today before opening the certificate address in another app.
 */
package com.melrerex.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DashBoardFr extends Fragment implements View.OnClickListener {

    View view;
    String userdata;
    /**
     * Today's date as dd-MM-yyyy, reset each time the view is created.
     */
    public static String date;
    /**
     * Static so update_profile, which has no fragment reference, can change them; they point at
     * the views of the most recently created instance.
     */
    public static LinearLayout ll_profile,ll_course,ll_certificate;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    public static TextView tv_username,tv;
    public static ImageView iv_profilePic;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        view = inflater.inflate(R.layout.fragment_dash_board, viewGroup, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        ll_profile = view.findViewById(R.id.ll_profile);
        ll_course = view.findViewById(R.id.ll_course);
        ll_certificate = view.findViewById(R.id.ll_certificate);
        tv_username = view.findViewById(R.id.tv_username);
        iv_profilePic = view.findViewById(R.id.iv_profilePic);
        tv = view.findViewById(R.id.tv);

        sp = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp.edit();

        SimpleDateFormat currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        date = currentDate.format(new Date());


        if (UtilMethods.INSTANCE.isNetworkAvailable(getContext())) {
            UtilMethods.INSTANCE.user_profile(getContext(),"1");
        } else {
            UtilMethods.INSTANCE.Error(getContext(), getContext().getResources().getString(R.string.no_internet_conn));
        }

        ll_certificate.setOnClickListener(this);
        ll_course.setOnClickListener(this);
        ll_profile.setOnClickListener(this);

        // Tiles start hidden and only update_profile makes them visible, so without a usable
        // profile response, for example when offline or when parsing fails, none of them can be
        // tapped.
        ll_course.setVisibility(View.GONE);
        ll_profile.setVisibility(View.GONE);
        ll_certificate.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onClick(View v) {

        // The certificate tile is registered to this method too, but there is no branch for it
        // here; its working listener is set in update_profile.
        if (v == ll_course) {
            UtilMethods.INSTANCE.ChangeFragmemt(new CourseDocFr(),getFragmentManager(), true);
        }

        if (v == ll_profile) {
            UtilMethods.INSTANCE.ChangeFragmemt(new ProfileFr(),getFragmentManager(), true);
        }

    }

    /**
     * Any exception from parsing or from the chain of getters is caught and logged, and the views
     * stay as they were.
     */
    public static void update_profile(Context context, String response) {

        try {
            Type type = new TypeToken<ProfileResponse>() {
            }.getType();
            ProfileResponse profileResponse = new Gson().fromJson(response, type);

            tv_username.setText(profileResponse.getData().getRegistration().getFullname());
            Glide.with(context)
                    .asBitmap()
                    .load(profileResponse.getData().getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.profile_unavailable)
                            .error(R.drawable.profile_unavailable))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(iv_profilePic);

            // The listener captures this call's profileResponse, so a later profile update
            // replaces it with one that holds the newer data.
            ll_certificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

                    try {
                        // Builds today's date without zero padding and parses it back, which drops
                        // the time of day; because the comparison happens at midnight, a
                        // completion date equal to today counts as reached.
                        String day = calendar.get(Calendar.DAY_OF_MONTH)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.YEAR);
                        // The completion date must be in dd-MM-yyyy form, otherwise the click ends
                        // in the caught ParseException and does nothing. A null date ends the same
                        // way, in the caught NullPointerException.
                        Date completionDate =new SimpleDateFormat("dd-MM-yyyy").parse(profileResponse.getData().getCompletionDate());
                        Date currentDate = simpleDateFormat.parse(day);
                        // The certificate is only available once the completion date is reached
                        if (currentDate.before(completionDate)) {
                            UtilMethods.INSTANCE.Error(context, "Your certificate will be generated on " + profileResponse.getData().getCompletionDate());
                        } else {
                            Type type = new TypeToken<RegisterResponse>() {
                            }.getType();
                            // The login hash comes from the stored login response, not from the
                            // profile, and is URL-encoded so its characters stay inside the query
                            // parameter.
                            RegisterResponse registerResponse = new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(context), type);
                            String certificate = "https://portal.example/main/wp-admin/admin-ajax.php?login_hash=" + Uri.encode(registerResponse.getData().getLoginHash()) + "&download_course_registration=true&action=api_download_certificate";

                            // ACTION_VIEW hands the certificate address to another app that can
                            // open it.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(certificate));
                            context.startActivity(intent);

                        }

                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Approval is compared as the string "0"; any other value shows the tiles, while a
            // null value throws, is caught below, and leaves them hidden.
            if (profileResponse.getData().getRegistration().getApproved().equals("0")){

                ll_profile.setVisibility(View.GONE);
                ll_course.setVisibility(View.GONE);
                ll_certificate.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);

            }else {

                ll_profile.setVisibility(View.VISIBLE);
                ll_course.setVisibility(View.VISIBLE);
                ll_certificate.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
