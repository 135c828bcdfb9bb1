/*
 * Runs the pre-match screen where each connected controller picks Home, Away or the middle
 * (undecided), then moves on to country selection. show builds a zero-gravity Box2D world with
 * eight placeholder cars, one per row. Each render gives a car to any newly joined player, reads
 * touch and controller input, moves every car body to the side stored in carInfo, and draws the
 * rows, arrows and whichever dialog is open. carInfo, the dialogs' showDialog flags and aiOverlay
 * are the shared state: the input methods write them and render reads them. Confirming opens the
 * AI overlay, whose start button checks team sizes, creates AI players, sets teams and switches
 * screens.
 */
package com.zaldevex.soccar.core.screen.basicteamselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.CarsHelper;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.MenuSprites;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;
import com.zaldevex.soccar.core.objects.StartingPosition;
import com.zaldevex.soccar.core.objects.TeamSelectInfo;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.menus.CountrySelectScreen;
import com.zaldevex.soccar.core.screen.menus.MainMenuScreen;
import com.zaldevex.soccar.core.utilities.Enums;
import com.zaldevex.soccar.core.ux.AddAiOverlay;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.ConfirmDialogOverlay;
import com.zaldevex.soccar.core.vehicles.Car;
import com.zaldevex.soccar.core.vehicles.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class BasicTeamSelectScreen implements Screen {

	/**
	 * Caps the cars, the carInfo entries and the drawn rows; with 10 m rows the last row sits at y
	 * = 17.7 m.
	 */
	private static final int MAX_PLAYERS = 8;
	private PlayerInfo newPlayer;
	/**
	 * Scratch value that updateCars overwrites for each car, so after the loop it holds only the
	 * last car's target.
	 */
	StartingPosition startPosition;

	/**
	 * Converts Box2D metres to pixels in the 1920x1080 drawing space, so a car at x = 37 m is
	 * drawn at 370 px.
	 */
	protected int PIXELS_PER_METER = 10;

	/**
	 * Pointer position in the 1920x1080 space with y measured up from the bottom, refreshed every
	 * frame in handleControls.
	 */
	protected float touchedX;
	protected float touchedY;

	protected World world;

	private float menuMovementCoolDown = 0.3f; 

	/**
	 * Set from justTouched, so it is true only on the frame a touch begins; one tap moves a side
	 * or presses a button once rather than on every frame it is held.
	 */
	protected boolean touchScreenCurrentlyPressed = false;

	/**
	 * Side choice per index: -1 is Home (left column), 0 the middle, 1 Away (right column).
	 * updateCars reads it by vehicle index, while render, drawAiCars and handleStartNextScreen
	 * read it by playerId.
	 */
	private TeamSelectInfo[] carInfo = new TeamSelectInfo[MAX_PLAYERS];

	/**
	 * When true only Home can be chosen, and handleStartNextScreen fills the Away side with AI
	 * players.
	 */
	public boolean socCarCupMode = false;

	/**
	 * Vertical spacing between rows in metres (100 px); row n sits at worldCenter.y + 33.7 - n*10.
	 */
	private float playerGapY = 5*2;

	private List<Vehicle> vehicles;

	private SocCar game;
	protected SpriteBatch spriteBatch;

	/**
	 * Fixed virtual resolution used by the camera, the layout constants and the touch conversion,
	 * so the real window size does not change any coordinates here.
	 */
	private int screenWidth;
	private int screenHeight;
	protected float worldWidth;
	protected float worldHeight;
	protected Vector2 worldCenter;
	protected Vector2 screenCenter;

	protected OrthographicCamera camera;

	private Sprite backgroundSprite;

	/**
	 * Holds per-side human counts and AI totals plus the startGame and backPressed flags that
	 * handleControls reads each frame.
	 */
	protected AddAiOverlay aiOverlay;
	/**
	 * Each dialog is opened by setting showDialog and closed by resetFlags followed by showDialog
	 * = false.
	 */
	private ConfirmDialogOverlay quitToMainMenuDialog;
	private ConfirmDialogOverlay noHumanPlayersWarning;
	private ConfirmDialogOverlay oneSideHasNoPlayersWarning;
	private ConfirmDialogOverlay noPlayersError;

	private BitmapFont largerFont;
	private BitmapFont smallerFont;
	private Sprite aiCarSprite;
	private Sprite controllerIconSprite;
	private Sprite teamSelectSprite;

	public BasicTeamSelectScreen(SocCar g, boolean cupMode) {
		game = g;
		spriteBatch = new SpriteBatch();
		this.socCarCupMode = cupMode;

		screenWidth = 1920;
		screenHeight = 1080;

		// Integer division gives 1920/10 = 192 and 1080/10 = 108 m, so worldCenter is (96, 54).
		worldWidth = screenWidth / PIXELS_PER_METER;
		worldHeight = screenHeight / PIXELS_PER_METER;
		worldCenter = new Vector2(worldWidth / 2f, worldHeight / 2f);

		screenCenter = new Vector2(screenWidth / 2,screenHeight /2);

		// setup the camera.
		this.camera = new OrthographicCamera();
		// A y-up camera covering the whole 1920x1080 space, so the sprite positions below are
		// plain pixel values.
		this.camera.setToOrtho(false, screenWidth, screenHeight); 

		backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
		backgroundSprite.setPosition(0, 0);

		aiOverlay = new AddAiOverlay(screenCenter, socCarCupMode);
		quitToMainMenuDialog = new ConfirmDialogOverlay("Quit to Main Menu?", "Cancel", "Confirm", false, null, null, screenCenter);
		noHumanPlayersWarning = new ConfirmDialogOverlay("No Human Players?", "Cancel", "Confirm", false, "[WARNING]", new Color(1f,0.6f,0f,1f), screenCenter);
		oneSideHasNoPlayersWarning = new ConfirmDialogOverlay("A Side Has No Players?", "Cancel", "Confirm", false, "[WARNING]", new Color(1f,0.6f,0f,1f), screenCenter);
		noPlayersError = new ConfirmDialogOverlay("No Players Selected!", "Back", "", true, "[ERROR!]", Color.RED, screenCenter);

		largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);
		smallerFont = Font.loadFont(Font.FontsName.SWIS_721_50_BOLD);

		// One sprite shared by every AI car; drawCarSprite rotates and moves it before each draw.
		aiCarSprite = CarsHelper.getDefaultCar();
		controllerIconSprite = Art.getSprite(Art.GENERIC_CONTROLLER_ICON);

		if(socCarCupMode) {
			teamSelectSprite = Art.getSprite(Art.BASIC_TEAM_SELECT_AREA_SINGLE);
		}else{
			teamSelectSprite = Art.getSprite(Art.BASIC_TEAM_SELECT_AREA);
		}
	}

	/**
	 * Builds one car with hidden wheels per row at the middle slot and a fresh TeamSelectInfo for
	 * each index. It needs world and vehicles, which show creates first.
	 */
	protected void createCars(){
		vehicles.clear();

		for(int i = 0; i<MAX_PLAYERS; i++){
			Vehicle car = new Car(null, world, getPosition(i, 0), CarsHelper.getDefaultCar(),null);
			car.hideWheels =  true;
			vehicles.add(car);
			carInfo[i] = new TeamSelectInfo();

		}
	}

	/**
	 * Maps a row and a side to a body position and angle. Even rows face 270 degrees and odd rows
	 * 90, so neighbouring rows alternate. Side 0 gives x = 96 m, -1 gives 96/3+5 = 37 m, and any
	 * other value gives 32*5-4 = 156 m. Example: row 3 on Home lands at (37, 54+33.7-30 = 57.7)
	 * with an angle of pi/2 radians.
	 */
	public StartingPosition getPosition(int carNumber, int position){

		float carPosY = (worldCenter.y+33.7f-(carNumber*playerGapY));
		int direciton = 1;
		float carPosX;

		if(carNumber%2==0){
			direciton = 3;
		}

		if(position == 0){
			carPosX = (worldCenter.x);
		}else if (position == -1){
			carPosX = (worldCenter.x/3f) + 5;
		}else{
			carPosX = ((worldCenter.x/3f)*5) - 4;
		}

		return new StartingPosition(new Vector2(carPosX, carPosY), 90f*MathUtils.degreesToRadians*direciton);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// assignPlayerToCar seats the player in the first car that has no player; once all eight
		// are taken the player gets no car.
		newPlayer = game.controllerManager.checkForNewPlayer();
		if(newPlayer!=null){
			assignPlayerToCar(newPlayer);
		}

		handleControls(delta);
		// Input runs before updateCars and drawing, so a side change or a dialog opened this frame
		// shows up in the same frame.
		updateCars();

		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();

		backgroundSprite.draw(spriteBatch);
		teamSelectSprite.draw(spriteBatch);

		largerFont.setColor(Color.WHITE);
		if(!SocCar.touchScreen){
			// Centres the text: x is 960 minus half the measured glyph width.
			largerFont.draw(spriteBatch, "Pick A Side", (screenCenter.x-new GlyphLayout(largerFont, "Pick A Side").width/2), 1010);
		}else{
			largerFont.draw(spriteBatch, "Touch A Side", (screenCenter.x-new GlyphLayout(largerFont, "Touch A Side").width/2), 1010);
		}
		smallerFont.setColor(0.3f, 0.5f, 1f, 1);
		smallerFont.draw(spriteBatch, "Home", 400-new GlyphLayout(smallerFont, "Home").width/2, 995);
		if(!socCarCupMode){
			smallerFont.setColor(Color.RED);
			smallerFont.draw(spriteBatch, "Away", 1589-new GlyphLayout(smallerFont, "Away").width/2, 995);
		}


		// one row per connected controller, up to the number of cars
		int numControllers = game.controllerManager.allControls.size();
		// Rows are drawn only for connected controllers, and never past the number of cars.
		int numCars = Math.min(MAX_PLAYERS, numControllers); 

		for(int i = 0; i<numCars; i++){
			Vehicle v = vehicles.get(i);			

			// A row with no live player shows both choice arrows 200 px either side of its car,
			// without the right one in cup mode. On touch screens only row 0 shows them, in the
			// selected style.
			if(v.player == null || v.getDestroyedStatus()){
				if(!SocCar.touchScreen){

					MenuSprites.LEFT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER - 200 - MenuSprites.LEFT_BUTTON_SPRITE.getWidth()/2,
							v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.LEFT_BUTTON_SPRITE.getHeight()/2);
					MenuSprites.LEFT_BUTTON_SPRITE.draw(spriteBatch);

					if(!socCarCupMode){	
						MenuSprites.RIGHT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER + 200 - MenuSprites.RIGHT_BUTTON_SPRITE.getWidth()/2,
								v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.RIGHT_BUTTON_SPRITE.getHeight()/2);
						MenuSprites.RIGHT_BUTTON_SPRITE.draw(spriteBatch);
					}
				}else{
					if(i==0){
						MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER - 200 - MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.getWidth()/2,
								v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.getHeight()/2);
						MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.draw(spriteBatch);

						if(!socCarCupMode){	
							MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER + 200 - MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.getWidth()/2,
									v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.getHeight()/2);
							MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.draw(spriteBatch);
						}
					}
				}
			}else{
				// A row with a player shows that player's identifier, animated with delta when the
				// star option is on.
				if(AdvancedOptionsOverlay.STAR_IDENT.on){
					v.player.drawNewIndentifier(spriteBatch, PIXELS_PER_METER, v.body, delta);
				}else{
					v.player.drawIndentifier(spriteBatch, PIXELS_PER_METER, v.body);
				}

				// These arrows mirror the moves handleControlsSideSelect allows: left whenever the
				// player is not already Home, right from Home or, outside cup mode, from the
				// middle.
				if(carInfo[v.player.playerId].location!=-1){
					MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER - 200 - MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.getWidth()/2,
							v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.getHeight()/2);
					MenuSprites.SELECTED_LEFT_BUTTON_SPRITE.draw(spriteBatch);
				}

				if(carInfo[v.player.playerId].location==-1 || (carInfo[v.player.playerId].location==0 && !socCarCupMode)){	
					MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.setPosition(v.body.getPosition().x * PIXELS_PER_METER + 200 - MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.getWidth()/2,
							v.body.getPosition().y * PIXELS_PER_METER - MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.getHeight()/2);
					MenuSprites.SELECTED_RIGHT_BUTTON_SPRITE.draw(spriteBatch);
				}
			}

			// While the AI overlay, the error or the one-side warning is open, the row uses the
			// vehicle's updateSprite instead of the controller icon. Otherwise the icon sits at
			// the player's side, or in the middle for a row with no player.
			if(aiOverlay.showOverlay || noPlayersError.showDialog || oneSideHasNoPlayersWarning.showDialog){
				v.updateSprite(spriteBatch, PIXELS_PER_METER);
			}else if(v.player!=null){
				drawControllerSprite(carInfo[v.player.playerId].location, i);
			}else{
				drawControllerSprite(0, i);
			}
		}

		// Only the first open overlay in this chain is drawn, and the touch Confirm and Back
		// buttons appear only when none is open.
		if(aiOverlay.showOverlay){
			aiOverlay.drawOverlay(spriteBatch, delta);
			drawAiCars();
		}else if(noHumanPlayersWarning.showDialog){
			noHumanPlayersWarning.displayConfirmOverlay(spriteBatch, delta);
		}else if(noPlayersError.showDialog){
			noPlayersError.displayConfirmOverlay(spriteBatch, delta);
			drawAiCars();
		}else if(oneSideHasNoPlayersWarning.showDialog){
			oneSideHasNoPlayersWarning.displayConfirmOverlay(spriteBatch, delta);
			drawAiCars();
		}else if(quitToMainMenuDialog.showDialog){
			quitToMainMenuDialog.displayConfirmOverlay(spriteBatch, delta);
		}else if(SocCar.touchScreen){
			drawTouchScreenPrompts();
		}

		spriteBatch.end();

	}
	/**
	 * Fills rows with AI car sprites from the top row down. A row gets an Away AI only if its
	 * carInfo entry is not already Away, and the same holds for Home. Example: homeAi 3 with one
	 * human on Home in row 0 gives 2 AI cars, drawn in rows 1 and 2. In cup mode no Away AI cars
	 * are drawn.
	 */
	private void drawAiCars() {
		int homeAiCars = aiOverlay.homeAi-aiOverlay.homeHumans;
		int awayAiCars = aiOverlay.awayAi-aiOverlay.awayHumans;

		if(socCarCupMode){
			awayAiCars = 0;
		}

		for(int j = 0; j<MAX_PLAYERS; j++){
			if(awayAiCars>0 && carInfo[j].location!=1){
				drawCarSprite(1, j);
				awayAiCars--;
			}
			if(homeAiCars>0 && carInfo[j].location!=-1){
				drawCarSprite(-1, j);
				homeAiCars--;
			}
		}
	}

	/**
	 * Side -1 draws on Home and any other value on Away. The rotation here is in degrees, unlike
	 * the radians that getPosition gives the Box2D bodies.
	 */
	private void drawCarSprite(int position, int row) {
		float carPosY = (worldCenter.y+33.7f-(row*playerGapY));
		int direciton = 1;
		float carPosX;
		if(row%2==0){
			direciton = 3;
		}
		if(position==-1){
			carPosX = (worldCenter.x/3f) + 5;
		}else{
			carPosX = ((worldCenter.x/3f)*5) - 4;
		}

		aiCarSprite.setRotation(90f*direciton);
		// Same row formula as getPosition, so AI cars sit on its rows.
		aiCarSprite.setPosition(carPosX * PIXELS_PER_METER - aiCarSprite.getWidth()/2,
				carPosY*PIXELS_PER_METER  - aiCarSprite.getHeight()/2);

		aiCarSprite.draw(spriteBatch);

	}

	/**
	 * Any side other than -1 or 1 puts the icon in the middle.
	 */
	private void drawControllerSprite(int position, int row){

		float iconX;
		if(position==-1){
			iconX = (worldCenter.x/3f) + 5;
		}else if(position==1){
			iconX = ((worldCenter.x/3f)*5) - 4;
		}else{
			iconX = (worldCenter.x);
		}

		// Same row formula as getPosition. Keep them in step.
		controllerIconSprite.setPosition(iconX * PIXELS_PER_METER - controllerIconSprite.getWidth()/2,
				(worldCenter.y+33.7f-(row*playerGapY))*PIXELS_PER_METER  - controllerIconSprite.getHeight()/2);

		controllerIconSprite.draw(spriteBatch);
	}

	/**
	 * The button centres are x = 495 (Back) and x = 1423 (Confirm), with their bottom edge at y =
	 * 8. checkForTouchInputsOnSelect tests the same rectangles, so change both together.
	 */
	private void drawTouchScreenPrompts() {

		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(1423 - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2,8);
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);

		largerFont.setColor(Color.GRAY);
		largerFont.draw(spriteBatch, "Confirm", 1423 - new GlyphLayout(largerFont, "Confirm").width/2, 91);


		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(495 - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2,8);
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);

		largerFont.setColor(Color.GRAY);
		largerFont.draw(spriteBatch, "Back", 495 - new GlyphLayout(largerFont, "Back").width/2 , 91);

	}

	/**
	 * Handles one tap for a touch-pad player. A tap in the bottom button band hits Back (quit
	 * dialog) or Confirm (the AI overlay if anyone picked a side, otherwise the no-humans
	 * warning). Other taps move the player. From the middle, x < 868 picks Home and x > 1052 picks
	 * Away outside cup mode, and the gap between does nothing. From a side, x < 480 goes Home, x >
	 * 1440 goes Away, and anything between returns to the middle. Returns true only when a button
	 * was hit.
	 */
	private boolean checkForTouchInputsOnSelect(float touchX, float touchY, int id) {

		boolean handled = true;

		float buttonY = 8;
		if(touchScreenCurrentlyPressed && touchY>=buttonY && touchY<=buttonY+MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getHeight()){
			float buttonX = 495 - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2;
			if(touchX>=buttonX && touchX<=buttonX+MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()){//BACK
				quitToMainMenuDialog.showDialog = true;
				game.controllerManager.resetAllCoolDownTimers();
				return handled;
			}
			buttonX = 1423 - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2;
			if(touchX>=buttonX && touchX<=buttonX+MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()){//CONFIRM
				if(checkForHumanPlayers()){
					aiOverlay.showOverlay = true;
					autoPopulateAiOverlay();
				}else{
					noHumanPlayersWarning.showDialog = true;
				}
				game.controllerManager.resetAllCoolDownTimers();
				return handled;
			}

		}else if (carInfo[id].location==0){//middle
			if(touchX<(screenWidth/5)*2+100){//home
				carInfo[id].location = -1;
			}else if(touchX>(screenWidth/5)*3-100 && !socCarCupMode){
				carInfo[id].location = 1;
			}
		}else {
			if(touchX<(screenWidth/4)){//home
				carInfo[id].location = -1;
			}else if(touchX>(screenWidth/4)*3){
				if(!socCarCupMode){
					carInfo[id].location = 1;
				}
			}else{
				carInfo[id].location = 0;
			}
		}

		return !handled;
	}

	/**
	 * Moves every car body, not just the drawn rows, to the slot its carInfo location gives.
	 */
	private void updateCars() {
		for(int i = 0; i < MAX_PLAYERS; i++){
			Vehicle v = vehicles.get(i);
			startPosition = getPosition(i, carInfo[i].location);
			v.body.setTransform(startPosition.position, startPosition.angle);

		}		
	}

	private void handleControls(float delta) {

		// This timer only gates the Android back key; it ticks down here before any dialog checks
		// that key.
		if(game.controllerManager.systemCoolDownTimer>0){
			game.controllerManager.systemCoolDownTimer-=delta;
		}

		// Scales the window pointer to 1920x1080 and flips y, because input y grows downward while
		// the camera's grows upward. Example: in a 960x540 window a touch at (480, 135) becomes
		// (960, 810).
		this.touchedX = ((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * screenWidth;
		this.touchedY = screenHeight - (((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * screenHeight);

		touchScreenCurrentlyPressed = Gdx.input.justTouched();

		// Only the first open overlay or dialog in this chain takes touch and back-key input.
		if(aiOverlay.showOverlay){

			aiOverlay.handleTouched(touchScreenCurrentlyPressed, touchedX, touchedY);
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BACK BUTTON
				aiOverlay.checkForSystemBackButton();
			}
			//			CONFIRM PRESSED
			if(aiOverlay.startGame == true){

				boolean homeTeamHasPlayers;
				if(checkForHumanPlayersOnHomeTeam() || aiOverlay.homeAi>0){//home has player so no error
					homeTeamHasPlayers = true;
				}else{
					homeTeamHasPlayers = false;
				}

				boolean awayTeamHasPlayers;
				if(checkForHumanPlayersOnAwayTeam() || aiOverlay.awayAi>0){//away has player so no error
					awayTeamHasPlayers = true;
				}else{
					awayTeamHasPlayers = false;
				}

				// A side counts as filled when a human is on it or its AI total is above zero. If
				// both sides are filled, or Home is filled in cup mode, the match starts. If only
				// one side is filled outside cup mode, the one-side warning opens. If neither side
				// is filled, or Home is empty in cup mode, the no-players error opens.
				if((homeTeamHasPlayers || awayTeamHasPlayers) && !(!homeTeamHasPlayers && socCarCupMode)){
					if(homeTeamHasPlayers && (awayTeamHasPlayers || socCarCupMode)){
						handleStartNextScreen();//to big selection screen
						game.controllerManager.resetAllCoolDownTimers();
						aiOverlay.resetFlags();

					}else{//SHOW PROMPT
						oneSideHasNoPlayersWarning.showDialog = true;
						aiOverlay.showOverlay = false;
						aiOverlay.resetFlags();
						// The early return skips handleControllerInputs for this frame.
						return;
					}
				}else{

					//ERROR NO PLAYERS ON CORRECT TEAM
					noPlayersError.showDialog = true;
					aiOverlay.showOverlay = false;
					aiOverlay.resetFlags();
					return;
				}
			}
			if(aiOverlay.backPressed == true){
				aiOverlay.resetFlags();
				aiOverlay.showOverlay = false;
				game.controllerManager.resetAllCoolDownTimers();
			}
		}else if(noPlayersError.showDialog){
			if(touchScreenCurrentlyPressed){
				noPlayersError.checkForTouchInputs(touchedX, touchedY);			
			}
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BACK BUTTON
				noPlayersError.checkForSystemBackButton();
			}
			//EITHER OPTION CLOSES THE ERROR
			if(noPlayersError.cancelOptionPressed || noPlayersError.confirmOptionPressed){
				noPlayersError.resetFlags();
				noPlayersError.showDialog = false;
				game.controllerManager.resetAllCoolDownTimers();
			}
		}else if(oneSideHasNoPlayersWarning.showDialog){
			if(touchScreenCurrentlyPressed){
				oneSideHasNoPlayersWarning.checkForTouchInputs(touchedX, touchedY);			
			}
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BACK BUTTON
				oneSideHasNoPlayersWarning.checkForSystemBackButton();
			}

			//CANCEL PRESSED "BACK"
			if(oneSideHasNoPlayersWarning.cancelOptionPressed){
				oneSideHasNoPlayersWarning.resetFlags();
				oneSideHasNoPlayersWarning.showDialog = false;
				game.controllerManager.resetAllCoolDownTimers();
			}else if (oneSideHasNoPlayersWarning.confirmOptionPressed){
				//NOT CANCEL MEANS CONFRIM
				handleStartNextScreen();//to big selection screen
			}

		}else if(quitToMainMenuDialog.showDialog){

			if(touchScreenCurrentlyPressed){
				quitToMainMenuDialog.checkForTouchInputs(touchedX, touchedY);
			}
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BACK BUTTON
				quitToMainMenuDialog.checkForSystemBackButton();
			}
			//CANCEL PRESSED "BACK"
			if(quitToMainMenuDialog.cancelOptionPressed){
				quitToMainMenuDialog.resetFlags();
				quitToMainMenuDialog.showDialog = false;
				game.controllerManager.resetAllCoolDownTimers();
			}else if (quitToMainMenuDialog.confirmOptionPressed){
				//NOT CANCEL MEANS CONFRIM
				game.setScreen(new MainMenuScreen(game));
				dispose();
			}
		} else if(noHumanPlayersWarning.showDialog){

			if(touchScreenCurrentlyPressed){
				noHumanPlayersWarning.checkForTouchInputs(touchedX, touchedY);
			}
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BACK BUTTON
				noHumanPlayersWarning.checkForSystemBackButton();
			}

			//CANCEL PRESSED "BACK"
			if(noHumanPlayersWarning.cancelOptionPressed){
				noHumanPlayersWarning.resetFlags();
				noHumanPlayersWarning.showDialog = false;
				game.controllerManager.resetAllCoolDownTimers();
			}else if (noHumanPlayersWarning.confirmOptionPressed){
				noHumanPlayersWarning.resetFlags();
				noHumanPlayersWarning.showDialog = false;
				// Opens the AI overlay prefilled from the current sides; with no humans placed,
				// autoPopulateAiOverlay sets both totals to zero.
				aiOverlay.showOverlay = true;
				autoPopulateAiOverlay();
				game.controllerManager.resetAllCoolDownTimers();
			}

		}else{
			if(game.controllerManager.systemCoolDownTimer<=0){//USING PHONE BUTTON

				// BACK is the Android back key; it opens the quit dialog only when no dialog is
				// open and the system cooldown has run out.
				if(Gdx.input.isKeyPressed(Keys.BACK)){
					quitToMainMenuDialog.showDialog = true;
					game.controllerManager.resetAllCoolDownTimers();
				}
			}

		}

		handleControllerInputs(delta);

	}

	/**
	 * Routes each player's input. Touch-pad players act only through taps, and only when nothing
	 * is open. Other controllers act only after their own cooldown runs out. They send input to
	 * the first open overlay in this order, or otherwise to side selection, and restart the
	 * cooldown only when the input was used, so an ignored press does not delay the next one.
	 */
	private void handleControllerInputs(float delta) {

		for(PlayerInfo player: game.controllerManager.getPlayers()){
			IControls cont = player.controls;
			if(cont instanceof TouchPadControls){
				//TOUCH PAD CONTROLS USE THE TOUCH INPUTS ONLY 
				if(aiOverlay.showOverlay || quitToMainMenuDialog.showDialog || noHumanPlayersWarning.showDialog 
						|| noPlayersError.showDialog || oneSideHasNoPlayersWarning.showDialog){
				}else{
					if(touchScreenCurrentlyPressed){//USING SCREEN INPUTS SO PRESS A KEY
						checkForTouchInputsOnSelect(touchedX, touchedY, player.playerId);
					}
				}
			}else{//ALL OTHER CONTROLLERS USE THE BUTTON PRESSES NOT TOUCH INPUTS

				if(cont.getCoolDownTimer()<=0){//only if cool down timer is done
					if(aiOverlay.showOverlay){
						if(aiOverlay.checkForInputs(cont)){
							cont.resetCoolDownTimer();
						}
					}else if(quitToMainMenuDialog.showDialog){
						if (quitToMainMenuDialog.checkForControllerInputs(cont)){
							cont.resetCoolDownTimer();
						}
					}else if(noHumanPlayersWarning.showDialog){
						if (noHumanPlayersWarning.checkForControllerInputs(cont)){
							cont.resetCoolDownTimer();
						}
					}else if (noPlayersError.showDialog){
						if(noPlayersError.checkForControllerInputs(cont)){
							cont.resetCoolDownTimer();
						}
					}else if (oneSideHasNoPlayersWarning.showDialog){	
						if(oneSideHasNoPlayersWarning.checkForControllerInputs(cont)){
							cont.resetCoolDownTimer();
						}
					}else{//USING BUTTON INPUTS SO PRESS A KEY
						if(handleControlsSideSelect(cont, player.playerId)){//HANDLE
							cont.resetCoolDownTimer();
						}
					}
				}
			}
		}

		// Ticks the timers of every controller in allControls, including those without a seated
		// player, after this frame's input has been read.
		for (IControls cont : game.controllerManager.allControls){//update all the cool down timers
			if(cont.getCoolDownTimer()>0){
				cont.updateCoolDownTimer(delta);
			}
		}

	}

	/**
	 * Counts the humans on each side over all carInfo entries and presets the overlay so both
	 * teams match the larger side. Example: 2 Home and 1 Away give homeAi = awayAi = 2, so one
	 * Away AI is added and no Home AI. In cup mode only Home counts and awayAi is 0. The AI fields
	 * are team totals, so the number of AI added is the total minus the humans.
	 */
	private void autoPopulateAiOverlay(){
		int currentHomePlayers = 0;
		int currentAwayPlayers = 0;

		for(TeamSelectInfo info : carInfo){
			if(info.location == -1){
				currentHomePlayers++;
			}else if(info.location == 1){
				currentAwayPlayers++;
			}
		}

		aiOverlay.awayHumans = currentAwayPlayers;
		aiOverlay.homeHumans = currentHomePlayers;

		int largestNumPlayers;

		if(!socCarCupMode){
			largestNumPlayers = Math.max(currentAwayPlayers, currentHomePlayers);
		}else{
			largestNumPlayers = currentHomePlayers;
		}

		//ALL AI ARE ON THE HOME TEAM FOR SOCCAR CUP
		aiOverlay.homeAi = largestNumPlayers;
		if(socCarCupMode){
			aiOverlay.awayAi = 0;
		}else{
			aiOverlay.awayAi = largestNumPlayers;
		}


	}

	/**
	 * Applies one controller input to a player's side. Start or Confirm opens the AI overlay or
	 * the no-humans warning, Back opens the quit dialog, left lowers the location by one and right
	 * raises it by one. Returns false when nothing changed, including a move past either edge, so
	 * the caller leaves the cooldown alone. In cup mode a right move stops at the middle.
	 */
	private boolean handleControlsSideSelect(IControls cont, int carInfoIndex) {
		boolean handled = true;

		if(cont.getStartStatus() || cont.getConfirmStatus()){
			if(checkForHumanPlayers()){
				aiOverlay.showOverlay = true;
				autoPopulateAiOverlay();
			}else{
				noHumanPlayersWarning.showDialog = true;				
			}
			game.controllerManager.resetAllCoolDownTimers();
		}else if(cont.getBackStatus()){//QUIT TO MAIN MENU
			quitToMainMenuDialog.showDialog = true;
			game.controllerManager.resetAllCoolDownTimers();
		}else if (cont.getMenuXDireciton()!=0){
			if (cont.getMenuXDireciton()<0){
				if(carInfo[carInfoIndex].location!=-1){
					carInfo[carInfoIndex].location--;
				}else{
					handled = false;
				}
			}else if (cont.getMenuXDireciton()>0){
				if(carInfo[carInfoIndex].location==-1 || (carInfo[carInfoIndex].location==0 && !socCarCupMode)){
					carInfo[carInfoIndex].location++;
				}else{
					handled = false;
				}
			}
		}else{
			handled = false;
		}

		return handled;

	}

	/**
	 * Seats the new player in row order, in the first vehicle without a player.
	 */
	private void assignPlayerToCar(PlayerInfo newPlayer) {
		for (Vehicle v: vehicles)
			if (v.player==null) {
				v.setPlayerInfo(newPlayer);
				break;
			}

	}

	/**
	 * Commits the choices and leaves the screen. It creates homeAi - homeHumans Home AI and awayAi
	 * - awayHumans Away AI, where a count of zero or below creates none. It then gives each seated
	 * player the team of its side, resets players left in the middle, and resets the game
	 * counters.
	 */
	private void handleStartNextScreen(){

		//make the necessary number of computer players
		for(int i = 0; i<aiOverlay.homeAi-aiOverlay.homeHumans; i++){
			game.controllerManager.createAIPlayer(Enums.Team.Home);
		}
		for(int i = 0; i<aiOverlay.awayAi-aiOverlay.awayHumans; i++){
			game.controllerManager.createAIPlayer(Enums.Team.Away);
		}

		for(Vehicle v : vehicles){

			if(v.player!=null){

				if(carInfo[v.player.playerId].location==-1){
					v.player.team = Enums.Team.Home;
				}else if(carInfo[v.player.playerId].location==1){
					v.player.team = Enums.Team.Away;
				}else{
					game.controllerManager.resetStateOfPlayer(v.player);
				}
			}
		}

		game.resetCounters();

		if(socCarCupMode){


			// In cup mode every player in this list, including the AI just made, is flagged for
			// the cup team. Then one Away AI is added per entry, with count read before that loop
			// so the new players do not extend it.
			ArrayList<PlayerInfo> players = game.controllerManager.getPlayers();

			for(PlayerInfo p: players){
				p.onSocCarCupTeam = true;
			}

			int count = players.size();

			for(int i = 0; i<count;i++){
				game.controllerManager.createAIPlayer(Enums.Team.Away);
			}

			//SOCCAR CUP MODE 
			game.setScreen(new CountrySelectScreen(game, true));

		}else{//NOT CUP MODE

			game.setScreen(new CountrySelectScreen(game, false));
		}

		dispose();
	}

	/**
	 * True once any entry has left the middle; either side counts.
	 */
	private boolean checkForHumanPlayers(){
		boolean found = false;

		for(TeamSelectInfo info : carInfo){
			if(info.location!=0){
				found = true;
				break;
			}
		}
		return found;
	}

	private boolean checkForHumanPlayersOnHomeTeam(){
		boolean found = false;

		for(TeamSelectInfo info : carInfo){
			if(info.location==-1){
				found = true;
				break;
			}
		}
		return found;
	}

	private boolean checkForHumanPlayersOnAwayTeam(){
		boolean found = false;

		for(TeamSelectInfo info : carInfo){
			if(info.location==1){
				found = true;
				break;
			}
		}
		return found;
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

		PlayerInfo.clearIds();
		game.controllerManager.resetControllers();
		game.controllerManager.setMenuInterest(true);		
		Vector2 gravity = new Vector2(0.0f,0.0f);
		// Zero gravity; this screen never steps the world, and updateCars places the bodies
		// directly.
		world = new World(gravity,true);
		vehicles = new ArrayList<Vehicle>();
		createCars();

		game.controllerManager.resetAllCoolDownTimers();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Render still moves the cars and draws this frame after leaving, so both go once it is done.
		Gdx.app.postRunnable(() -> {
			spriteBatch.dispose();
			world.dispose();
		});
	}

}
