package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/**
 * Arrows or WASD move and drive, Enter confirms, Space is the handbrake, P is start and Escape is
 * back. UP and DOWN are also the D-pad codes, so a TV remote works too.
 */
public class KeyboardControls extends GenericControls {

	private static boolean pressed(int key, int other) {
		return Gdx.input.isKeyPressed(key) || Gdx.input.isKeyPressed(other);
	}

	@Override
	protected int readMenuX() {
		return (pressed(Keys.RIGHT, Keys.D) ? 1 : 0) - (pressed(Keys.LEFT, Keys.A) ? 1 : 0);
	}

	@Override
	protected int readMenuY() {
		return (pressed(Keys.UP, Keys.W) ? 1 : 0) - (pressed(Keys.DOWN, Keys.S) ? 1 : 0);
	}

	@Override
	protected boolean readConfirm() {
		return pressed(Keys.ENTER, Keys.DPAD_CENTER);
	}

	@Override
	public boolean getStartStatus() {
		return Gdx.input.isKeyPressed(Keys.P);
	}

	@Override
	public boolean getBackStatus() {
		return Gdx.input.isKeyPressed(Keys.ESCAPE);
	}

	@Override
	public boolean getThrottleStatus() {
		return pressed(Keys.UP, Keys.W);
	}

	@Override
	public boolean getReverseStatus() {
		return pressed(Keys.DOWN, Keys.S);
	}

	@Override
	public boolean getHandbrakeStatus() {
		return Gdx.input.isKeyPressed(Keys.SPACE);
	}

	@Override
	public float getSteering() {
		return readMenuX();
	}
}
