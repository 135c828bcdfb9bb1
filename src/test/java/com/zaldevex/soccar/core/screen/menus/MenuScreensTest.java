package com.zaldevex.soccar.core.screen.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.GdxTest;
import com.zaldevex.soccar.TestControls;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;
import com.zaldevex.soccar.core.screen.basicteamselect.BasicTeamSelectScreen;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.OptionsScreenOverlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuScreensTest extends GdxTest {
	private SocCar game;
	private TestControls pad;

	@Before
	public void setUp() {
		game = newGame();
		pad = new TestControls();
		game.controllerManager.allControls.add(pad);
	}

	@After
	public void restoreOptions() {
		OptionsScreenOverlay.minutes = 2;
		AdvancedOptionsOverlay.GOLDEN_GOAL.on = true;
	}

	/** Lets the screen's cool downs run out, then renders once with the given input. */
	private void input(Runnable press) {
		game.getScreen().render(1f);
		game.getScreen().render(1f);
		press.run();
		game.getScreen().render(1f);
		pad.x = pad.y = 0;
		pad.confirm = pad.back = false;
	}

	@Test
	public void creditsOpensFromTheMainMenuAndAnyButtonComesBack() {
		game.setScreen(new MainMenuScreen(game));
		input(() -> pad.y = -1);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof CreditsScreen);

		input(() -> pad.press());
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void exhibitionAndCupEachGoThroughTheirInstructionsToTheirTeamSelect() {
		game.setScreen(new MainMenuScreen(game));
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof ControlsInstructionsScreen);
		input(() -> pad.confirm = true);
		assertFalse(((BasicTeamSelectScreen) game.getScreen()).socCarCupMode);

		game.setScreen(new MainMenuScreen(game));
		input(() -> pad.y = 1);
		input(() -> pad.y = 1);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof ControlsInstructionsScreen);
		input(() -> pad.back = true);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		input(() -> pad.confirm = true);
		assertTrue(((BasicTeamSelectScreen) game.getScreen()).socCarCupMode);
	}

	@Test
	public void optionsChangeTheMatchLengthAndAdvancedOptionsToggleGoldenGoal() {
		CountryInfo home = new CountryInfo(Country.Brazil), away = new CountryInfo(Country.Spain);
		game.setScreen(new GameOptionsScreen(game, home, away, false));
		input(() -> pad.y = -1);
		input(() -> pad.x = 1);
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		assertEquals(3, OptionsScreenOverlay.minutes);

		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		input(() -> {
		});
		assertTrue(game.getScreen() instanceof AdvancedOptionsScreen);
		input(() -> pad.y = -1);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		assertFalse(AdvancedOptionsOverlay.GOLDEN_GOAL.on);
		input(() -> pad.back = true);
		assertTrue(game.getScreen() instanceof GameOptionsScreen);
	}
}
