/*
 * Tests the cup's league tables, score entry, knockout draw and a full run by one country.
 * CountryMeta records are built with set points and goals and fed to Group, Match, GroupStage and
 * Knockouts. The last test drives SocCarCup itself through winRound, which proceeds the cup,
 * scores the human match 1-0 for the human side, checks that every other match in the round was
 * already played, and moves on to the next screen.
 */
package com.zaldevex.soccar.core.soccarcup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldevex.soccar.GdxTest;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;
import com.zaldevex.soccar.core.screen.gamemodes.soccer.SoccerScreen;
import com.zaldevex.soccar.core.soccarcup.screens.GroupStageScreen;
import com.zaldevex.soccar.core.soccarcup.screens.KnockoutStageScreen;
import com.zaldevex.soccar.core.soccarcup.screens.WinnerScreen;
import com.zaldevex.soccar.core.utilities.Enums.Team;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class SocCarCupTest extends GdxTest {

	/**
	 * Makes a CountryMeta with the given points, goals for and goals against; its other tallies
	 * keep their defaults.
	 */
	private static CountryMeta meta(Country c, int points, int goalsFor, int goalsAgainst) {
		CountryMeta cm = new CountryMeta(new CountryInfo(c), false);
		cm.points = points;
		cm.goalsFor = goalsFor;
		cm.goalsAgainst = goalsAgainst;
		return cm;
	}

	@Test
	public void theTableSortsByPointsThenGoalDifferenceThenGoalsAndKeepsSeedsOnATie() {
		// d leads on 4 points. a, b and c tie on 3 with goal differences +1, +1 and +2, so c comes
		// second. a and b, both on +1, split on goals scored, where b's 5 beat a's 4.
		CountryMeta a = meta(Country.Brazil, 3, 4, 3), b = meta(Country.Croatia, 3, 5, 4),
				c = meta(Country.Mexico, 3, 2, 0), d = meta(Country.Cameroon, 4, 1, 3);
		Group g = new Group(a, b, c, d);
		g.calculateLeague();
		assertArrayEquals(new CountryMeta[] { d, c, b, a }, g.league);

		// All four have 1 point and a goal difference of 0. c's 2 goals put it top, and a, b and
		// d, level on everything, keep their seed order.
		a = meta(Country.Spain, 1, 1, 1);
		b = meta(Country.Netherlands, 1, 1, 1);
		c = meta(Country.Chile, 1, 2, 2);
		d = meta(Country.Austraila, 1, 1, 1);
		g = new Group(a, b, c, d);
		g.calculateLeague();
		assertArrayEquals(new CountryMeta[] { c, a, b, d }, g.league);
		// Level again after a later round: the seeds, not the last table, settle it.
		c.goalsFor = c.goalsAgainst = 1;
		// With c now level with the rest, the order returns to seeds a, b, c, d instead of keeping
		// c's earlier place.
		g.calculateLeague();
		assertArrayEquals(new CountryMeta[] { a, b, c, d }, g.league);
	}

	@Test
	public void aGroupResultFillsTheTableAndAKnockoutResultDoesNot() {
		CountryMeta home = meta(Country.Brazil, 0, 0, 0), away = meta(Country.Spain, 0, 0, 0);
		// Home wins 2-1, then draws 1-1 away, so it has played 2 with 3+1 = 4 points, 2+1 = 3
		// goals for and 1+1 = 2 against. The third match is a knockout, and its 0-5 changes no
		// tally.
		new Match(home, away, false).inputScore(2, 1);
		new Match(away, home, false).inputScore(1, 1);
		new Match(home, away, true).inputScore(0, 5);
		assertArrayEquals(new int[] { 2, 4, 3, 2 }, new int[] { home.gamesPlayed, home.points, home.goalsFor, home.goalsAgainst });
		assertArrayEquals(new int[] { 2, 1, 2, 3 }, new int[] { away.gamesPlayed, away.points, away.goalsFor, away.goalsAgainst });
	}

	@Test
	public void groupWinnersMeetTheRunnersUpOfThePairedGroupAndWinnersGoOnInOrder() {
		HashMap<Country, CountryMeta> map = new HashMap<Country, CountryMeta>();
		for (Country c : Country.values()) {
			// Every country that checkIsInCup accepts gets a blank record.
			if (CountryInfo.checkIsInCup(c)) map.put(c, meta(c, 0, 0, 0));
		}
		GroupStage gs = new GroupStage(map, null);
		Group[] g = { gs.groupA, gs.groupB, gs.groupC, gs.groupD, gs.groupE, gs.groupF, gs.groupG, gs.groupH };
		// Tables unlike the seeding: D, C, B, A.
		for (Group group : g) group.league = new CountryMeta[] { group.SeedD, group.SeedC, group.SeedB, group.SeedA };
		// Knockouts reads the league tables as set above, so the pairings follow table order, not
		// seeds.
		Knockouts k = new Knockouts(gs, null);
		// For the group pair 2i and 2i+1, last-16 match i is the winner of 2i against the
		// runner-up of 2i+1, and match i+4 is the reverse.
		for (int i = 0; i < 4; i++) {
			assertSame(g[2 * i].league[0], k.last16[i].homeTeam);
			assertSame(g[2 * i + 1].league[1], k.last16[i].awayTeam);
			assertSame(g[2 * i + 1].league[0], k.last16[i + 4].homeTeam);
			assertSame(g[2 * i].league[1], k.last16[i + 4].awayTeam);
		}
		// Away sides win the even matches, home sides the odd ones.
		for (int i = 0; i < 8; i++) k.last16[i].inputScore(i % 2, 1 - i % 2);
		// Even matches end 0-1 and odd ones 1-0, so quarter final i pairs the away winner of
		// last-16 match 2i with the home winner of match 2i+1.
		k.populateQuarterFinal();
		for (int i = 0; i < 4; i++) {
			assertSame(k.last16[2 * i].awayTeam, k.quarterFinals[i].homeTeam);
			assertSame(k.last16[2 * i + 1].homeTeam, k.quarterFinals[i].awayTeam);
		}
	}

	@Test
	public void aKnockoutAIMatchNeverEndsLevel() {
		// Rated 2, they score 0 or 1 and draw half the time before the replay.
		Match m = new Match(meta(Country.Iran, 0, 0, 0), meta(Country.Honduras, 0, 0, 0), true);
		// At the draw rate stated above, a level result that went unbroken would escape all 500
		// runs with a chance of only 2^-500.
		for (int i = 0; i < 500; i++) {
			m.playAIMatch();
			assertNotEquals(m.homeGoals, m.awayGoals);
		}
	}

	/** Plays the next round: A.I. matches get results, the human match opens and is won 1-0. */
	private static void winRound(SocCar game, List<Match> round) {
		// proceedCup must open the human match as a SoccerScreen.
		game.socCarCup.proceedCup();
		assertTrue(game.getScreen() instanceof SoccerScreen);
		for (Match m : round) {
			// The human side wins 1-0 at whichever end it plays.
			if (m.containsHumanPlayer()) m.inputScore(m.homeTeam.isHuman ? 1 : 0, m.awayTeam.isHuman ? 1 : 0);
			else assertTrue(m.gamePlayed);
		}
		game.socCarCup.showNextScreenOfCup();
	}

	@Test
	public void theHumanCountryWinsItsWayFromTheGroupToTheWinnerScreen() {
		SocCar game = newGame();
		// An A.I. player made on the home side is put on the cup team, and the cup is built for
		// Cameroon.
		game.controllerManager.createAIPlayer(Team.Home).onSocCarCupTeam = true;
		game.socCarCup = new SocCarCup(Country.Cameroon, game);
		SocCarCup cup = game.socCarCup;
		CountryMeta human = cup.countryMap.get(Country.Cameroon);
		Group g = cup.groupStage.humanGroup;
		// Cameroon is drawn in group A, and the cup opens on the group screen.
		assertSame(cup.groupStage.groupA, g);
		assertTrue(game.getScreen() instanceof GroupStageScreen);
		int round = 0;
		// Each of the three group wins adds one game and 3 points, and the group screen shows
		// again.
		for (List<Match> matches : Arrays.asList(g.firstRound, g.secondRound, g.thirdRound)) {
			winRound(game, matches);
			round++;
			assertTrue(game.getScreen() instanceof GroupStageScreen);
			assertEquals(round, human.gamesPlayed);
			assertEquals(3 * round, human.points);
		}
		// Nine points put Cameroon top of group A.
		assertSame(human, g.league[0]);

		// After the groups the cup moves to the knockout screen, and group A's winner is at home
		// in last-16 match 0, as in the draw test.
		cup.proceedCup();
		assertTrue(game.getScreen() instanceof KnockoutStageScreen);
		Knockouts k = cup.knockOutStage;
		assertSame(human, k.last16[0].homeTeam);
		winRound(game, Arrays.asList(k.last16));
		winRound(game, Arrays.asList(k.quarterFinals));
		winRound(game, Arrays.asList(k.semiFinals));
		// After the semi-finals the knockout screen still shows; winning the final leads to the
		// winner screen with Cameroon as winner.
		assertTrue(game.getScreen() instanceof KnockoutStageScreen);
		winRound(game, Arrays.asList(k.theFinal));
		assertTrue(game.getScreen() instanceof WinnerScreen);
		assertSame(human, k.theFinal.getWinner());
	}
}
