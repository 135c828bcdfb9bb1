/*
 * Drives the whole cup from the human's chosen country: it creates a tally for each country in the
 * cup, starts the group stage and routes between the group, knockout and winner screens.
 * proceedCup advances play one step, while showNextScreenOfCup picks the screen for the current
 * state.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.CountryInfo.Country;
import com.zaldevex.soccar.core.soccarcup.screens.GroupStageScreen;
import com.zaldevex.soccar.core.soccarcup.screens.KnockoutStageScreen;
import com.zaldevex.soccar.core.soccarcup.screens.WinnerScreen;

import java.util.HashMap;

public class SocCarCup {
	public GroupStage groupStage;
	public Knockouts knockOutStage = null;
	public HashMap<Country, CountryMeta> countryMap;
	private SocCar game;
	
	public SocCarCup(Country c, SocCar g){
		this.game = g;
		countryMap = new HashMap<Country, CountryMeta>();
		for (Country country : Country.values()){
			CountryInfo ci = new CountryInfo(country);
			if (ci.inCup){
				// Only the country equal to c is marked human.
				countryMap.put(country, new CountryMeta(ci, country==c));
			}
		}
		groupStage = new GroupStage(countryMap, game);
		showNextScreenOfCup();
	}
	
	public void showNextScreenOfCup(){
		if (knockOutStage == null){
			groupStage.updateLeagues();
			// With no human group, group A's table is shown.
			if (groupStage.humanGroup != null) game.setScreen(new GroupStageScreen(game, groupStage.humanGroup));
			else game.setScreen(new GroupStageScreen(game, groupStage.groupA));
		}
		else if (!knockOutStage.playedFinal) {
			knockOutStage.loadNextRound();
			game.setScreen(new KnockoutStageScreen(game, knockOutStage));
		}
		else game.setScreen(new  WinnerScreen(game, knockOutStage));
	}
	
	public void proceedCup(){
		if (!groupStage.finished) groupStage.playNextRound();
		else if (knockOutStage == null){
			// The bracket is built once, after the group stage finishes, from the current group
			// tables.
			knockOutStage = new Knockouts(groupStage, game);
			showNextScreenOfCup();
		}
		else if (!knockOutStage.playedFinal) {
			knockOutStage.playNextRound();
		}
		else game.setScreen(new  WinnerScreen(game, knockOutStage));
	}
}
