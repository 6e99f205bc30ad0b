/*
 * Builds the home screen: a total app count and one card per permission category, each labelled
 * with how many stored apps hold that permission. onCreate gets the DAO from the application's
 * database. onCreateView finds the labels and cards and makes this fragment the click listener for
 * all eight cards. Every onResume runs FetchStatsTask, which runs nine count queries off the main
 * thread and then writes the labels and reveals the content group. A card click maps the card's
 * view ID to a Permissions constant and asks MainActivity to show an AppsFragment for it.
 */
package com.valvinix.privacyinspector.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvinix.privacyinspector.App;
import com.valvinix.privacyinspector.R;
import com.valvinix.privacyinspector.activities.MainActivity;
import com.valvinix.privacyinspector.constants.Permissions;
import com.valvinix.privacyinspector.dao.AppPermissionDao;

public class HomeFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "HOME_FRAGMENT";
    AppPermissionDao dao;

    /**
     * Group of the stats views; it stays hidden until FetchStatsTask has written every count,
     * while tvLoading shows instead.
     */
    Group elements;
    TextView tvLoading, tvTotalApps, tvAccessCamera, tvAccessContacts, tvAccessLocation, tvGuessLocation, tvRecordAudio, tvAccessSensors, tvReadSMS, tvAccessStorage;

    CardView cvAccessCamera, cvAccessContacts, cvAccessLocation, cvGuessLocation, cvRecordAudio, cvAccessSensors, cvAccessSMS, cvAccessStorage;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        tvLoading = v.findViewById(R.id.tv_loading);
        elements = v.findViewById(R.id.gp_elements);

        tvTotalApps = v.findViewById(R.id.tv_total_apps);

        // The value_* labels receive the counts; each sits in the card whose ID is handled in
        // onClick.
        tvAccessCamera = v.findViewById(R.id.value_access_camera);
        tvAccessContacts = v.findViewById(R.id.value_access_contacts);
        tvAccessLocation = v.findViewById(R.id.value_access_location);
        tvGuessLocation = v.findViewById(R.id.value_guess_location);
        tvRecordAudio = v.findViewById(R.id.value_record_audio);
        tvAccessSensors = v.findViewById(R.id.value_access_sensors);
        tvReadSMS = v.findViewById(R.id.value_access_sms);
        tvAccessStorage = v.findViewById(R.id.value_access_storage);

        // Registering this fragment on every card routes all taps through the single onClick
        // switch below.
        cvAccessCamera = v.findViewById(R.id.accessCamera);
        cvAccessCamera.setOnClickListener(this);

        cvAccessContacts = v.findViewById(R.id.accessContacts);
        cvAccessContacts.setOnClickListener(this);

        cvAccessStorage = v.findViewById(R.id.accessStorage);
        cvAccessStorage.setOnClickListener(this);

        cvAccessSMS = v.findViewById(R.id.accessSMS);
        cvAccessSMS.setOnClickListener(this);

        cvAccessLocation = v.findViewById(R.id.accessLocation);
        cvAccessLocation.setOnClickListener(this);

        cvGuessLocation = v.findViewById(R.id.guessLocation);
        cvGuessLocation.setOnClickListener(this);

        cvRecordAudio = v.findViewById(R.id.recordAudio);
        cvRecordAudio.setOnClickListener(this);

        cvAccessSensors = v.findViewById(R.id.accessSensors);
        cvAccessSensors.setOnClickListener(this);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DAO taken from the Application subclass; FetchStatsTask uses it on its worker thread.
        dao = ((App)getActivity().getApplication()).getAppDatabase().appPermissionDao();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on each resume so the counts reflect the database whenever the screen
        // returns.
        FetchStatsTask task = new FetchStatsTask();
        task.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The cast needs the host to be MainActivity, otherwise it throws ClassCastException;
        // setDrawerOpen(false) is called before any card is matched.
        MainActivity activity = (MainActivity) getActivity();
        Fragment fragment = null;
        activity.setDrawerOpen(false);

        // Card-to-permission map: guessLocation gives COARSE_LOCATION and accessLocation gives
        // FINE_LOCATION; the other cards map by name.
        switch (v.getId()){

            case R.id.accessCamera:
                fragment = AppsFragment.getInstance(Permissions.CAMERA);
                break;

            case R.id.accessStorage:
                fragment = AppsFragment.getInstance(Permissions.STORAGE);
                break;

            case R.id.accessSMS:
                fragment = AppsFragment.getInstance(Permissions.SMS);
                break;

            case R.id.guessLocation:
                fragment = AppsFragment.getInstance(Permissions.COARSE_LOCATION);
                break;

            case R.id.recordAudio:
                fragment = AppsFragment.getInstance(Permissions.AUDIO);
                break;

            case R.id.accessSensors:
                fragment = AppsFragment.getInstance(Permissions.SENSORS);
                break;

            case R.id.accessLocation:
                fragment = AppsFragment.getInstance(Permissions.FINE_LOCATION);
                break;

            case R.id.accessContacts:
                fragment = AppsFragment.getInstance(Permissions.CONTACTS);
                break;
        }

        // A click from a view whose ID matches no case leaves fragment null, so no navigation
        // happens.
        if (fragment != null) {
            activity.changeFragment(fragment);
        }
    }

    /**
     * Raw AsyncTask type, so doInBackground takes Object[] and may narrow its return type to Void.
     */
    private class FetchStatsTask extends AsyncTask{

        /**
         * Java int fields default to zero, so every counter starts at 0, not only accessStorage
         * with its explicit initializer.
         */
        int totalApps, accessCamera, accessContacts, accessLocation, guessLocation, recordAudio, accessSensors, readSMS, accessStorage = 0;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object[] params) {
            // The nine count queries run one after another on the worker thread and only the final
            // values reach onPostExecute.
            totalApps = dao.countApps();
            accessCamera = dao.countCameraPermissionApps();
            accessContacts = dao.countContactsPermissionApps();
            accessLocation = dao.countAccessLocationPermissionApps();
            guessLocation = dao.countGuessLocationPermissionApps();
            recordAudio = dao.countRecordAudioApps();
            accessSensors = dao.countAccessSensorsApps();
            readSMS = dao.countReadSMSApps();
            accessStorage = dao.countAccessStorageApps();

            // Pauses the worker 200 ms before results reach onPostExecute; an interrupt is only
            // printed and the task still finishes.
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Counts are shown with a suffix, for example a total of 42 shows "42 Apps".
            tvTotalApps.setText(totalApps + " Apps");

            tvAccessCamera.setText(accessCamera + " Apps");
            tvAccessContacts.setText(accessContacts + " Apps");
            tvAccessLocation.setText(accessLocation + " Apps");
            tvGuessLocation.setText(guessLocation + " Apps");
            tvRecordAudio.setText(recordAudio + " Apps");
            tvAccessSensors.setText(accessSensors + " Apps");
            tvReadSMS.setText(readSMS + " Apps");
            tvAccessStorage.setText(accessStorage + " Apps");

            // Hiding the loading text and showing the group happens only after every label is set,
            // so partial counts never appear.
            tvLoading.setVisibility(View.GONE);
            elements.setVisibility(View.VISIBLE);
        }
    }
}
