package com.zaldevex.soccar.core.ux;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.MenuSprites;
import com.zaldevex.soccar.core.controllers.controls.IControls;

/**
 * The dialog in which the number of cars per side is picked. homeAi and awayAi count the whole
 * side, humans included, so neither goes below its humans, and together they fit in the 8 cars.
 * In the cup only the home side is offered, and its opponents take as many cars again.
 */
public class AddAiOverlay {
	private static final int MAX_CARS = 8;
	private static final float COLUMN_GAP = 220, SYMBOL_OFFSET = 125, COUNT_Y = 510, BUTTON_Y = 320;

	public int homeAi, awayAi, homeHumans, awayHumans;
	public boolean showOverlay = false, startGame = false, backPressed = false;

	private final boolean cupMode;
	private final Vector2 center;
	/** 0 the home side, 1 the away side: the side a controller changes. */
	private int selectedSide = 0;

	private final Sprite background = Art.getSprite(Art.BLANK_DIALOG);
	private final BitmapFont largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);
	private final BitmapFont smallerFont = Font.loadFont(Font.FontsName.SWIS_721_50_BOLD);

	public AddAiOverlay(Vector2 center, boolean cupMode) {
		this.center = center;
		this.cupMode = cupMode;
	}

	private float columnX(int side) {
		return cupMode ? center.x : center.x + (side == 0 ? -COLUMN_GAP : COLUMN_GAP);
	}

	private int maxFor(int side) {
		return cupMode ? MAX_CARS / 2 : MAX_CARS - (side == 0 ? awayAi : homeAi);
	}

	/** Changes a side's total by the move if it stays between its humans and what the cars allow. */
	public void changeCount(int side, int move) {
		int count = (side == 0 ? homeAi : awayAi) + move;
		if (count < (side == 0 ? homeHumans : awayHumans) || count > maxFor(side)) {
			return;
		}
		Audio.MENU_SOUND.play(0.8f);
		if (side == 0) {
			homeAi = count;
		} else {
			awayAi = count;
		}
	}

	public void drawOverlay(SpriteBatch batch, float delta) {
		background.setPosition(center.x - background.getWidth() / 2, center.y - background.getHeight() / 2);
		background.draw(batch);
		drawCentred(batch, smallerFont, Color.BLACK, "Cars Per Side", center.x, center.y + 220);
		for (int side = 0; side < (cupMode ? 1 : 2); side++) {
			float x = columnX(side);
			boolean selected = !SocCar.touchScreen && side == selectedSide;
			drawCentred(batch, smallerFont, side == 0 ? Color.BLUE : Color.RED, side == 0 ? "Home" : "Away", x, center.y + 140);
			Sprite minus = selected ? MenuSprites.SELECTED_MINUS_BUTTON_SPRITE : MenuSprites.MINUS_BUTTON_SPRITE;
			Sprite plus = selected ? MenuSprites.SELECTED_PLUS_BUTTON_SPRITE : MenuSprites.PLUS_BUTTON_SPRITE;
			minus.setPosition(x - SYMBOL_OFFSET - minus.getWidth() / 2, COUNT_Y);
			minus.draw(batch);
			plus.setPosition(x + SYMBOL_OFFSET - plus.getWidth() / 2, COUNT_Y);
			plus.draw(batch);
			drawCentred(batch, largerFont, Color.BLACK, String.valueOf(side == 0 ? homeAi : awayAi), x, COUNT_Y + 80);
			drawCentred(batch, smallerFont, Color.DARK_GRAY, "Humans: " + (side == 0 ? homeHumans : awayHumans), x, COUNT_Y - 20);
		}
		drawButton(batch, "Back", center.x - COLUMN_GAP, false);
		drawButton(batch, "Confirm", center.x + COLUMN_GAP, !SocCar.touchScreen);
	}

	private void drawButton(SpriteBatch batch, String text, float x, boolean selected) {
		Sprite button = selected ? MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE : MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE;
		button.setPosition(x - button.getWidth() / 2, BUTTON_Y);
		button.draw(batch);
		drawCentred(batch, smallerFont, selected ? Color.WHITE : Color.GRAY, text, x, BUTTON_Y + 70);
	}

	private void drawCentred(SpriteBatch batch, BitmapFont font, Color colour, String text, float x, float y) {
		font.setColor(colour);
		font.draw(batch, text, x - new GlyphLayout(font, text).width / 2, y);
	}

	/** Hit tests against where drawOverlay last put each button. */
	public void handleTouched(boolean touched, float x, float y) {
		if (!touched) {
			return;
		}
		Sprite button = MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE;
		if (y >= BUTTON_Y && y <= BUTTON_Y + button.getHeight()) {
			if (Math.abs(x - (center.x - COLUMN_GAP)) <= button.getWidth() / 2) {
				backPressed = true;
			} else if (Math.abs(x - (center.x + COLUMN_GAP)) <= button.getWidth() / 2) {
				startGame = true;
			}
			return;
		}
		float half = MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2;
		for (int side = 0; side < (cupMode ? 1 : 2); side++) {
			if (y >= COUNT_Y && y <= COUNT_Y + 2 * half) {
				if (Math.abs(x - (columnX(side) - SYMBOL_OFFSET)) <= half) {
					changeCount(side, -1);
				} else if (Math.abs(x - (columnX(side) + SYMBOL_OFFSET)) <= half) {
					changeCount(side, 1);
				}
			}
		}
	}

	/**
	 * Left and right pick the side, up and down change its count, confirm starts and back leaves.
	 * Returns true when the controller did something.
	 */
	public boolean checkForInputs(IControls controls) {
		int moveX = controls.getMenuXDireciton();
		int moveY = controls.getMenuYDireciton();
		if (controls.getStartStatus() || controls.getConfirmStatus()) {
			startGame = true;
		} else if (controls.getBackStatus()) {
			backPressed = true;
		} else if (moveX != 0 && !cupMode) {
			Audio.MENU_SOUND.play(0.8f);
			selectedSide = moveX > 0 ? 1 : 0;
		} else if (moveY != 0) {
			changeCount(selectedSide, moveY);
		} else {
			return false;
		}
		return true;
	}

	public boolean checkForSystemBackButton() {
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			backPressed = true;
			return true;
		}
		return false;
	}

	public void resetFlags() {
		startGame = false;
		backPressed = false;
	}
}
