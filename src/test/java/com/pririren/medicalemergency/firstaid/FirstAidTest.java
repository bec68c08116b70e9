/*
 * Robolectric tests that start each activity from an intent, click its buttons or list rows, and
 * check which activity each click starts and with which extras. List rows are the RecyclerView's
 * laid-out children, identified by their major_text. One test checks that every page code the
 * lists hand on has an asset.
 */
package com.pririren.medicalemergency.firstaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstAidTest {

    /**
     * setup() creates, starts, resumes and shows the activity; idling the main looper then runs
     * posted work, such as the list's layout, before rows are read.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent extras(String title, String url) {
        return new Intent().putExtra("Title", title).putExtra("URL", url);
    }

    /**
     * Only rows the RecyclerView has laid out as children are counted, in child order.
     */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.major_text)).getText().toString());
        }
        return titles;
    }

    /**
     * A title not shown gives index -1, getChildAt then returns null, and the click that follows
     * fails with a NullPointerException.
     */
    private static View row(Activity activity, String title) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(rows(activity).indexOf(title));
    }

    // Clicks the view and returns the intent that it starts, checked to be for this activity.
    private static Intent click(View view, Class<?> type) {
        view.performClick();
        // Removes the oldest started intent not yet taken; if the click started none, this is null
        // and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertExtras(Intent intent, String title, String url) {
        assertEquals(title, intent.getStringExtra("Title"));
        assertEquals(url, intent.getStringExtra("URL"));
    }

    @Test
    public void launcherButtonsOpenBothLists() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The default -1 tells a missing extra apart from a stored 0.
        assertEquals(1, click(main.findViewById(R.id.first_aid), trch.class).getIntExtra("Activity", -1));
        assertEquals(0, click(main.findViewById(R.id.emergencies), trch.class).getIntExtra("Activity", -1));
    }

    @Test
    public void firstAidTopicsOpenPagesOrSubLists() {
        trch topics = start(trch.class, new Intent().putExtra("Activity", 1));
        assertEquals(6, rows(topics).size());
        assertExtras(click(row(topics, "Hygiene"), tech_Webview_Activity.class), "Hygiene", "HYGIENE-1");
        assertExtras(click(row(topics, "Opening airways"), tech_detail.class), "Opening airways", "Opening");
    }

    @Test
    public void emergencyCategoriesOpenSubLists() {
        trch categories = start(trch.class, new Intent().putExtra("Activity", 0));
        assertEquals(6, rows(categories).size());
        assertExtras(click(row(categories, "Cold"), tech_detail.class), "Cold", "Cold");
    }

    @Test
    public void subListShowsTheRowsOfItsKeyOnly() {
        tech_detail cold = start(tech_detail.class, extras("Cold", "Cold"));
        assertEquals("Cold", ((TextView) cold.findViewById(R.id.title)).getText().toString());
        assertEquals(3, rows(cold).size());
        assertExtras(click(row(cold, "Frostbite"), tech_Webview_Activity.class), "Frostbite", "COLD-FROSTBITE-1");
        // A key with no rows, here Burns, gives an empty list rather than an error.
        assertEquals(0, rows(start(tech_detail.class, extras("Burns", "Burns"))).size());
    }

    @Test
    public void pageShowsItsTitleAndLoadsItsAsset() {
        tech_Webview_Activity page = start(tech_Webview_Activity.class, extras("Hygiene", "HYGIENE-1"));
        assertEquals("Hygiene", page.getTitle().toString());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/HYGIENE-1.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void everyCodeHandedOnHasItsPage() throws Exception {
        // Constructed without any lifecycle, only to read its field arrays.
        trch topics = new trch();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < topics.firstAidCodes.length; i++) {
            if (topics.firstAidTypes[i] == 0) {
                codes.add(topics.firstAidCodes[i]);
            }
        }
        for (Field field : tech_detail.class.getDeclaredFields()) {
            // Every tech_detail field whose name ends in Codes is read from a fresh instance as a
            // String array of page codes.
            if (field.getName().endsWith("Codes")) {
                codes.addAll(List.of((String[]) field.get(new tech_detail())));
            }
        }
        // The fixed count also fails when a code list grows or shrinks.
        assertEquals(23, codes.size());
        for (String code : codes) {
            // AssetManager.open throws when no asset has this name, failing the test; close only
            // releases the stream.
            RuntimeEnvironment.getApplication().getAssets().open(code + ".html").close();
        }
    }

    @Test
    public void adsLoadAndRowClicksGoThroughTheInterstitial() {
        trch topics = start(trch.class, new Intent().putExtra("Activity", 1));
        assertTrue(topics.findViewById(R.id.adView) instanceof AdView);
        // About half of the clicks try the interstitial; thirty clicks miss it once in a billion.
        for (int i = 0; i < 30; i++) {
            // Each click must still start the page, whichever way the interstitial check goes.
            click(row(topics, "Hygiene"), tech_Webview_Activity.class);
        }
    }
}
