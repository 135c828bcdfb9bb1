package com.zaldevex.soccar.core.screen.gamemodes.soccer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.controllers.controls.AIControls;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.objects.StartingPosition;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.menus.MainMenuScreen;
import com.zaldevex.soccar.core.soccarcup.Match;
import com.zaldevex.soccar.core.utilities.Enums.Team;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.BallSpeedPicker;
import com.zaldevex.soccar.core.ux.MenuOptions;
import com.zaldevex.soccar.core.ux.PitchPicker;
import com.zaldevex.soccar.core.ux.menus.pause.PauseMenuOverlay;
import com.zaldevex.soccar.core.vehicles.Car;
import com.zaldevex.soccar.core.vehicles.Vehicle;

import java.util.ArrayList;

/**
 * The match. The world is the 1920x1080 virtual screen at 10 pixels a metre, so the pitch art
 * lines up with it: the field runs from x 10 to 182 m, and each goal mouth, y 39 to 69 m, opens
 * into a 10 m deep goal box. Home defends the left goal, away the right.
 */
public class SoccerScreen extends ScreenAdapter {
	static final int PIXELS_PER_METER = 10;
	static final float FIELD_LEFT = 10, FIELD_RIGHT = 182, FIELD_TOP = 108, MOUTH_BOTTOM = 39, MOUTH_TOP = 69;
	static final float BALL_RADIUS = 2.5f;
	static final Vector2 KICK_OFF = new Vector2(96, 54);

	/** A fixed physics step, so the play is the same at any frame rate. */
	private static final float STEP = 1 / 60f;
	private static final float CORNER_RADIUS = 15, HOME_COLUMN = 60, AWAY_COLUMN = 132, CAR_SPACING = 12;
	private static final float GOAL_OVERLAY_TIME = 2, FINISHED_WAIT = 1;

	private final SocCar game;
	private final Match match;
	private final CountryInfo homeTeam, awayTeam;
	private final boolean drawAllowed, roundedCorners, music;

	private final SpriteBatch spriteBatch;
	private final OrthographicCamera camera;
	private final int screenWidth = 1920, screenHeight = 1080;
	private final Vector2 screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);

	private Sprite pitchSprite, ballSprite, wheelSprite;
	private BitmapFont largerFont, smallerFont;
	private final GlyphLayout layout = new GlyphLayout();
	private final Sound bounceSound, whistleSound, threeWhistleSound, cheerSound, ownGoalSound;

	World world;
	Body ball;
	ArrayList<Car> cars = new ArrayList<Car>();
	private ArrayList<StartingPosition> startingPositions = new ArrayList<StartingPosition>();

	/** The side of the car that last touched the ball, which tells an own goal. */
	Team lastTouch;
	boolean ownGoal, goldenGoal, paused, finished;
	float timeLeft;
	private float goalOverlayTimer, finishedTimer, accumulator;

	private PauseMenuOverlay pauseMenu;

	public SoccerScreen(SocCar game, CountryInfo home, CountryInfo away, boolean drawAllowed, boolean roundedCorners,
			boolean music, PitchPicker.PitchOptions pitch, int minutes) {
		this(game, home, away, drawAllowed, roundedCorners, music, pitch, minutes, null);
	}

	/**
	 * @param drawAllowed
	 *            - false plays on after a level full time until the next goal.
	 * @param match
	 *            - the cup match the score goes to, null for an exhibition.
	 */
	public SoccerScreen(SocCar game, CountryInfo home, CountryInfo away, boolean drawAllowed, boolean roundedCorners,
			boolean music, PitchPicker.PitchOptions pitch, int minutes, Match match) {
		this.game = game;
		this.homeTeam = home;
		this.awayTeam = away;
		this.drawAllowed = drawAllowed;
		this.roundedCorners = roundedCorners;
		this.music = music;
		this.match = match;
		this.timeLeft = minutes * 60;
		// Cup matches do not pass team select, which is the only other place the counters are
		// zeroed.
		game.resetCounters();

		spriteBatch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenWidth, screenHeight);

		pitchSprite = PitchPicker.getPitch(pitch);
		pitchSprite.setPosition(0, 0);
		ballSprite = Art.getSprite(Art.BALLS);
		wheelSprite = Art.getSprite(Art.WHEELS);
		largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);
		smallerFont = Font.loadFont(Font.FontsName.SWIS_721_32_BOLD);

		bounceSound = Audio.getSound(Audio.SFX.BOUNCE);
		whistleSound = Audio.getSound(Audio.SFX.ONE_WHISTLE);
		threeWhistleSound = Audio.getSound(Audio.SFX.THREE_WHISTLE);
		cheerSound = Audio.getSound(Audio.SFX.CHEER);
		ownGoalSound = Audio.getSound(Audio.SFX.OWNGOAL);

		world = new World(new Vector2(0, 0), true);
		world.setContactListener(new BallContactListener());
		createWalls();
		createBall();
		// Each side in a column on its own half, facing the goal it attacks.
		addCars(Team.Home, HOME_COLUMN, -MathUtils.HALF_PI, home.carSprite, new Vector2(FIELD_RIGHT + 5, KICK_OFF.y));
		addCars(Team.Away, AWAY_COLUMN, MathUtils.HALF_PI, away.carSprite, new Vector2(FIELD_LEFT - 5, KICK_OFF.y));
	}

	/**
	 * One loop round the field and both goal boxes. Rounded corners swap each field corner for a
	 * quarter circle, matching the PITCH_CORNERS art.
	 */
	private void createWalls() {
		ArrayList<Vector2> points = new ArrayList<Vector2>();
		addCorner(points, FIELD_LEFT, 0, 180);
		addCorner(points, FIELD_RIGHT, 0, 270);
		points.add(new Vector2(FIELD_RIGHT, MOUTH_BOTTOM));
		points.add(new Vector2(FIELD_RIGHT + 10, MOUTH_BOTTOM));
		points.add(new Vector2(FIELD_RIGHT + 10, MOUTH_TOP));
		points.add(new Vector2(FIELD_RIGHT, MOUTH_TOP));
		addCorner(points, FIELD_RIGHT, FIELD_TOP, 0);
		addCorner(points, FIELD_LEFT, FIELD_TOP, 90);
		points.add(new Vector2(FIELD_LEFT, MOUTH_TOP));
		points.add(new Vector2(FIELD_LEFT - 10, MOUTH_TOP));
		points.add(new Vector2(FIELD_LEFT - 10, MOUTH_BOTTOM));
		points.add(new Vector2(FIELD_LEFT, MOUTH_BOTTOM));

		ChainShape shape = new ChainShape();
		shape.createLoop(points.toArray(new Vector2[0]));
		world.createBody(new BodyDef()).createFixture(shape, 0);
		shape.dispose();
	}

	/** The corner point itself, or the arc from startDegrees round the circle inside it. */
	private void addCorner(ArrayList<Vector2> points, float x, float y, float startDegrees) {
		if (!roundedCorners) {
			points.add(new Vector2(x, y));
			return;
		}
		float centreX = x < KICK_OFF.x ? x + CORNER_RADIUS : x - CORNER_RADIUS;
		float centreY = y < KICK_OFF.y ? y + CORNER_RADIUS : y - CORNER_RADIUS;
		for (int degrees = 0; degrees <= 90; degrees += 10) {
			points.add(new Vector2(centreX + CORNER_RADIUS * MathUtils.cosDeg(startDegrees + degrees),
					centreY + CORNER_RADIUS * MathUtils.sinDeg(startDegrees + degrees)));
		}
	}

	private void createBall() {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(KICK_OFF);
		// Fast and light, so it must not pass through a car or wall between steps.
		def.bullet = true;
		def.linearDamping = BallSpeedPicker.getSlowDown();
		def.angularDamping = 1;
		ball = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(BALL_RADIUS);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		fixture.density = 0.1f;
		fixture.restitution = 0.8f;
		ball.createFixture(fixture);
		shape.dispose();
	}

	private void addCars(Team team, float x, float angle, Sprite carSprite, Vector2 attackedGoal) {
		ArrayList<PlayerInfo> side = new ArrayList<PlayerInfo>();
		for (PlayerInfo player : game.controllerManager.getPlayers()) {
			if (player.team == team) {
				side.add(player);
			}
		}
		for (int i = 0; i < side.size(); i++) {
			// Spread about the halfway line's middle, so no two cars overlap.
			StartingPosition start = new StartingPosition(
					new Vector2(x, KICK_OFF.y + (i - (side.size() - 1) / 2f) * CAR_SPACING), angle);
			// Art.updateSprite places a sprite just before drawing it, so one side shares its sprite.
			Car car = new Car(side.get(i), world, start, carSprite, wheelSprite);
			cars.add(car);
			startingPositions.add(start);
			if (side.get(i).controls.isAi()) {
				((AIControls) side.get(i).controls).setMatch(car.body, ball, attackedGoal,
						new Rectangle(FIELD_LEFT, 0, FIELD_RIGHT - FIELD_LEFT, FIELD_TOP));
			}
		}
	}

	/** Remembers which side touched the ball last, and bounces on every hit. */
	private class BallContactListener implements ContactListener {
		@Override
		public void beginContact(Contact contact) {
			Body a = contact.getFixtureA().getBody(), b = contact.getFixtureB().getBody();
			Body other = a == ball ? b : b == ball ? a : null;
			if (other == null) {
				return;
			}
			if (other.getUserData() instanceof Vehicle) {
				lastTouch = ((Vehicle) other.getUserData()).player.team;
			}
			if (AdvancedOptionsOverlay.SFX.on) {
				bounceSound.play();
			}
		}

		@Override
		public void endContact(Contact contact) {
		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}
	}

	@Override
	public void show() {
		// Arrow keys drive during play rather than move through menus.
		game.controllerManager.setMenuInterest(false);
		// A press held from the options screen must not pause at once.
		game.controllerManager.resetAllCoolDownTimers();
		if (music && (Audio.MUSIC_PLAYER == null || !Audio.MUSIC_PLAYER.isPlaying())) {
			Audio.playNextTrack();
		} else if (!music) {
			Audio.stopMusicSafely(Audio.MUSIC_PLAYER);
		}
	}

	@Override
	public void hide() {
		game.controllerManager.setMenuInterest(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);

		if (!paused && !finished) {
			update(delta);
		}

		spriteBatch.begin();
		drawMatch(delta);
		spriteBatch.end();

		// Input comes after drawing, because it may dispose this screen.
		if (finished) {
			checkForFinishedInputs(delta);
		} else {
			checkForPauseInputs(delta);
		}
	}

	/**
	 * One frame of play: the clock runs except under the goal overlay, the cars drive and the
	 * world steps in fixed steps, then the ball is checked for a goal.
	 */
	void update(float delta) {
		if (goalOverlayTimer > 0) {
			goalOverlayTimer -= delta;
			if (goalOverlayTimer <= 0) {
				// A golden goal has just been scored, so full time now ends the match.
				if (goldenGoal) {
					fullTime();
				} else {
					kickOff();
				}
			}
		} else if (!goldenGoal) {
			timeLeft -= delta;
			if (timeLeft <= 0) {
				timeLeft = 0;
				fullTime();
			}
		}

		accumulator += delta;
		while (accumulator >= STEP) {
			for (Car car : cars) {
				car.drive();
			}
			world.step(STEP, 8, 3);
			accumulator -= STEP;
		}

		if (goalOverlayTimer <= 0 && !finished) {
			checkForGoal();
		}
	}

	/**
	 * A goal once the ball is wholly over a goal line: the other side scores, and it is an own goal
	 * when the side that conceded touched the ball last.
	 */
	boolean checkForGoal() {
		float x = ball.getPosition().x;
		Team conceded;
		if (x < FIELD_LEFT - BALL_RADIUS) {
			conceded = Team.Home;
			game.awayGoals++;
		} else if (x > FIELD_RIGHT + BALL_RADIUS) {
			conceded = Team.Away;
			game.homeGoals++;
		} else {
			return false;
		}
		ownGoal = lastTouch == conceded;
		if (AdvancedOptionsOverlay.SFX.on) {
			(ownGoal ? ownGoalSound : cheerSound).play();
		}
		goalOverlayTimer = GOAL_OVERLAY_TIME;
		return true;
	}

	/** Ball and cars back where they started, at rest. */
	void kickOff() {
		ball.setTransform(KICK_OFF, 0);
		ball.setLinearVelocity(0, 0);
		ball.setAngularVelocity(0);
		for (int i = 0; i < cars.size(); i++) {
			Body body = cars.get(i).body;
			body.setTransform(startingPositions.get(i).position, startingPositions.get(i).angle);
			body.setLinearVelocity(0, 0);
			body.setAngularVelocity(0);
		}
		if (AdvancedOptionsOverlay.SFX.on) {
			whistleSound.play();
		}
	}

	/** A level score without draws goes on to a golden goal; anything else ends the match. */
	void fullTime() {
		if (game.homeGoals == game.awayGoals && !drawAllowed) {
			goldenGoal = true;
		} else {
			finished = true;
			if (AdvancedOptionsOverlay.SFX.on) {
				threeWhistleSound.play();
			}
		}
	}

	/** An exhibition goes back to the main menu; a cup match hands its score to the cup. */
	void endMatch() {
		if (match == null) {
			game.setScreen(new MainMenuScreen(game));
		} else {
			match.inputScore(game.homeGoals, game.awayGoals);
			game.socCarCup.showNextScreenOfCup();
		}
		dispose();
	}

	private void drawMatch(float delta) {
		pitchSprite.draw(spriteBatch);
		if (roundedCorners) {
			drawOverlay(Art.PITCH_CORNERS);
		}
		Art.updateSprite(ballSprite, spriteBatch, PIXELS_PER_METER, ball);
		for (Car car : cars) {
			car.updateSprite(spriteBatch, PIXELS_PER_METER);
		}
		for (Car car : cars) {
			if (!car.player.controls.isAi() || AdvancedOptionsOverlay.AI_INDETIFIERS.on) {
				if (AdvancedOptionsOverlay.STAR_IDENT.on) {
					car.player.drawNewIndentifier(spriteBatch, PIXELS_PER_METER, car.body, delta);
				} else {
					car.player.drawIndentifier(spriteBatch, PIXELS_PER_METER, car.body);
				}
			}
		}
		drawScoreBoard();

		if (goldenGoal) {
			drawOverlay(Art.GOLDEN_GOAL);
		}
		if (goalOverlayTimer > 0) {
			drawOverlay(Art.GOAL_OVERLAY);
		}
		if (finished) {
			drawOverlay(Art.FINISHED_OVERLAY);
			drawCentred(largerFont, homeTeam.name + "  " + game.homeGoals + " - " + game.awayGoals + "  " + awayTeam.name,
					screenWidth / 2, screenHeight / 2);
		} else if (paused) {
			pauseMenu.drawOverlay(spriteBatch, delta);
		} else if (game.controllerManager.hasTouchControls) {
			Art.getTouchOverlay().setPosition(0, 0);
			Art.getTouchOverlay().draw(spriteBatch);
		}
	}

	/** Flags and names either side of the score at the top centre, with the clock under it. */
	private void drawScoreBoard() {
		float centreX = screenWidth / 2;
		drawCentred(largerFont, game.homeGoals + " - " + game.awayGoals, centreX, screenHeight - 10);
		int seconds = MathUtils.ceil(timeLeft);
		drawCentred(smallerFont, seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60, centreX,
				screenHeight - 95);
		// Drawn as regions, since the flag sprites are shared with the cup tables.
		spriteBatch.draw(homeTeam.flagSprite, centreX - 220, screenHeight - 70, 80, 50);
		spriteBatch.draw(awayTeam.flagSprite, centreX + 140, screenHeight - 70, 80, 50);
		layout.setText(smallerFont, homeTeam.name);
		smallerFont.draw(spriteBatch, homeTeam.name, centreX - 230 - layout.width, screenHeight - 30);
		smallerFont.draw(spriteBatch, awayTeam.name, centreX + 230, screenHeight - 30);
	}

	private void drawCentred(BitmapFont font, String text, float x, float y) {
		font.setColor(Color.WHITE);
		layout.setText(font, text);
		font.draw(spriteBatch, text, x - layout.width / 2, y);
	}

	private void drawOverlay(String name) {
		Sprite overlay = Art.getSprite(name);
		overlay.setPosition(0, 0);
		overlay.draw(spriteBatch);
	}

	/**
	 * Start or back on a human player's controls, Escape or Android back pause and resume. Menu
	 * directions and confirm read as nothing without menu interest, so they act only while paused.
	 */
	private void checkForPauseInputs(float delta) {
		boolean pausePressed = false;
		if (game.controllerManager.systemCoolDownTimer > 0) {
			game.controllerManager.systemCoolDownTimer -= delta;
		} else {
			pausePressed = Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK);
		}
		if (paused) {
			float touchedX = ((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * screenWidth;
			float touchedY = screenHeight - ((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * screenHeight;
			pauseMenu.getTouched(Gdx.input.justTouched(), touchedX, touchedY);
		}

		for (PlayerInfo player : game.controllerManager.getPlayers()) {
			IControls controls = player.controls;
			if (controls.isAi()) {
				continue;
			}
			if (controls.getCoolDownTimer() > 0) {
				controls.updateCoolDownTimer(delta);
			} else if (controls.getStartStatus() || controls.getBackStatus()) {
				pausePressed = true;
			} else if (controls.getConfirmStatus()) {
				pauseMenu.optionPressed = true;
			} else if (controls.getMenuYDireciton() != 0) {
				pauseMenu.handleMovement(controls.getMenuYDireciton());
				controls.resetCoolDownTimer();
			}
		}

		if (pausePressed) {
			setPaused(!paused);
		} else if (paused && pauseMenu.optionPressed) {
			if (pauseMenu.optionsList.get(pauseMenu.selectedIndex).option == MenuOptions.Options.quit) {
				game.setScreen(new MainMenuScreen(game));
				dispose();
			} else {
				setPaused(false);
			}
		}
	}

	/**
	 * Arrow keys drive in play and move through the menu when paused. The cool downs restart, so
	 * the press that paused or resumed is not read again.
	 */
	private void setPaused(boolean pause) {
		paused = pause;
		if (pause) {
			pauseMenu = new PauseMenuOverlay(screenCenter);
		}
		game.controllerManager.setMenuInterest(pause);
		game.controllerManager.resetAllCoolDownTimers();
	}

	/** Waits a moment so a press from play does not skip the result, then any press goes on. */
	private void checkForFinishedInputs(float delta) {
		if (finishedTimer < FINISHED_WAIT) {
			finishedTimer += delta;
			game.controllerManager.resetActiveStateOfAllControllers();
		} else if (game.controllerManager.checkForActiveOfAllControllers() || Gdx.input.justTouched()) {
			endMatch();
		}
	}

	@Override
	public void dispose() {
		// Sprites and fonts belong to Art and Font; only what this screen made goes.
		world.dispose();
		spriteBatch.dispose();
		bounceSound.dispose();
		whistleSound.dispose();
		threeWhistleSound.dispose();
		cheerSound.dispose();
		ownGoalSound.dispose();
	}
}
