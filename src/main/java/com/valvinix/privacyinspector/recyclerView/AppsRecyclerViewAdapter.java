/*
 * Feeds a list of AppPermission rows into a RecyclerView. onCreateViewHolder inflates an item_app
 * cell and keeps its two views in an AppViewHolder, and onBindViewHolder fills them from the row
 * at the given position. The adapter keeps the caller's list itself, not a copy, so getItemCount
 * follows the list's current size.
 */
package com.valvinix.privacyinspector.recyclerView;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvinix.privacyinspector.R;
import com.valvinix.privacyinspector.entities.AppPermission;

import java.util.List;

/**
 * One grid cell per app: its icon, taken from the PackageManager by package, and its name.
 */
public class AppsRecyclerViewAdapter extends RecyclerView.Adapter<AppsRecyclerViewAdapter.AppViewHolder> {
    private final Context context;
    private final PackageManager packageManager;
    private final List<AppPermission> appPermissions;

    public AppsRecyclerViewAdapter(Context context, PackageManager packageManager, List<AppPermission> appPermissions) {
        this.context = context;
        this.packageManager = packageManager;
        this.appPermissions = appPermissions;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; parent is passed
        // only so the layout's params are resolved against the grid.
        View v = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppPermission appPermission = appPermissions.get(position);
        holder.tvAppName.setText(appPermission.getAppName());

        Drawable icon;
        try {
            // The icon is looked up by package on every bind rather than stored in the row.
            icon = packageManager.getApplicationIcon(appPermission.getAppPackage());
        } catch (PackageManager.NameNotFoundException e) {
            // The app was removed since the scan: its name stays, with the default icon.
            icon = packageManager.getDefaultActivityIcon();
        }
        holder.ivAppIcon.setImageDrawable(icon);
    }

    @Override
    public int getItemCount() {
        return appPermissions.size();
    }

    /**
     * Holds the looked-up views so findViewById runs once per cell, not on every bind.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAppIcon;
        TextView tvAppName;

        AppViewHolder(View itemView) {
            super(itemView);
            ivAppIcon = itemView.findViewById(R.id.iv_app_icon);
            tvAppName = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
