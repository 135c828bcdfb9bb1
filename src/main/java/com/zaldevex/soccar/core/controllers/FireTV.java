package com.zaldevex.soccar.core.controllers;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

/**
 * The Amazon Fire TV game controller as Android reports it: key codes for the buttons and, for
 * the axes, their index among the device's joystick motion ranges.
 */
public class FireTV {
	public static final int BUTTON_A = 96, BUTTON_B = 97, BUTTON_X = 99, BUTTON_Y = 100;
	public static final int BUTTON_R1 = 103, BUTTON_MENU = 82, BUTTON_PLAY_PAUSE = 85;
	public static final int AXIS_LEFT_X = 0, AXIS_LEFT_Y = 1, AXIS_RIGHT_X = 2, AXIS_RIGHT_Y = 3;
	public static final int AXIS_DPAD_X = 4, AXIS_DPAD_Y = 5;

	/**
	 * Amazon makes the device and its model starts with AFT. Android's Build is read only on
	 * Android, so the desktop never loads it.
	 */
	public static boolean isRunningOnFireTV() {
		if (Gdx.app == null || Gdx.app.getType() != ApplicationType.Android) {
			return false;
		}
		try {
			Class<?> build = Class.forName("android.os.Build");
			String manufacturer = (String) build.getField("MANUFACTURER").get(null);
			String model = (String) build.getField("MODEL").get(null);
			return "Amazon".equalsIgnoreCase(manufacturer) && model != null && model.startsWith("AFT");
		} catch (Exception e) {
			return false;
		}
	}
}
