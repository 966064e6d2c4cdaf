package com.LordaTia.WorldCupSirenHorn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * Horn screen: holding the image loops the selected sound, animates iv2 and optionally vibrates.
 * Releasing, a cancelled touch or leaving the screen stops all of it, and every third press tries
 * to show an interstitial.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private RadioButton rd1,rd2,rd3,rd4,rd5,rd6;
    private RadioGroup radioGroup;

    AnimationDrawable animation;
    MediaPlayer mp;
    Vibrator vib;
    AdManager reklam;
    SharedPreferences setting;
    Boolean vibrate_state;
    int sayac;

    private ImageView img,iv2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView);

        // Both ads are requested here, at creation, so the interstitial has time to load before
        // the third press.
        reklam = new AdManager(this);
        reklam.createBanner(mAdView);
        reklam.createGecis();

        // Presses since the last interstitial attempt.
        sayac = 0;

        setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        loadSetting();

        img = findViewById(R.id.imageView);
        img.setOnTouchListener(this);
        iv2 = findViewById(R.id.imageView2);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // iv2 gets 30% of screen width and height, using integer division. For example, 1080x1920
        // gives 324x576.
        int widthPercent = 30, heightPercent = 30;

        width = (width * widthPercent) /100;
        height = (height * heightPercent) / 100;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        iv2.setLayoutParams(layoutParams);

    }

    private void loadSetting(){

        setting.registerOnSharedPreferenceChangeListener(this);
        // Vibration stays off when the key was never saved.
        vibrate_state = setting.getBoolean("vibrate", false);
    }

    private void muzikCal(int raw){

        // Even indices are off-times and odd ones on-times: no delay, then 1000 ms on / 500 ms
        // off. Repeat index 5 keeps cycling from pattern[5] until cancel() on release.
        long[] pattern = {0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500};

        vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        // A new player is created on every press. ACTION_UP or ACTION_CANCEL releases it, so
        // nothing is reused between presses.
        mp = MediaPlayer.create(MainActivity.this, raw);
        mp.start();
        mp.setLooping(true);
        img.setBackgroundResource(R.drawable.hornsiren_on);
        // animation is assigned in onTouch before this runs; calling muzikCal from elsewhere first
        // would hit a null animation.
        animation.start();

        if (vibrate_state)
            vib.vibrate(pattern,5);
    }


    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();

        // Looked up again on every touch event, including release. The background is reassigned
        // each time, so animation always refers to the drawable currently on iv2.
        radioGroup=findViewById(R.id.radioGroup);
        int radioButtonID = radioGroup.getCheckedRadioButtonId();

        iv2 = findViewById(R.id.imageView2);
        iv2.setBackgroundResource(R.drawable.animatioon_list);
        animation = (AnimationDrawable) iv2.getBackground();

        animation.setOneShot(false);

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                // Counted even when no button is checked. Then the id is -1, no case matches and
                // no sound plays.
                sayac++;

                switch (radioButtonID){

                    case R.id.rd1:
                        muzikCal(R.raw.airhorn);
                    break;

                    case R.id.rd2:
                        muzikCal(R.raw.airhorn_1);
                        break;

                    case R.id.rd3:
                        muzikCal(R.raw.airhorn_2);
                        break;

                    case R.id.rd4:
                        muzikCal(R.raw.airhorn_3);
                        break;

                    case R.id.rd5:
                        muzikCal(R.raw.airhorn_4);
                        break;

                    case R.id.rd6:
                        muzikCal(R.raw.airhorn_5);
                        break;
            }

            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // release() leaves mp non-null but unusable; the next press replaces it.
                if (mp != null)
                    mp.release();

                animation.stop();
                iv2.setBackgroundResource(0);
                img.setBackgroundResource(R.drawable.hornsiren_off);

                if (vib != null)
                    vib.cancel();

                // show an interstitial on every third press
                if (sayac % 3 == 0) {
                    // Shows only if loaded, then switches the listener so a fresh ad loads after
                    // this one closes.
                    reklam.GecisGoster();
                    reklam.GecisTekrarYukle();
                    sayac = 0;
                }

            break;

        }
        // Consuming the event is what makes ACTION_UP arrive here after ACTION_DOWN.
        return true;
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            Intent i = new Intent(getApplicationContext(), Settings.class);
            startActivity(i);
            return true;
        }
        else if (id == R.id.action_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "World Cup 2022 Vuvuzela");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.LordaTia.WorldCupSirenHorn");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share With"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)    {

        // Runs for any changed key, not only "vibrate".
        loadSetting();
    }


    public void onBackPressed() {

        super.onBackPressed();
        // Tries the interstitial while leaving; nothing shows if it has not loaded.
        reklam.GecisGoster();
    }

    protected void onDestroy() {

        super.onDestroy();
        // Leaving while the horn is held: stop the looping sound and the vibration.
        if (mp != null)
            mp.release();

        if (vib != null)
            vib.cancel();
    }
}
