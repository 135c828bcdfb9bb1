package com.zaldevex.soccar.core.ux.menus.main;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.ux.GenericOverlay;
import com.zaldevex.soccar.core.ux.MenuOptions;

public class MainMenuOverlay extends GenericOverlay {


	/**
	 * These option definitions are static, so every main menu instance shares the same objects.
	 */
	private static MenuOptions EXHIBITION = new MenuOptions("Exhibition Game", "Choose from all countries.",
			"Play against friends or A.I.", MenuOptions.Options.exhibition);
	private static MenuOptions SOCCAR_CUP = new MenuOptions("Soc-Car Cup", "Choose a qulaified team.",
			"Can you lead them to glory?", MenuOptions.Options.soccarCup);
	private static MenuOptions CREDITS = new MenuOptions("Credits", "See who worked on the game.", MenuOptions.Options.credits);
	private static MenuOptions EXIT = new MenuOptions("Exit", "Exit the game.", "Thanks for playing.", MenuOptions.Options.exit);

	public MainMenuOverlay(Vector2 position) {
		super(position);
		// Add in each menuPoint
		optionsList.add(EXHIBITION);
		// Options appear in the order they are added, so index 0 is the exhibition game.
		optionsList.add(SOCCAR_CUP);
		optionsList.add(CREDITS);
		// On touch screens nothing is preselected
		if (!SocCar.touchScreen) {
			// With a keyboard or controller the first option starts highlighted; on touch screens
			// -1 means no option is highlighted until one is touched.
			selectedIndex = 0;
		} else {
			selectedIndex = -1;
		}
	}

	/**
	 * Displays the main menu options to the screen.
	 *
	 * @param sb - The sprite batch to draw with.
	 * @param delta - The time since the last frame.
	 */
	public void displayMainMenuOverlay(SpriteBatch sb, float delta) {
		// Display all the present options
		drawOverlay(sb, delta);
	}

}
