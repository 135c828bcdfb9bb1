package com.zaldevex.soccar.core.screen.gamemodes.soccer;

import com.badlogic.gdx.ScreenAdapter;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.soccarcup.Match;
import com.zaldevex.soccar.core.ux.PitchPicker;

// STUB: to be replaced by the match.
public class SoccerScreen extends ScreenAdapter {
	public SoccerScreen(SocCar game, CountryInfo home, CountryInfo away, boolean drawAllowed, boolean roundedCorners,
			boolean music, PitchPicker.PitchOptions pitch, int minutes) {
		this(game, home, away, drawAllowed, roundedCorners, music, pitch, minutes, null);
	}

	public SoccerScreen(SocCar game, CountryInfo home, CountryInfo away, boolean drawAllowed, boolean roundedCorners,
			boolean music, PitchPicker.PitchOptions pitch, int minutes, Match match) {
	}
}
