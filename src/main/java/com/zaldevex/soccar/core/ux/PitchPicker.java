/*
 * Keeps the list of selectable pitches and a cursor into it, and supplies two sprite sets: small
 * previews cut from one shared texture for the options menu, and full-size pitch sprites fetched
 * on demand. Both sprite maps are static, so all instances share them, and each construction
 * replaces the preview entries. handleChangePitch moves the cursor with wrap-around,
 * getCurrentPreviewPitch feeds the menu, and getSelectedPitch or getPitchOption report the final
 * choice.
 */
package com.zaldevex.soccar.core.ux;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.zaldevex.soccar.core.assets.Art;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PitchPicker {

	public static int PREVIEW_PITCH_WIDTH = 400;
	public static int PREVIEW_PITCH_HEIGHT = 250;

	/**
	 * The constructor's list order and the strip order in the preview texture follow this order.
	 * random must stay last, because getPitch relies on that.
	 */
	public enum PitchOptions {
		green, turquoise, grey, classic, random
	};

	public static HashMap<PitchOptions, Sprite> pitchPreviewTable = new HashMap<PitchOptions, Sprite>();
	public static HashMap<PitchOptions, Sprite> pitchFullTable = new HashMap<PitchOptions, Sprite>();

	/**
	 * Index into pitches; handleChangePitch keeps it within 0..size-1.
	 */
	public int selectedIndex = 0;

	public List<PitchOptions> pitches = new ArrayList<PitchOptions>();

	public PitchPicker() {
		this.pitches.add(PitchOptions.green);

		this.pitches.add(PitchOptions.turquoise);

		this.pitches.add(PitchOptions.grey);

		this.pitches.add(PitchOptions.classic);

		this.pitches.add(PitchOptions.random);

		// Previews are 400x250 strips stacked vertically in one texture: green at y 0, turquoise
		// at 250, and so on up to random at 1000.
		Sprite green = new Sprite(Art.textureTable.get(Art.PITCH_PREVIEW), 0, 0, PREVIEW_PITCH_WIDTH, PREVIEW_PITCH_HEIGHT);
		pitchPreviewTable.put(PitchOptions.green, green);

		Sprite turquoise = new Sprite(Art.textureTable.get(Art.PITCH_PREVIEW), 0, PREVIEW_PITCH_HEIGHT, PREVIEW_PITCH_WIDTH, PREVIEW_PITCH_HEIGHT);
		pitchPreviewTable.put(PitchOptions.turquoise, turquoise);

		Sprite grey = new Sprite(Art.textureTable.get(Art.PITCH_PREVIEW), 0, PREVIEW_PITCH_HEIGHT * 2, PREVIEW_PITCH_WIDTH, PREVIEW_PITCH_HEIGHT);
		pitchPreviewTable.put(PitchOptions.grey, grey);

		Sprite classic = new Sprite(Art.textureTable.get(Art.PITCH_PREVIEW), 0, PREVIEW_PITCH_HEIGHT * 3, PREVIEW_PITCH_WIDTH, PREVIEW_PITCH_HEIGHT);
		pitchPreviewTable.put(PitchOptions.classic, classic);

		Sprite random = new Sprite(Art.textureTable.get(Art.PITCH_PREVIEW), 0, PREVIEW_PITCH_HEIGHT * 4, PREVIEW_PITCH_WIDTH, PREVIEW_PITCH_HEIGHT);
		pitchPreviewTable.put(PitchOptions.random, random);
	}
	
	public Sprite getSelectedPitch() {
		Sprite selectedPitchSprite;
		// An out-of-range index falls back to the green pitch sprite instead of failing.
		if (pitches != null && selectedIndex >= 0 && selectedIndex < pitches.size()) {
			PitchOptions selectedPitch = pitches.get(selectedIndex);
			
			selectedPitchSprite = getPitch(selectedPitch);
			
			
		} else {
			selectedPitchSprite = Art.getSprite(Art.GREEN_PITCH);		
		}
		return selectedPitchSprite;
	}
	
	/**
	 * No bounds check here: selectedIndex must be in range, because ArrayList.get throws
	 * otherwise.
	 */
	public PitchOptions getPitchOption() {
		return pitches.get(selectedIndex);
	}

	/**
	 * Loads each full pitch sprite once and caches it. random itself is never cached, so each call
	 * for it picks again.
	 */
	public static Sprite getPitch(PitchOptions selectedPitch) {
		if (!pitchFullTable.containsKey(selectedPitch)) {
			switch (selectedPitch) {
				case green: {
					pitchFullTable.put(PitchOptions.green, Art.getSprite(Art.GREEN_PITCH));
					break;
				}
				case turquoise: {
					pitchFullTable.put(PitchOptions.turquoise, Art.getSprite(Art.TURQUOISE_PITCH));
					break;
				}
				case grey: {
					pitchFullTable.put(PitchOptions.grey, Art.getSprite(Art.GREY_PITCH));
					break;
				}
				case classic: {
					pitchFullTable.put(PitchOptions.classic, Art.getSprite(Art.CLASSIC_PITCH));
					break;
				}
				case random: {
					// Pick any pitch except "random" itself (the last enum value)
					Random r = new Random();
					// values().length - 1 is 4, so nextInt yields 0..3, which maps to green,
					// turquoise, grey or classic. The chosen pitch is then cached under its own
					// key.
					int index = r.nextInt(PitchOptions.values().length - 1);
					return getPitch(PitchOptions.values()[index]);
				}
			}
		}

		return pitchFullTable.get(selectedPitch);
	}

	public Sprite getCurrentPreviewPitch() {
		// Returns null for an out-of-range index, so callers that draw the result need an in-range
		// cursor.
		if (selectedIndex < 0 || selectedIndex >= pitches.size())
			return null;

		return pitchPreviewTable.get(pitches.get(selectedIndex));
	}

	public void setPositionOfPreviewImages(float x, float y) {
		// Every preview is moved, so whichever one getCurrentPreviewPitch returns later is already
		// in place.
		for (Sprite s : pitchPreviewTable.values()) {
			s.setPosition(x, y);
		}
	}

	public void handleChangePitch(int move) {
		// Wraps at both ends: with five pitches, -1 from 0 gives 4 and +1 from 4 gives 0.
		selectedIndex += move;

		if (selectedIndex < 0)
			selectedIndex = pitches.size() - 1;
		else if (selectedIndex >= pitches.size())
			selectedIndex = 0;
	}
}
