/*
 * Displays a PDF bundled in the app's assets with the PDFView library, as a vertically scrolling,
 * swipeable document with a scroll handle. The fragment registers itself as the page-change and
 * load-complete listener: page changes are saved in pageNumber, and once loading finishes the
 * document's bookmark tree is written to the log.
 */
package com.melrerex.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.melrerex.R;
import com.melrerex.utils.UtilMethods;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class CourseFr extends Fragment implements OnPageChangeListener, OnLoadCompleteListener {

    View view;
    PDFView pdfView;
    public static final String SAMPLE_FILE = "eEDP_rojgar_bharat.pdf";
    String pdfFileName;
    /**
     * Kept in the fragment rather than the view, so if the view is rebuilt for the same fragment
     * instance, the document reopens at the last page seen.
     */
    Integer pageNumber = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        view = inflater.inflate(R.layout.fragment_course, viewGroup, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(), false);

        pdfView = view.findViewById(R.id.pdfView);

        displayFromAsset(SAMPLE_FILE);
        return view;
    }

    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;

        // defaultPage reads pageNumber, which onPageChanged keeps current while the user scrolls.
        pdfView.fromAsset(SAMPLE_FILE)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .load();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs once the PDF has finished loading, so the table of contents is available here.
        pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth first, adding one dash per level: a top-level bookmark logs as "-
     * Title, p N" and its child as "-- Title, p N", with N from getPageIdx().
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e("Constraints", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

}
