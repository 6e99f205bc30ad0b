/*
 * Shows the apps stored in the local database that hold one chosen permission, as a three-column
 * grid with a heading and a count. getInstance puts the permission into the fragment's arguments,
 * onCreate reads it back and gets the DAO, and onCreateView finds the views. Each onResume starts
 * a background task that picks the DAO query and heading by permission. The task then fills the
 * grid on the main thread and swaps the loading text for the content group. The task shares
 * appPermissions and the view fields with the fragment.
 */
package com.valvinix.privacyinspector.fragments;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvinix.privacyinspector.App;
import com.valvinix.privacyinspector.R;
import com.valvinix.privacyinspector.constants.Permissions;
import com.valvinix.privacyinspector.dao.AppPermissionDao;
import com.valvinix.privacyinspector.entities.AppPermission;
import com.valvinix.privacyinspector.recyclerView.AppsRecyclerViewAdapter;

import java.util.List;

public class AppsFragment extends Fragment {

    /**
     * Arguments key under which getInstance stores the permission's string form and onCreate reads
     * it back.
     */
    public static final String EXTRA_PERMISSION_KEY = "PERMISSION_KEY";
    Permissions permission;
    TextView tvLoading, tvTotalApps, tvHeading;

    PackageManager packageManager;

    Group gpElements;

    RecyclerView appsRecyclerView;
    AppsRecyclerViewAdapter appsRecyclerViewAdapter;

    public static final String TAG = "APPS_FRAGMENT";

    AppPermissionDao dao;

    /**
     * Written by the background task's query and read by onPostExecute; AsyncTask makes the
     * background write visible on the main thread.
     */
    List<AppPermission> appPermissions;

    /**
     * Builds the fragment through arguments rather than constructor parameters, so the permission
     * comes back when the framework re-creates the fragment from its saved arguments.
     */
    public static AppsFragment getInstance(Permissions permission){
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_PERMISSION_KEY, permission.toString());

        AppsFragment fragment =  new AppsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Permissions.valueOf parses the stored string, so this relies on toString giving a
        // constant's name; an unknown name throws IllegalArgumentException.
        permission = Permissions.valueOf(getArguments().getString(EXTRA_PERMISSION_KEY));

        dao = ((App)getActivity().getApplication()).getAppDatabase().appPermissionDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because onPostExecute hands it to the adapter.
        packageManager = getActivity().getPackageManager();

        View v = inflater.inflate(R.layout.fragment_apps, container, false);

        tvLoading = v.findViewById(R.id.tv_loading);
        tvTotalApps = v.findViewById(R.id.tv_total_apps);
        tvHeading = v.findViewById(R.id.tv_heading);

        gpElements = v.findViewById(R.id.gp_elements);

        appsRecyclerView  = v.findViewById(R.id.rv_apps);
        // On the first view creation the adapter field is still null until the task builds one in
        // onPostExecute.
        appsRecyclerView.setAdapter(appsRecyclerViewAdapter);
        appsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new task runs on every resume, so returning to this screen queries the database again.
        FetchAppsAsPerPermission task = new FetchAppsAsPerPermission();
        task.execute();
    }

    private class FetchAppsAsPerPermission extends AsyncTask<Void, Void, Void>{

        /**
         * Stays empty if the permission matches no case in the switch below.
         */
        String heading = "";

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, so the Room DAO queries may block here.
            switch (permission){
                case CAMERA:
                    appPermissions = dao.cameraPermissionApps();
                    heading = "Apps that can access your camera";
                    break;

                case COARSE_LOCATION:
                    appPermissions = dao.guessLocationPermissionApps();
                    heading = "Apps that can guess your location";
                    break;

                case SMS:
                    appPermissions = dao.readSMSApps();
                    heading = "Apps that can read SMS";
                    break;

                case AUDIO:
                    appPermissions = dao.recordAudioApps();
                    heading = "Apps that can record audio";
                    break;

                case SENSORS:
                    appPermissions = dao.accessSensorsApps();
                    heading = "Apps that can use body sensors";
                    break;

                case FINE_LOCATION:
                    appPermissions = dao.accessLocationPermissionApps();
                    heading = "Apps that can access your location";
                    break;

                case CONTACTS:
                    appPermissions = dao.contactsPermissionApps();
                    heading = "Apps that can access your contacts";
                    break;

                case STORAGE:
                    appPermissions = dao.accessStorageApps();
                    heading = "Apps that can access your storage";
                    break;
            }

            try {
                // Pauses the worker 200 ms after the query before results reach onPostExecute; an
                // interrupt is only printed and the task still completes.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            tvHeading.setText(heading);

            // For a list of 5 entries this shows "5 Apps".
            tvTotalApps.setText(appPermissions.size() + " Apps");

            // Each run builds a fresh adapter from the newest list and replaces the one on the
            // grid.
            appsRecyclerViewAdapter = new AppsRecyclerViewAdapter(getContext(), packageManager, appPermissions);
            appsRecyclerView.setAdapter(appsRecyclerViewAdapter);
            appsRecyclerViewAdapter.notifyDataSetChanged();

            // The content group is hidden until data arrives; here the loading text is removed and
            // the group shown.
            tvLoading.setVisibility(View.GONE);
            gpElements.setVisibility(View.VISIBLE);
        }
    }
}
