/*
 * Loads every game texture once into a static map keyed by the string constants below, then hands
 * out Sprites that are built lazily from those textures and cached in a second map under the same
 * keys. load() must run before getSprite or getTouchOverlay, because a sprite is made from
 * textureTable.get of its key, which is null for a key that was never loaded. Since sprites are
 * cached, every caller asking for one key gets the same Sprite instance, so position or rotation
 * set by one caller is seen by all. The two positioning helpers centre a sprite on a physics body,
 * converting metres to pixels and radians to degrees.
 */
package com.zaldevex.soccar.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.controllers.mappings.Ouya;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.controllers.FireTV;

import java.util.HashMap;

/*
 * All the art assets needed for this game.
 */
public class Art {

	/**
	 * This hold all textures loaded for the current game. If in future levels need to be loaded in the game, then its a better idea
	 * to separate these assets in a <String Level, ArrayList<Textures>>. This can keep assets specific to
	 * each level and remove them from memory once the specific level is finished. If you need specific assets over more than one
	 * level, then it's a good idea to make the level that loads them responsible for removing them.
	 */
	public static HashMap<String, Texture> textureTable = new HashMap<String, Texture>();

	/**
	 * This hold all the singular sprites loaded for the game.
	 */
	public static HashMap<String, Sprite> spriteTable = new HashMap<String, Sprite>();

	/*
	 * These key strings will be used to identify sprites and also
	 * textures.
	 */
	public static final String BALLS = "BALLS", CARS = "CARS", GAME_DESCRIPTION_WINDOW = "GAME_DESCRIPTION_WINDOW",
			CONTROLLER_INSTRUCTIONS = "CONTROLLER_INSTRUCTIONS", PLUS_MINUS_SYMBOLS = "PLUS_MINUS_SYMBOLS",
			COUNTRY_SELECT_BACKGROUND = "COUNTRY_SELECT_BACKGROUND", BASIC_TEAM_SELECT_AREA_SINGLE = "BASIC_TEAM_SELECT_AREA_SINGLE",
			READY_WINDOW = "READY_WINDOW", FLAG_HIGHLIGHTERS = "FLAG_HIGHLIGHTERS", FLAGS = "FLAGS",
			CROWN = "CROWN", STARS = "STARS", WHEELS = "WHEELS", IDENTIFIER = "IDENTIFIER", NEW_IDENTIFIER = "NEW_IDENTIFIER",
			GOAL_OVERLAY = "GOAL_OVERLAY", TOUCH_OVERLAY = "TOUCH_OVERLAY", BASIC_TEAM_SELECT_AREA = "BASIC_TEAM_SELECT_AREA",
			GREEN_PITCH = "GREEN_PITCH", TURQUOISE_PITCH = "TURQUOISE_PITCH", GREY_PITCH = "GREY_PITCH",
			CLASSIC_PITCH = "CLASSIC_PITCH", PITCH_CORNERS = "PITCH_CORNERS", FINISHED_OVERLAY = "FINISHED_OVERLAY",
			GOLDEN_GOAL = "GOLDEN_GOAL", MENU_BACKGROUND_BLANK = "MENU_BACKGROUND_BLANK",
			MENU_BACKGROUND_CUP = "MENU_BACKGROUND_CUP", KNOCKOUT_SURROUND = "KNOCKOUT_SURROUND",
			FINAL_SURROUND = "FINAL_SURROUND", BLUE_BACKGROUND = "BLUE_BACKGROUND", REACTANGLE_BUTTON_GREY = "REACTANGLE_BUTTON_GREY",
			REACTANGLE_BUTTON_BLUE = "REACTANGLE_BUTTON_BLUE", REACTANGLE_BUTTON_SMALL = "REACTANGLE_BUTTON_SMALL", REACTANGLE_BUTTON_GIANT = "REACTANGLE_BUTTON_GIANT",
			ARROW_BUTTONS = "ARROW_BUTTONS", SOCCAR_TEXT = "SOCCAR_TEXT", BLANK_DIALOG = "BLANK_DIALOG",
			PITCH_PREVIEW = "PITCH_PREVIEW", CREDITS = "CREDITS", GENERIC_CONTROLLER_ICON = "GENERIC_CONTROLLER_ICON",
			PAINT_TILES = "PAINT_TILES";

	/**
	 * Call all methods to load assets used in program.
	 */
	public static void load() {
		// Only textures are loaded here; sprites are created on first request rather than up
		// front.
		loadTextures();

	}

	/**
	 * Each call creates a new Texture from the internal assets folder for every key. The
	 * platform-dependent keys CONTROLLER_INSTRUCTIONS and GENERIC_CONTROLLER_ICON still get
	 * exactly one texture each, because each if-chain ends in an else.
	 */
	private static void loadTextures() {
		Gdx.app.debug("Art", "LoadTextures - Begin");
		textureTable.put(BALLS, new Texture(Gdx.files.internal("balls.png")));
		textureTable.put(CARS, new Texture(Gdx.files.internal("Vehicles/CarSpritesheet.png")));
		textureTable.put(GAME_DESCRIPTION_WINDOW, new Texture(Gdx.files.internal("UI/GameDescriptionWindow.png")));
		// The touch flag takes precedence, so a touch device gets the touch instructions even when
		// the TV platform check below would also be true.
		if (SocCar.touchScreen) {
			textureTable.put(CONTROLLER_INSTRUCTIONS, new Texture(Gdx.files.internal("UI/TouchInstructions.png")));
		} else if (FireTV.isRunningOnFireTV()) {
			textureTable.put(CONTROLLER_INSTRUCTIONS, new Texture(Gdx.files.internal("UI/AFTControllerInstructions.png")));
		} else {
			textureTable.put(CONTROLLER_INSTRUCTIONS, new Texture(Gdx.files.internal("UI/ControllerInstructions.png")));
		}
		textureTable.put(PLUS_MINUS_SYMBOLS, new Texture(Gdx.files.internal("Menus/plusMinusSymbols.png")));
		textureTable.put(COUNTRY_SELECT_BACKGROUND, new Texture(Gdx.files.internal("Menus/teamSelectBackground.png")));
		textureTable.put(FLAG_HIGHLIGHTERS, new Texture(Gdx.files.internal("Menus/FlagHighlighters.png")));
		textureTable.put(READY_WINDOW, new Texture(Gdx.files.internal("Menus/Ready.png")));
		textureTable.put(FLAGS, new Texture(Gdx.files.internal("SocCar/Flags.png")));
		textureTable.put(STARS, new Texture(Gdx.files.internal("SocCar/Stars.png")));
		textureTable.put(CROWN, new Texture(Gdx.files.internal("Vehicles/Crown.png")));
		textureTable.put(WHEELS, new Texture(Gdx.files.internal("Vehicles/Wheel.png")));
		textureTable.put(IDENTIFIER, new Texture(Gdx.files.internal("Identfiers2.png")));
		textureTable.put(NEW_IDENTIFIER, new Texture(Gdx.files.internal("NewIdentifier.png")));
		textureTable.put(TOUCH_OVERLAY, new Texture(Gdx.files.internal("touchOverlay.png")));
		textureTable.put(BASIC_TEAM_SELECT_AREA, new Texture(Gdx.files.internal("TeamSelect/BasicTeamSelect.png")));
		textureTable.put(BASIC_TEAM_SELECT_AREA_SINGLE,
				new Texture(Gdx.files.internal("TeamSelect/BasicTeamSelectSingle.png")));
		textureTable.put(GREEN_PITCH, new Texture(Gdx.files.internal("SocCar/GreenPitch.jpg")));
		textureTable.put(TURQUOISE_PITCH, new Texture(Gdx.files.internal("SocCar/TurquoisePitch.jpg")));
		textureTable.put(GREY_PITCH, new Texture(Gdx.files.internal("SocCar/GreyPitch.jpg")));
		textureTable.put(CLASSIC_PITCH, new Texture(Gdx.files.internal("SocCar/ClassicPitch.png")));
		textureTable.put(PITCH_CORNERS, new Texture(Gdx.files.internal("SocCar/RoundCorners.png")));
		textureTable.put(GOAL_OVERLAY, new Texture(Gdx.files.internal("SocCar/GoalOverlay.png")));
		textureTable.put(FINISHED_OVERLAY, new Texture(Gdx.files.internal("FinishedOverlay.png")));
		textureTable.put(GOLDEN_GOAL, new Texture(Gdx.files.internal("golden.png")));
		textureTable.put(MENU_BACKGROUND_BLANK, new Texture(Gdx.files.internal("Menus/MenuBackgroundBlank.jpg")));
		textureTable.put(MENU_BACKGROUND_CUP, new Texture(Gdx.files.internal("Menus/MenuBackgroundCup.jpg")));
		textureTable.put(KNOCKOUT_SURROUND, new Texture(Gdx.files.internal("Menus/knockoutSuround.png")));
		textureTable.put(FINAL_SURROUND, new Texture(Gdx.files.internal("Menus/FinalSuround.png")));
		textureTable.put(BLUE_BACKGROUND, new Texture(Gdx.files.internal("Menus/blueBackground.jpg")));
		textureTable.put(REACTANGLE_BUTTON_GREY, new Texture(Gdx.files.internal("Menus/RectangleButtonGreyLarge.png")));
		textureTable.put(REACTANGLE_BUTTON_BLUE, new Texture(Gdx.files.internal("Menus/RectangleButtonBlueLarge.png")));
		textureTable.put(REACTANGLE_BUTTON_SMALL, new Texture(Gdx.files.internal("Menus/RectangleButtonSmall.png")));
		textureTable.put(REACTANGLE_BUTTON_GIANT, new Texture(Gdx.files.internal("Menus/RectangleButtonGiant.png")));
		textureTable.put(ARROW_BUTTONS, new Texture(Gdx.files.internal("Menus/ArrowSymbols.png")));
		textureTable.put(SOCCAR_TEXT, new Texture(Gdx.files.internal("Menus/SoccarText.png")));
		textureTable.put(BLANK_DIALOG, new Texture(Gdx.files.internal("Menus/BlankDialog.png")));
		textureTable.put(PITCH_PREVIEW, new Texture(Gdx.files.internal("Menus/PitchPreview.png")));
		// This chain differs from the instructions chain above: the touch flag is not consulted,
		// and the first platform check has priority, so a device matching both checks gets the
		// first icon.
		if (Ouya.runningOnOuya) {
			textureTable.put(GENERIC_CONTROLLER_ICON, new Texture(Gdx.files.internal("UI/OuyaControllerIcon.png")));
		} else if (FireTV.isRunningOnFireTV()) {
			textureTable.put(GENERIC_CONTROLLER_ICON, new Texture(Gdx.files.internal("UI/AKFTControllerIcon.png")));
		} else {
			textureTable.put(GENERIC_CONTROLLER_ICON, new Texture(Gdx.files.internal("UI/GenericControllerIcon.png")));
		}
		textureTable.put(CREDITS, new Texture(Gdx.files.internal("Credits.jpg")));

		Gdx.app.debug("Art", "LoadTextures - End");
	}

	/**
	 * Same cache-or-create behaviour as getSprite for the touch overlay key, without the debug
	 * logging. Both paths fill the same spriteTable entry, so either one returns the same
	 * instance.
	 */
	public static Sprite getTouchOverlay() {
		if (!spriteTable.containsKey(TOUCH_OVERLAY)) {
			spriteTable.put(TOUCH_OVERLAY, new Sprite(textureTable.get(TOUCH_OVERLAY)));
		}
		return spriteTable.get(TOUCH_OVERLAY);
	}

	/**
	 * Positions the sprite on the body and draws it. If the sprite, batch or body is null, it does
	 * nothing and reports nothing. The batch must already be between begin and end, as SpriteBatch
	 * requires for drawing.
	 */
	public static void updateSprite(Sprite sprite, SpriteBatch batch, int pixelsPerMeter, Body body) {
		if (sprite != null && batch != null && body != null) {
			setSpritePosition(sprite, pixelsPerMeter, body);
			sprite.draw(batch);
		}
	}

	/**
	 * The body position in metres times pixelsPerMeter gives the centre in pixels, and half the
	 * sprite size is subtracted because a Sprite's position is its lower-left corner. For example,
	 * a body at (2.5, 1.0) with 100 pixels per metre and a 64 by 32 sprite gives the position
	 * (218, 84).
	 */
	public static void setSpritePosition(Sprite sprite, int pixelsPerMeter, Body body) {
		sprite.setPosition((body.getPosition().x * pixelsPerMeter) - sprite.getWidth() / 2, (body.getPosition().y * pixelsPerMeter)
				- sprite.getHeight() / 2);
		// Box2D reports the angle in radians while Sprite expects degrees, so for example an angle
		// of π/2 becomes 90.
		sprite.setRotation((body.getAngle() * MathUtils.radiansToDegrees));
	}

	/**
	 * Returns the cached sprite for a key, and on the first request creates one covering the whole
	 * texture registered under the same key. The key must be one that loadTextures put into
	 * textureTable. The log calls run on every call but only print when the application log level
	 * includes debug.
	 */
	public static Sprite getSprite(String spriteName) {
		Gdx.app.debug("Art", "getSprite - Start");
		if (!spriteTable.containsKey(spriteName)) {
			spriteTable.put(spriteName, new Sprite(textureTable.get(spriteName)));
			Gdx.app.debug("Art", "getSprite - Loading " + spriteName);
		}
		return spriteTable.get(spriteName);
	}
}
