/*
 * Shows news items fetched from the network in a vertical list, or a no-data message when none
 * arrive. onCreateView stores the list and message views in static fields and, when online, asks
 * UtilMethods to fetch the feed. update_news then parses a JSON response into NewsResponse and
 * binds its items. Because update_news writes to those static views, it relies on onCreateView
 * having run first.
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
import com.melrerex.adapter.NewsAdapter;
import com.melrerex.model.NewsData;
import com.melrerex.model.NewsResponse;
import com.melrerex.utils.UtilMethods;

import java.lang.reflect.Type;
import java.util.List;

public class NewsFeedFr extends Fragment {

    /**
     * Static so the static update method can reach them; each new view creation overwrites them.
     */
    public static RecyclerView rv_news_feed;
    public static NewsAdapter newsAdapter;
    View view;
    public static TextView tv_nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        rv_news_feed = view.findViewById(R.id.rv_news_feed);
        tv_nodata = view.findViewById(R.id.tv_nodata);

        // When offline no request is made and only an error is shown, so the list stays unfilled.
        if (UtilMethods.INSTANCE.isNetworkAvailable(getContext()))
            UtilMethods.INSTANCE.news_feed(getActivity(), getFragmentManager());
        else
            UtilMethods.INSTANCE.Error(getContext(), getContext().getResources().getString(R.string.no_internet_conn));

        return view;
    }


    public static void update_news(Activity context, String response, FragmentManager fragmentManager) {
        try {
            Type type = new TypeToken<NewsResponse>() {
            }.getType();

            NewsResponse newsResponse = new Gson().fromJson(response, type);

            List<NewsData> list = newsResponse.getData();

            // An empty list hides the RecyclerView and reveals the no-data text instead.
            if (list.size() > 0) {
                newsAdapter = new NewsAdapter(list, fragmentManager, context);
                LinearLayoutManager ll_manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rv_news_feed.setLayoutManager(ll_manager);
                rv_news_feed.setAdapter(newsAdapter);
            } else {
                rv_news_feed.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while parsing or binding, such as malformed JSON or a missing data list,
            // lands here and shows the same no-data state.
            e.printStackTrace();
            rv_news_feed.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }
}
