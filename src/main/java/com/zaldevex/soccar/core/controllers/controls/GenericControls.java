package com.zaldevex.soccar.core.controllers.controls;

/**
 * The cool down, active flag and menu interest that every device shares. Subclasses report the
 * raw state through the menu and driving getters they have.
 */
public abstract class GenericControls implements IControls {
	public static final float COOL_DOWN = 0.25f;

	protected float coolDownTimer = 0;
	protected boolean active = false;
	protected boolean menuInterest = true;

	/** A device without menu moves, buttons or a handbrake reports none. */
	protected int readMenuX() {
		return 0;
	}

	protected int readMenuY() {
		return 0;
	}

	protected boolean readConfirm() {
		return false;
	}

	@Override
	public boolean getStartStatus() {
		return false;
	}

	@Override
	public boolean getBackStatus() {
		return false;
	}

	@Override
	public boolean getHandbrakeStatus() {
		return false;
	}

	@Override
	public int getMenuXDireciton() {
		return menuInterest ? readMenuX() : 0;
	}

	@Override
	public int getMenuYDireciton() {
		return menuInterest ? readMenuY() : 0;
	}

	@Override
	public boolean getConfirmStatus() {
		return menuInterest && readConfirm();
	}

	@Override
	public void setMenuInterest(boolean interest) {
		menuInterest = interest;
	}

	@Override
	public float getCoolDownTimer() {
		return coolDownTimer;
	}

	@Override
	public void resetCoolDownTimer() {
		coolDownTimer = COOL_DOWN;
	}

	@Override
	public void updateCoolDownTimer(float delta) {
		coolDownTimer -= delta;
	}

	@Override
	public boolean isAi() {
		return false;
	}

	@Override
	public boolean getActiveStatus() {
		return active;
	}

	@Override
	public void resetActiveStatus() {
		active = false;
	}

	public void setActive() {
		active = true;
	}
}
