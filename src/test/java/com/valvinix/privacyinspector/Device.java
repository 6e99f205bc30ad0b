package com.valvinix.privacyinspector;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valvinix.privacyinspector.managers.SharedPreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part under Robolectric: installs apps with requested and granted permissions, and
 * runs the main looper while the app's AsyncTasks work on their own threads.
 */
public final class Device {
    private Device() {
    }

    /**
     * Installs an app that requests {@code granted} and {@code denied}; only {@code granted} are
     * granted to it.
     */
    public static void install(String packageName, String label, boolean system,
                               String[] granted, String... denied) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // Both arrays hold granted and denied together; the denied entries keep flag 0, so they
        // count as requested but not granted.
        info.requestedPermissions = new String[granted.length + denied.length];
        info.requestedPermissionsFlags = new int[granted.length + denied.length];
        for (int i = 0; i < granted.length; i++) {
            info.requestedPermissions[i] = granted[i];
            info.requestedPermissionsFlags[i] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        }
        // Denied permissions go after the granted ones, matching the flags set in the loop above.
        System.arraycopy(denied, 0, info.requestedPermissions, granted.length, denied.length);
        shadowOf(packageManager()).installPackage(info);
    }

    public static void uninstall(String packageName) {
        shadowOf(packageManager()).deletePackage(packageName);
    }

    private static PackageManager packageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // idleFor moves the paused main looper's clock ahead, so delayed messages run too; the
            // sleep gives the AsyncTask threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Runs whatever was posted just as the condition turned true, so callers see a settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new test is a new process: the per-process preference manager starts over.
     */
    public static void newProcess() throws Exception {
        // Tied to the private field name instance; renaming it there makes every test fail here.
        Field instance = SharedPreferenceManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null.
        instance.set(null, null);
    }
}
