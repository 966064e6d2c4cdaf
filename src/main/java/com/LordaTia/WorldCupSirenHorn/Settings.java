/*
 * Shows the preference screen from R.xml.setting; saved values go to the default shared
 * preferences, where MainActivity reads the vibrate key.
 */
package com.LordaTia.WorldCupSirenHorn;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);  addPreferencesFromResource(R.xml.setting);
    }
}
