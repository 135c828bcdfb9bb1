package com.zaldevex.soccar.core.ux;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.MenuSprites;

import java.util.ArrayList;

/**
 * A column of labelled buttons, the first with its bottom-left corner at startPos and each next
 * one below it.
 */
public class GenericOverlay {
	protected static final float GAP_BETWEEN_OPTIONS = 30;

	public ArrayList<MenuOptions> optionsList = new ArrayList<MenuOptions>();
	/** -1 when nothing is selected. */
	public int selectedIndex = -1;
	public boolean optionPressed = false;

	protected Vector2 startPos;
	protected Sprite buttonSprite = MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE;
	protected BitmapFont font = Font.loadFont(Font.FontsName.SWIS_721_50_BOLD);

	public GenericOverlay(Vector2 startPos) {
		this.startPos = new Vector2(startPos);
	}

	private float optionY(int index) {
		return startPos.y - index * (buttonSprite.getHeight() + GAP_BETWEEN_OPTIONS);
	}

	public void drawOverlay(SpriteBatch batch, float delta) {
		for (int i = 0; i < optionsList.size(); i++) {
			Sprite button = i == selectedIndex ? MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE : buttonSprite;
			button.setPosition(startPos.x, optionY(i));
			button.draw(batch);
			String title = optionsList.get(i).title;
			GlyphLayout layout = new GlyphLayout(font, title);
			font.setColor(i == selectedIndex ? Color.WHITE : Color.GRAY);
			font.draw(batch, title, startPos.x + (button.getWidth() - layout.width) / 2,
					optionY(i) + (button.getHeight() + layout.height) / 2);
		}
		// The font is shared, so the screen's own text after this is not left grey.
		font.setColor(Color.WHITE);
	}

	/** +1 moves up the column and -1 down, wrapping at either end. */
	public void handleMovement(int moveY) {
		Audio.MENU_SOUND.play(0.8f);
		selectedIndex -= moveY;
		if (selectedIndex < 0) {
			selectedIndex = optionsList.size() - 1;
		} else if (selectedIndex >= optionsList.size()) {
			selectedIndex = 0;
		}
	}

	/** A touch or click on a button selects it and presses it. */
	public void getTouched(boolean touched, float x, float y) {
		if (!touched) {
			return;
		}
		for (int i = 0; i < optionsList.size(); i++) {
			if (x >= startPos.x && x <= startPos.x + buttonSprite.getWidth() && y >= optionY(i)
					&& y <= optionY(i) + buttonSprite.getHeight()) {
				selectedIndex = i;
				optionPressed = true;
			}
		}
	}
}
