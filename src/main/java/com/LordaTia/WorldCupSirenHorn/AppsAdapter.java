/*
 * Binds the list of Apps built by Start to cards in a RecyclerView, filling each card's label and
 * image from the Apps entry at its position. Click handling comes from the static
 * Start.myOnClickListener, which maps the tapped card back to its position.
 */
package com.LordaTia.WorldCupSirenHorn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {

    private Context mContext;
    private List<Apps> mApps;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView appImage;
        public TextView appName;

        public MyViewHolder(View view) {
            super(view);
            appImage = view.findViewById(R.id.img_apps);
            appName = view.findViewById(R.id.txt_appsname);
        }
    }

    public AppsAdapter(Context mContext, List<Apps> mApps) {

        this.mContext = mContext;
        this.mApps = mApps;
    }

    @Override
    public AppsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_item, parent, false);

        // Read when each holder is created, so Start must assign the listener before the list lays
        // out; one listener instance serves every card.
        itemView.setOnClickListener(Start.myOnClickListener);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AppsAdapter.MyViewHolder holder, int position) {

        Apps apps = mApps.get(position);

        holder.appName.setText(apps.getAppName());

        // Glide loads the drawable resource id into the view and clears any earlier request on a
        // recycled view.
        Glide.with(mContext).
                load(apps.getImage()).
                into(holder.appImage);
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }
}
