package com.LordaTia.WorldCupSirenHorn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String SHOWN = "ShowGecis: Reklam Gösteriliyor.";
    private static final String NOT_LOADED = "ShowGecis: Reklam Yüklenmedi";

    private MainActivity horn;

    @Before
    public void open() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        horn = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int times) {
        View image = horn.findViewById(R.id.imageView);
        for (int i = 0; i < times; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    /** The AdManager lines logged since the last call. */
    private String adLog() {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            lines.append(item.msg).append('\n');
        }
        ShadowLog.clear();
        return lines.toString();
    }

    @Test
    public void everyThirdPressShowsTheInterstitialWhichReloadsAfterClosing() {
        assertEquals("Ad", ((TextView) horn.findViewById(R.id.adView)).getText().toString());
        adLog();
        press(2);
        assertEquals("", adLog());
        press(1);
        assertEquals(SHOWN + "\n", adLog());
        press(3);
        assertEquals("used up until it closes and reloads", NOT_LOADED + "\n", adLog());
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
        ads.ShowGecis();
        adLog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHOWN + "\n", adLog());
    }
}
