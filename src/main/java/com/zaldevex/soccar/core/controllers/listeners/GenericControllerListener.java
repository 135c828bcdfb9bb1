/*
 * Stores the live state of one gamepad from its callbacks: the set of held buttons, the last value
 * of each axis and the hat direction. Readers query through isPressed and getAxis, which treat -1
 * as unmapped, and an axis never reported reads 0. A button press or the hat leaving centre sets
 * active, which stays set until a reader clears it; axis moves never set it.
 */
package com.zaldevex.soccar.core.controllers.listeners;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.utils.IntFloatMap;
import com.badlogic.gdx.utils.IntSet;

/**
 * Records what one gamepad reports. Subclasses set the codes of their platform's mapping; a code
 * left at -1 matches no button or axis.
 */
public class GenericControllerListener extends ControllerAdapter {
	public int AccelerateButton = -1, ReverseButton = -1, HandbreakButton = -1;
	public int StartButton = -1, StartButtonSecondry = -1, ConfirmButton = -1, BackButton = -1;
	public int extraButton1 = -1, extraButton2 = -1;
	public int LeftAxisX = -1, LeftAxisY = -1, AlternateLeftAxisX = -1, AlternateLeftAxisY = -1;
	public int RightAxisX = -1, RightAxisY = -1;
	public int DpadLeft = -1, DpadRight = -1, DpadUp = -1, DpadDown = -1;

	public final IntSet pressedButtons = new IntSet();
	public final IntFloatMap axisValues = new IntFloatMap();
	public PovDirection pov = PovDirection.center;
	public boolean active = false;

	public boolean isPressed(int button) {
		return button != -1 && pressedButtons.contains(button);
	}

	public float getAxis(int axis) {
		return axis == -1 ? 0 : axisValues.get(axis, 0);
	}

	@Override
	public boolean buttonDown(Controller controller, int buttonCode) {
		pressedButtons.add(buttonCode);
		active = true;
		return false;
	}

	@Override
	public boolean buttonUp(Controller controller, int buttonCode) {
		// Releasing clears only the held state; active stays set.
		pressedButtons.remove(buttonCode);
		return false;
	}

	@Override
	public boolean axisMoved(Controller controller, int axisCode, float value) {
		axisValues.put(axisCode, value);
		return false;
	}

	@Override
	public boolean povMoved(Controller controller, int povCode, PovDirection value) {
		pov = value;
		if (value != PovDirection.center) {
			active = true;
		}
		return false;
	}
}
