/*
 * Starts the game on desktop through the LWJGL3 backend: it builds a titled window configuration
 * and hands it with a new SocCar to the application.
 */
package com.zaldevex.soccar.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.zaldevex.soccar.core.SocCar;

/** The desktop start: the game in a 1280x720 window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Soc-Car");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new SocCar(), config);
	}
}
