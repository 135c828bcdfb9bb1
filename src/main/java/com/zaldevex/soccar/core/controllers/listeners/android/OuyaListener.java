/*
 * Fills the control-binding fields inherited from GenericControllerListener with Ouya controller
 * codes when constructed.
 */
package com.zaldevex.soccar.core.controllers.listeners.android;

import com.badlogic.gdx.controllers.mappings.Ouya;
import com.zaldevex.soccar.core.controllers.listeners.GenericControllerListener;

public class OuyaListener extends GenericControllerListener {

	public OuyaListener() {
		AccelerateButton = Ouya.BUTTON_O;
		ReverseButton = Ouya.BUTTON_U;
		HandbreakButton = Ouya.BUTTON_R2;
		
		// A raw code, not an Ouya constant.
		StartButton = 108;
		// The Ouya menu button acts as a second start button alongside the raw code above.
		StartButtonSecondry = Ouya.BUTTON_MENU;
		
		// Confirm shares the O code with accelerate.
		ConfirmButton = Ouya.BUTTON_O;
		// Back and extraButton2 are both bound to the Ouya A button.
		BackButton = Ouya.BUTTON_A;
		extraButton1 = Ouya.BUTTON_Y;
		extraButton2 = Ouya.BUTTON_A;
		
		LeftAxisX = Ouya.AXIS_LEFT_X;
		LeftAxisY = Ouya.AXIS_LEFT_Y;
		
		RightAxisX = Ouya.AXIS_RIGHT_X;
		RightAxisY= Ouya.AXIS_RIGHT_Y;
		
		DpadLeft = Ouya.BUTTON_DPAD_LEFT;
		DpadRight = Ouya.BUTTON_DPAD_RIGHT;
		DpadUp = Ouya.BUTTON_DPAD_UP;
		DpadDown = Ouya.BUTTON_DPAD_DOWN;
	}
}
