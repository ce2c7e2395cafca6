/*
 * Shows status messages in one SweetAlertDialog that is built in the constructor and reused by
 * every method. Each show method switches the dialog's alert type, sets the message and calls
 * show, so a later call restyles the same dialog instead of opening a second one. The isScreenOpen
 * flag is fixed in the constructor and gates every show method, while dissmiss closes whatever is
 * showing. Exceptions in the constructor and in each method are caught and dropped, so a call that
 * fails shows nothing.
 */
package com.melrerex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melrerex.R;

public class CustomAlertDialog {

    /**
     * The single dialog instance. Its confirm listener, content text and cancelable state carry
     * over from one call to the next unless a method resets them.
     */
    private SweetAlertDialog alertDialog;
    private Context          context;
    /**
     * Set only in the constructor. When it is false, every show method returns without touching
     * the dialog.
     */
    boolean                  isScreenOpen;

    /**
     * Implemented by callers of SuccessfulWithCallBack.
     */
    public interface DialogCallBack {
        public void onPositiveClick();

        public void onNegativeClick();
    }


    public CustomAlertDialog(Context mContext, boolean isScreenOpen) {
        try {
            this.context = mContext;
            this.isScreenOpen = isScreenOpen;
            // Created with the custom image type, which each show method replaces before showing.
            alertDialog = new SweetAlertDialog(context,
                    SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            alertDialog
                    .setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Runs each time the dialog is shown, after its views exist, so the
                            // content TextView can be looked up here.
                            SweetAlertDialog alertDialog = (SweetAlertDialog) dialog;
                            TextView texts = alertDialog
                                    .findViewById(R.id.content_text);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Wrap-content sizing and multi-line mode let a long message wrap
                            // instead of being cut to a single line.
                            texts.setLayoutParams(params);
                            texts.setSingleLine(false);
                        }
                    });

        } catch (Exception e) {

        }
    }

    public void Failed(final String Message) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                alertDialog.setContentText(Message);
                // Replaces any confirm listener left by SuccessfulWithCallBack or ErrorWithFinsh,
                // so the button does not rerun that earlier action.
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same steps as Failed, but with the success alert type.
     */
    public void Successful(final String Message) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                alertDialog.setContentText(Message);
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Same steps as Failed, but with the normal alert type.
     */
    public void Popup(String Message) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                alertDialog.setContentText(Message);
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * The Ok button dismisses first and then calls onPositiveClick; onNegativeClick is never
     * called here. The other methods clear this confirm listener.
     */
    public void SuccessfulWithCallBack(final String message,
                                       final DialogCallBack mDialogCallBack) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                alertDialog.setContentText(message);
                alertDialog.setConfirmButton("Ok",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                mDialogCallBack.onPositiveClick();
                            }
                        });

                alertDialog.show();
            } catch (Exception e) {

            }
        }
    }




    /**
     * Same steps as Failed, which also uses the warning type.
     */
    public void Warning(String Message) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                alertDialog.setContentText(Message);
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Same steps as Failed, but with the error alert type.
     */
    public void Error(String Message) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                alertDialog.setContentText(Message);
                alertDialog.setConfirmClickListener(null);
                alertDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows an error that stays up until its Ok button is pressed. The ofContext parameter is not
     * read here.
     */
    public void ErrorWithFinsh(final Context ofContext, String Message,
                               final Ringtone ringtoneSound) {
        if (isScreenOpen == true) {

            try {
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                alertDialog.setContentText(Message);
                // Not cancelable, so only Ok closes it and makes the dialog cancelable again. That
                // button also stops the ringtone, but only if one was passed and it is still playing.
                alertDialog.setCancelable(false);
                alertDialog.setConfirmButton("Ok",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (ringtoneSound != null) {
                                    if (ringtoneSound.isPlaying()) {
                                        ringtoneSound.stop();
                                    }
                                }
                                sweetAlertDialog.dismiss();
                                // Restores cancelability so later messages on this shared dialog
                                // can be closed with back again. None of the other methods reset
                                // it.
                                sweetAlertDialog.setCancelable(true);
                            }
                        });
                alertDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is not currently showing.
     */
    public void dissmiss() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }
}
