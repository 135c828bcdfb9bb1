package com.zaldevex.soccar;

import com.zaldevex.soccar.core.SocCar;

import org.junit.Before;

/**
 * A game whose controls include a TestControls pad, for driving screens through their own input.
 */
public abstract class ScreenTest extends GdxTest {
	protected SocCar game;
	protected TestControls pad;

	@Before
	public void setUpGame() {
		game = newGame();
		pad = new TestControls();
		game.controllerManager.allControls.add(pad);
	}

	/** Lets the cool downs run out, renders once with the input and once more to act on it. */
	protected void input(Runnable press) {
		game.getScreen().render(1f);
		game.getScreen().render(1f);
		press.run();
		game.getScreen().render(1f);
		pad.x = pad.y = 0;
		pad.confirm = pad.back = false;
		game.getScreen().render(1f);
	}
}
