package com.zaldevex.soccar.core.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * Where a car spawns: position in metres and angle in radians.
 */
public class StartingPosition {
	public Vector2 position;
	public float angle;

	public StartingPosition(Vector2 position, float angle) {
		this.position = position;
		this.angle = angle;
	}
}
