/*
 * Shows a course document inside a WebView by loading it through the Google Docs viewer in
 * embedded mode. onCreateView reads the document's address from the "file" argument, installs a
 * progress handler that keeps a loading dialog up until the page reports 100 percent, enables
 * JavaScript, loads the viewer URL and wires the cancel text to go back.
 */
package com.melrerex.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrerex.R;
import com.melrerex.utils.CustomLoader;
import com.melrerex.utils.UtilMethods;

public class CourseDetailFr extends Fragment {

    View view;
    TextView cancel;
    WebView webView;
    String file_link;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        view = inflater.inflate(R.layout.fragment_course_detail, viewGroup, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        // Requires the fragment to be created with an arguments Bundle; without one,
        // getArguments() is null and this line throws before the view is built.
        file_link = getArguments().getString("file");

        webView = view.findViewById(R.id.webview);
        cancel = view.findViewById(R.id.cancel);

        webView.setWebChromeClient(new WebChromeClient() {
            private CustomLoader customLoader;

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The loader is created on the first progress report of a load, and only once
                // while the field stays non-null.
                if (customLoader == null) {
                    customLoader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                    customLoader.show();
                }

                // At 100 the dialog is dismissed and the field cleared, so the next page load
                // creates and shows a fresh loader.
                if (progress == 100) {
                    customLoader.dismiss();
                    customLoader = null;
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        try {
            // file_link is encoded, so its own query and reserved characters stay in the url
            // parameter.
            String url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(file_link);
            webView.loadUrl(url);

        } catch (Exception e) {

            e.printStackTrace();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the viewer the same way the system back button would.
                getActivity().onBackPressed();
            }
        });
        return view;

    }


}
