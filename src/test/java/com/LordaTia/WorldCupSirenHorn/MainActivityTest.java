package com.LordaTia.WorldCupSirenHorn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity horn;
    private View image;

    @Before
    public void open() {
        // The host's part: Robolectric's media player plays whatever source it is told about.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        horn = Robolectric.buildActivity(MainActivity.class).setup().get();
        image = horn.findViewById(R.id.imageView);
    }

    private void touch(int action) {
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private Intent select(int itemId) {
        RoboMenu menu = new RoboMenu(horn);
        assertTrue(horn.onCreateOptionsMenu(menu));
        assertTrue(horn.onOptionsItemSelected(menu.findItem(itemId)));
        return shadowOf(horn).getNextStartedActivity();
    }

    @Test
    public void holdingTheHornLoopsTheCheckedSoundAndReleasingStopsIt() {
        DisplayMetrics screen = horn.getResources().getDisplayMetrics();
        View iv2 = horn.findViewById(R.id.imageView2);
        assertEquals(screen.widthPixels * 30 / 100, iv2.getLayoutParams().width);
        assertEquals(screen.heightPixels * 30 / 100, iv2.getLayoutParams().height);

        ((RadioGroup) horn.findViewById(R.id.radioGroup)).check(R.id.rd2);
        touch(MotionEvent.ACTION_DOWN);
        ShadowMediaPlayer player = shadowOf(horn.mp);
        assertEquals(R.raw.airhorn_1, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(horn.mp.isLooping());
        assertEquals(R.drawable.hornsiren_on, shadowOf(image.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.animatioon_list, shadowOf(iv2.getBackground()).getCreatedFromResId());
        assertTrue(horn.ad.isRunning());

        touch(MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(horn.ad.isRunning());
        assertNull(iv2.getBackground());
        assertEquals(R.drawable.hornsiren_off, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withNoHornCheckedAPressPlaysNothingButCounts() {
        ((RadioGroup) horn.findViewById(R.id.radioGroup)).clearCheck();
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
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

        Intent settingsIntent = select(R.id.action_settings);
        assertEquals(Settings.class.getName(), settingsIntent.getComponent().getClassName());
        Settings settings = Robolectric.buildActivity(Settings.class, settingsIntent).setup().get();
        CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
        assertFalse(vibrate.isChecked());
        vibrate.setChecked(true);

        touch(MotionEvent.ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        assertArrayEquals(new long[] {0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500}, vibrator.getPattern());
        assertEquals(5, vibrator.getRepeat());
        touch(MotionEvent.ACTION_UP);
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = select(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("World Cup 2022 Vuvuzela", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.LordaTia.WorldCupSirenHorn",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
