/*
 * Keeps one cup country's group tally of games, points and goals, and whether the human plays it;
 * goal difference is computed on request.
 */
package com.zaldevex.soccar.core.soccarcup;

import com.zaldevex.soccar.core.objects.CountryInfo;

public class CountryMeta {
	public CountryInfo countryInfo;
	public int gamesPlayed, points, goalsFor = 0, goalsAgainst = 0;
	public boolean isHuman;
	
	public CountryMeta(CountryInfo ci, boolean human){
		countryInfo = ci;
		isHuman = human;
	}
	
	public int getGoalDifference(){
		return (goalsFor-goalsAgainst);
	}
}
