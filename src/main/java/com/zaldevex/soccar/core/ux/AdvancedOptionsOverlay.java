/*
 * Draws and drives a five-row settings panel: a wide back button on row 0, then labelled on/off
 * buttons backed by the static option objects, plus minus and plus buttons that step the shared
 * ball speed. The constructor computes every anchor coordinate once from the center point and
 * background height, and both drawOverlay and handleTouched rebuild their button rectangles from
 * those same anchors, so what is drawn and what is hit-tested line up. Controller input moves
 * selectedRowIndex and selectedColIndex through handleMoveX and handleMoveY, and
 * handleControllerPress acts on the highlighted cell. Touch input goes through handleTouched
 * instead. Choosing the back button only sets startGame, which nothing here ever clears.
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

public class AdvancedOptionsOverlay {
	private static final int SYMBOL_BUTTON_SIZE = 98;

	/**
	 * Rows are 0 for the back button, 1 for rounded corners and ball speed, 2 for golden goal and
	 * star ident, 3 for music and sound effects, and 4 for A.I. idents; handleMoveY wraps within
	 * this count.
	 */
	private static int MAX_ROWS = 5;
	/**
	 * Four column slots per row. In row 1, columns 0 and 1 mean the rounded-corner button, 2 the
	 * minus button and 3 the plus button; in rows 2 and 3, columns 0–1 mean the left button and
	 * 2–3 the right one.
	 */
	private static int MAX_COLS = 4;

	//main options
	public static BooleanMenuOption MUSIC = new BooleanMenuOption(
			"Game Music", true, BooleanMenuOption.BooleanOptions.music);
	/**
	 * The options are static, so every overlay instance and any other reader share one value per
	 * option; the boolean argument is the starting state.
	 */
	public static BooleanMenuOption ROUNDED_CORNERS = new BooleanMenuOption(
			"Round Corner", true, BooleanMenuOption.BooleanOptions.roundedCorners);
	public static BooleanMenuOption AI_INDETIFIERS = new BooleanMenuOption(
			"A.I. Idents", false, BooleanMenuOption.BooleanOptions.aiIdent);
	public static BooleanMenuOption GOLDEN_GOAL = new BooleanMenuOption(
			"Golden Goal", true, BooleanMenuOption.BooleanOptions.goldenGoal);
	public static BooleanMenuOption STAR_IDENT = new BooleanMenuOption(
			"Star Ident", false, BooleanMenuOption.BooleanOptions.starSprite);
	public static BooleanMenuOption SFX = new BooleanMenuOption(
			"Sound Effects", true, BooleanMenuOption.BooleanOptions.SFX);
	public String startString = "Back To Options";
	/**
	 * A value of -1 matches no row, so nothing is drawn as highlighted and handleControllerPress
	 * does nothing until a vertical move picks a row.
	 */
	public int selectedRowIndex = -1;
	/**
	 * Starts on the left button of whichever row is selected.
	 */
	public int selectedColIndex = 1;
	public boolean startGame = false;
	public int minutes = 2;
	protected Vector2 center;
	protected Sprite background;
	protected BitmapFont regularFont;
	protected BitmapFont largerFont;
	protected float textOptionsY1;
	protected float textOptionsY2;
	protected float textOptionsY3;
	/**
	 * Row 1 buttons are drawn 30 below this value, and the pitch previews are centred vertically
	 * on it.
	 */
	protected float optionsY;
	/**
	 * Bottom edge of the row 2 buttons; rows 3 and 4 sit 170 and 340 lower.
	 */
	protected float optionsY1;
	/**
	 * The back button's bottom edge is 50 below this value.
	 */
	protected float titleY;
	/**
	 * Horizontal centres of the two columns, derived from center.x; with center.x at 640, colX1 is
	 * 320 + 60 = 380 and colX2 is 960 - 60 = 900.
	 */
	protected float colX1;
	protected float colX2;
	public PitchPicker pitchPicker;

	public AdvancedOptionsOverlay(Vector2 center) {
		// Without a touch screen the back button starts highlighted, so a controller has a
		// selection right away.
		if(!SocCar.touchScreen) {
			selectedRowIndex = 0;
		}
		this.center = center;
		background = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
		// Centres the background window on the given point.
		background.setPosition(center.x - background.getWidth() / 2,
				center.y - background.getHeight() / 2);

		regularFont = Font.loadFont(Font.FontsName.SWIS_721_32_BOLD);
		regularFont.getData().setScale(1.2f);

		largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);

		textOptionsY1 = center.y - background.getHeight() / 2 + 230;
		textOptionsY2 = center.y - background.getHeight() / 2 + 160;
		textOptionsY3 = center.y - background.getHeight() / 2 + 90;

		// These offsets are measured down from the top edge of the background, so the rows keep
		// their distance from that edge whatever the window's height.
		optionsY = center.y + background.getHeight() / 2 - 280;
		optionsY1 = center.y + background.getHeight() / 2 - 470;
		titleY = center.y + background.getHeight() / 2 - 60;
		colX1 = center.x / 2 + 60;
		colX2 = (center.x / 2) * 3 - 60;

		// The previews are centred horizontally on the panel and vertically on the row 1 line.
		pitchPicker = new PitchPicker();
		//position the previews
		pitchPicker.setPositionOfPreviewImages(
				center.x - PitchPicker.PREVIEW_PITCH_WIDTH / 2,
				optionsY - PitchPicker.PREVIEW_PITCH_HEIGHT / 2);
	}

	/**
	 * Each control is drawn in a fixed order. The highlighted or plain sprite is chosen from the
	 * two selection indices, and the larger font is set to white when highlighted or gray
	 * otherwise before its label is drawn. Drawing also snaps selectedColIndex to one value per
	 * toggle button, so the column mapping for the next move depends on this having run in
	 * between.
	 */
	public void drawOverlay(SpriteBatch spriteBatch, float delta) {
		if (selectedRowIndex == 0) {
			MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							center.x
									- MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, titleY - 50);
			MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
		} else {
			MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							center.x
									- MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, titleY - 50);
			MenuSprites.GIANT_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		// The label is centred by measuring its width with a GlyphLayout and starting half that
		// width left of center.x.
		largerFont.draw(spriteBatch, startString,
				center.x - new GlyphLayout(largerFont, startString).width / 2, titleY
						+ 55);
		
	

		//rounded coner control
		if (selectedRowIndex == 1 && (selectedColIndex == 1 || selectedColIndex == 0)) {
			// Columns 0 and 1 both mean this button; snapping to 1 means one step right lands on
			// the minus button at column 2 instead of staying on this button.
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY - 30);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 1;
		} else {
			// The plain sprite is placed using the selected sprite's width, and handleTouched
			// tests the same width, so the two sprites are expected to match in size.
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY - 30);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, ROUNDED_CORNERS.getText(),
				colX1 - new GlyphLayout(largerFont, ROUNDED_CORNERS.getText()).width
						/ 2, optionsY + 52);

		// ball speed control

		regularFont.setColor(Color.WHITE);
		// Heading centred over the right column, 110 above the row 1 anchor.
		regularFont.draw(spriteBatch, "BALL SPEED:", colX2
				- new GlyphLayout(regularFont, "BALL SPEED:").width / 2, optionsY
				+ 110);
		
		// Minus and plus are centred 250 to the left and right of colX2, each offset by half of
		// the plus sprite's width; handleTouched uses the same offsets.
		if (selectedRowIndex == 1 && selectedColIndex == 2) {
			MenuSprites.SELECTED_MINUS_BUTTON_SPRITE
					.setPosition(
							colX2 - 250
									- MenuSprites.PLUS_BUTTON_SPRITE.getWidth()
									/ 2, optionsY - 30);
			MenuSprites.SELECTED_MINUS_BUTTON_SPRITE.draw(spriteBatch);
		} else {
			MenuSprites.MINUS_BUTTON_SPRITE
					.setPosition(
							colX2 - 250
									- MenuSprites.PLUS_BUTTON_SPRITE.getWidth()
									/ 2, optionsY - 30);
			MenuSprites.MINUS_BUTTON_SPRITE.draw(spriteBatch);
		}

		if (selectedRowIndex == 1 && selectedColIndex == 3) {
			MenuSprites.SELECTED_PLUS_BUTTON_SPRITE
					.setPosition(
							colX2 + 250
									- MenuSprites.PLUS_BUTTON_SPRITE.getWidth()
									/ 2, optionsY - 30);
			MenuSprites.SELECTED_PLUS_BUTTON_SPRITE.draw(spriteBatch);
		} else {
			MenuSprites.PLUS_BUTTON_SPRITE
					.setPosition(
							colX2 + 250
									- MenuSprites.PLUS_BUTTON_SPRITE.getWidth()
									/ 2, optionsY - 30);
			MenuSprites.PLUS_BUTTON_SPRITE.draw(spriteBatch);
		}
		
		// The speed name is centred at colX2 and raised by half its glyph height, so it sits
		// between the two buttons at about optionsY + 20.
		String ballSpeedString = BallSpeedPicker.getText();
		largerFont.setColor(Color.WHITE);
		largerFont.draw(spriteBatch, ballSpeedString,
				colX2 - new GlyphLayout(largerFont, ballSpeedString).width
						/ 2, 20 + optionsY
						+ new GlyphLayout(largerFont, ballSpeedString).height / 2);


		//golden goal control
		if (selectedRowIndex == 2 && (selectedColIndex == 0 || selectedColIndex == 1)) {
			// Row 2 columns 0–1 snap to 1, so one step right moves to the star ident button.
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 1;
		} else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, GOLDEN_GOAL.getText(),
				colX1 - new GlyphLayout(largerFont, GOLDEN_GOAL.getText()).width /
				2, optionsY1 + 82);

		
		//star ident control
		if (selectedRowIndex == 2 && (selectedColIndex == 2 || selectedColIndex == 3)) {
			// Columns 2–3 snap to 2, so from here one step left gives 1 and returns to golden
			// goal.
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX2
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 2;
		} else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX2
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, STAR_IDENT.getText(),
				colX2 - new GlyphLayout(largerFont, STAR_IDENT.getText()).width /
				2, optionsY1 + 82);
		
		
		//music control
		if (selectedRowIndex == 3 && (selectedColIndex == 0 || selectedColIndex == 1)) {
			// Rows 3 and 4 reuse the row 2 layout shifted down; each label sits 82 above its
			// button's bottom edge, e.g. optionsY1 - 170 + 82 = optionsY1 - 88.
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 170);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 1;
		} else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 170);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, MUSIC.getText(),
				colX1 - new GlyphLayout(largerFont, MUSIC
				.getText()).width / 2, optionsY1 - 88);

		
		//SFX control
		if (selectedRowIndex == 3 && (selectedColIndex == 2 || selectedColIndex == 3)) {
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX2
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 170);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 2;
		} else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX2
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 170);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, SFX.getText(),
				colX2 - new GlyphLayout(largerFont, SFX.getText()).width / 2,
				optionsY1 - 88);
		
		//A.I. idents control
		if (selectedRowIndex == 4 && (selectedColIndex == 0 || selectedColIndex == 1)) {
			// Row 4 has only a left button, so with column 2 or 3 nothing is highlighted and the
			// column is left unsnapped.
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 340);
			MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
					.draw(spriteBatch);
			largerFont.setColor(Color.WHITE);
			selectedColIndex = 1;
		} else {
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE
					.setPosition(
							colX1
									- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
											.getWidth() / 2, optionsY1 - 340);
			MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			largerFont.setColor(Color.GRAY);
		}
		largerFont.draw(spriteBatch, AI_INDETIFIERS.getText(),
				colX1 - new GlyphLayout(largerFont, AI_INDETIFIERS
				.getText()).width / 2, optionsY1 - 258);
	}

	//Check touch on any of the buttons
	public boolean handleTouched(boolean touched, float touchedX, float touchedY) {
		// Returns true once a touch lands on a button and its action has run; rows are checked
		// from the back button downward and the first hit wins. Both edges of each rectangle count
		// as inside.
		if (touched) {
			float rowY = titleY - 50;
			if (touchedY >= rowY
					&& touchedY <= rowY
							+ MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
									.getHeight()) {
				// check start X range
				if (touchedX >= center.x
						- MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
								.getWidth() / 2
						&& touchedX <= center.x
								+ MenuSprites.SELECTED_GIANT_RECTANGLE_BUTTON_SRPITE
										.getWidth() / 2) {
					startGame = true;
					return true;
				}
			}

			// The row 1 band uses the plus button's height for all three buttons, including the
			// wider rounded-corner button.
			rowY = optionsY - 30;
			if (touchedY >= rowY
					&& touchedY <= rowY
							+ MenuSprites.PLUS_BUTTON_SPRITE.getHeight()) {
				float buttonX = colX1
						- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
								.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
										.getWidth()) {
					ROUNDED_CORNERS.toggleOption();
					return true;
				}
				
				// Starts at the same x the minus sprite is drawn at, with the minus sprite's width
				// as the span.
				buttonX = colX2 - 250
						- MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.MINUS_BUTTON_SPRITE
										.getWidth()) {
					BallSpeedPicker.handleMovement(-1);
					return true;
				}
				buttonX = colX2 + 250
						- MenuSprites.PLUS_BUTTON_SPRITE.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.PLUS_BUTTON_SPRITE.getWidth()) {
					BallSpeedPicker.handleMovement(1);
					return true;
				}
			}

			// Row 2 buttons start at optionsY1 itself, without the 30-unit drop used for row 1.
			rowY = optionsY1;
			if (touchedY >= rowY
					&& touchedY <= rowY
							+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
									.getHeight()) {
				float buttonX = colX1
						- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
								.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
										.getWidth()) {
					GOLDEN_GOAL.toggleOption();
					return true;
				}
				buttonX = colX2 - MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
						.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()) {
					STAR_IDENT.toggleOption();
					return true;
				}
			}
		
			rowY = optionsY1 - 170;
			if (touchedY >= rowY
					&& touchedY <= rowY
							+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
									.getHeight()) {
				float buttonX = colX1
						- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
								.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
										.getWidth()) {
					MUSIC.toggleOption();
					return true;
				}
				buttonX = colX2 - MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE
						.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()) {
					SFX.toggleOption();
					return true;
				}
			}
			
				rowY = optionsY1 - 340;
			if (touchedY >= rowY
					&& touchedY <= rowY
							+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getHeight()) {
				float buttonX = colX1
						- MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2;
				if (touchedX >= buttonX
						&& touchedX <= buttonX
								+ MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()) {
					AI_INDETIFIERS.toggleOption();
					return true;
				}
			}
		}
		// Reached when touched is false or no rectangle contains the point; no state changes in
		// that case.
		return false;
	}

	/**
	 * Applies the highlighted cell: row 0 sets startGame, row 1 toggles rounded corners or steps
	 * ball speed down or up, and rows 2–4 toggle the left or right option. Row 4 with column 2 or
	 * 3 and a row index of -1 both do nothing.
	 */
	public void handleControllerPress() {
		if (selectedRowIndex == 0) {
			startGame = true;
		} else if (selectedRowIndex == 1) {
			if(selectedColIndex == 0 || selectedColIndex == 1) {
				ROUNDED_CORNERS.toggleOption();
			}
			else if (selectedColIndex == 2) {
				BallSpeedPicker.handleMovement(-1);
			}
			else if (selectedColIndex == 3) {
				BallSpeedPicker.handleMovement(1);
			}
		} else if (selectedRowIndex == 2) {
			if(selectedColIndex == 0 || selectedColIndex == 1) {
				GOLDEN_GOAL.toggleOption();
			}
			else if(selectedColIndex == 2 || selectedColIndex == 3) {
				STAR_IDENT.toggleOption();
			}
		} else if (selectedRowIndex == 3) {
			if(selectedColIndex == 0 || selectedColIndex == 1) {
				MUSIC.toggleOption();
			}
			else if(selectedColIndex == 2 || selectedColIndex == 3) {
				SFX.toggleOption();
			}
		}
		else if (selectedRowIndex == 4) {
			if(selectedColIndex == 0 || selectedColIndex == 1) {
				AI_INDETIFIERS.toggleOption();
			}
		}
	}

	/**
	 * Wraps to the far end instead of taking a remainder, so from column 3 a move of 1 gives 0 and
	 * from 0 a move of -1 gives 3; a move of 5 from 0 also gives 0.
	 */
	public void handleMoveX(int move) {
		selectedColIndex += move;
		if (selectedColIndex >= MAX_COLS) {
			selectedColIndex = 0;
		} else if (selectedColIndex < 0) {
			selectedColIndex = MAX_COLS - 1;
		}
	}

	public void handleMoveY(int move) {
		// Subtracted, so a positive move lowers the index and goes up toward the back button on
		// row 0; from row 0 a move of 1 wraps to row 4.
		selectedRowIndex -= move;
		if (selectedRowIndex >= MAX_ROWS) {
			selectedRowIndex = 0;
		} else if (selectedRowIndex < 0) {
			selectedRowIndex = MAX_ROWS - 1;
		}
	}

}
