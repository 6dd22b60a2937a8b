package com.pelvivex.slugit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support: starts the app as its host does and reads where it is. */
public final class Launch {
    private Launch() {}

    /**
     * Builds the launcher activity, not yet created. Robolectric keeps statics between tests, so
     * the view-model factory that caches the first test's Application is dropped first.
     */
    public static ActivityController<MainActivity> controller() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class);
    }

    /** Starts the app and waits until loading has handed over to the next screen. */
    public static MainActivity app() throws InterruptedException {
        MainActivity activity = controller().setup().get();
        awaitRouteChange(activity, "/loading");
        return activity;
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)).getNavController();
    }

    public static String route(MainActivity activity) {
        return nav(activity).getCurrentDestination().getRoute();
    }

    /** Navigates to route and lets the main looper run. */
    public static void go(MainActivity activity, String route) {
        nav(activity).navigate(route);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the route leaves from, or 5 s pass; returns the route. */
    public static String awaitRouteChange(MainActivity activity, String from) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (route(activity).equals(from) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
        return route(activity);
    }
}
