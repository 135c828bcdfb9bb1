/*
 * Draws a fixed 1920 by 1080 layout each frame: the background, a centred window, the controller
 * picture, and text from a DescriptionScreenInfo built once from cupMode. After a short cool down,
 * render polls a touch, then the system back key, then each controller. The first match goes to
 * next, which resets controller cool downs, switches screen and disposes this screen's batch.
 * Every branch returns right after next, so at most one screen switch happens per frame.
 */
package com.zaldevex.soccar.core.screen.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.screen.basicteamselect.BasicTeamSelectScreen;
import com.zaldevex.soccar.core.ux.DescriptionScreenInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Describes the chosen mode beside the controller instructions. Confirm, start or a touch goes on
 * to team select; back returns to the main menu.
 */
public class ControlsInstructionsScreen extends ScreenAdapter {
	/**
	 * Left edge and wrap width of the text column: 260 + 760 = 1020, so wrapped text stops before
	 * the controller picture at x 1060.
	 */
	private static final float TEXT_X = 260, TEXT_WIDTH = 760;

	/**
	 * Seconds that render counts down before it reads any input, so input is ignored for about the
	 * first 0.3 seconds the screen is shown.
	 */
	private float menuMovementCoolDown = 0.3f;

	private final SocCar game;
	private final boolean cupMode;
	private final DescriptionScreenInfo info;
	private final SpriteBatch spriteBatch = new SpriteBatch();
	private final OrthographicCamera camera = new OrthographicCamera();
	private final Sprite backgroundSprite, windowSprite, instructionsSprite;
	private final BitmapFont titleFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);
	private final BitmapFont textFont = Font.loadFont(Font.FontsName.SWIS_721_50);

	public ControlsInstructionsScreen(SocCar game, boolean cupMode) {
		this.game = game;
		this.cupMode = cupMode;
		info = getDescription(cupMode);
		// Every position below is in this 1920 by 1080 space, with y rising upwards.
		camera.setToOrtho(false, 1920, 1080);
		backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
		backgroundSprite.setPosition(0, 0);
		windowSprite = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
		// Centres the window on (960, 540), the middle of the camera space.
		windowSprite.setPosition(960 - windowSprite.getWidth() / 2, 540 - windowSprite.getHeight() / 2);
		instructionsSprite = Art.getSprite(Art.CONTROLLER_INSTRUCTIONS);
		instructionsSprite.setPosition(1060, 380);
	}

	private static DescriptionScreenInfo getDescription(boolean cupMode) {
		DescriptionScreenInfo info = new DescriptionScreenInfo();
		if (cupMode) {
			info.title = "Soc-Car Cup";
			info.howToWinText = new ArrayList<String>(Arrays.asList("Top two in a group go on,",
					"then win every knockout."));
			info.descriptionText = "Lead a qualified country through three group matches and on to the final.";
			info.tipText = "Tip: knockout matches end on a golden goal.";
		} else {
			info.title = "Exhibition Game";
			info.howToWinText = new ArrayList<String>(Arrays.asList("Outscore the other side",
					"before the clock runs out."));
			info.descriptionText = "Push the ball into the other goal with your car, alone, with friends or against A.I.";
			info.tipText = "Tip: the handbrake turns the car sharply.";
		}
		return info;
	}

	@Override
	public void show() {
		game.controllerManager.setMenuInterest(true);
		game.controllerManager.resetAllCoolDownTimers();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		backgroundSprite.draw(spriteBatch);
		windowSprite.draw(spriteBatch);
		instructionsSprite.draw(spriteBatch);

		titleFont.setColor(Color.BLACK);
		// Centres the title: a title 400 wide starts at 960 - 200 = 760.
		titleFont.draw(spriteBatch, info.title, 960 - new GlyphLayout(titleFont, info.title).width / 2, 980);
		float y = 860;
		textFont.setColor(Color.BLUE);
		for (String line : info.howToWinText) {
			// draw returns the wrapped layout, so y drops by the lines' real height plus 20; a 40
			// high line moves y from 860 to 800.
			y -= textFont.draw(spriteBatch, line, TEXT_X, y, TEXT_WIDTH, Align.left, true).height + 20;
		}
		textFont.setColor(Color.BLACK);
		// The description is drawn 30 below y, and y then drops by its height plus 80, which
		// leaves a gap of 50 above the tip.
		y -= textFont.draw(spriteBatch, info.descriptionText, TEXT_X, y - 30, TEXT_WIDTH, Align.left, true).height + 80;
		textFont.setColor(Color.DARK_GRAY);
		textFont.draw(spriteBatch, info.tipText, TEXT_X, y, TEXT_WIDTH, Align.left, true);

		String prompt = SocCar.touchScreen ? "Tap To Continue" : "Press Confirm To Continue";
		titleFont.setColor(Color.RED);
		titleFont.draw(spriteBatch, prompt, 960 - new GlyphLayout(titleFont, prompt).width / 2, 180);
		spriteBatch.end();

		// Until the cool down runs out, the frame only draws and no input is read.
		if (menuMovementCoolDown > 0) {
			menuMovementCoolDown -= delta;
			return;
		}
		if (Gdx.input.justTouched()) {
			next(new BasicTeamSelectScreen(game, cupMode));
			return;
		}
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			next(new MainMenuScreen(game));
			return;
		}
		// Controllers are checked in list order and the first with confirm, start or back decides;
		// on one controller, confirm or start wins over back.
		for (IControls controls : game.controllerManager.allControls) {
			if (controls.getConfirmStatus() || controls.getStartStatus()) {
				next(new BasicTeamSelectScreen(game, cupMode));
				return;
			} else if (controls.getBackStatus()) {
				next(new MainMenuScreen(game));
				return;
			}
		}
	}

	/**
	 * Timers are reset before the switch and dispose comes last; every caller returns at once, so
	 * the disposed batch is not used again in this frame.
	 */
	private void next(Screen screen) {
		game.controllerManager.resetAllCoolDownTimers();
		game.setScreen(screen);
		dispose();
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
	}
}
