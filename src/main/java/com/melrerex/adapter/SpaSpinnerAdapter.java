/*
 * Supplies spinner rows for SpaData. It shows each spa's name with the same layout in the closed
 * spinner and in the dropdown list.
 */
package com.melrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrerex.R;
import com.melrerex.model.SpaData;

import java.util.List;

public class SpaSpinnerAdapter extends ArrayAdapter<SpaData> {


    public SpaSpinnerAdapter(Context context, List<SpaData> spaDataList) {
        // The resource id is 0 because rows are inflated in initview instead of by ArrayAdapter's
        // default views.
        super(context, 0, spaDataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initview(position, convertView, parent);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initview(position, convertView, parent);
    }

    private View initview(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.city_dropdown_layout, parent, false);
        }

        TextView tv_ques = convertView.findViewById(R.id.tv_ques);
        // getItem reads from the list given to the constructor.
        tv_ques.setText(getItem(position).getSpaName());

        return convertView;
    }
}
