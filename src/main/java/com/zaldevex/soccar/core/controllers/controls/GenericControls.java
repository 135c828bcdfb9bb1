package com.zaldevex.soccar.core.controllers.controls;

/**
 * The cool down, active flag and menu interest that every device shares. Subclasses report the
 * raw state through the menu and driving getters.
 */
public abstract class GenericControls implements IControls {
	public static final float COOL_DOWN = 0.25f;

	protected float coolDownTimer = 0;
	protected boolean active = false;
	protected boolean menuInterest = true;

	protected abstract int readMenuX();

	protected abstract int readMenuY();

	protected abstract boolean readConfirm();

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
