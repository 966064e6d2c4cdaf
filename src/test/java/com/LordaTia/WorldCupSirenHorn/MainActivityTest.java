/*
 * Drives MainActivity under Robolectric: holding the horn image plays and loops the checked sound,
 * runs an animation and, when the "vibrate" preference is on, vibrates, while release, cancel or
 * destroying the activity stops them. Each test gets a fresh activity from open(). touch and press
 * send events, select picks a menu item and returns the started intent, and adLog reads and clears
 * the AdManager log. Ad loads and closes are posted to the main looper, so the tests idle it to
 * let them arrive.
 */
package com.LordaTia.WorldCupSirenHorn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the exact AdManager log lines the ad tests compare against; adLog ends each line
     * with a newline, so one event reads as SHOWN + "\n".
     */
    private static final String SHOWN = "ShowGecis: Reklam Gösteriliyor.";
    private static final String NOT_LOADED = "ShowGecis: Reklam Yüklenmedi";

    private ActivityController<MainActivity> controller;
    private MainActivity horn;
    private View image;

    @Before
    public void open() {
        // The host's part: Robolectric's media player plays whatever source it is told about.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        horn = controller.get();
        image = horn.findViewById(R.id.imageView);
    }

    private void touch(int action) {
        // Only the action varies between calls; time, position and meta state are all zero.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void press(int times) {
        // One press is a DOWN followed by an UP, and a single press raises sayac to 1.
        for (int i = 0; i < times; i++) {
            touch(MotionEvent.ACTION_DOWN);
            touch(MotionEvent.ACTION_UP);
        }
    }

    /** The AdManager lines logged since the last call. */
    private String adLog() {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            lines.append(item.msg).append('\n');
        }
        // Clearing makes each call report only what was logged since the previous one, so a test
        // calls it once to drop lines from setup.
        ShadowLog.clear();
        return lines.toString();
    }

    private Intent select(int itemId) {
        RoboMenu menu = new RoboMenu(horn);
        // The menu must be filled by onCreateOptionsMenu before findItem can find the item.
        assertTrue(horn.onCreateOptionsMenu(menu));
        assertTrue(horn.onOptionsItemSelected(menu.findItem(itemId)));
        return shadowOf(horn).getNextStartedActivity();
    }

    @Test
    public void holdingTheHornLoopsTheCheckedSoundAndReleasingStopsIt() {
        DisplayMetrics screen = horn.getResources().getDisplayMetrics();
        View iv2 = horn.findViewById(R.id.imageView2);
        // Multiplying before dividing keeps the 30%: a 320-pixel width gives 320*30/100 = 96,
        // whereas 30/100 alone is 0 in int arithmetic.
        assertEquals(screen.widthPixels * 30 / 100, iv2.getLayoutParams().width);
        assertEquals(screen.heightPixels * 30 / 100, iv2.getLayoutParams().height);

        ((RadioGroup) horn.findViewById(R.id.radioGroup)).check(R.id.rd2);
        touch(MotionEvent.ACTION_DOWN);
        // The player is read only after the DOWN because the press creates it.
        ShadowMediaPlayer player = shadowOf(horn.mp);
        assertEquals(R.raw.airhorn_1, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(horn.mp.isLooping());
        assertEquals(R.drawable.hornsiren_on, shadowOf(image.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.animatioon_list, shadowOf(iv2.getBackground()).getCreatedFromResId());
        assertTrue(horn.animation.isRunning());

        touch(MotionEvent.ACTION_UP);
        // END means the player was released, not merely stopped, so each hold needs a new one.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(horn.animation.isRunning());
        assertNull(iv2.getBackground());
        assertEquals(R.drawable.hornsiren_off, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withNoHornCheckedAPressPlaysNothingButCounts() {
        ((RadioGroup) horn.findViewById(R.id.radioGroup)).clearCheck();
        press(1);
        // No player is created without a checked sound, yet the press still counts.
        assertNull(horn.mp);
        assertEquals(1, horn.sayac);
    }

    @Test
    public void theVibrateSettingMakesTheHornVibrate() {
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) horn.getSystemService(Context.VIBRATOR_SERVICE));
        ((RadioGroup) horn.findViewById(R.id.radioGroup)).check(R.id.rd1);
        touch(MotionEvent.ACTION_DOWN);
        assertFalse("off by default", vibrator.isVibrating());
        touch(MotionEvent.ACTION_UP);

        // Settings is reached through the menu as a user would, and checking its box writes the
        // shared preference.
        Intent settingsIntent = select(R.id.action_settings);
        assertEquals(Settings.class.getName(), settingsIntent.getComponent().getClassName());
        Settings settings = Robolectric.buildActivity(Settings.class, settingsIntent).setup().get();
        CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
        assertFalse(vibrate.isChecked());
        vibrate.setChecked(true);

        // The same activity, not recreated, now vibrates, so the setting is read at hold time.
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        assertArrayEquals(new long[] {0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500}, vibrator.getPattern());
        assertEquals(5, vibrator.getRepeat());
        touch(MotionEvent.ACTION_UP);
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void aCancelledHoldOrLeavingTheScreenWhileHoldingStopsTheHorn() {
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) horn.getSystemService(Context.VIBRATOR_SERVICE));
        // commit writes synchronously, so the preference holds before the first touch.
        PreferenceManager.getDefaultSharedPreferences(horn).edit().putBoolean("vibrate", true).commit();
        touch(MotionEvent.ACTION_DOWN);
        ShadowMediaPlayer player = shadowOf(horn.mp);
        touch(MotionEvent.ACTION_CANCEL);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(vibrator.isCancelled());
        assertFalse(horn.animation.isRunning());

        touch(MotionEvent.ACTION_DOWN);
        // A new hold makes a new player, so its shadow is taken again before destroying mid-hold.
        player = shadowOf(horn.mp);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = select(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the SEND intent, so the text extras sit inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("World Cup 2022 Vuvuzela", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.LordaTia.WorldCupSirenHorn",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyThirdPressShowsTheInterstitialWhichReloadsAfterClosing() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) horn.findViewById(R.id.adView)).getText().toString());
        adLog();
        // Presses 1 and 2 log nothing, and press 3 shows the ad.
        press(2);
        assertEquals("", adLog());
        press(1);
        assertEquals(SHOWN + "\n", adLog());
        // The sixth press finds the ad used up: show() consumed it, and its close runs only on a
        // later looper turn.
        press(3);
        assertEquals("used up until it closes and reloads", NOT_LOADED + "\n", adLog());
        // Idling delivers the close, after which the ad is loaded again, so press 9 shows it.
        shadowOf(Looper.getMainLooper()).idle();
        press(3);
        assertEquals(SHOWN + "\n", adLog());
    }

    @Test
    public void backTriesTheInterstitial() {
        adLog();
        horn.onBackPressed();
        assertEquals(SHOWN + "\n", adLog());
    }

    @Test
    public void showGecisShowsTheInterstitialOnceLoaded() {
        AdManager ads = new AdManager(horn);
        ads.createGecis();
        // ShowGecis runs before the load is delivered, and adLog then drops everything logged so
        // far. The show is expected once idling delivers the load.
        ads.ShowGecis();
        adLog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHOWN + "\n", adLog());
    }
}
