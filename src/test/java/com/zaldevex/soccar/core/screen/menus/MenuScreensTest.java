/*
 * Walks the menu screens with the TestControls pad: main menu to credits and back, both modes
 * through the controls instructions to team select, and the options and advanced options screens.
 * The options are static, so the @After puts the match length and golden goal back to 2 and on for
 * later tests. The last test also checks that a second visit to advanced options leaves the total
 * of allocated native buffers unchanged.
 */
package com.zaldevex.soccar.core.screen.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.BufferUtils;
import com.zaldevex.soccar.ScreenTest;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;
import com.zaldevex.soccar.core.screen.basicteamselect.BasicTeamSelectScreen;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.OptionsScreenOverlay;

import org.junit.After;
import org.junit.Test;

public class MenuScreensTest extends ScreenTest {
	@After
	public void restoreOptions() {
		OptionsScreenOverlay.minutes = 2;
		AdvancedOptionsOverlay.GOLDEN_GOAL.on = true;
	}

	@Test
	public void creditsOpensFromTheMainMenuAndAnyButtonComesBack() {
		game.setScreen(new MainMenuScreen(game));
		// Two downs and a confirm open the credits.
		input(() -> pad.y = -1);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof CreditsScreen);

		// A plain press leaves the credits.
		input(() -> pad.press());
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void exhibitionAndCupEachGoThroughTheirInstructionsToTheirTeamSelect() {
		game.setScreen(new MainMenuScreen(game));
		// The first item opens the instructions, and confirming them opens team select in
		// exhibition mode.
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof ControlsInstructionsScreen);
		input(() -> pad.confirm = true);
		assertFalse(((BasicTeamSelectScreen) game.getScreen()).socCarCupMode);

		game.setScreen(new MainMenuScreen(game));
		// Two ups and a confirm also open the instructions, and back from there returns to the
		// main menu.
		input(() -> pad.y = 1);
		input(() -> pad.y = 1);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof ControlsInstructionsScreen);
		input(() -> pad.back = true);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		// From the returned menu, one down and two confirms reach team select in cup mode.
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		input(() -> pad.confirm = true);
		assertTrue(((BasicTeamSelectScreen) game.getScreen()).socCarCupMode);
	}

	@Test
	public void optionsChangeTheMatchLengthAndAdvancedOptionsToggleGoldenGoal() {
		CountryInfo home = new CountryInfo(Country.Brazil), away = new CountryInfo(Country.Spain);
		game.setScreen(new GameOptionsScreen(game, home, away, false));
		// Down to the length row, right twice and confirm: the match length ends at 3 minutes.
		input(() -> pad.y = -1);
		input(() -> pad.x = 1);
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		assertEquals(3, OptionsScreenOverlay.minutes);

		// Down and confirm open advanced options; the empty input only renders more frames before
		// the screen is checked.
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		input(() -> {
		});
		assertTrue(game.getScreen() instanceof AdvancedOptionsScreen);
		// Two downs and a confirm turn golden goal off, and back returns to the options screen.
		input(() -> pad.y = -1);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		assertFalse(AdvancedOptionsOverlay.GOLDEN_GOAL.on);
		input(() -> pad.back = true);
		assertTrue(game.getScreen() instanceof GameOptionsScreen);

		// Another visit leaves no more batch buffers behind once the frames are done.
		long allocated = allocatedAfterTheFrame();
		// A second trip to advanced options and back must end at the same byte total as before.
		input(() -> pad.y = -1);
		input(() -> pad.y = -1);
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof AdvancedOptionsScreen);
		input(() -> pad.back = true);
		assertTrue(game.getScreen() instanceof GameOptionsScreen);
		assertEquals(allocated, allocatedAfterTheFrame());
	}

	/**
	 * Runs the headless app's queued runnables first, so any work posted for the end of the frame
	 * is done before BufferUtils' total is read.
	 */
	private static long allocatedAfterTheFrame() {
		((HeadlessApplication) Gdx.app).executeRunnables();
		return BufferUtils.getAllocatedBytesUnsafe();
	}
}
