/*
 * Finds the manifest's launcher activity through the package manager instead of naming a class,
 * runs it through setup and drains the main looper, then prints the activity's name, the gallery
 * count with the "newsletter" names, the label of each button in the spider button's row, and the
 * latest toast. It asserts nothing, so a problem shows only as an exception, such as a null launch
 * intent or a failed cast.
 */
package com.dralelia.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (see README): launches the manifest's launcher activity under Robolectric and
 * prints what its first screen holds. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(start, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + start.getSimpleName());
        Gallery gallery = screen.findViewById(R.id.best);
        String[] names = screen.getResources().getStringArray(R.array.newsletter);
        System.out.println("Gallery: " + gallery.getCount() + " pictures " + String.join(", ", names));
        // Every child of this row is cast to Button below, so any other kind of view in the row
        // stops the run.
        LinearLayout buttons = (LinearLayout) screen.findViewById(R.id.spider).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("Button: " + ((Button) buttons.getChildAt(i)).getText());
        }
        // Prints null when no toast was shown.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
