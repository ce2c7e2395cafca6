/*
 * Lists spa entries downloaded from the network, falling back to a no-data label when the download
 * yields nothing usable. onCreateView captures the RecyclerView and label in static fields and
 * triggers get_spa_list while a connection exists. update_spa turns the JSON reply into
 * SpaResponse and builds a SpaAdapter over its data. Calling update_spa before onCreateView would
 * find those fields unset.
 */
package com.melrerex.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.R;
import com.melrerex.adapter.SpaAdapter;
import com.melrerex.model.SpaData;
import com.melrerex.model.SpaResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;
import java.util.List;

public class SpaListFr extends Fragment {

    /**
     * Shared statically so update_spa can reach the current screen; a new onCreateView replaces
     * them.
     */
    public static RecyclerView rv_spa;
    public static SpaAdapter spaAdapter;
    View view;
    public static TextView tv_nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_spa_list, container, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        rv_spa = view.findViewById(R.id.rv_spa);
        tv_nodata = view.findViewById(R.id.tv_nodata);

        if (UtilMethods.INSTANCE.isNetworkAvailable(getContext()))
            UtilMethods.INSTANCE.get_spa_list(getActivity(), getFragmentManager());
        else
            UtilMethods.INSTANCE.Error(getContext(), getContext().getResources().getString(R.string.no_internet_conn));

        return view;
    }


    /**
     * Each call creates a new adapter and layout manager, replacing whatever was bound before.
     */
    public static void update_spa(Activity context, String response, FragmentManager fragmentManager) {
        try {
            Type type = new TypeToken<SpaResponse>() {
            }.getType();

            SpaResponse spaResponse = new Gson().fromJson(response, type);

            List<SpaData> list = spaResponse.getData();

            // Zero items counts as no data: the list is hidden and the label is shown.
            if (list.size() > 0) {
                spaAdapter = new SpaAdapter(list, fragmentManager, context);
                LinearLayoutManager ll_manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rv_spa.setLayoutManager(ll_manager);
                rv_spa.setAdapter(spaAdapter);
            } else {
                rv_spa.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Parsing or binding errors print a stack trace and show the same no-data state as an
            // empty reply.
            e.printStackTrace();
            rv_spa.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }
}
