/*
 * Drives MainActivity end to end under Robolectric against a set of installed apps. Tests check
 * the stored permission table, the Home counts, the per-permission grids, the drawer, refresh,
 * back handling and lifecycle resumes. Each test starts from setUp's reset process and three apps.
 * It then either starts normally and waits for Home through start(), or holds the app's AsyncTasks
 * with startHoldingTasks and releases them with runHeldTasks to force an order of scans and
 * lifecycle steps. Assertions read both the screen and the Room table directly.
 */
package com.valvinix.privacyinspector.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valvinix.privacyinspector.App;
import com.valvinix.privacyinspector.Device;
import com.valvinix.privacyinspector.R;
import com.valvinix.privacyinspector.StartApp;
import com.valvinix.privacyinspector.entities.AppPermission;
import com.valvinix.privacyinspector.fragments.AppsFragment;
import com.valvinix.privacyinspector.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** In the order of StartApp.CARDS and of drawer items 1-8. */
    private static final String[] CARD_HEADINGS = {
            "Apps that can access your camera", "Apps that can access your contacts",
            "Apps that can access your storage", "Apps that can read SMS",
            "Apps that can access your location", "Apps that can guess your location",
            "Apps that can record audio", "Apps that can use body sensors"};

    /**
     * Set by start and startHoldingTasks so tests can later pause, stop, restart or destroy the
     * same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Each test gets a reset preference manager and the same three apps: Camera App with camera
     * and audio granted, Chat App with contacts and SMS granted but camera denied, and a system
     * app with camera and body sensors.
     */
    @Before
    public void setUp() throws Exception {
        Device.newProcess();
        Device.install("com.example.camera", "Camera App", false,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        Device.install("com.example.chat", "Chat App", false,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS},
                Manifest.permission.CAMERA);
        Device.install("com.android.system", "System App", true,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.BODY_SENSORS});
    }

    /**
     * setup() creates, starts and resumes the activity; the wait ends once Home is the current
     * fragment and its loading label is gone, meaning the first scan is on screen.
     */
    private MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Device.runUntil(() -> shown(activity, HomeFragment.class));
        return activity;
    }

    /** Starts the app with its AsyncTasks held until {@link #runHeldTasks} runs them in order. */
    private MainActivity startHoldingTasks(List<Runnable> held) {
        // From here on, every AsyncTask the app executes is appended to held instead of run, so
        // setup() returns with the first scan still queued.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void runHeldTasks(List<Runnable> held) {
        // The override is cleared first so a task started by a held task goes to the normal
        // executor instead of growing the list under iteration; idling after each task delivers
        // its main-thread result before the next one runs.
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable task : held) {
            task.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean shown(MainActivity activity, Class<? extends Fragment> screen) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The right fragment type is not enough: its view may not exist yet, and tv_loading stays
        // visible until its data has arrived.
        return screen.isInstance(fragment) && fragment.getView() != null
                && fragment.getView().findViewById(R.id.tv_loading).getVisibility() == View.GONE;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, AppPermission> rows(MainActivity activity) {
        Map<String, AppPermission> rows = new HashMap<>();
        // assertNull fails the test if two rows share a package.
        for (AppPermission row : ((App) activity.getApplication()).getAppDatabase().appPermissionDao().findAll()) {
            assertNull("one row per app", rows.put(row.getAppPackage(), row));
        }
        return rows;
    }

    /** Names shown in the app grid, in order. */
    private static List<String> gridNames(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_apps);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, in screen order, so a cell scrolled out of view would
        // be missed; each cell must also have some icon, the default one included.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.iv_app_icon)).getDrawable());
        }
        return names;
    }

    private void openApps(MainActivity activity, View trigger) throws Exception {
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        trigger.performClick();
        // Comparing with the fragment from before the click keeps the wait from ending early when
        // an Apps screen was already showing; it holds until a new one has replaced it.
        Device.runUntil(() -> shown(activity, AppsFragment.class)
                && before != activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    private static void openDrawer(MainActivity activity) throws Exception {
        activity.findViewById(R.id.iv_drawer).performClick();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawer slides open only while it is drawn.
        Device.runUntil(() -> {
            decor.draw(new Canvas(bitmap));
            return activity.drawer.isDrawerOpen();
        });
    }

    private static View drawerItem(MainActivity activity, long identifier) {
        // The identifier is mapped to its position in the drawer's list; the tests use 1-8 for the
        // permission screens, 9 for share and 10 for Home.
        return activity.drawer.getRecyclerView()
                .findViewHolderForAdapterPosition(activity.drawer.getPosition(identifier)).itemView;
    }

    private static void pressBack(MainActivity activity) {
        // Both events are sent because the back action is taken on the key-up that follows a
        // tracked key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstStartStoresUserAppsAndShowsHomeCounts() throws Exception {
        MainActivity activity = start();

        Map<String, AppPermission> rows = rows(activity);
        // Three rows: the two user apps and this app's own package; the system app is not stored.
        assertEquals(rows.keySet().toString(), 3, rows.size());
        assertTrue(rows.containsKey(activity.getPackageName()));
        assertEquals("Camera App", rows.get("com.example.camera").getAppName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gp_elements).getVisibility());
        assertEquals("3 Apps", text(activity, R.id.tv_total_apps));
        // Only Camera App counts for the camera: Chat App was denied it and the system app is not
        // stored.
        assertEquals("1 Apps", text(activity, R.id.value_access_camera));
        assertEquals("1 Apps", text(activity, R.id.value_access_contacts));
        assertEquals("1 Apps", text(activity, R.id.value_access_sms));
        assertEquals("1 Apps", text(activity, R.id.value_record_audio));
        assertEquals("0 Apps", text(activity, R.id.value_access_sensors));
        assertEquals("0 Apps", text(activity, R.id.value_access_storage));
        assertEquals("0 Apps", text(activity, R.id.value_access_location));
        assertEquals("0 Apps", text(activity, R.id.value_guess_location));
    }

    @Test
    public void scanGroupsPermissionsAndCountsOnlyGrantedOnes() throws Exception {
        // All granted; the assertions below show that WRITE_CONTACTS sets readContacts,
        // BROADCAST_SMS sets readSMS and WRITE_EXTERNAL_STORAGE sets readExternalStorage, so each
        // permission group maps to one flag.
        Device.install("com.example.writer", "Writer", false, new String[]{
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.BROADCAST_SMS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION});
        // Read permissions and body sensors are granted, while contacts, camera and audio are only
        // requested, so those three flags must stay false.
        Device.install("com.example.reader", "Reader", false, new String[]{
                Manifest.permission.READ_SMS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS},
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();

        Map<String, AppPermission> rows = rows(activity);
        assertFalse(rows.containsKey("com.android.system"));
        AppPermission writer = rows.get("com.example.writer");
        assertTrue(writer.isReadContacts() && writer.isReadSMS() && writer.isReadExternalStorage());
        assertTrue(writer.isAccessCoarseLocation() && !writer.isAccessFineLocation());
        AppPermission reader = rows.get("com.example.reader");
        assertTrue(reader.isReadSMS() && reader.isReadExternalStorage());
        assertTrue(reader.isAccessFineLocation() && reader.isBodySensors() && !reader.isAccessCoarseLocation());
        assertFalse(reader.isReadContacts() || reader.isCamera() || reader.isRecordAudio());
        // SMS counts Chat App through SEND_SMS, Writer through BROADCAST_SMS and Reader through
        // READ_SMS, so 3; sensors counts only Reader.
        assertEquals("3 Apps", text(activity, R.id.value_access_sms));
        assertEquals("1 Apps", text(activity, R.id.value_access_sensors));
    }

    @Test
    public void eachHomeCardListsTheAppsHoldingItsPermission() throws Exception {
        MainActivity activity = start();
        // Expected grid names per card, in StartApp.CARDS order, matching the Home counts of the
        // first test.
        String[][] apps = {{"Camera App"}, {"Chat App"}, {}, {"Chat App"}, {}, {}, {"Camera App"}, {}};
        for (int i = 0; i < StartApp.CARDS.length; i++) {
            openApps(activity, activity.findViewById(StartApp.CARDS[i]));
            assertEquals(CARD_HEADINGS[i], text(activity, R.id.tv_heading));
            assertEquals(apps[i].length + " Apps", text(activity, R.id.tv_total_apps));
            RecyclerView grid = activity.findViewById(R.id.rv_apps);
            // Every card's grid, the empty ones included, uses three columns.
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(CARD_HEADINGS[i], Arrays.asList(apps[i]), gridNames(activity));
            // Home must be back before the next card can be clicked.
            pressBack(activity);
            Device.runUntil(() -> shown(activity, HomeFragment.class));
        }
    }

    @Test
    public void appRemovedSinceTheScanStillShowsItsNameWithTheDefaultIcon() throws Exception {
        MainActivity activity = start();
        // Removed after the scan, so its stored row remains while the PackageManager no longer
        // knows the package.
        Device.uninstall("com.example.camera");

        openApps(activity, activity.findViewById(R.id.accessCamera));

        // gridNames also asserts the cell has an icon, which here comes from the adapter's
        // default-icon path.
        assertEquals(Collections.singletonList("Camera App"), gridNames(activity));
    }

    @Test
    public void drawerOpensAndItsItemsShowTheirScreens() throws Exception {
        MainActivity activity = start();
        // Each drawer item must replace whatever screen is showing, including the Apps screen the
        // previous item opened.
        for (int id = 1; id <= 8; id++) {
            openDrawer(activity);
            openApps(activity, drawerItem(activity, id));
            assertEquals(CARD_HEADINGS[id - 1], text(activity, R.id.tv_heading));
        }
        openDrawer(activity);
        drawerItem(activity, 10).performClick();
        Device.runUntil(() -> shown(activity, HomeFragment.class));
    }

    @Test
    public void shareItemOpensAChooserForPlainText() throws Exception {
        MainActivity activity = start();
        openDrawer(activity);

        drawerItem(activity, 9).performClick();

        // The chooser is recorded rather than started, so its wrapped ACTION_SEND intent can be
        // read back from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://play.google.com/store/apps/details?id=com.valvinix.privacyinspector"));
    }

    @Test
    public void refreshRebuildsTheTableAndReloadsTheSameScreen() throws Exception {
        MainActivity activity = start();
        openApps(activity, activity.findViewById(R.id.accessCamera));
        // Kept to check that refresh reloads this same fragment rather than putting a new one.
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Device.uninstall("com.example.camera");
        // Camera App leaves and Photo App arrives before refresh, so the camera grid shows Photo
        // App only if the table was rebuilt from the device.
        Device.install("com.example.photo", "Photo App", false, new String[]{Manifest.permission.CAMERA});

        activity.findViewById(R.id.ib_refresh).performClick();
        Device.runUntil(() -> "Application Refreshed Successfully !!".equals(ShadowToast.getTextOfLatestToast())
                && gridNames(activity).equals(Collections.singletonList("Photo App")));

        assertTrue(list == activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals("1 Apps", text(activity, R.id.tv_total_apps));
        Map<String, AppPermission> rows = rows(activity);
        // Still three rows: Photo App has taken Camera App's place next to Chat App and this app.
        assertEquals(3, rows.size());
        assertTrue(rows.containsKey("com.example.photo") && !rows.containsKey("com.example.camera"));
    }

    @Test
    public void refreshDuringTheFirstScanLeavesOneRowPerApp() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // The first scan is held, and refresh queues a second scan before either has run.
        MainActivity activity = startHoldingTasks(held);
        activity.findViewById(R.id.ib_refresh).performClick();

        runHeldTasks(held);

        assertEquals(2, held.size());
        Device.runUntil(() -> shown(activity, HomeFragment.class));
        // The two scans ran back to back yet leave three rows, one per package, as rows() also
        // asserts.
        assertEquals(3, rows(activity).size());
        assertEquals("3 Apps", text(activity, R.id.tv_total_apps));
    }

    @Test
    public void firstScanEndingAfterTheAppIsLeftShowsHomeOnReturn() throws Exception {
        List<Runnable> held = new ArrayList<>();
        MainActivity activity = startHoldingTasks(held);
        // Leaves the app, state saved and stopped, while the first scan is still held.
        controller.pause().saveInstanceState(new Bundle()).stop();

        // The scan finishes while the activity is stopped; Home must still appear once it comes
        // back.
        runHeldTasks(held);
        controller.restart().resume();

        Device.runUntil(() -> shown(activity, HomeFragment.class));
        assertEquals("3 Apps", text(activity, R.id.tv_total_apps));
    }

    @Test
    public void backReturnsHomeThenAsksBeforeQuitting() throws Exception {
        MainActivity activity = start();
        openApps(activity, activity.findViewById(R.id.accessCamera));

        pressBack(activity);
        Device.runUntil(() -> shown(activity, HomeFragment.class));
        assertNull(ShadowDialog.getLatestDialog());

        pressBack(activity);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quit Application?", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterResumesKeepTheTableAndPutBackTheLastScreen() throws Exception {
        MainActivity activity = start();
        openApps(activity, activity.findViewById(R.id.recordAudio));
        Device.install("com.example.recorder", "Recorder", false, new String[]{Manifest.permission.RECORD_AUDIO});

        List<Runnable> held = new ArrayList<>();
        // Any task the resume starts is held and then run to its end, so the row check below sees
        // the table after everything the resume did.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        controller.pause().resume();
        runHeldTasks(held);
        // A rescan would have stored the new app.
        assertEquals(3, rows(activity).size());
        Device.runUntil(() -> shown(activity, AppsFragment.class));
        // CARD_HEADINGS[6] is the record-audio heading; the grid still lists only Camera App, so
        // Recorder is not shown.
        assertEquals(CARD_HEADINGS[6], text(activity, R.id.tv_heading));
        assertEquals(Collections.singletonList("Camera App"), gridNames(activity));

        // A restart: a new process and a new activity open on Home, with no rescan.
        controller.pause().stop().destroy();
        Device.newProcess();
        MainActivity restarted = start();
        assertEquals("3 Apps", text(restarted, R.id.tv_total_apps));
        assertFalse(rows(restarted).containsKey("com.example.recorder"));
    }
}
