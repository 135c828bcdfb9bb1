/*
 * Models a four-team group: the constructor builds three rounds of fixtures and seeds the table in
 * seed order. playRound plays one round's unplayed matches, and calculateLeague rebuilds the table
 * from the tallies those matches update.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.SocCar;

import java.util.ArrayList;
import java.util.List;

public class Group {
	public CountryMeta SeedA, SeedB, SeedC, SeedD;
	public List<Match> firstRound, secondRound, thirdRound;
	public CountryMeta[] league;
	public boolean hasHumanPlayer = false;
	
	public Group(CountryMeta A, CountryMeta B, CountryMeta C, CountryMeta D){
		SeedA = A;
		SeedB = B;
		SeedC = C;
		SeedD = D;
		firstRound = new ArrayList<Match>();
		// The pairings AB/CD, AC/DB and BC/DA cover all six pairs, so each team plays three games.
		firstRound.add(new Match(A, B, false));
		firstRound.add(new Match(C, D, false));
		secondRound = new ArrayList<Match>();
		secondRound.add(new Match(A, C, false));
		secondRound.add(new Match(D, B, false));
		thirdRound = new ArrayList<Match>();
		thirdRound.add(new Match(B, C, false));
		thirdRound.add(new Match(D, A, false));
		league = new CountryMeta[4];
		league[0] = SeedA;
		league[1] = SeedB;
		league[2] = SeedC;
		league[3] = SeedD;
		hasHumanPlayer = (SeedA.isHuman || SeedB.isHuman || SeedC.isHuman || SeedD.isHuman);
	}
	
	public void playRound(int round, SocCar game){
		List<Match> currentRound;
		Match humanMatch = null;
		if (round == 1) currentRound = firstRound;
		else if (round == 2) currentRound = secondRound;
		else currentRound = thirdRound;
		for (Match m : currentRound){
			if (!m.gamePlayed){
				if (m.containsHumanPlayer()) humanMatch = m;
				else m.playAIMatch();
			}
		}
		// The human match runs only after every AI result of the round is in, because it hands
		// control to a match screen.
		if (humanMatch != null) humanMatch.playHumanMatch(game);
	}
	
	// Sorts the league by points, then goal difference, then goals scored
	public void calculateLeague(){
		// Insertion sort: each seed walks down the table and goes in before the first entry it
		// beats; on a full tie it passes, so the earlier seed stays ahead. With A 4 pts GD 0, B 6
		// pts, C 4 pts GD +2 and D 1 pt, the table grows [A], [B,A], [B,C,A], [B,C,A,D].
		CountryMeta[] newLeague = new CountryMeta[4];
		for (CountryMeta cm : new CountryMeta[] { SeedA, SeedB, SeedC, SeedD }){
			for (int i = 0; i < newLeague.length; i++){
				if (newLeague[i] == null) {
					newLeague[i] = cm;
					break;
				}
				else {
					if (cm.points > newLeague[i].points){
						newLeague = pushToPosition(i, newLeague, cm);
						break;
					}
					else if (cm.points == newLeague[i].points){
						int cmGoalDiff = cm.getGoalDifference();
						int curGoalDiff = newLeague[i].getGoalDifference();
						if (cmGoalDiff > curGoalDiff){
							newLeague = pushToPosition(i, newLeague, cm);
							break;
						}
						else if (cmGoalDiff == curGoalDiff){
							if (cm.goalsFor > newLeague[i].goalsFor){
								newLeague = pushToPosition(i, newLeague, cm);
								break;
							}
						}
					}
				}
			}
		}
		league = newLeague;
	}
	
	// Inserts cm at pos, shifting the following entries down by one
	private CountryMeta[] pushToPosition(int pos, CountryMeta[] leag, CountryMeta cm){
		CountryMeta[] newLeague = new CountryMeta[4];
		for (int i = 0; i < pos; i++) newLeague[i] = leag[i];
		// The last slot is dropped, but it is still null here, because at most three entries exist
		// when the fourth is inserted.
		for (int i = pos; i < (leag.length-1); i++) newLeague[i+1] = leag[i];
		newLeague[pos] = cm;
		return newLeague;
	}
}
