/*
 * Tests the input layer: keyboard directions, an Xbox-mapped gamepad, the controller manager's
 * cool downs, activity flags and joining, and the A.I. driver. A MockInput answers key queries
 * from the shared keys set, which each test fills before reading the controls. After each test the
 * input is put back with no keys held. The A.I. test builds bare Box2D bodies in a zero-gravity
 * world and disposes of the world at the end.
 */
package com.zaldevex.soccar.core.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.IntSet;
import com.zaldevex.soccar.GdxTest;
import com.zaldevex.soccar.core.controllers.controls.AIControls;
import com.zaldevex.soccar.core.controllers.controls.GamepadControls;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.KeyboardControls;
import com.zaldevex.soccar.core.controllers.listeners.desktop.XboxListener;
import com.zaldevex.soccar.core.player.PlayerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;

public class ControlsTest extends GdxTest {
	private final IntSet keys = new IntSet();

	/**
	 * Runs before every test, so key queries through Gdx.input answer from this instance's keys
	 * set.
	 */
	@Before
	public void keyboard() {
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyPressed(int key) {
				return keys.contains(key);
			}
		};
	}

	/**
	 * Restores a MockInput with no keys held, so this test's keys cannot carry into later tests.
	 */
	@After
	public void noKeys() {
		Gdx.input = new MockInput();
	}

	@Test
	public void keyboardMenuDirectionsAreUpAndRightPositiveAndDriveWithoutMenuInterest() {
		KeyboardControls controls = new KeyboardControls();
		keys.add(Keys.UP);
		keys.add(Keys.LEFT);
		// Up gives +1 on y and left gives -1 on x, so up and right are the positive menu
		// directions.
		assertEquals(1, controls.getMenuYDireciton());
		assertEquals(-1, controls.getMenuXDireciton());

		// With menu interest off, the menu direction reads 0 while the same keys still drive: up
		// is throttle and left is steering -1.
		controls.setMenuInterest(false);
		assertEquals(0, controls.getMenuYDireciton());
		assertTrue(controls.getThrottleStatus());
		assertEquals(-1, controls.getSteering(), 0);
	}

	@Test
	public void gamepadStickUpIsPositiveThroughTheXboxMappingAndTheHatMovesToo() {
		// A Controller proxy whose every method returns null; it serves only as the source of the
		// events below.
		Controller pad = (Controller) Proxy.newProxyInstance(Controller.class.getClassLoader(),
				new Class<?>[] { Controller.class }, (proxy, method, args) -> null);
		XboxListener listener = new XboxListener();
		GamepadControls controls = new GamepadControls(pad, listener);

		// With this mapping a stick y of -1 must read as menu y +1, and a stick x of +1 as menu x
		// +1.
		listener.axisMoved(pad, listener.LeftAxisY, -1f);
		listener.axisMoved(pad, listener.LeftAxisX, 1f);
		assertEquals(1, controls.getMenuYDireciton());
		assertEquals(1, controls.getMenuXDireciton());

		// With the stick centred, the hat pointing south sets menu y to -1 on its own, and the hat
		// event also marks the pad active.
		listener.axisMoved(pad, listener.LeftAxisY, 0f);
		listener.povMoved(pad, 0, PovDirection.south);
		assertEquals(-1, controls.getMenuYDireciton());
		assertTrue(controls.getActiveStatus());

		// The confirm button also counts as throttle.
		listener.buttonDown(pad, listener.ConfirmButton);
		assertTrue(controls.getConfirmStatus() && controls.getThrottleStatus());
	}

	@Test
	public void coolDownsStartTogetherAndRunOutWithTime() {
		ControllerManager manager = new ControllerManager(false);
		IControls keyboard = manager.allControls.get(0);
		// A reset starts both the keyboard's timer and the manager's system timer. The keyboard is
		// still cooling after 0.1 s and has run out after a further 1 s, so its reset value lies
		// above 0.1 s and at most 1.1 s.
		manager.resetAllCoolDownTimers();
		assertTrue(keyboard.getCoolDownTimer() > 0 && manager.systemCoolDownTimer > 0);

		keyboard.updateCoolDownTimer(0.1f);
		assertTrue(keyboard.getCoolDownTimer() > 0);
		keyboard.updateCoolDownTimer(1f);
		assertTrue(keyboard.getCoolDownTimer() <= 0);
	}

	@Test
	public void aKeyMarksTheKeyboardActiveAndATouchOnlyTheTouchPad() {
		ControllerManager manager = new ControllerManager(false);
		// Without touch mode, a touch marks nothing active; a key marks the keyboard active, and
		// the reset clears it again.
		manager.touchDown(0, 0, 0, 0);
		assertFalse(manager.checkForActiveOfAllControllers());
		manager.keyDown(Keys.X);
		assertTrue(manager.checkForActiveOfAllControllers());
		manager.resetActiveStateOfAllControllers();
		assertFalse(manager.checkForActiveOfAllControllers());

		// With touch mode on the roles swap: a key marks nothing, and a touch marks the touch pad
		// active.
		ControllerManager touch = new ControllerManager(true);
		touch.keyDown(Keys.X);
		assertFalse(touch.checkForActiveOfAllControllers());
		touch.touchDown(0, 0, 0, 0);
		assertTrue(touch.checkForActiveOfAllControllers());
	}

	@Test
	public void aPressedControlJoinsOnceAndAgainOnlyAfterLeaving() {
		// Ids are cleared first, so the first player to join gets id 0 whatever ran before.
		PlayerInfo.clearIds();
		ControllerManager manager = new ControllerManager(false);
		assertNull(manager.checkForNewPlayer());

		manager.keyDown(Keys.X);
		// The press lets the keyboard's control join as player 0 and starts its cool down.
		PlayerInfo player = manager.checkForNewPlayer();
		assertNotNull(player);
		assertEquals(0, player.playerId);
		assertSame(manager.allControls.get(0), player.controls);
		assertTrue(player.controls.getCoolDownTimer() > 0);

		// A further press by a control that has already joined adds nobody.
		manager.keyDown(Keys.X);
		assertNull(manager.checkForNewPlayer());
		assertTrue(manager.checkForHumanPlayers());

		// Once the player leaves, no humans remain and the same control may join again.
		manager.resetStateOfPlayer(player);
		assertFalse(manager.checkForHumanPlayers());
		assertNotNull(manager.checkForNewPlayer());
	}

	/**
	 * A dynamic body with no fixtures, placed at the given point; the A.I. test uses only its
	 * position and angle.
	 */
	private static Body body(World world, float x, float y) {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x, y);
		return world.createBody(def);
	}

	@Test
	public void theAiDriverTurnsTowardTheBallAndBacksUpToOneBehind() {
		World world = new World(new Vector2(), true);
		Body car = body(world, 0, 0);
		Body ball = body(world, 20, 0);
		AIControls ai = new AIControls();
		Rectangle field = new Rectangle(-200, -200, 400, 400);
		// The car is at the origin with its nose along +y and the ball 20 m along +x, to its
		// right: the driver throttles with steering at +1.
		ai.setMatch(car, ball, new Vector2(100, 0), field);
		assertTrue(ai.isAi() && ai.getThrottleStatus());
		assertEquals(1, ai.getSteering(), 0);

		// With the ball moved to the car's left at (-20, 10), the steering turns negative.
		ball.setTransform(-20, 10, 0);
		ai.setMatch(car, ball, new Vector2(-100, 10), field);
		assertTrue(ai.getSteering() < 0);

		// Rotated by pi, the car's nose points down -y and the ball at (0, 20) sits straight
		// behind it, so the driver reverses instead of throttling.
		car.setTransform(0, 0, MathUtils.PI);
		ball.setTransform(0, 20, 0);
		ai.setMatch(car, ball, new Vector2(0, 100), field);
		assertTrue(ai.getReverseStatus() && !ai.getThrottleStatus());
		world.dispose();
	}
}
