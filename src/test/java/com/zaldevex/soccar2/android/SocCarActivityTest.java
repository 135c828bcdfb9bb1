/*
 * Checks, under Robolectric, that creating the activity hands libGDX a SocCar game and that the
 * app name resolves.
 */
package com.zaldevex.soccar2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.core.SocCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The libGDX backend package must be instrumented, or the graphics shadow would not replace its GL
 * 2.0 check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SocCarActivityTest {
	@Test
	public void onCreateHandsTheGameToLibGdx() {
		// Only create() runs, so this checks what onCreate sets up.
		SocCarActivity activity = Robolectric.buildActivity(SocCarActivity.class).create().get();
		assertTrue(activity.getApplicationListener() instanceof SocCar);
		assertEquals("Soc-Car", activity.getString(R.string.app_name));
	}
}
