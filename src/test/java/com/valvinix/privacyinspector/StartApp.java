package com.valvinix.privacyinspector;

import android.Manifest;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.valvinix.privacyinspector.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: a device (Robolectric) with three user apps and one system app installed
 * launches MainActivity and prints what Home shows after the first scan.
 * Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Home's cards, in the order of drawer items 1-8. */
    public static final int[] CARDS = {R.id.accessCamera, R.id.accessContacts, R.id.accessStorage,
            R.id.accessSMS, R.id.accessLocation, R.id.guessLocation, R.id.recordAudio, R.id.accessSensors};

    /**
     * Nothing is asserted; the test only prints Home for a reader to compare.
     */
    @Test
    public void start() throws Exception {
        Device.install("com.example.camera", "Camera App", false,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        // Chat App asks for the camera too, but it was not granted.
        Device.install("com.example.chat", "Chat App", false,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS},
                Manifest.permission.CAMERA);
        Device.install("com.example.maps", "Maps App", false, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // A system app; MainActivityTest checks that system apps are left out of the scan.
        Device.install("com.android.settings", "Settings", true,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.BODY_SENSORS});

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Group content = activity.findViewById(R.id.gp_elements);
        // The first scan runs off the main thread; gp_elements becomes visible only once its
        // counts are set.
        Device.runUntil(() -> content.getVisibility() == View.VISIBLE);

        StringBuilder home = new StringBuilder("\nHome after the first scan:\n  Total: ")
                .append(((TextView) activity.findViewById(R.id.tv_total_apps)).getText()).append('\n');
        for (int card : CARDS) {
            CardView view = activity.findViewById(card);
            // Expects each card's first child to be the TextView holding its count.
            home.append("  ").append(view.getContentDescription()).append(": ")
                    .append(((TextView) view.getChildAt(0)).getText()).append('\n');
        }
        System.out.println(home);
    }
}
