/*
 * A labelled on/off menu setting with an enum key; getText appends the state, so "Golden Goal"
 * reads "Golden Goal: ON" until toggleOption flips it.
 */
package com.zaldevex.soccar.core.ux;

public class BooleanMenuOption {
	public String text;
	public boolean on;
	public BooleanOptions option;
	
	public BooleanMenuOption(String text, boolean defaultValue, BooleanOptions option) {
		this.text = text;
		this.on = defaultValue;
		this.option = option;
	}
	
	public String getText() {
		return on ? text + ": ON" : text + ": OFF";
	}
	
	public void toggleOption() {
		on = !on;
	}
	
	public enum BooleanOptions {
		music, roundedCorners, aiIdent, goldenGoal, starSprite, SFX
	}
}
