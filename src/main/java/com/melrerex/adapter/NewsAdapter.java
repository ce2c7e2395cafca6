/*
 * Renders each NewsData item's content as an HTML document inside a WebView in its row, with
 * JavaScript enabled. The list passed to the constructor backs both the item count and the
 * content.
 */
package com.melrerex.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.R;
import com.melrerex.model.NewsData;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsData> modelClasses;
    SharedPreferences.Editor editor;
    SharedPreferences sp;
    Activity context;
    String is_notification;
    FragmentManager supportFragmentManager;

    public class ViewHolder extends RecyclerView.ViewHolder {

        WebView tv_news;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_news = itemView.findViewById(R.id.tv_news);

        }
    }

    public NewsAdapter(List<NewsData> modelClasses, FragmentManager supportFragmentManager, Activity context) {
        this.modelClasses = modelClasses;
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Applied on every bind because holders and their WebViews are reused across positions.
        holder.tv_news.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, WebView uses about:blank, so relative links in the content have no
        // site to resolve against; the content is declared as UTF-8 HTML.
        holder.tv_news.loadDataWithBaseURL(null, modelClasses.get(position).getContent(), "text/html", "utf-8", null);

    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference, so it reflects later changes to that list.
        return modelClasses.size();
    }
}
