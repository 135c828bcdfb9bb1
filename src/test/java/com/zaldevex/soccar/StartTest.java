/*
 * Checks the real start-up path: on a fresh SocCar, create followed by one render must leave the
 * main menu as the current screen.
 */
package com.zaldevex.soccar;

import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.screen.menus.MainMenuScreen;

import org.junit.Test;

public class StartTest extends GdxTest {
	@Test
	public void createLoadsAssetsAndShowsTheMainMenu() {
		SocCar game = new SocCar();
		game.create();
		game.render();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}
}
