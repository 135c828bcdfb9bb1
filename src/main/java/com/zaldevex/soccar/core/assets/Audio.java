/*
 * Maps the sound-effect and music-track enums to internal asset paths, creates Sounds from those
 * paths on demand and keeps one shared Music player for background music. load() must run first,
 * since getSound and playNextTrack read their paths from the tables it fills.
 */
package com.zaldevex.soccar.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class Audio {

	public enum SFX {
		BOUNCE, MENU, ONE_WHISTLE, THREE_WHISTLE, CHEER, OWNGOAL
	};

	public enum Tracks {
		SPACE_FREAK_KING
	};

	public static Music MUSIC_PLAYER;

	public static Sound MENU_SOUND;

	// ============================================================================================
	public static HashMap<Tracks, String> TRACKS_TABLE = new HashMap<Tracks, String>();
	public static HashMap<SFX, String> SFX_TABLE = new HashMap<SFX, String>();

	// ============================================================================================

	public static void load() {
		loadAudio();
	}

	private static void loadAudio() {
		// MUSIC
		TRACKS_TABLE.put(Tracks.SPACE_FREAK_KING, "Audio/Music/SpaceFreakKing.mp3");

		// SFX
		SFX_TABLE.put(SFX.BOUNCE, "Audio/SFX/ballBounce.mp3");
		SFX_TABLE.put(SFX.MENU, "Audio/SFX/menu.mp3");
		SFX_TABLE.put(SFX.ONE_WHISTLE, "Audio/SFX/whistle.mp3");
		SFX_TABLE.put(SFX.THREE_WHISTLE, "Audio/SFX/3Whistle.mp3");
		SFX_TABLE.put(SFX.CHEER, "Audio/SFX/cheer.mp3");
		SFX_TABLE.put(SFX.OWNGOAL, "Audio/SFX/ownGoal.mp3");

		// This must follow the MENU entry being put above, because getSound reads the path from
		// SFX_TABLE.
		MENU_SOUND = getSound(SFX.MENU);
	}

	/**
	 * Builds a new Sound on every call rather than caching one, so each call loads the file again.
	 */
	public static Sound getSound(SFX sfx) {
		return Gdx.audio.newSound(Gdx.files.internal(SFX_TABLE.get(sfx)));
	}

	/**
	 * Stops and disposes the current player before replacing it. The same track always plays,
	 * looping at 40% volume.
	 */
	public static void playNextTrack() {
		// On the first call MUSIC_PLAYER is null, so both the stop and the dispose are skipped.
		stopMusicSafely(MUSIC_PLAYER);
		if (MUSIC_PLAYER != null)
			MUSIC_PLAYER.dispose();
		MUSIC_PLAYER = Gdx.audio.newMusic(Gdx.files.internal(TRACKS_TABLE.get(Tracks.SPACE_FREAK_KING)));
		MUSIC_PLAYER.setLooping(true);
		MUSIC_PLAYER.setVolume(0.4f);
		MUSIC_PLAYER.play();
	}

	/**
	 * Any exception from stop is caught and only logged.
	 */
	public static void stopMusicSafely(Music music) {
		if (music != null) {
			try {
				music.stop();
			} catch (Exception ex) {
				Gdx.app.error("Music - Stop", "Exception stopping music");
			}
		}
	}
}
