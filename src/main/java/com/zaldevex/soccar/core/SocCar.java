package com.zaldevex.soccar.core;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.controllers.mappings.Ouya;
import com.zaldevex.soccar.core.assets.Assets;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.controllers.ControllerManager;
import com.zaldevex.soccar.core.controllers.FireTV;
import com.zaldevex.soccar.core.screen.menus.MainMenuScreen;
import com.zaldevex.soccar.core.soccarcup.SocCarCup;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;

/**
 * The game every screen is handed: input, the cup in play and the score of the match in play.
 */
public class SocCar extends Game {
	/** True only on an Android device that is neither an Ouya nor a Fire TV. */
	public static boolean touchScreen = false;

	public ControllerManager controllerManager;
	public SocCarCup socCarCup;
	public int homeGoals, awayGoals;

	@Override
	public void create() {
		// Art picks its instruction images from this, so it is set before the assets load.
		touchScreen = Gdx.app.getType() == ApplicationType.Android && !Ouya.runningOnOuya && !FireTV.isRunningOnFireTV();
		Assets.load();
		controllerManager = new ControllerManager(touchScreen);
		Gdx.input.setInputProcessor(controllerManager);
		Gdx.input.setCatchKey(Keys.BACK, true);
		if (AdvancedOptionsOverlay.MUSIC.on) {
			Audio.playNextTrack();
		}
		setScreen(new MainMenuScreen(this));
	}

	public void resetCounters() {
		homeGoals = 0;
		awayGoals = 0;
	}
}
