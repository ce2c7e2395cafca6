/*
 * Loads the address passed under the "certificate" argument into a WebView with JavaScript
 * enabled, and shows a CustomLoader dialog while the page loads. The fragment must be created with
 * arguments that hold that key.
 */
package com.melrerex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrerex.R;
import com.melrerex.utils.CustomLoader;

public class CertificateFr extends Fragment{
    View view;
    String certificate;
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_certificate,container,false);

        certificate = getArguments().getString("certificate");
        webView = view.findViewById(R.id.webview);

        webView.setWebChromeClient(new WebChromeClient() {
            private CustomLoader customLoader;
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The loader is created lazily on the first progress callback of a load. It is set
                // back to null at 100, so the next load opens a new one.
                if (customLoader == null) {
                    customLoader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                    customLoader.show();
                }
                if(newProgress == 100) {
                    //hide loading indicator
                    customLoader.dismiss();
                    customLoader = null;
                }
            }
        });
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(certificate);

        return view;
    }
}
