/*
 * Turns one gamepad's recorded state into menu directions and driving inputs. The listener,
 * attached to the controller in the constructor, stores held buttons, axis values and the hat
 * direction, and each getter here reads that stored state through the listener's mapping codes.
 * The active flag lives in the listener too, so a button press or hat move marks the pad active
 * without polling.
 */
package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.PovDirection;
import com.zaldevex.soccar.core.controllers.listeners.GenericControllerListener;

/**
 * One connected gamepad, read through the listener of its platform's mapping. The left stick, its
 * alternate axes, the D-pad buttons and the hat all move; stick Y grows downwards.
 */
public class GamepadControls extends GenericControls {
	/**
	 * Stick travel a menu direction needs; steering uses its own lower threshold of 0.2.
	 */
	private static final float DEAD_ZONE = 0.5f;

	public final Controller controller;
	public final GenericControllerListener listener;

	public GamepadControls(Controller controller, GenericControllerListener listener) {
		this.controller = controller;
		this.listener = listener;
		controller.addListener(listener);
	}

	/**
	 * Takes whichever axis is pushed further, the main one on a tie. Example: main 0.1 and
	 * alternate -0.7 give -0.7.
	 */
	private float stick(int axis, int alternateAxis) {
		float value = listener.getAxis(axis);
		return Math.abs(value) >= Math.abs(listener.getAxis(alternateAxis)) ? value : listener.getAxis(alternateAxis);
	}

	@Override
	protected int readMenuX() {
		float x = stick(listener.LeftAxisX, listener.AlternateLeftAxisX);
		PovDirection pov = listener.pov;
		if (x > DEAD_ZONE || listener.isPressed(listener.DpadRight) || pov == PovDirection.east
				|| pov == PovDirection.northEast || pov == PovDirection.southEast) {
			return 1;
		}
		if (x < -DEAD_ZONE || listener.isPressed(listener.DpadLeft) || pov == PovDirection.west
				|| pov == PovDirection.northWest || pov == PovDirection.southWest) {
			return -1;
		}
		return 0;
	}

	@Override
	protected int readMenuY() {
		float y = stick(listener.LeftAxisY, listener.AlternateLeftAxisY);
		PovDirection pov = listener.pov;
		// Diagonal hat directions count on both axes, so north-east reads as up here and as right
		// in readMenuX.
		if (y < -DEAD_ZONE || listener.isPressed(listener.DpadUp) || pov == PovDirection.north
				|| pov == PovDirection.northEast || pov == PovDirection.northWest) {
			return 1;
		}
		if (y > DEAD_ZONE || listener.isPressed(listener.DpadDown) || pov == PovDirection.south
				|| pov == PovDirection.southEast || pov == PovDirection.southWest) {
			return -1;
		}
		return 0;
	}

	@Override
	protected boolean readConfirm() {
		return listener.isPressed(listener.ConfirmButton);
	}

	@Override
	public boolean getStartStatus() {
		return listener.isPressed(listener.StartButton) || listener.isPressed(listener.StartButtonSecondry);
	}

	@Override
	public boolean getBackStatus() {
		return listener.isPressed(listener.BackButton);
	}

	@Override
	public boolean getActiveStatus() {
		return listener.active;
	}

	@Override
	public void resetActiveStatus() {
		listener.active = false;
	}

	@Override
	public boolean getThrottleStatus() {
		return listener.isPressed(listener.AccelerateButton);
	}

	@Override
	public boolean getReverseStatus() {
		return listener.isPressed(listener.ReverseButton);
	}

	@Override
	public boolean getHandbrakeStatus() {
		return listener.isPressed(listener.HandbreakButton);
	}

	@Override
	public float getSteering() {
		float x = stick(listener.LeftAxisX, listener.AlternateLeftAxisX);
		// A stick past 0.2 steers in proportion; otherwise only the D-pad or hat can answer, at
		// full lock, since readMenuX needs stick travel above 0.5. It calls readMenuX directly, so
		// steering works without menu interest. Example: x 0.1 with D-pad left gives -1.
		return Math.abs(x) > 0.2f ? x : readMenuX();
	}
}
