package com.zaldevex.soccar;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Assets;
import com.zaldevex.soccar.core.controllers.ControllerManager;

import org.junit.BeforeClass;

/**
 * Starts libGDX headless once, with the stub GL, and loads the game's assets.
 */
public abstract class GdxTest {
	private static boolean started = false;

	@BeforeClass
	public static void startGdx() {
		if (!started) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			Gdx.gl = Gdx.gl20 = StubGL20.create();
			Assets.load();
			started = true;
		}
	}

	/** A game as SocCar.create sets it up, with the keyboard, without opening the main menu. */
	protected static SocCar newGame() {
		SocCar game = new SocCar();
		game.controllerManager = new ControllerManager(false);
		return game;
	}
}
