/*
 * Hosts a single fragment container and a navigation drawer whose items open a Home screen, a
 * per-permission app list, or a share chooser. On first launch, tracked by an "initialized" shared
 * preference, and whenever the refresh button is tapped, a background task scans installed
 * non-system packages, rewrites the app-permission table through the DAO, and then shows the
 * screen that was visible again. onCreate must run first because it fetches the DAO and builds the
 * drawer that the click handlers use. onPause remembers the visible fragment so that onResume can
 * put it back without rescanning.
 */
package com.valvinix.privacyinspector.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valvinix.privacyinspector.App;
import com.valvinix.privacyinspector.R;
import com.valvinix.privacyinspector.constants.Permissions;
import com.valvinix.privacyinspector.dao.AppPermissionDao;
import com.valvinix.privacyinspector.entities.AppPermission;
import com.valvinix.privacyinspector.fragments.AppsFragment;
import com.valvinix.privacyinspector.fragments.HomeFragment;
import com.valvinix.privacyinspector.managers.SharedPreferenceManager;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for both header buttons itself; drawer clicks go through a separate listener
 * built in getDrawerItemClickListener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ivOpenDrawer;
    ImageButton ibRefresh;
    /**
     * Fragment found in the container at the last onPause; it is null until the first pause, in
     * which case onResume falls back to a new HomeFragment.
     */
    Fragment pausedFragment;
    boolean isDrawerOpen = false;
    Drawer drawer;
    /**
     * Obtained in onCreate, before onResume or a click can start the refresh task whose background
     * thread uses it.
     */
    AppPermissionDao appPermissionDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ivOpenDrawer = findViewById(R.id.iv_drawer);
        ivOpenDrawer.setOnClickListener(this);

        ibRefresh = findViewById(R.id.ib_refresh);
        ibRefresh.setOnClickListener(this);

        // Calling getAppDatabase here builds the Room database if no earlier call in this process
        // has done so.
        appPermissionDao = ((App) getApplication()).getAppDatabase().appPermissionDao();
        setupDrawer();
    }

    /**
     * Setup the Navigation drawer
     */
    private void setupDrawer() {
        View header = getLayoutInflater().inflate(R.layout.drawer_header, null);
        // The header view is inflated without a parent and handed to the drawer, which attaches
        // it; the items and the click handling come from the two helper methods below.
        drawer = new DrawerBuilder().withActivity(this)
                .withDisplayBelowStatusBar(false)
                .withDrawerItems(getListOfDrawerItems())
                .withSliderBackgroundColor(Color.parseColor("#1D86F3"))
                .withOnDrawerItemClickListener(getDrawerItemClickListener())
                .withHeader(header)
                .build();
    }

    /**
     * Return a list of drawer items
     */
    private List<IDrawerItem> getListOfDrawerItems() {
        // Identifiers must match the cases in getDrawerItemClickListener: 10 is Home, 1 to 8 each
        // open an app list for one permission, and 9 shares the app. The order of this list is the
        // display order, so Home comes first despite having the highest number.
        List<IDrawerItem> drawerItems = new ArrayList<>();
        drawerItems.add(new PrimaryDrawerItem().withIdentifier(10)
                .withTextColor(Color.WHITE)
                .withName("Home")
                .withIcon(R.drawable.ic_full_drawer_open));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(1)
                .withTextColor(Color.WHITE)
                .withName("Access Camera")
                .withIcon(R.drawable.ic_drawer_access_camera));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(2)
                .withName("Access Contacts")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_access_contacts));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(3)
                .withName("Access Storage")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_access_storage));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(4)
                .withName("Access SMS")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_access_sms));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(5)
                .withName("Access Location")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_access_location));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(6)
                .withName("Guess Location")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_guess_location));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(7)
                .withName("Record Audio")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_record_audio));

        drawerItems.add(new PrimaryDrawerItem().withIdentifier(8)
                .withName("Use Body Sensors")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_body_sensors));


        // The divider is given no identifier, so no case of the click switch matches it.
        drawerItems.add(new DividerDrawerItem());

        drawerItems.add(new SecondaryDrawerItem().withIdentifier(9)
                .withName("Share App")
                .withTextColor(Color.WHITE)
                .withIcon(R.drawable.ic_drawer_share_app));

        return drawerItems;
    }


    /**
     * Runs after onCreate each time the screen returns; once the flag is set, later resumes only
     * place a fragment again, so a full rescan happens when the flag is unset or the refresh
     * button is tapped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // setting up the data for the first time
        if (SharedPreferenceManager.getInstance(this).getBoolean("initialized")) {
            // do not need to initialize the database again. Just show last visited fragment
            Fragment toshow = pausedFragment == null ? new HomeFragment() : pausedFragment;
            // Reusing the paused instance brings back the same screen and permission filter the
            // user left; a fresh HomeFragment is used only when nothing has been paused yet.
            changeFragment(toshow);
        } else {
            // updating the database with app permission details and then showing last visited fragment
            new RefreshAppPermissionDbTask().execute();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stored so the next onResume commits this same fragment again; it may be null if the
        // container is empty.
        pausedFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {

        // show confirmation dialog on back press
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // From an app list, back goes to Home instead of opening the quit dialog.
        if (fragment != null && fragment instanceof AppsFragment) {
            changeFragment(new HomeFragment());
            return;
        }

        // autoDismiss(false) keeps the dialog open after a button press, so each callback closes
        // it itself: Yes finishes the activity and No dismisses the dialog.
        new MaterialDialog.Builder(this).title("Quit Application?")
                .autoDismiss(false)
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MainActivity.this.finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // Return a listener for handling the drawer item clicks
    Drawer.OnDrawerItemClickListener getDrawerItemClickListener() {
        return new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                // Identifiers are longs in the drawer library and are cast to int for the switch;
                // each case matches one item from getListOfDrawerItems.
                switch ((int) drawerItem.getIdentifier()) {

                    case 1:
                        // Cases 1 to 8 differ only in the Permissions constant handed to
                        // AppsFragment.getInstance; case 5 maps to fine location and case 6 to
                        // coarse location.
                        changeFragment(AppsFragment.getInstance(Permissions.CAMERA));
                        break;

                    case 2:
                        changeFragment(AppsFragment.getInstance(Permissions.CONTACTS));
                        break;

                    case 3:
                        changeFragment(AppsFragment.getInstance(Permissions.STORAGE));
                        break;

                    case 4:
                        changeFragment(AppsFragment.getInstance(Permissions.SMS));
                        break;

                    case 5:
                        changeFragment(AppsFragment.getInstance(Permissions.FINE_LOCATION));
                        break;

                    case 6:
                        changeFragment(AppsFragment.getInstance(Permissions.COARSE_LOCATION));
                        break;

                    case 7:
                        changeFragment(AppsFragment.getInstance(Permissions.AUDIO));
                        break;

                    case 8:
                        changeFragment(AppsFragment.getInstance(Permissions.SENSORS));
                        break;

                    case 9:
                        // share the app
                        shareApp();
                        break;

                    case 10:
                        changeFragment(new HomeFragment());
                        break;

                    default:
                        break;
                }
                // Returning false leaves the click unconsumed, so the drawer library applies its
                // default handling after the switch.
                return false;
            }
        };
    }

    private void openPlaystore() {
        // Tries the market scheme first; if no installed app handles it, the
        // ActivityNotFoundException branch opens the web store page for the same package id
        // instead.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The flags open the store in a separate document task that is not kept in history once
        // the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The message embeds this app's own package name in the web store link, so the link
        // follows whatever application id the build has.
        String text = "Do you care about your privacy? here is an app for you. \n\nPermission Manager - Manage your apps permissions"
                + " \n\n http://play.google.com/store/apps/details?id=" + this.getPackageName();
        String subject = "Subject Here";

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        // Wrapping the intent in a chooser makes the user pick the target app each time instead of
        // using a saved default.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Takes the Fragment to set in the container.
     *
     * @param fragmentToShow fragment to place in the container
     */
    public void changeFragment(Fragment fragmentToShow) {
        // Replaces whatever is in the container; the tag is AppsFragment.TAG for app lists and
        // HomeFragment.TAG for any other fragment, including a paused one of another type.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragmentToShow instanceof AppsFragment) {
            fragmentTransaction.replace(R.id.fragment_container, fragmentToShow, AppsFragment.TAG);
        } else {
            fragmentTransaction.replace(R.id.fragment_container, fragmentToShow, HomeFragment.TAG);
        }
        // A scan can finish after the activity's state is saved; the screen is placed again
        // in onResume, so losing this commit from the saved state is harmless.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Stores the flag only; the drawer itself is not opened or closed here.
     */
    public void setDrawerOpen(boolean drawerOpen) {
        isDrawerOpen = drawerOpen;
    }

    @Override
    public void onClick(View v) {
        // Compares view ids because one listener serves both header buttons; the refresh button
        // starts a full rescan every time it is tapped.
        if (v.getId() == ivOpenDrawer.getId()) {
            drawer.openDrawer();
        } else if (v.getId() == ibRefresh.getId()) {
            new RefreshAppPermissionDbTask().execute();
        }
    }

    // background task for refreshing the database with all the permission details
    class RefreshAppPermissionDbTask extends AsyncTask<Void, Void, Void> {
        /**
         * Captured on the UI thread before the scan so onPostExecute can put the same screen back;
         * it is null on first launch, when the container is still empty.
         */
        Fragment lastActiveFragment;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lastActiveFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        @Override
        protected Void doInBackground(Void... params) {
            PackageManager pm = getPackageManager();
            // GET_PERMISSIONS asks the package manager to include permission data in each returned
            // PackageInfo.
            List<PackageInfo> applicationInfoList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

            List<AppPermission> appPermissionList = new ArrayList<>();
            // iterating individual application
            for (PackageInfo packageInfo : applicationInfoList) {
                // Skips system packages, so only user-installed apps are stored and listed.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    continue;
                }
                // loadLabel gives the user-visible app name, which is stored beside the package
                // name.
                String appLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
                AppPermission appPermission = new AppPermission();
                appPermission.setAppName(appLabel);
                appPermission.setAppPackage(packageInfo.packageName);
                // Each flag records whether the permission is currently granted, not just
                // requested, because hasPermission asks checkPermission.
                appPermission.setCamera(hasPermission(Manifest.permission.CAMERA, packageInfo.packageName));
                // Related permissions are merged with a non-short-circuit OR, so every check runs;
                // for example, an app granted WRITE_CONTACTS but not READ_CONTACTS still gets
                // readContacts set to true.
                appPermission.setReadContacts(hasPermission(Manifest.permission.READ_CONTACTS, packageInfo.packageName) |
                        hasPermission(Manifest.permission.WRITE_CONTACTS, packageInfo.packageName));
                appPermission.setAccessFineLocation(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageInfo.packageName));
                appPermission.setAccessCoarseLocation(hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, packageInfo.packageName));
                appPermission.setRecordAudio(hasPermission(Manifest.permission.RECORD_AUDIO, packageInfo.packageName));
                appPermission.setBodySensors(hasPermission(Manifest.permission.BODY_SENSORS, packageInfo.packageName));
                // If any one of the four SMS permissions is granted, the app is marked as having
                // SMS access.
                appPermission.setReadSMS(hasPermission(Manifest.permission.READ_SMS, packageInfo.packageName) |
                        hasPermission(Manifest.permission.SEND_SMS, packageInfo.packageName)
                        | hasPermission(Manifest.permission.RECEIVE_SMS, packageInfo.packageName)
                        | hasPermission(Manifest.permission.BROADCAST_SMS, packageInfo.packageName));
                appPermission.setReadExternalStorage(hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, packageInfo.packageName) |
                        hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packageInfo.packageName)
                );

                appPermissionList.add(appPermission);
            }
            // Old rows are cleared just before all rows are saved in one call. execute() runs one
            // scan at a time, so a scan started during another never leaves duplicates. If the
            // scan throws, nothing is deleted or written.
            appPermissionDao.deleteAll();
            // save receives the whole list, which is empty if every installed package is a system
            // package, and in that case the table is left empty.
            appPermissionDao.save(appPermissionList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is set only here, after the rows are written, so later onResume calls skip
            // the scan only after a scan has completed.
            SharedPreferenceManager.getInstance(MainActivity.this).putBoolean("initialized", true);
            if (lastActiveFragment != null) {
                // The captured fragment is committed again and its onResume is called directly, so
                // that code runs after the new rows exist; the toast appears only in this branch,
                // which is reached when a refresh starts while a screen is showing.
                changeFragment(lastActiveFragment);
                lastActiveFragment.onResume();
                Toast.makeText(MainActivity.this, "Application Refreshed Successfully !!", Toast.LENGTH_SHORT).show();
            } else {
                // With nothing captured, as on first launch, Home is shown and no toast appears.
                changeFragment(new HomeFragment());
            }

        }

        /**
         * Checks whether the application have the permission specified in the packageName
         *
         * @param permission  String to check
         * @param packageName Package name of the app to check
         * @return TRUE if the app has the permission or FALSE if not.
         */
        private boolean hasPermission(String permission, String packageName) {
            // checkPermission reports whether the named package holds the permission, returning
            // PERMISSION_GRANTED or PERMISSION_DENIED; it uses the same package manager that
            // listed the packages.
            return getPackageManager().checkPermission(permission, packageName)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }
}
