/*
 * Runs the main menu, which routes each chosen option to the controls-instruction screen
 * (exhibition or cup), the credits screen, or app exit, and uses a quit-confirmation dialog. Input
 * is throttled by menuMovementCoolDown. render calls checkForInputs only when the cooldown has run
 * out. Each call restarts the cooldown at 0.3 s and clears it to zero only if no control handled
 * input, so after an action the menu ignores input for about 0.3 s. The selected entry's
 * description lines, or a welcome line, are drawn beside the menu.
 */
package com.zaldevex.soccar.core.screen.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;
import com.zaldevex.soccar.core.ux.ConfirmDialogOverlay;
import com.zaldevex.soccar.core.ux.MenuOptions;
import com.zaldevex.soccar.core.ux.menus.main.MainMenuOverlay;

public class MainMenuScreen implements Screen {

	/**
	 * Seconds left before input is read again; render decrements it and checkForInputs sets it.
	 */
	private float menuMovementCoolDown = .3f;

	protected float touchedX;
	protected float touchedY;

	protected boolean touchScreenCurrentlyPressed = false;
	private boolean alredyGotJustTouched;

	private SocCar game;

	private Sprite backgroundSprite;
	private Sprite titleTextSprite;

	private BitmapFont smallerFont;
	private BitmapFont smallestFont;

	private final SpriteBatch spriteBatch;

	private OrthographicCamera camera;

	private int screenWidth;
	private int screenHeight;

	protected Vector2 screenCenter;

	MainMenuOverlay overlay;

	private ConfirmDialogOverlay quitDialog;

	public MainMenuScreen(SocCar socCar) {
		this.game = socCar;
		spriteBatch = new SpriteBatch();

		this.screenWidth = 1920;
		this.screenHeight = 1080;

		this.screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);

		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenWidth, screenHeight);

		// Hidden until Back or Escape sets showDialog.
		this.quitDialog = new ConfirmDialogOverlay("Exit the Game?", "Cancel", "Confirm", false, null, null,
				screenCenter);

	}

	// Input handling
	private void checkForInputs() {
		// Set up front so that any early return leaves a 0.3 s pause; it is cleared at the end
		// only when nothing handled input.
		menuMovementCoolDown = .3f;

		touchScreenCurrentlyPressed = Gdx.input.justTouched();
		touchedX = ((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * this.screenWidth;
		touchedY = this.screenHeight - ((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * this.screenHeight;

		if (touchedY <= 200) {
			if (touchScreenCurrentlyPressed) {

			}
		}

		if (quitDialog.showDialog) {
			if (touchScreenCurrentlyPressed) {
				quitDialog.checkForTouchInputs(touchedX, touchedY);
			}

			// While the dialog is open, the system back button is checked every polled frame with
			// no timer gate.
			quitDialog.checkForSystemBackButton();

			if (quitDialog.cancelOptionPressed) {
				quitDialog.showDialog = false;
				quitDialog.resetFlags();
				game.controllerManager.resetAllCoolDownTimers();
				return;
			} else if (quitDialog.confirmOptionPressed) {
				Gdx.app.exit();
			}
		} else {
			// Hands this frame's touch to the overlay; handleInput later reads the overlay's
			// optionPressed flag.
			overlay.getTouched(touchScreenCurrentlyPressed, touchedX, touchedY);

			// Either key opens the quit dialog, and the return keeps the 0.3 s pause so the same
			// key press is not handled twice.
			if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
				this.quitDialog.showDialog = true;
				game.controllerManager.resetAllCoolDownTimers();
				return;
			}
		}

		for (IControls cont : game.controllerManager.allControls) {

			if (handleInput(cont)) {
				return;
			}

		}
		menuMovementCoolDown = 0;
	}

	private boolean handleInput(IControls cont) {
		if (quitDialog.showDialog) {

			// Touch pads are left out because dialog touches already went through
			// checkForTouchInputs.
			if (!(cont instanceof TouchPadControls)) {
				if (quitDialog.checkForControllerInputs(cont)) {
					return true;
				}
			}

		} else {
			// A touch pad only triggers the current option; it never moves the selection.
			if (cont instanceof TouchPadControls) {
				if (overlay.optionPressed) {
					handleAction();
					return true;
				}
			} else {
				int moveY = cont.getMenuYDireciton();

				// selectedIndex -1 means nothing is selected; the guard is needed because
				// handleAction indexes optionsList with it.
				if ((cont.getStartStatus() || cont.getConfirmStatus() || overlay.optionPressed)
						&& overlay.selectedIndex != -1) {
					handleAction();
					return true;
				} else if (moveY != 0) {
					overlay.handleMovement(moveY);
					return true;
				}
			}
		}
		return false;
	}

	private void handleAction() {
		MenuOptions.Options opt = overlay.optionsList.get(overlay.selectedIndex).option;

		switch (opt) {
		case exhibition:
			game.setScreen(new ControlsInstructionsScreen(game, false));
			break;
		case credits:
			game.setScreen(new CreditsScreen(game));
			break;
		case soccarCup:
			game.setScreen(new ControlsInstructionsScreen(game, true));
			break;
		case exit:
			Gdx.app.exit();
			break;
		default:
			break;
		}
		dispose();

	}

	@Override
	public void render(float delta) {
		// Clear screen
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update and apply camera perspective

		camera.update();

		spriteBatch.setProjectionMatrix(camera.combined);
		// The cooldown is reduced only on frames that skip input, so polling resumes on the first
		// frame after it reaches zero or below.
		if (menuMovementCoolDown <= 0) {
			checkForInputs();
		} else {
			menuMovementCoolDown -= delta;
		}

		spriteBatch.begin();

		backgroundSprite.draw(spriteBatch);

		overlay.displayMainMenuOverlay(spriteBatch, delta);

		// Centred horizontally, with the bottom edge at 1080/5*3 = 648 in integer math.
		titleTextSprite.setPosition(screenWidth / 2 - titleTextSprite.getWidth() / 2, screenHeight / 5 * 3);
		titleTextSprite.draw(spriteBatch);

		smallerFont.draw(spriteBatch, "Comments?", 1400, 180);
		smallerFont.draw(spriteBatch, "@sample_user", 1400, 130);

		if (overlay.selectedIndex != -1) {
			int lineIndex = 0;
			for (String line : overlay.optionsList.get(overlay.selectedIndex).descriptionText) {
				// Lines stack downward 70 units apart from y=430, e.g. three lines land at 430,
				// 360 and 290.
				smallerFont.draw(spriteBatch, line, 1055, 430 - (lineIndex * 70));
				lineIndex++;
			}
		} else {
			smallerFont.draw(spriteBatch, "Welcome to Soc-Car!", 1055, 430);
		}

		if (quitDialog.showDialog) {
			quitDialog.displayConfirmOverlay(spriteBatch, delta);
		}

		spriteBatch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Prepare your screen here.

		this.backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
		this.backgroundSprite.setPosition(0, 0);

		this.titleTextSprite = Art.getSprite(Art.SOCCAR_TEXT);

		this.smallerFont = Font.loadFont(Font.FontsName.SWIS_721_50_BOLD);
		this.smallestFont = Font.loadFont(Font.FontsName.SWIS_721_32_BOLD);
		
		overlay = new MainMenuOverlay(new Vector2(250, 450));

		for (IControls controls : game.controllerManager.allControls) {
			controls.setMenuInterest(true);
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Render still draws this frame after leaving, so the batch goes once the frame is done.
		Gdx.app.postRunnable(spriteBatch::dispose);
	}

}
