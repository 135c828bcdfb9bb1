/*
 * Android entry activity that keeps the display awake and starts the libGDX game SocCar with
 * default backend settings.
 */
package com.zaldevex.soccar2.android;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zaldevex.soccar.core.SocCar;

public class SocCarActivity extends AndroidApplication {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the display from dimming or locking while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The config is left at its defaults.
        initialize(new SocCar(), config);
    }
}
