/*
 * Runs the eight-group stage: populateGroups draws the fixed groups from the country map and
 * remembers the group holding the human team. Each playNextRound advances the round counter and
 * simulates every all-AI group. It then plays the human group's round last, since that round may
 * open a match screen. updateLeagues re-sorts every table once at least one round has been played.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;

import java.util.HashMap;

public class GroupStage {
	public Group groupA, groupB, groupC, groupD,
		groupE, groupF, groupG, groupH;
	public Group humanGroup;
	public boolean finished = false;
	public int currentRound = 0;
	private SocCar game;
	
	public GroupStage(HashMap<Country, CountryMeta> countryMap, SocCar g){
		this.game = g;
		populateGroups(countryMap);
	}
	
	public void populateGroups(HashMap<Country, CountryMeta> countryMap){
		// Every country named here must be in the map, since Group reads isHuman on each seed.
		groupA = new Group(countryMap.get(Country.Brazil), countryMap.get(Country.Croatia),
				countryMap.get(Country.Mexico), countryMap.get(Country.Cameroon));
		groupB = new Group(countryMap.get(Country.Spain), countryMap.get(Country.Netherlands),
				countryMap.get(Country.Chile), countryMap.get(Country.Austraila));
		groupC = new Group(countryMap.get(Country.Colombia), countryMap.get(Country.Greece),
				countryMap.get(Country.Ivory), countryMap.get(Country.Japan));
		groupD = new Group(countryMap.get(Country.Uruguay), countryMap.get(Country.Costa),
				countryMap.get(Country.England), countryMap.get(Country.Italy));
		groupE = new Group(countryMap.get(Country.Switzerland), countryMap.get(Country.Ecuador),
				countryMap.get(Country.France), countryMap.get(Country.Honduras));
		groupF = new Group(countryMap.get(Country.Argentina), countryMap.get(Country.Bosnia),
				countryMap.get(Country.Iran), countryMap.get(Country.Nigeria));
		groupG = new Group(countryMap.get(Country.Germany), countryMap.get(Country.Portugal),
				countryMap.get(Country.Ghana), countryMap.get(Country.USA));
		groupH = new Group(countryMap.get(Country.Belgium), countryMap.get(Country.Algeria),
				countryMap.get(Country.Russia), countryMap.get(Country.Korea));
		// Only the first group with a human team is kept; if no group has one, humanGroup stays
		// null and every group is simulated.
		if (groupA.hasHumanPlayer) humanGroup = groupA;
		else if (groupB.hasHumanPlayer) humanGroup = groupB;
		else if (groupC.hasHumanPlayer) humanGroup = groupC;
		else if (groupD.hasHumanPlayer) humanGroup = groupD;
		else if (groupE.hasHumanPlayer) humanGroup = groupE;
		else if (groupF.hasHumanPlayer) humanGroup = groupF;
		else if (groupG.hasHumanPlayer) humanGroup = groupG;
		else if (groupH.hasHumanPlayer) humanGroup = groupH;
	}

	public void playNextRound(){
		// The counter rises before play, so rounds run as 1, 2, 3, and finished is already true
		// while the third round is being played.
		this.currentRound++;
		if (currentRound == 3) finished = true;
		playGroupRound(groupA);
		playGroupRound(groupB);
		playGroupRound(groupC);
		playGroupRound(groupD);
		playGroupRound(groupE);
		playGroupRound(groupF);
		playGroupRound(groupG);
		playGroupRound(groupH);
		if (humanGroup != null) humanGroup.playRound(currentRound, game);
	}
	
	private void playGroupRound(Group g){
		if (!g.hasHumanPlayer){
			g.playRound(currentRound, game);
		}
	}
	
	public void updateLeagues(){
		// At round 0 nothing has been played, so the tables keep seed order.
		if (currentRound != 0){
			groupA.calculateLeague();
			groupB.calculateLeague();
			groupC.calculateLeague();
			groupD.calculateLeague();
			groupE.calculateLeague();
			groupF.calculateLeague();
			groupG.calculateLeague();
			groupH.calculateLeague();
		}
	}
}
