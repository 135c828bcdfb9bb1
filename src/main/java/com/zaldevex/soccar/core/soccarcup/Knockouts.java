/*
 * Builds and plays the single-elimination bracket from the group tables. Each round has a played
 * flag, and playNextRound plays the first unplayed round, building its fixtures from the previous
 * winners if they don't exist yet. loadNextRound builds the next round's fixtures ahead of time so
 * the bracket screen can show them. A round that includes the human team ends by opening that
 * match; otherwise the next cup screen is shown directly.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.SocCar;

public class Knockouts {
	public Match[] last16, quarterFinals, semiFinals;
	public Match theFinal;
	public boolean playedLast16 = false, playedQF = false,
			playedSF = false, playedFinal = false;
	private SocCar game;
	
	public Knockouts(GroupStage gs, SocCar g){
		game = g;
		populateLast16(gs);
	}
	
	public void playNextRound(){
		if (!playedLast16) playLast16Round();
		else if (!playedQF) playQFRound();
		else if (!playedSF) playSFRound();
		else if (!playedFinal) playTheFinal();
	}
	
	public void loadNextRound(){
		// The latest finished round is checked first, so only the round right after it gets built.
		if (playedSF){
			if (theFinal == null) populateFinal();
		}
		else if (playedQF){
			if (semiFinals == null) populateSemiFinal();
		}
		else if (playedLast16){
			if (quarterFinals == null) populateQuarterFinal();
		}
	}
	
	public void playLast16Round(){
		Match humanMatch = null;
		// The flag is set before the matches run, so the round counts as played even while the
		// human match is still on screen.
		playedLast16 = true;
		for (Match m : last16){
			if (!m.gamePlayed){
				if (m.containsHumanPlayer()) humanMatch = m;
				else m.playAIMatch();
			}
		}
		// Only one human match is kept per round, and every AI match is settled before it starts.
		if (humanMatch != null) humanMatch.playHumanMatch(game);
		else game.socCarCup.showNextScreenOfCup();
	}
	public void playQFRound(){
		Match humanMatch = null;
		playedQF = true;
		if (quarterFinals == null) populateQuarterFinal();
		for (Match m : quarterFinals){
			if (!m.gamePlayed){
				if (m.containsHumanPlayer()) humanMatch = m;
				else m.playAIMatch();
			}
		}
		if (humanMatch != null) humanMatch.playHumanMatch(game);
		else game.socCarCup.showNextScreenOfCup();
	}
	public void playSFRound(){
		Match humanMatch = null;
		playedSF = true;
		if (semiFinals == null) populateSemiFinal();
		for (Match m : semiFinals){
			if (!m.gamePlayed){
				if (m.containsHumanPlayer()) humanMatch = m;
				else m.playAIMatch();
			}
		}
		if (humanMatch != null) humanMatch.playHumanMatch(game);
		else game.socCarCup.showNextScreenOfCup();
	}
	public void playTheFinal(){
		if (theFinal == null) populateFinal();
		playedFinal = true;
		if (!theFinal.gamePlayed){
			if (theFinal.containsHumanPlayer()) theFinal.playHumanMatch(game);
			else {
				theFinal.playAIMatch();
				game.socCarCup.showNextScreenOfCup();
			}
		}
	}
	
	public void populateLast16(GroupStage gs){
		last16 = new Match[8];
		// Each group winner meets another group's runner-up. The winners of paired groups land in
		// opposite halves: A's winner is in the first four ties and B's in the last four.
		last16[0] = new Match(gs.groupA.league[0], gs.groupB.league[1], true);
		last16[1] = new Match(gs.groupC.league[0], gs.groupD.league[1], true);
		last16[2] = new Match(gs.groupE.league[0], gs.groupF.league[1], true);
		last16[3] = new Match(gs.groupG.league[0], gs.groupH.league[1], true);
		last16[4] = new Match(gs.groupB.league[0], gs.groupA.league[1], true);
		last16[5] = new Match(gs.groupD.league[0], gs.groupC.league[1], true);
		last16[6] = new Match(gs.groupF.league[0], gs.groupE.league[1], true);
		last16[7] = new Match(gs.groupH.league[0], gs.groupG.league[1], true);
	}
	public void populateQuarterFinal(){
		quarterFinals = new Match[4];
		// getWinner returns null for a drawn match, so every match of the earlier round needs a
		// decisive result before this runs.
		quarterFinals[0] = new Match(last16[0].getWinner(), last16[1].getWinner(), true);
		quarterFinals[1] = new Match(last16[2].getWinner(), last16[3].getWinner(), true);
		quarterFinals[2] = new Match(last16[4].getWinner(), last16[5].getWinner(), true);
		quarterFinals[3] = new Match(last16[6].getWinner(), last16[7].getWinner(), true);
	}
	public void populateSemiFinal(){
		semiFinals = new Match[2];
		semiFinals[0] = new Match(quarterFinals[0].getWinner(), quarterFinals[1].getWinner(), true);
		semiFinals[1] = new Match(quarterFinals[2].getWinner(), quarterFinals[3].getWinner(), true);
	}
	public void populateFinal(){
		theFinal = new Match(semiFinals[0].getWinner(), semiFinals[1].getWinner(), true);
	}
}
