package com.zaldevex.soccar;

import com.zaldevex.soccar.core.controllers.controls.GenericControls;

/**
 * Controls whose buttons a test sets by hand.
 */
public class TestControls extends GenericControls {
	public int x, y;
	public boolean start, confirm, back, throttle, reverse;

	/** Presses a button, as a device's press event would. */
	public TestControls press() {
		setActive();
		return this;
	}

	@Override
	protected int readMenuX() {
		return x;
	}

	@Override
	protected int readMenuY() {
		return y;
	}

	@Override
	protected boolean readConfirm() {
		return confirm;
	}

	@Override
	public boolean getStartStatus() {
		return start;
	}

	@Override
	public boolean getBackStatus() {
		return back;
	}

	@Override
	public boolean getThrottleStatus() {
		return throttle;
	}

	@Override
	public boolean getReverseStatus() {
		return reverse;
	}

	@Override
	public float getSteering() {
		return x;
	}
}
