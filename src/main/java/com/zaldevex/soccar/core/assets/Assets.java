/*
 * Loads every asset group; menu sprites need Art's textures first.
 */
package com.zaldevex.soccar.core.assets;

public class Assets {
	public static void load() {
		Art.load();
		Audio.load();
		Setting.load();
		MenuSprites.loadMenuSprites();
	}
}
