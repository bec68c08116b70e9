/*
 * Starts the app's launcher activity under Robolectric, then prints its class name and every
 * TextView text in its window, depth first. The activity is found from the package manager's
 * launch intent, which is also the intent it starts with.
 */
package com.pririren.medicalemergency.firstaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: finds the launcher activity in the manifest as a launcher does, starts it and
 * prints the texts that it shows. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity; the next line then throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String name = intent.getComponent().getClassName();
        System.out.println(name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Non-group views fail the loop condition at once, ending the recursion; every text gets
        // the same two-space indent whatever its depth.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
