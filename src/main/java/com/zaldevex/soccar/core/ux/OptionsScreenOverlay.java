/*
 * Renders and drives a three-row options menu. Row 0 is the start button. Row 1 holds the pitch
 * arrows (cols 0–1) and the match-length minus/plus buttons (cols 2–3). Row 2 holds Restore
 * Defaults and Advanced Options. Controller input moves a (row, column) cursor with handleMoveX
 * and handleMoveY and acts on it with handleControllerPress, while handleTouched hit-tests the
 * same rectangles that drawOverlay lays out. Neither handler starts anything itself; they set the
 * public startGame and advancedOptions flags for the caller to read. The pitch choice and the
 * minutes live in static fields, so every instance shares them.
 */
package com.zaldevex.soccar.core.ux;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.MenuSprites;

public class OptionsScreenOverlay {

	private static final int SYMBOL_BUTTON_SIZE = 98;

	/**
	 * These bound the wrap-around in handleMoveY and handleMoveX; the four columns cover the four
	 * selectable slots of the middle row.
	 */
	private static int MAX_ROWS = 3;
	private static int MAX_COLS = 4;

	/**
	 * Shared by all instances and reset by restoreDefaults; both input paths keep minutes between
	 * 1 and 90.
	 */
	public static PitchPicker pitchPicker = new PitchPicker();
	public static int minutes = 2;

	public String startString = "START THE GAME";
	/**
	 * Cursor row, in 0..MAX_ROWS-1 or -1 for none; the meaning of selectedColIndex depends on this
	 * row.
	 */
	public int selectedRowIndex = -1;
	public int selectedColIndex = 1;
	public boolean startGame = false;
	public boolean advancedOptions = false;

	protected Vector2 center;

	protected Sprite background;
	protected BitmapFont regularFont;

	protected BitmapFont largerFont;
	protected float textOptionsY1, textOptionsY2, textOptionsY3;
	protected float optionsY, optionsY1, titleY, colX1, colX2;

	public OptionsScreenOverlay(Vector2 centerPoint) {
		// On touch screens the cursor stays at -1, so nothing is drawn highlighted; otherwise it
		// starts on the start button.
		if(!SocCar.touchScreen)
			selectedRowIndex = 0;
		
		this.center = centerPoint;
		background = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
		background.setPosition(center.x - (background.getWidth() / 2), center.y - (background.getHeight() / 2));
		regularFont = Font.loadFont(Font.FontsName.SWIS_721_32_BOLD);
		regularFont.getData().setScale(1.2f);
		largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);

		this.textOptionsY1 = (center.y - (background.getHeight() / 2)) + 230;
		this.textOptionsY2 = (center.y - (background.getHeight() / 2)) + 160;
		this.textOptionsY3 = (center.y - (background.getHeight() / 2)) + 90;

		// These constructor values differ from the ones drawOverlay recomputes each frame (titleY
		// -120, optionsY -400, optionsY1 -700). Touch hit areas only match the drawn buttons after
		// the first drawOverlay call.
		optionsY = (center.y + (background.getHeight() / 2)) - 320;
		optionsY1 = (center.y + (background.getHeight() / 2)) - 510;
		titleY = center.y + (background.getHeight() / 2) - 60;
		// Column centres sit at a quarter and three quarters of the width, pulled 60 inward: with
		// center.x = 960, colX1 = 540 and colX2 = 1380.
		colX1 = (center.x / 2) + 60;
		colX2 = ((center.x / 2) * 3) - 60;

		// Provisional preview placement; drawOverlay repositions the previews every frame.
		pitchPicker.setPositionOfPreviewImages(center.x - (PitchPicker.PREVIEW_PITCH_WIDTH / 2), optionsY - PitchPicker.PREVIEW_PITCH_HEIGHT / 2);
	}

	/**
	 * Draws each button in its selected or plain variant by checking the cursor. It also rewrites
	 * titleY, optionsY and optionsY1, which handleTouched reads. The SpriteBatch must already be
	 * begun, as libGDX requires for drawing.
	 */
	public void drawOverlay(SpriteBatch spriteBatch, float delta) {
		titleY = center.y + (background.getHeight() / 2) - 120;
		optionsY = center.y + (background.getHeight() / 2) - 400;
		optionsY1 = center.y + (background.getHeight() / 2) - 700;

		// Start Game Button
		if (selectedRowIndex == 0) {
			MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.setPosition(center.x - (MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), titleY - 50);
			MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
		}
		else {
			MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE.setPosition(center.x - (MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), titleY - 50);
			MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		// Centres the label by measuring its width with a fresh GlyphLayout; the colour chosen
		// above marks the selection.
		largerFont.draw(spriteBatch, startString, center.x - (new GlyphLayout(largerFont, startString).width / 2), titleY + 55);

		// Pitch Picker
		if (selectedRowIndex == 1 && selectedColIndex == 0) {
			MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.setPosition(colX1 - 355, optionsY - 10);
			MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.draw(spriteBatch);
		}
		else {
			MenuSprites.LEFT_BUTTON_SPRITE.setPosition(colX1 - 355, optionsY - 10);
			MenuSprites.LEFT_BUTTON_SPRITE.draw(spriteBatch);
		}

		if (selectedRowIndex == 1 && selectedColIndex == 1) {
			MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.setPosition(colX1 + 265, optionsY - 10);
			MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.draw(spriteBatch);
		}
		else {
			MenuSprites.RIGHT_BUTTON_SPRITE.setPosition(colX1 + 265, optionsY - 10);
			MenuSprites.RIGHT_BUTTON_SPRITE.draw(spriteBatch);
		}

		// The preview sits centred on colX1, 30 above the options row. The setter moves every
		// preview sprite, so whichever one is current gets placed.
		pitchPicker.setPositionOfPreviewImages(colX1 - (PitchPicker.PREVIEW_PITCH_WIDTH / 2), (optionsY + 30) - PitchPicker.PREVIEW_PITCH_HEIGHT / 2);
		pitchPicker.getCurrentPreviewPitch().draw(spriteBatch);


		// Match Length
		regularFont.setColor(Color.WHITE);
		regularFont.draw(spriteBatch, "Match Length:", colX2 - (new GlyphLayout(regularFont, "Match Length:").width / 2), optionsY + 130);

		if (selectedRowIndex == 1 && selectedColIndex == 2) {
			// The minus button is offset by the plus sprite's width, the same offset handleTouched
			// uses for its hit box, so the two positions must change together.
			MenuSprites.SELECTED_MINUS_BUTTON_SPRITE.setPosition(colX2 - 250 - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2), optionsY - 15);
			MenuSprites.SELECTED_MINUS_BUTTON_SPRITE.draw(spriteBatch);
		}
		else {
			MenuSprites.MINUS_BUTTON_SPRITE.setPosition(colX2 - 250 - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2), optionsY - 15);
			MenuSprites.MINUS_BUTTON_SPRITE.draw(spriteBatch);
		}

		if (selectedRowIndex == 1 && selectedColIndex == 3) {
			MenuSprites.SELECTED_PLUS_BUTTON_SPRITE.setPosition(colX2 + 250 - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2), optionsY - 15);
			MenuSprites.SELECTED_PLUS_BUTTON_SPRITE.draw(spriteBatch);
		}
		else {
			MenuSprites.PLUS_BUTTON_SPRITE.setPosition(colX2 + 250 - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2), optionsY - 15);
			MenuSprites.PLUS_BUTTON_SPRITE.draw(spriteBatch);
		}

		String minutesString;
		// The singular label is used only at 1: 1 gives "1 MIN", 2 gives "2 MINS".
		if (OptionsScreenOverlay.minutes > 1)
			minutesString = (OptionsScreenOverlay.minutes + " MINS");
		else
			minutesString = (OptionsScreenOverlay.minutes + " MIN");

		largerFont.setColor(Color.WHITE);
		largerFont.draw(spriteBatch, minutesString, colX2 - (new GlyphLayout(largerFont, minutesString).width / 2), optionsY + 40 + (new GlyphLayout(largerFont, minutesString).height / 2));

		// Row 2 has two buttons over four column indices: cols 0–1 select Restore Defaults and
		// cols 2–3 select Advanced Options. Snapping to 1 or 2 here keeps the cursor next to the
		// other button, so a single handleMoveX step (1 to 2, or 2 to 1) switches buttons.
		if (selectedRowIndex == 2 && (selectedColIndex == 1 || selectedColIndex == 0)) {
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(colX1 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), optionsY1 - 30);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 1;
		}
		else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(colX1 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), optionsY1 - 30);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, "Restore Defaults", colX1 - (new GlyphLayout(largerFont, "Restore Defaults").width / 2), optionsY1 + 52);

		if (selectedRowIndex == 2 && (selectedColIndex == 2 || selectedColIndex == 3)) {
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(colX2 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), optionsY1 - 30);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 2;
		}
		else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(colX2 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2), optionsY1 - 30);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, "Advanced Options", colX2 - (new GlyphLayout(largerFont, "Advanced Options").width / 2), optionsY1 + 52);

	}

	/**
	 * Tests the touch against each button rectangle from top to bottom and acts on the first hit,
	 * returning true. Returns false when touched is false or nothing is hit. Coordinates must be
	 * in the same space as the sprite positions, and the row positions used are those last set by
	 * drawOverlay.
	 */
	public boolean handleTouched(boolean touched, float touchedX, float touchedY) {
		if (touched) {

			// Start Game Button
			float rowY = titleY - 50;
			if (touchedY >= rowY && touchedY <= rowY + MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.getHeight()) {
				if (touchedX >= center.x - (MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.getWidth() / 2) && touchedX <= center.x + (MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE.getWidth() / 2)) {
					startGame = true;
					return true;
				}
			}

			// Pitch Picker
			rowY = optionsY - 15;
			if (touchedY >= rowY && touchedY <= rowY + MenuSprites.PLUS_BUTTON_SPRITE.getHeight()) {
				float buttonX = colX1 - 355;
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.LEFT_BUTTON_SPRITE.getWidth()) {
					pitchPicker.handleChangePitch(-1);
					return true;
				}
				buttonX = colX1 + 265;
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.RIGHT_BUTTON_SPRITE.getWidth()) {
					pitchPicker.handleChangePitch(1);
					return true;
				}

				// Match Length
				buttonX = (colX2 - 250) - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2);
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.MINUS_BUTTON_SPRITE.getWidth()) {
					// Clamped to 1..90; a press at either bound is still consumed and returns
					// true.
					if (minutes > 1)
						minutes--;
					return true;
				}
				buttonX = (colX2 + 250) - (MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2);
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.PLUS_BUTTON_SPRITE.getWidth()) {
					if (minutes < 90)
						minutes++;
					return true;
				}
			}

			// Restore defaults button or Advanced Options
			rowY = optionsY1 - 30;
			if (touchedY >= rowY && touchedY <= rowY + MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getHeight()) {
				float buttonX = colX1 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2);
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()) {
					restoreDefaults();
					return true;
				}
				buttonX = colX2 - (MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2);
				if (touchedX >= buttonX && touchedX <= buttonX + MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()) {
					advancedOptions = true;
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Performs the action of the cursor's cell, mirroring handleTouched; with row -1, nothing
	 * happens.
	 */
	public void handleControllerPress() {
		if (selectedRowIndex == 0)
			startGame = true;
		else if (selectedRowIndex == 1) {
			if (selectedColIndex == 0)
				pitchPicker.handleChangePitch(-1);
			else if (selectedColIndex == 1)
				pitchPicker.handleChangePitch(1);
			else if (selectedColIndex == 2) {
				if (minutes > 1)
					minutes--;
			}
			else if (selectedColIndex == 3) {
				if (minutes < 90)
					minutes++;
			}
		}
		else if (selectedRowIndex == 2) {
			if (selectedColIndex == 0 || selectedColIndex == 1)
				restoreDefaults();
			else if (selectedColIndex == 2 || selectedColIndex == 3) {
				advancedOptions = true;
			}
		}
	}

	/**
	 * Wraps within 0..3: from 3, a move of 1 gives 0; from 0, a move of -1 gives 3.
	 */
	public void handleMoveX(int move) {
		selectedColIndex += move;

		if (selectedColIndex >= MAX_COLS)
			selectedColIndex = 0;
		else if (selectedColIndex < 0)
			selectedColIndex = MAX_COLS - 1;
	}

	/**
	 * Subtracts move, so a positive move goes to a lower row index, toward the start button.
	 * Wraps: from 0, a move of 1 gives -1, which becomes 2; from the touch-screen value -1, a move
	 * of -1 gives 0.
	 */
	public void handleMoveY(int move) {
		selectedRowIndex -= move;

		if (selectedRowIndex >= MAX_ROWS)
			selectedRowIndex = 0;
		else if (selectedRowIndex < 0)
			selectedRowIndex = MAX_ROWS - 1;
	}

	/**
	 * Resets shared settings held statically here and in BallSpeedPicker and
	 * AdvancedOptionsOverlay. The pitch goes to the last list entry, which is random in
	 * PitchPicker's list.
	 */
	public void restoreDefaults() {
		pitchPicker.selectedIndex = pitchPicker.pitches.size() - 1;
		minutes = 2;
		BallSpeedPicker.ballSpeed = 3;
		AdvancedOptionsOverlay.AI_INDETIFIERS.on = false;
		AdvancedOptionsOverlay.GOLDEN_GOAL.on = true;
		AdvancedOptionsOverlay.MUSIC.on = true;
		AdvancedOptionsOverlay.ROUNDED_CORNERS.on = true;
		AdvancedOptionsOverlay.SFX.on = true;
		AdvancedOptionsOverlay.STAR_IDENT.on = false;

	}
}
