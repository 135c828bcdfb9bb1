/*
 * Holds one fixture between two countries and its score. A match is settled by playAIMatch, which
 * draws random goals from each team's rating, or by playHumanMatch, which assigns the players to
 * sides and opens a soccer screen with this match attached. inputScore records a given score, and
 * only group matches feed into the teams' tallies.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.gamemodes.soccer.SoccerScreen;
import com.zaldevex.soccar.core.screen.menus.GameOptionsScreen;
import com.zaldevex.soccar.core.utilities.Enums.Team;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;

import java.util.Random;

public class Match {
	public CountryMeta homeTeam, awayTeam;
	public int homeGoals, awayGoals;
	public boolean knockout = false, gamePlayed = false;
	public Match(CountryMeta home, CountryMeta away, boolean knock){
		homeTeam = home;
		awayTeam = away;
		knockout = knock;
	}
	
	public CountryMeta getWinner(){
		// A draw yields null.
		return (homeGoals > awayGoals) ? homeTeam : (awayGoals > homeGoals) ? awayTeam : null;
	}
	
	public boolean containsHumanPlayer(){
		return ((homeTeam.isHuman) || (awayTeam.isHuman));
	}
	
	public void playHumanMatch(SocCar game){
		Team humanSide = Team.Home, nonHumanSide = Team.Away;
		if (awayTeam.isHuman){
			humanSide = Team.Away;
			nonHumanSide = Team.Home;
		}
		for (PlayerInfo p : game.controllerManager.getPlayers()){
			// Players flagged for the cup team take the human country's side, and all others play
			// for the opponent.
			if (p.onSocCarCupTeam) p.team = humanSide;
			else p.team = nonHumanSide;
		}
		game.setScreen(new SoccerScreen(game, homeTeam.countryInfo,
				awayTeam.countryInfo, !knockout, AdvancedOptionsOverlay.ROUNDED_CORNERS.on,
				AdvancedOptionsOverlay.MUSIC.on, GameOptionsScreen.SELECTED_PITCH,
				GameOptionsScreen.MINUTES, this));
	}
	
	public void playAIMatch(){
		Random r = new Random();
		// nextInt(rating) gives 0 to rating-1 goals, so a rating of 3 caps a score at 2; the
		// rating must be positive.
		homeGoals = r.nextInt(homeTeam.countryInfo.rating);
		awayGoals = r.nextInt(awayTeam.countryInfo.rating);
		if (knockout){
			if (homeGoals == awayGoals){
				// A knockout match can't end in a draw, so roll again until one side wins
				int rerollHome = 0, rerollAway = 0;
				while (rerollHome == rerollAway){
					rerollHome = r.nextInt(homeTeam.countryInfo.rating);
					rerollAway = r.nextInt(awayTeam.countryInfo.rating);
				}
				// The reroll only picks the winner, who gets one extra goal: a 1-1 draw followed
				// by a 2-0 reroll becomes 2-1.
				if (rerollHome > rerollAway) homeGoals++;
				else awayGoals++;
			}
		}
		else updateTeamInfo();
		gamePlayed = true;
	}
	
	public void inputScore(int homeScore, int awayScore){
		homeGoals = homeScore;
		awayGoals = awayScore;
		if (!knockout) updateTeamInfo();
	}
	
	public void updateTeamInfo(){
		homeTeam.gamesPlayed++;
		awayTeam.gamesPlayed++;
		homeTeam.goalsFor += homeGoals;
		awayTeam.goalsAgainst += homeGoals;
		awayTeam.goalsFor += awayGoals;
		homeTeam.goalsAgainst += awayGoals;
		// A win earns 3 points and a draw 1 each; for example, a 2-1 result adds 3 points, 2 goals
		// for and 1 against to the home side.
		if (homeGoals > awayGoals) homeTeam.points += 3;
		else if (awayGoals > homeGoals) awayTeam.points += 3;
		else {
			homeTeam.points++;
			awayTeam.points++;
		}
	}
}
