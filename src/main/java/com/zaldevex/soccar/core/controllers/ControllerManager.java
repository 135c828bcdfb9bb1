/*
 * Gathers every input device into allControls, the keyboard or touch pad first and then each
 * gamepad as it is found or connects, and keeps the list of players that have claimed a device.
 * Screens poll it: the active flags tell which devices were pressed since their last reset,
 * checkForNewPlayer turns such a press into a new player, and the per-device and system cool downs
 * keep one press from acting twice. Gamepads set their own active flag through their listener,
 * while key presses and touches reach keysOrTouch through keyDown and touchDown here.
 */
package com.zaldevex.soccar.core.controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.controllers.mappings.Ouya;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.zaldevex.soccar.core.controllers.controls.AIControls;
import com.zaldevex.soccar.core.controllers.controls.GamepadControls;
import com.zaldevex.soccar.core.controllers.controls.GenericControls;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.KeyboardControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;
import com.zaldevex.soccar.core.controllers.listeners.GenericControllerListener;
import com.zaldevex.soccar.core.controllers.listeners.android.FireTVListener;
import com.zaldevex.soccar.core.controllers.listeners.android.OuyaListener;
import com.zaldevex.soccar.core.controllers.listeners.desktop.XboxListener;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.utilities.Enums;

import java.util.ArrayList;

/**
 * Every input device of the game and the players that use them. It is the input processor, so a
 * key press or touch marks its control active.
 */
public class ControllerManager extends InputAdapter {
	/**
	 * Seconds that resetAllCoolDownTimers puts on systemCoolDownTimer; the match screen counts it
	 * down before it reads Escape or back.
	 */
	public static final float SYSTEM_COOL_DOWN = 0.3f;

	public boolean hasTouchControls;
	public ArrayList<IControls> allControls = new ArrayList<IControls>();
	public float systemCoolDownTimer = 0;

	private final ArrayList<PlayerInfo> players = new ArrayList<PlayerInfo>();
	private GenericControls keysOrTouch;

	/**
	 * A touch screen gets the touch pad, anything else the keyboard. Gamepads join where a
	 * controller backend exists; without one there are none.
	 */
	public ControllerManager(boolean touchScreen) {
		hasTouchControls = touchScreen;
		// The keyboard or touch pad stays the first entry of allControls, since a disconnect
		// removes only gamepads.
		keysOrTouch = touchScreen ? new TouchPadControls() : new KeyboardControls();
		allControls.add(keysOrTouch);
		try {
			for (Controller controller : Controllers.getControllers()) {
				addGamepad(controller);
			}
			// If the controller backend throws, neither the existing pads nor this listener is
			// registered, so no gamepad can join for the rest of the run.
			Controllers.addListener(new ControllerAdapter() {
				@Override
				public void connected(Controller controller) {
					addGamepad(controller);
				}

				@Override
				public void disconnected(Controller controller) {
					// Matches by Controller identity; a player already using that pad keeps its
					// PlayerInfo in players.
					allControls.removeIf(c -> c instanceof GamepadControls && ((GamepadControls) c).controller == controller);
				}
			});
		} catch (GdxRuntimeException e) {
			Gdx.app.log("ControllerManager", "No gamepads: " + e.getMessage());
		}
	}

	private void addGamepad(Controller controller) {
		GenericControllerListener listener;
		// The listener sets the button and axis mapping; anything that is neither Ouya nor Fire
		// TV, desktop included, gets the Xbox mapping.
		if (Ouya.runningOnOuya) {
			listener = new OuyaListener();
		} else if (FireTV.isRunningOnFireTV()) {
			listener = new FireTVListener();
		} else {
			listener = new XboxListener();
		}
		allControls.add(new GamepadControls(controller, listener));
	}

	@Override
	public boolean keyDown(int keycode) {
		// Key presses are ignored on touch devices and touches on keyboard ones, so only the
		// device that exists is marked.
		if (!hasTouchControls) {
			keysOrTouch.setActive();
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (hasTouchControls) {
			keysOrTouch.setActive();
		}
		return false;
	}

	/**
	 * Returns the live list, so a caller that changes it changes the manager's players.
	 */
	public ArrayList<PlayerInfo> getPlayers() {
		return players;
	}

	public boolean checkForActiveOfAllControllers() {
		for (IControls c : allControls) {
			if (c.getActiveStatus()) {
				return true;
			}
		}
		return false;
	}

	public void resetActiveStateOfAllControllers() {
		for (IControls c : allControls) {
			c.resetActiveStatus();
		}
	}

	public void resetActiveStateOfPlayerControllers() {
		for (PlayerInfo p : players) {
			p.controls.resetActiveStatus();
		}
	}

	public void setMenuInterest(boolean interest) {
		for (IControls c : allControls) {
			c.setMenuInterest(interest);
		}
	}

	public void resetAllCoolDownTimers() {
		for (IControls c : allControls) {
			c.resetCoolDownTimer();
		}
		systemCoolDownTimer = SYSTEM_COOL_DOWN;
	}

	public boolean checkForHumanPlayers() {
		for (PlayerInfo p : players) {
			if (!p.controls.isAi()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first control without a player that was pressed since its last reset joins as a new
	 * player; its cool down starts so the joining press does nothing else.
	 */
	public PlayerInfo checkForNewPlayer() {
		// Scans in allControls order, so keysOrTouch wins over a gamepad pressed at the same time;
		// one call adds at most one player, and a second pressed pad joins on the next call.
		for (IControls c : allControls) {
			if (c.getActiveStatus() && !hasPlayer(c)) {
				PlayerInfo player = new PlayerInfo(c);
				players.add(player);
				c.resetActiveStatus();
				c.resetCoolDownTimer();
				return player;
			}
		}
		return null;
	}

	private boolean hasPlayer(IControls controls) {
		for (PlayerInfo p : players) {
			if (p.controls == controls) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The AIControls is not added to allControls, so device sweeps skip it, but
	 * resetActiveStateOfPlayerControllers still reaches it through players.
	 */
	public PlayerInfo createAIPlayer(Enums.Team team) {
		PlayerInfo player = new PlayerInfo(new AIControls());
		player.team = team;
		players.add(player);
		return player;
	}

	/** Takes the player out of the game; its control is free to join again. */
	public void resetStateOfPlayer(PlayerInfo player) {
		players.remove(player);
		player.team = Enums.Team.Neutral;
	}

	/**
	 * Removes every player, AI included, and clears all active flags; ids keep counting until
	 * PlayerInfo.clearIds is called.
	 */
	public void resetControllers() {
		players.clear();
		resetActiveStateOfAllControllers();
	}
}
