/*
 * Presents tenders fetched from the network as a vertical list, with a no-data label for empty or
 * failed results. onCreateView stores its views in static fields and calls get_tenders when the
 * network is available; otherwise it shows a connection error. update_tender parses the JSON
 * response into TenderResponse and binds its items through TenderAdapter. The static update writes
 * into views from the last onCreateView, so it must come after one.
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
import com.melrerex.adapter.TenderAdapter;
import com.melrerex.model.TenderData;
import com.melrerex.model.TenderResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;
import java.util.List;

public class TendersFr extends Fragment {

    /**
     * Static so the static update_tender can use them without a fragment reference.
     */
    public static RecyclerView rv_tender;
    public static TenderAdapter tenderAdapter;
    View view;
    public static TextView tv_nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tenders, container, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        rv_tender = view.findViewById(R.id.rv_tender);
        tv_nodata = view.findViewById(R.id.tv_nodata);


        if (UtilMethods.INSTANCE.isNetworkAvailable(getContext()))
            UtilMethods.INSTANCE.get_tenders(getActivity(), getFragmentManager());
        else
            UtilMethods.INSTANCE.Error(getContext(), getContext().getResources().getString(R.string.no_internet_conn));

        return view;
    }


    public static void update_tender(Activity context, String response, FragmentManager fragmentManager) {
        try {
            Type type = new TypeToken<TenderResponse>() {
            }.getType();

            TenderResponse tenderResponse = new Gson().fromJson(response, type);

            List<TenderData> list = tenderResponse.getData();

            // Only a non-empty list gets a new adapter and layout manager, which replace any
            // earlier ones.
            if (list.size() > 0) {
                // The fragment manager and activity go to the adapter as supplied by the caller.
                tenderAdapter = new TenderAdapter(list, fragmentManager, context);
                LinearLayoutManager ll_manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rv_tender.setLayoutManager(ll_manager);
                rv_tender.setAdapter(tenderAdapter);
            } else {
                rv_tender.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Thrown errors, from bad JSON to a null data list, end in the same state as an empty
            // result: the list hidden and the label visible.
            e.printStackTrace();
            rv_tender.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }
}
