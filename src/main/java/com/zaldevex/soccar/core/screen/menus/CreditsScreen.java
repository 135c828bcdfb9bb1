/*
 * Draws the full-screen credits picture each frame. Once a 0.3 second cool down has passed, it
 * goes back to the main menu on any active controller or a touch, and disposes its batch after the
 * switch.
 */
package com.zaldevex.soccar.core.screen.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;

/**
 * Shows the credits until any button, key, click or touch, then returns to the main menu.
 */
public class CreditsScreen extends ScreenAdapter {
	private float menuMovementCoolDown = 0.3f;

	private final SocCar game;
	private final SpriteBatch spriteBatch = new SpriteBatch();
	private final OrthographicCamera camera = new OrthographicCamera();
	private final Sprite creditsSprite;

	public CreditsScreen(SocCar game) {
		this.game = game;
		camera.setToOrtho(false, 1920, 1080);
		creditsSprite = Art.getSprite(Art.CREDITS);
		creditsSprite.setPosition(0, 0);
	}

	@Override
	public void show() {
		// Clears every controller's active state on entry, before the first render checks it.
		game.controllerManager.resetActiveStateOfAllControllers();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		creditsSprite.draw(spriteBatch);
		spriteBatch.end();

		// A press held over from the main menu is cleared until the cool down runs out.
		if (menuMovementCoolDown <= 0) {
			if (game.controllerManager.checkForActiveOfAllControllers() || Gdx.input.justTouched()) {
				game.setScreen(new MainMenuScreen(game));
				// Disposed after setScreen; nothing more is drawn in this frame, because this
				// branch is the last step of render.
				dispose();
			}
		} else {
			// While the cool down runs, active state is cleared every frame, so nothing pressed
			// during it is acted on afterwards.
			menuMovementCoolDown -= delta;
			game.controllerManager.resetActiveStateOfAllControllers();
		}
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
	}
}
