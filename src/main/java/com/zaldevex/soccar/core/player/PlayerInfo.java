package com.zaldevex.soccar.core.player;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.utilities.Enums;

/**
 * A player in the game: its controls, its side and its marker. Ids count up from 0 until
 * clearIds.
 */
public class PlayerInfo {
	/** The marker sheets hold one 140x140 cell per id, drawn around the car, eight in a row. */
	private static final int MARKER_SIZE = 140, MARKERS = 8;
	private static final float STAR_SPIN = 90f;

	private static int nextId = 0;

	public int playerId;
	public Enums.Team team = Enums.Team.Neutral;
	public IControls controls;
	public boolean onSocCarCupTeam = false;

	private Sprite identifier, newIdentifier;
	private float spin = 0;

	public PlayerInfo(IControls controls) {
		this.controls = controls;
		playerId = nextId++;
	}

	public static void clearIds() {
		nextId = 0;
	}

	private Sprite cut(String sheet) {
		return new Sprite(Art.textureTable.get(sheet), (playerId % MARKERS) * MARKER_SIZE, 0, MARKER_SIZE, MARKER_SIZE);
	}

	public void drawIndentifier(SpriteBatch batch, int pixelsPerMeter, Body body) {
		if (identifier == null) {
			identifier = cut(Art.IDENTIFIER);
		}
		identifier.setCenter(body.getPosition().x * pixelsPerMeter, body.getPosition().y * pixelsPerMeter);
		identifier.draw(batch);
	}

	/** The star marker, turning as time goes by. */
	public void drawNewIndentifier(SpriteBatch batch, int pixelsPerMeter, Body body, float delta) {
		if (newIdentifier == null) {
			newIdentifier = cut(Art.NEW_IDENTIFIER);
		}
		spin = (spin + STAR_SPIN * delta) % 360;
		newIdentifier.setRotation(spin);
		newIdentifier.setCenter(body.getPosition().x * pixelsPerMeter, body.getPosition().y * pixelsPerMeter);
		newIdentifier.draw(batch);
	}
}
