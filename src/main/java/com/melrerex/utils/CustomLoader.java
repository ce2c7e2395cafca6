/*
 * Dialog subclass for a loading indicator; only the themed constructor loads the progress_view
 * layout.
 */
package com.melrerex.utils;

import android.app.Dialog;
import android.content.Context;

import com.melrerex.R;

public class CustomLoader extends Dialog
{

    public CustomLoader(Context context) {
        super(context);

    }

    /**
     * The other two constructors set no content view, so callers who use them must supply their
     * own.
     */
    public CustomLoader(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.progress_view);
    }

    public CustomLoader(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }
}
