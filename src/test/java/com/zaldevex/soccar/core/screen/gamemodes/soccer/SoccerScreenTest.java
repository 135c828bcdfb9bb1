/*
 * Runs SoccerScreen on a game that holds one human home player driving through a TestControls. The
 * tests check driving, the clock, goal detection and own goals, full time with and without draws,
 * and a cup match reporting its score back. JUnit makes a new instance for each test, so every
 * test gets a fresh game, player and controls from the constructor. Each match is Brazil against
 * Spain; only drawAllowed varies.
 */
package com.zaldevex.soccar.core.screen.gamemodes.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.GdxTest;
import com.zaldevex.soccar.TestControls;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.soccarcup.Match;
import com.zaldevex.soccar.core.soccarcup.SocCarCup;
import com.zaldevex.soccar.core.soccarcup.screens.GroupStageScreen;
import com.zaldevex.soccar.core.utilities.Enums.Team;
import com.zaldevex.soccar.core.ux.PitchPicker;

import org.junit.Test;

public class SoccerScreenTest extends GdxTest {
	private final SocCar game = newGame();
	private final TestControls controls = new TestControls();

	/** A game with one human player on the home side. */
	public SoccerScreenTest() {
		PlayerInfo player = new PlayerInfo(controls);
		player.team = Team.Home;
		game.controllerManager.getPlayers().add(player);
		game.controllerManager.allControls.add(controls);
	}

	private SoccerScreen newMatch(boolean drawAllowed) {
		return new SoccerScreen(game, new CountryInfo(Country.Brazil), new CountryInfo(Country.Spain), drawAllowed,
				true, false, PitchPicker.PitchOptions.green, 1);
	}

	@Test
	public void aCarDrivesAndTheClockRuns() {
		SoccerScreen screen = newMatch(true);
		game.setScreen(screen);
		controls.throttle = true;
		// Ten frames of 0.1 s make one second of throttle.
		for (int i = 0; i < 10; i++) {
			screen.render(0.1f);
		}
		// Home faces the right goal from x 60 m.
		assertTrue(screen.cars.get(0).body.getPosition().x > 65);
		// The final argument 1 gives a 60 s clock: one second of frames leaves 59, and update(61)
		// in the tests below passes full time.
		assertEquals(59, screen.timeLeft, 0.01f);
	}

	@Test
	public void theBallOverAGoalLineScoresForTheOtherSide() {
		SoccerScreen screen = newMatch(true);
		// Home touched last and the ball is over the left line at x 5, so away scores and the goal
		// counts as an own goal.
		screen.lastTouch = Team.Home;
		screen.ball.setTransform(5, 54, 0);
		assertTrue(screen.checkForGoal());
		assertEquals(1, game.awayGoals);
		assertTrue(screen.ownGoal);

		// At x 180 the ball is still in play; at x 187 it is over the right line, which scores for
		// home and is not an own goal.
		screen.ball.setTransform(180, 54, 0);
		assertFalse(screen.checkForGoal());
		screen.ball.setTransform(187, 54, 0);
		assertTrue(screen.checkForGoal());
		assertEquals(1, game.homeGoals);
		assertFalse(screen.ownGoal);
	}

	@Test
	public void aLevelFullTimeEndsTheMatchWhenDrawsAreAllowed() {
		SoccerScreen screen = newMatch(true);
		// A level score at full time with draws allowed ends the match without golden goal.
		screen.update(61);
		assertTrue(screen.finished);
		assertFalse(screen.goldenGoal);
	}

	@Test
	public void aLevelFullTimeWithoutDrawsGoesOnToTheNextGoal() {
		SoccerScreen screen = newMatch(false);
		// Without draws, a level full time switches to golden goal instead of finishing.
		screen.update(61);
		assertTrue(screen.goldenGoal);
		assertFalse(screen.finished);

		// The next goal, at x 187, scores for home, and a further 2 s of updates ends the match.
		screen.ball.setTransform(187, 54, 0);
		screen.update(0.1f);
		assertEquals(1, game.homeGoals);
		screen.update(2);
		assertTrue(screen.finished);
	}

	@Test
	public void aFinishedCupMatchReportsItsScore() {
		// The human player is put on the cup team before the cup is built, and playing the human
		// match opens a SoccerScreen.
		game.controllerManager.getPlayers().get(0).onSocCarCupTeam = true;
		game.socCarCup = new SocCarCup(Country.Brazil, game);
		Match match = game.socCarCup.groupStage.humanGroup.firstRound.get(0);
		match.playHumanMatch(game);
		SoccerScreen screen = (SoccerScreen) game.getScreen();

		// With the score set to 2-1, full time is called and 1.1 s passes; a press then carries
		// the result back to the match and the group screen, and the win gives home 3 points.
		game.homeGoals = 2;
		game.awayGoals = 1;
		screen.fullTime();
		screen.render(1.1f);
		controls.press();
		screen.render(0.1f);

		assertEquals(2, match.homeGoals);
		assertEquals(1, match.awayGoals);
		assertEquals(3, match.homeTeam.points);
		assertTrue(game.getScreen() instanceof GroupStageScreen);
	}
}
