package com.zaldevex.soccar.core.assets;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Cuts cars from Art's CARS sheet, a grid of 50x100 cells of cars pointing up.
 */
public class CarsHelper {
	public static final int CAR_WIDTH = 50, CAR_HEIGHT = 100;

	public static Sprite getCarAtLocation(int x, int y) {
		return new Sprite(Art.textureTable.get(Art.CARS), x * CAR_WIDTH, y * CAR_HEIGHT, CAR_WIDTH, CAR_HEIGHT);
	}

	/** The plain car of cell (0, 0), a new sprite each call. */
	public static Sprite getDefaultCar() {
		return getCarAtLocation(0, 0);
	}
}
