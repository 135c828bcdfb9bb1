/*
 * Cuts normal and selected button images out of shared sheet textures in Art.textureTable and
 * keeps them in static fields for the menus. Art's textures must be loaded before loadMenuSprites
 * runs. The null checks make a repeated call keep the sprites already built, except the two large
 * rectangle buttons, which are reassigned on every call.
 */
package com.zaldevex.soccar.core.assets;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class MenuSprites {
	/**
	 * Side length in pixels of each square cell in the plus/minus sheet, used as a two by two
	 * grid.
	 */
	private static final int SYMBOL_BUTTON_SIZE = 98;
	public static Sprite MINUS_BUTTON_SPRITE = null;
	public static Sprite PLUS_BUTTON_SPRITE = null;
	public static Sprite SELECTED_MINUS_BUTTON_SPRITE = null;
	public static Sprite SELECTED_PLUS_BUTTON_SPRITE = null;

	public static Sprite LEFT_BUTTON_SPRITE = null;
	public static Sprite RIGHT_BUTTON_SPRITE = null;
	public static Sprite SELECTED_LEFT_BUTTON_SPRITE = null;
	public static Sprite SELECTED_RIGHT_BUTTON_SPRITE = null;

	public static Sprite SMALL_RECTANGLE_BUTTON_SRPITE = null;
	public static Sprite SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE = null;

	public static Sprite GIANT_RECTANGLE_BUTTON_SRPITE = null;
	public static Sprite SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE = null;

	public static Sprite LARGE_RECTANGLE_BUTTON_SRPITE = null;
	public static Sprite SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE = null;

	public static void loadMenuSprites() {
		if (PLUS_BUTTON_SPRITE == null) {
			// Region arguments are x, y, width and height in texture pixels, with y counted from
			// the top of the image. Plus is at x=98 and minus at x=0; row y=0 is the normal state
			// and y=98 the selected one.
			PLUS_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.PLUS_MINUS_SYMBOLS), SYMBOL_BUTTON_SIZE, 0, SYMBOL_BUTTON_SIZE,
					SYMBOL_BUTTON_SIZE);
		}

		if (MINUS_BUTTON_SPRITE == null) {
			MINUS_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.PLUS_MINUS_SYMBOLS), 0, 0, SYMBOL_BUTTON_SIZE,
					SYMBOL_BUTTON_SIZE);
		}

		if (SELECTED_PLUS_BUTTON_SPRITE == null) {
			SELECTED_PLUS_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.PLUS_MINUS_SYMBOLS), SYMBOL_BUTTON_SIZE, SYMBOL_BUTTON_SIZE,
					SYMBOL_BUTTON_SIZE, SYMBOL_BUTTON_SIZE);
		}

		if (SELECTED_MINUS_BUTTON_SPRITE == null) {
			SELECTED_MINUS_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.PLUS_MINUS_SYMBOLS), 0, SYMBOL_BUTTON_SIZE, SYMBOL_BUTTON_SIZE,
					SYMBOL_BUTTON_SIZE);
		}

		if (LEFT_BUTTON_SPRITE == null) {
			// Arrow cells are 94 by 75: left at x=0, right at x=94, and the selected versions one
			// row down at y=75.
			LEFT_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.ARROW_BUTTONS), 0, 0, 94, 75);
		}

		if (RIGHT_BUTTON_SPRITE == null) {
			RIGHT_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.ARROW_BUTTONS), 94, 0, 94, 75);
		}

		if (SELECTED_LEFT_BUTTON_SPRITE == null) {
			SELECTED_LEFT_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.ARROW_BUTTONS), 0, 75, 94, 75);
		}

		if (SELECTED_RIGHT_BUTTON_SPRITE == null) {
			SELECTED_RIGHT_BUTTON_SPRITE = new Sprite(Art.textureTable.get(Art.ARROW_BUTTONS), 94, 75, 94, 75);
		}

		// Small and giant buttons stack the normal image above the selected one, offset by the
		// button height of 98 or 150.
		if (SMALL_RECTANGLE_BUTTON_SRPITE == null) {
			SMALL_RECTANGLE_BUTTON_SRPITE = new Sprite(Art.textureTable.get(Art.REACTANGLE_BUTTON_SMALL), 0, 0, 324, 98);
		}

		if (SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE == null) {
			SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE = new Sprite(Art.textureTable.get(Art.REACTANGLE_BUTTON_SMALL), 0, 98, 324, 98);
		}

		if (GIANT_RECTANGLE_BUTTON_SRPITE == null) {
			GIANT_RECTANGLE_BUTTON_SRPITE = new Sprite(Art.textureTable.get(Art.REACTANGLE_BUTTON_GIANT), 0, 0, 684, 150);
		}

		if (SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE == null) {
			SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE = new Sprite(Art.textureTable.get(Art.REACTANGLE_BUTTON_GIANT), 0, 150, 684, 150);
		}
		// The large buttons use two whole textures instead of regions and come from Art.getSprite,
		// so they are the same Sprite instances any other caller gets for those keys.
		LARGE_RECTANGLE_BUTTON_SRPITE = Art.getSprite(Art.REACTANGLE_BUTTON_GREY);
		SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE = Art.getSprite(Art.REACTANGLE_BUTTON_BLUE);
	}
}
