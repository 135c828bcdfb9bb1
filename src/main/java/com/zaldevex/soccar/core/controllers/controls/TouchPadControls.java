package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.Gdx;

/**
 * The on-screen pad of Art's TOUCH_OVERLAY, in the 1920x1080 screen space with y up: LEFT and
 * RIGHT steer, REV reverses, GO accelerates and PAUSE is start. Menus read touches themselves, so
 * the menu getters report nothing.
 */
public class TouchPadControls extends GenericControls {
	private static final int MAX_POINTERS = 5;

	private boolean touching(float minX, float maxX, float minY, float maxY) {
		for (int i = 0; i < MAX_POINTERS; i++) {
			if (Gdx.input.isTouched(i)) {
				float x = (float) Gdx.input.getX(i) / Gdx.graphics.getWidth() * 1920;
				float y = 1080 - (float) Gdx.input.getY(i) / Gdx.graphics.getHeight() * 1080;
				if (x >= minX && x <= maxX && y >= minY && y <= maxY) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean getStartStatus() {
		return touching(860, 1060, 980, 1080);
	}

	@Override
	public boolean getThrottleStatus() {
		return touching(1620, 1920, 0, 300);
	}

	@Override
	public boolean getReverseStatus() {
		return touching(1320, 1620, 0, 300);
	}

	@Override
	public float getSteering() {
		return (touching(300, 600, 0, 300) ? 1 : 0) - (touching(0, 300, 0, 300) ? 1 : 0);
	}
}
