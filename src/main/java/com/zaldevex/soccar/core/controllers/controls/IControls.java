package com.zaldevex.soccar.core.controllers.controls;

/**
 * One input device, read by the menus and by the car it drives.
 */
public interface IControls {
	/** Right +1, left -1, else 0. */
	int getMenuXDireciton();

	/** Up +1, down -1, else 0. */
	int getMenuYDireciton();

	boolean getStartStatus();

	boolean getConfirmStatus();

	boolean getBackStatus();

	/** Without menu interest the menu directions and confirm read as nothing. */
	void setMenuInterest(boolean interest);

	float getCoolDownTimer();

	/** Starts the cool down again, so the press just handled is not read twice. */
	void resetCoolDownTimer();

	void updateCoolDownTimer(float delta);

	boolean isAi();

	/** True once any button was pressed since the last resetActiveStatus. */
	boolean getActiveStatus();

	void resetActiveStatus();

	boolean getThrottleStatus();

	boolean getReverseStatus();

	boolean getHandbrakeStatus();

	/** -1 full left to +1 full right. */
	float getSteering();
}
