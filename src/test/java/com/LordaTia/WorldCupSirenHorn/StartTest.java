/*
 * Starts whatever activity the manifest names as the launcher and checks what it offers. That
 * activity shows a three-column grid of 29 tiles named from AppData with Glide-loaded icons, a
 * banner, and a button that opens MainActivity. Tapping a tile opens its store page, falling back
 * to the web page when nothing handles the market link. Back finishes it. The screen is started
 * afresh for each test by launch().
 */
package com.LordaTia.WorldCupSirenHorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity start;
    private RecyclerView grid;

    /** Starts the app as a launcher does: the activity the manifest's MAIN/LAUNCHER entry names. */
    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager's reading of the manifest, so the test
        // follows the manifest rather than a hard-coded class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        grid = start.findViewById(R.id.recyclerView);
    }

    @Test
    public void launcherShowsBannerButtonAndTheTileGrid() throws InterruptedException {
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(29, grid.getAdapter().getItemCount());
        for (int i = 0; i < 29; i++) {
            // Binding a fresh holder at each position checks every tile's name against
            // AppData.appName in order, including tiles not laid out on screen.
            AppsAdapter.MyViewHolder holder = (AppsAdapter.MyViewHolder) grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            assertEquals(AppData.appName[i], holder.appName.getText().toString());
        }
        // Child 4 is the fifth laid-out tile, which is on screen after setup.
        ImageView icon = grid.getChildAt(4).findViewById(R.id.img_apps);
        // Glide decodes on its own threads and hands the drawable to the main looper.
        for (int wait = 0; icon.getDrawable() == null && wait < 1000; wait++) {
            Thread.sleep(10);
            shadowOf(start.getMainLooper()).idle();
        }
        assertNotNull("Glide loads the tile's icon", icon.getDrawable());
        assertEquals("Ad", ((TextView) start.findViewById(R.id.adView)).getText().toString());
        show(start.getWindow().getDecorView(), "");
    }

    /** Prints the screen's views, so that a run shows what the user sees. */
    private static void show(View view, String indent) {
        // A TextView also prints its text, and children are indented two spaces per level.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            show(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void tappingATileOpensItsStorePage() {
        grid.getChildAt(4).performClick();
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + AppData.appLink[4]), market.getData());
    }

    @Test
    public void withoutAStoreAppTheTileOpensTheWebPage() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + AppData.appLink[4]);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page has a handler, and checkActivities(true) makes starting an
        // unresolved intent throw, so the market link fails and the tile must fall back to the web
        // address.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        grid.getChildAt(4).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(web, opened.getData());
    }

    @Test
    public void startButtonOpensTheHorn() {
        // The button starts MainActivity.
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishesStart() {
        // Back finishes the activity.
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
