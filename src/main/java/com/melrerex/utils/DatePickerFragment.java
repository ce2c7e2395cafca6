package com.melrerex.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * setDateView must be called with the target TextView before a date is picked. onDateSet writes
 * to tv without a null check.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{


    TextView tv;


    public DatePickerFragment()
    {
    }

    public void setDateView(TextView tv)
    {
        this.tv = tv;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {


        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects.
        int          year = c.get(Calendar.YEAR);
        int          month = c.get(Calendar.MONTH);
        int          day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    public void onDateSet(DatePicker view, int year, int month, int day)
    {

        // Shift the picker's zero-based month to 1–12 for display.
        month = month + 1;
        final Calendar c = Calendar.getInstance();
        int          crYear = c.get(Calendar.YEAR);
        int          crMonth = c.get(Calendar.MONTH);
        int          crDay = c.get(Calendar.DAY_OF_MONTH);

        // Picked years below the current year plus 90 are accepted. For example, a current year of
        // 2000 allows up to 2089.
        int         maxYear = crYear + 90;



        SimpleDateFormat format = new SimpleDateFormat("yyyy-mm-dd");
        try
        {
            format.parse(crYear + "-" + crMonth + "-" + crDay);
            format.parse(year + "-" + (month - 1) + "-" + day);
            if (year< maxYear)
            {


                // Display Selected date in textbox

                if (month > 9)
                {
                    tv.setText(year + "-" + month + "-" + (day > 9 ? "" : "0") + day);
                } else
                {
                    tv.setText(year + "-0" + month + "-" + (day > 9 ? "" : "0") + day);
                }
                tv.setError(null);
            } else
            {

                // On an out-of-range year, the message replaces the field text as well as setting
                // the error.
                tv.setError("Please enter valid year");
                tv.setText("Please enter valid year");

            }

        } catch (ParseException e)
        {
            e.printStackTrace();
        }

    }
}
