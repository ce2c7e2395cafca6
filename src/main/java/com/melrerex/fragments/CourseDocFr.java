/*
 * Shows the list of course documents fetched from the server. onCreateView stores the RecyclerView
 * and the no-data text in static fields and, when a network is available, asks
 * UtilMethods.get_course for the list; otherwise it shows an error. The static update_course takes
 * the JSON response and either fills the list through a CourseAdapter or shows the no-data text.
 */
package com.melrerex.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.R;
import com.melrerex.adapter.CourseAdapter;
import com.melrerex.model.CourseData;
import com.melrerex.model.CourseResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;
import java.util.List;

public class CourseDocFr extends Fragment {

    View view;
    /**
     * Static so update_course can reach the views of the most recently created instance; it must
     * run after onCreateView has set them, or it fails.
     */
    public static RecyclerView rv_course;
    public static TextView tv_nodata;
    public static CourseAdapter courseAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        view = inflater.inflate(R.layout.fragment_course_doc, viewGroup, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        rv_course = view.findViewById(R.id.rv_course);
        tv_nodata = view.findViewById(R.id.tv_nodata);

        // With no network, no request is sent and the list stays empty, showing only the error
        // message.
        if (UtilMethods.INSTANCE.isNetworkAvailable(getContext())) {
            UtilMethods.INSTANCE.get_course(getActivity(), getFragmentManager());
        } else {
            UtilMethods.INSTANCE.Error(getContext(), getContext().getResources().getString(R.string.no_internet_conn));
        }

        return view;

    }

    /**
     * Parses the response with Gson into CourseResponse; a non-empty data list gets a new adapter
     * and a vertical layout, an empty one hides the list and shows the no-data text.
     */
    public static void update_course(Activity context, String responseCourse, FragmentManager fragmentManager) {

        try {
            Type type = new TypeToken<CourseResponse>() {
            }.getType();
            CourseResponse courseResponse = new Gson().fromJson(responseCourse, type);
            List<CourseData> courseDataList = courseResponse.getData();

            // If getData() returns null, size() throws and the catch below shows the no-data text,
            // the same as for malformed JSON.
            if (courseDataList.size() > 0) {
                courseAdapter = new CourseAdapter(courseDataList, context, fragmentManager);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rv_course.setLayoutManager(layoutManager);
                rv_course.setAdapter(courseAdapter);
            } else {
                rv_course.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, in parsing or in adapter setup, ends in the same no-data state as an
            // empty list.
            rv_course.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }

    }

}
