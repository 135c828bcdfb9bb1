/*
 * Holds one shared ball-speed level, clamped to 0–4, and maps it to a slowdown factor and a
 * display name.
 */
package com.zaldevex.soccar.core.ux;

public class BallSpeedPicker {
	public static int ballSpeed = 3;
	private static int maxSpeed = 4;

	/**
	 * Get how fast the ball slows down
	 */
	public static float getSlowDown() {
		// Level 3 and any unlisted value keep 0.2; 4 gives no slowdown at all.
		float slowDown = 0.2f;
		switch (ballSpeed) {
		case 0:
			slowDown = 5f;
			break;
		case 1:
			slowDown = 0.9f;
			break;
		case 2:
			slowDown = 0.6f;
			break;
		case 4: 
			slowDown = 0;
			break;
		}

		return slowDown;
	}

	/**
	 * Get the name of the ball speed
	 */
	public static String getText() {
		String text = "";
		switch (ballSpeed) {
		case 0:
			text = "STONE";
			break;
		case 1:
			text = "SLOW";
			break;
		case 2:
			text = "MEDIUM";
			break;
		case 3:
			text = "FAST";
			break;
		case 4:
			text = "BULLET";
			break;
		default:
			text = "????";
		}

		return text;
	}

	public static void handleMovement(int move) {
		// Clamped, not wrapped: level 4 plus 1 stays 4.
		ballSpeed += move;
		if (ballSpeed < 0)
			ballSpeed = 0;
		else if (ballSpeed > maxSpeed)
			ballSpeed = maxSpeed;
	}
}
