/*
 * Shows tender names in a RecyclerView, one numbered row per TenderData item. It reuses the spa
 * row layout and its tv_spa text view.
 */
package com.melrerex.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.R;
import com.melrerex.model.TenderData;

import java.util.List;

public class TenderAdapter extends RecyclerView.Adapter<TenderAdapter.ViewHolder> {

    /**
     * Held by reference; each position indexes straight into it.
     */
    private List<TenderData> modelClasses;
    SharedPreferences.Editor editor;
    SharedPreferences sp;
    Activity context;
    FragmentManager supportFragmentManager;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_spa;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_spa = itemView.findViewById(R.id.tv_spa);

        }
    }

    public TenderAdapter(List<TenderData> modelClasses, FragmentManager supportFragmentManager, Activity context) {
        this.modelClasses = modelClasses;
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The spa row layout is shared, which is why the holder looks up tv_spa.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spa_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Numbering is 1-based with no space after the dot, so position 0 shows "1." followed
        // directly by the tender name.
        holder.tv_spa.setText((position + 1) + "." + modelClasses.get(position).getTenderName());
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference.
        return modelClasses.size();
    }
}
