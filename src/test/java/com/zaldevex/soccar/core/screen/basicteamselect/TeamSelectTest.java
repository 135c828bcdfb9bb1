/*
 * Drives BasicTeamSelectScreen with the TestControls pad through ScreenTest.input, checking side
 * choice, the A.I. overlay, the warning and error dialogs, and the path on to country select and
 * options. The dialogs are private fields of the screen, reached by reflection under their field
 * names. AddAiOverlay's count limits are also checked directly, without a screen.
 */
package com.zaldevex.soccar.core.screen.basicteamselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.ScreenTest;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.menus.CountrySelectScreen;
import com.zaldevex.soccar.core.screen.menus.GameOptionsScreen;
import com.zaldevex.soccar.core.utilities.Enums.Team;
import com.zaldevex.soccar.core.ux.AddAiOverlay;
import com.zaldevex.soccar.core.ux.ConfirmDialogOverlay;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class TeamSelectTest extends ScreenTest {
	/**
	 * Reads the named private dialog field by reflection; if the field is renamed,
	 * getDeclaredField throws NoSuchFieldException.
	 */
	private static ConfirmDialogOverlay dialog(Object screen, String name) throws Exception {
		java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ConfirmDialogOverlay) field.get(screen);
	}

	private static boolean shown(Object screen, String name) throws Exception {
		return dialog(screen, name).showDialog;
	}

	@Test
	public void aJoinedPlayerPicksHomeGetsAnAiOpponentAndPicksBothCountries() {
		// homeGoals starts at 3, so the later check for 0 shows that this path resets the score.
		game.homeGoals = 3;
		BasicTeamSelectScreen screen = new BasicTeamSelectScreen(game, false);
		game.setScreen(screen);
		// Join with a press, move left to pick home, and confirm: the A.I. overlay opens with one
		// A.I. on each side.
		input(() -> pad.press());
		input(() -> pad.x = -1);
		input(() -> pad.confirm = true);
		assertTrue(screen.aiOverlay.showOverlay);
		assertEquals(1, screen.aiOverlay.homeAi);
		assertEquals(1, screen.aiOverlay.awayAi);

		// Confirming the overlay moves on to country select, with the human on home and an A.I.
		// player created for away.
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof CountrySelectScreen);
		assertEquals(0, game.homeGoals);
		PlayerInfo human = game.controllerManager.getPlayers().get(0), ai = game.controllerManager.getPlayers().get(1);
		assertEquals(Team.Home, human.team);
		assertTrue(ai.controls.isAi() && ai.team == Team.Away);

		// Confirm, move right, then confirm twice more to get through both country picks to the
		// options screen.
		input(() -> pad.confirm = true);
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		input(() -> pad.confirm = true);
		assertTrue(game.getScreen() instanceof GameOptionsScreen);
	}

	@Test
	public void theCupOffersOnlyHomeAndWarnsWhileNobodyPickedASide() throws Exception {
		// In cup mode, moving right and confirming picks no side, so the no-human warning shows
		// and the A.I. overlay stays shut.
		BasicTeamSelectScreen screen = new BasicTeamSelectScreen(game, true);
		game.setScreen(screen);
		input(() -> pad.press());
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		assertTrue(shown(screen, "noHumanPlayersWarning"));
		assertFalse(screen.aiOverlay.showOverlay);

		// Back closes the warning; moving left and confirming then opens the overlay with one home
		// human and no away A.I.
		input(() -> pad.back = true);
		input(() -> pad.x = -1);
		input(() -> pad.confirm = true);
		assertEquals(1, screen.aiOverlay.homeHumans);
		assertEquals(0, screen.aiOverlay.awayAi);
	}

	@Test
	public void aSideWithNobodyWarnsAndNobodyAtAllIsAnError() throws Exception {
		BasicTeamSelectScreen screen = new BasicTeamSelectScreen(game, false);
		game.setScreen(screen);
		input(() -> pad.press());
		input(() -> pad.x = -1);
		input(() -> pad.confirm = true);
		// After picking home, moving right and down and then confirming raises the warning that
		// one side is empty.
		input(() -> pad.x = 1);
		input(() -> pad.y = -1);
		input(() -> pad.confirm = true);
		assertTrue(shown(screen, "oneSideHasNoPlayersWarning"));

		// Back, then right and confirm leaves no human on a side, so the no-human warning shows;
		// two more confirms go on past it to the no-players error.
		input(() -> pad.back = true);
		input(() -> pad.x = 1);
		input(() -> pad.confirm = true);
		assertTrue(shown(screen, "noHumanPlayersWarning"));
		input(() -> pad.confirm = true);
		input(() -> pad.confirm = true);
		assertTrue(shown(screen, "noPlayersError"));

		// The lone button stays the choice after a sideways press.
		ConfirmDialogOverlay error = dialog(screen, "noPlayersError");
		// A sideways press on the one-button dialog must not move the choice, so the following
		// confirm still presses it.
		pad.x = 1;
		error.checkForControllerInputs(pad);
		pad.x = 0;
		pad.confirm = true;
		error.checkForControllerInputs(pad);
		assertTrue(error.confirmOptionPressed);
	}

	@Test
	public void aiCountsStayBetweenTheHumansAndWhatTheCarsAllow() {
		AddAiOverlay overlay = new AddAiOverlay(new Vector2(960, 540), false);
		// Home A.I. cannot fall below the two home humans. With away at 6, a rise is refused, so 2
		// home plus 6 away is the cap here.
		overlay.homeHumans = overlay.homeAi = 2;
		overlay.changeCount(0, -1);
		assertEquals(2, overlay.homeAi);
		overlay.awayAi = 6;
		overlay.changeCount(0, 1);
		assertEquals(2, overlay.homeAi);
		// Up is handled, since checkForInputs returns true, but the count still stays at 2.
		pad.y = 1;
		assertTrue(overlay.checkForInputs(pad));
		assertEquals(2, overlay.homeAi);
		// Right moves to the away column, where down lowers the count from 6 to 5.
		pad.x = 1;
		pad.y = 0;
		overlay.checkForInputs(pad);
		pad.x = 0;
		pad.y = -1;
		overlay.checkForInputs(pad);
		assertEquals(5, overlay.awayAi);

		// In cup mode a rise from 4 home A.I. is refused.
		AddAiOverlay cup = new AddAiOverlay(new Vector2(960, 540), true);
		cup.homeAi = 4;
		cup.changeCount(0, 1);
		assertEquals(4, cup.homeAi);
	}
}
