/*
 * Generates bitmap fonts from TrueType files on the first request and caches them by enum key, so
 * each face and size is built once and every later loadFont call for that key returns the same
 * BitmapFont.
 */
package com.zaldevex.soccar.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;

/**
 * The game's fonts, generated once at their pixel size and then shared.
 */
public class Font {
	/**
	 * Each constant pairs a font file with the pixel size it is rendered at; several constants
	 * share a file and differ only in size.
	 */
	public enum FontsName {
		SWIS_721_75_BOLD("Fonts/Swiss721Bold.ttf", 75), SWIS_721_50_BOLD("Fonts/Swiss721Bold.ttf", 50),
		SWIS_721_32_BOLD("Fonts/Swiss721Bold.ttf", 32), SWIS_721_75("Fonts/Swiss721.ttf", 75),
		SWIS_721_50("Fonts/Swiss721.ttf", 50);

		private final String file;
		private final int size;

		FontsName(String file, int size) {
			this.file = file;
			this.size = size;
		}
	}

	private static HashMap<FontsName, BitmapFont> fontTable = new HashMap<FontsName, BitmapFont>();

	public static BitmapFont loadFont(FontsName name) {
		if (!fontTable.containsKey(name)) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(name.file));
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.size = name.size;
			fontTable.put(name, generator.generateFont(parameter));
			// Only the generator is disposed; the generated font stays in the table for later
			// callers.
			generator.dispose();
		}
		return fontTable.get(name);
	}
}
