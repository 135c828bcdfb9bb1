/*
 * Fills the control-binding fields inherited from GenericControllerListener with FireTV button and
 * axis codes when constructed.
 */
package com.zaldevex.soccar.core.controllers.listeners.android;

import com.badlogic.gdx.controllers.mappings.Ouya;
import com.zaldevex.soccar.core.controllers.FireTV;
import com.zaldevex.soccar.core.controllers.listeners.GenericControllerListener;

public class FireTVListener extends GenericControllerListener {

	public FireTVListener() {
		AccelerateButton = FireTV.BUTTON_A;
		ReverseButton = FireTV.BUTTON_X;
		HandbreakButton = FireTV.BUTTON_R1;
		
		StartButton = FireTV.BUTTON_MENU;
		StartButtonSecondry = FireTV.BUTTON_PLAY_PAUSE;
		
		// Confirm reuses the A code already bound to accelerate, and extraButton2 reuses the X
		// code bound to reverse, so each of those buttons serves two roles.
		ConfirmButton = FireTV.BUTTON_A;
		BackButton = FireTV.BUTTON_B;
		extraButton1 = FireTV.BUTTON_Y;
		extraButton2 = FireTV.BUTTON_X;
		
		LeftAxisX = FireTV.AXIS_LEFT_X;
		LeftAxisY = FireTV.AXIS_LEFT_Y;
		
		// The D-pad axes are bound as a second source for left-stick X and Y.
		AlternateLeftAxisX = FireTV.AXIS_DPAD_X;
		AlternateLeftAxisY = FireTV.AXIS_DPAD_Y;
		
		RightAxisX = FireTV.AXIS_RIGHT_X;
		RightAxisY= FireTV.AXIS_RIGHT_Y;
		
		// These D-pad button codes come from the Ouya mapping class, not from FireTV.
		DpadLeft = Ouya.BUTTON_DPAD_LEFT;
		DpadRight = Ouya.BUTTON_DPAD_RIGHT;
		DpadUp = Ouya.BUTTON_DPAD_UP;
		DpadDown = Ouya.BUTTON_DPAD_DOWN;
	}
}
