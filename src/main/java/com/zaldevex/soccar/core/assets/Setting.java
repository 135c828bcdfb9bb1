package com.zaldevex.soccar.core.assets;

/*
 * All settings for the current program are stored here.
 */
public class Setting {
	/**
	 * Call all methods to load settings used in program.
	 */
	public static void load() {

		// Called from Assets.load after audio and before the menu sprites.
		loadSettings();
	}

	private static void loadSettings() {

	}
}
