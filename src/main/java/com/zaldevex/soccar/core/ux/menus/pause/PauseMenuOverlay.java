package com.zaldevex.soccar.core.ux.menus.pause;

import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.ux.GenericOverlay;
import com.zaldevex.soccar.core.ux.MenuOptions;

public class PauseMenuOverlay extends GenericOverlay  {

	private static MenuOptions RESUME = new MenuOptions("Resume", "Resume the game.", MenuOptions.Options.resume);
	private static MenuOptions EXIT = new MenuOptions("Quit", "Quit to the main menu.", "All progress will be lost", MenuOptions.Options.quit);

	/**
	 * Creates the pause menu overlay.
	 *
	 * @param startPos - The start position of the overlay.
	 */
	public PauseMenuOverlay(Vector2 startPos) {
		super(startPos);
		optionsList.add(RESUME);
		optionsList.add(EXIT);

		// Resume is always preselected so that confirming at once continues the game.
		selectedIndex = 0;

		// Center the options around the given position
		this.startPos.x -= buttonSprite.getWidth() / 2;
		// This must follow the adds, since it uses the option count. It raises the start by half
		// the stack height: with 2 options, (height + gap) / 2.
		this.startPos.y += ((optionsList.size() - 1) * (buttonSprite.getHeight() + GAP_BETWEEN_OPTIONS)) / 2;
	}

}
