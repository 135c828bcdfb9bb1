/*
 * Runs a country-pick menu in which a home and an away cursor move over a grid of flags, each side
 * locks in a country by going ready, and a confirm dialog then leads on to game options. Each
 * frame, render draws the grid and the chosen countries, then calls checkForInputs, which routes
 * taps, the system back key and every player's controls to the dialogs or to the cursor methods.
 * Drawing the grid also records which cells hold a flag and which country each cursor is on, and
 * the movement and ready logic read that state. When a side has no human players, a human on the
 * other side picks for it once their own side is ready.
 */
package com.zaldevex.soccar.core.screen.menus;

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
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.Font.FontsName;
import com.zaldevex.soccar.core.assets.MenuSprites;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.basicteamselect.BasicTeamSelectScreen;
import com.zaldevex.soccar.core.utilities.Enums;
import com.zaldevex.soccar.core.utilities.Enums.Team;
import com.zaldevex.soccar.core.ux.ConfirmDialogOverlay;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectScreen implements Screen
{
	/**
	 * Asks whether to leave for side select; when it is confirmed, checkForInputs opens
	 * BasicTeamSelectScreen.
	 */
	private ConfirmDialogOverlay backToSideSelect;
	/**
	 * Opened once both sides are ready with countries; confirming it calls startNewScreen.
	 */
	private ConfirmDialogOverlay readyToStart;
	/**
	 * When true, only countries with inCup are listed, the away side is treated as ready from the
	 * start, and no away prompt is drawn.
	 */
	private boolean singleTeamSelect;
	
	private static final int NUM_OF_COLS = 9;
	private static final int NUM_OF_ROWS = 4;
	/**
	 * Marks which grid cells (row, column) hold a flag. drawCountryFlags fills it while drawing,
	 * and the cursor movers read it to skip cells left empty in a partly filled last row.
	 */
	private boolean populatedSlots[][] = new boolean[NUM_OF_ROWS][NUM_OF_COLS];
	private Sprite homeSelector, awaySelector, aiSelector, readySprite;
	private BitmapFont titleFont, smallerFont;

	private SocCar game;
	private Sprite backgroundSprite;
	private Sprite boxesSprite;
	private Sprite overlaySprite;
	private final SpriteBatch spriteBatch;
	private OrthographicCamera camera;
	private List<CountryInfo> listOfCountries;

	/**
	 * The two cursors start at opposite ends of the top row; a column of -1 means that side has no
	 * selection and no highlighted flag.
	 */
	private int awaySelectedRow = 0, awaySelectedCol = 8;
	private int homeSelectedRow = 0, homeSelectedCol = 0;
	private float menuMovementCoolDown = .30f;
	
	/**
	 * Holds Gdx.input.justTouched() from the latest checkForInputs. Because drawCountryFlags runs
	 * before that call in render, a flag tap is matched against the previous frame's touch.
	 */
	private boolean touchScreenCurrentlyPressed = false;
	
	/**
	 * Touch position in the fixed 1920x1080 space, with y measured up from the bottom.
	 */
	float touchedX, touchedY;
	private int screenWidth, screenHeight;
	protected Vector2 screenCenter;
	
	private boolean homeHasHumans = false, awayHasHumans = false;
	private boolean homeTeamReady = false, awayTeamReady = false;
	
	/**
	 * The side that taps act for. It is set when a TouchPadControls is handled, and it switches to
	 * the other side while a ready human picks for a side with no humans.
	 */
	private Enums.Team touchScreenTeam = Team.Neutral;
	
	public CountrySelectScreen(SocCar g, boolean singleSelect)
	{
		awayTeamReady = singleSelect;
		singleTeamSelect = singleSelect;
		
		this.game = g;
		
		populateListOfCountries();

		this.spriteBatch = new SpriteBatch();
		
		// Everything is laid out in this fixed virtual size; touch input is scaled into it, so
		// layout does not depend on the window size.
		screenWidth = 1920;
		screenHeight = 1080;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false, screenWidth, screenHeight);
		
		screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);
		
		
		backToSideSelect = new ConfirmDialogOverlay(
				"Return to Side Select?", 
				"Cancel", 
				"Confirm", 
				false, 
				null, 
				null, 
				screenCenter);
		
		readyToStart = new ConfirmDialogOverlay(
				"Ready to Start?", 
				"Cancel", 
				"Confirm", 
				false, 
				null, 
				null, 
				screenCenter);
		
		readySprite = Art.getSprite(Art.READY_WINDOW);
	}

	/**
	 * Draw order matters here: the background, the flags and the country info go first, then at
	 * most one dialog or the touch buttons on top. Input is handled after the batch ends, so any
	 * screen switch happens once drawing is done.
	 */
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update the camera
		camera.update();

		// Tell the base game to render what the camera sees
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();

		backgroundSprite.draw(spriteBatch);
		boxesSprite.draw(spriteBatch);
		
		// This call must come before drawCountryInfo, because it sets homeCountry and awayCountry
		// from the cursor positions.
		drawCountryFlags(spriteBatch);
		drawCountryInfo(spriteBatch);
		
		if(readyToStart.showDialog)
			readyToStart.displayConfirmOverlay(spriteBatch, delta);
		else if(backToSideSelect.showDialog)
			backToSideSelect.displayConfirmOverlay(spriteBatch, delta);
		else if(SocCar.touchScreen)
		{
			// The touch BACK and CONFIRM buttons appear only once at least one side has a country.
			if(homeCountry != null || awayCountry != null)
				drawTouchScreenPrompts();
		}
		
		spriteBatch.end();

		checkForInputs(delta);
		
	}
	
	/**
	 * One shared button sprite is moved before each draw. The two buttons sit at the bottom with
	 * their centres at x 495 and x 1423, the centres of the home and away halves, and
	 * checkForTouchInputsOnSelect hit-tests the same rectangles.
	 */
	private void drawTouchScreenPrompts()
	{
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(
				1423f - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2f, 
				0);
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
		
		titleFont.setColor(Color.GRAY);
		titleFont.draw(spriteBatch, 
				"CONFIRM", 
				1423f - new GlyphLayout(titleFont, "CONFIRM").width / 2f, 
				80);
		
		
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(
				495f - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2f, 
				0);
		MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);

		titleFont.setColor(Color.GRAY);
		titleFont.draw(spriteBatch, 
				"BACK", 
				495f - new GlyphLayout(titleFont, "BACK").width / 2f, 
				80);
		
		
	}

	@Override
	public void resize(int width, int height)
	{
	}

	/**
	 * Runs each time the screen is shown. It loads sprites and fonts and works out which sides
	 * have human players before any frame is drawn, because the first render already needs all of
	 * these.
	 */
	@Override
	public void show()
	{
		game.controllerManager.resetActiveStateOfPlayerControllers();
		game.controllerManager.setMenuInterest(true);

		backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
		backgroundSprite.setPosition(0, 0);
		boxesSprite = Art.getSprite(Art.COUNTRY_SELECT_BACKGROUND);
		boxesSprite.setPosition(0, 0);

		titleFont = Font.loadFont(FontsName.SWIS_721_75);
		smallerFont = Font.loadFont(FontsName.SWIS_721_50);

		populateSelectorSprites();

		checkForHumanPlayers();
		
		game.controllerManager.resetAllCoolDownTimers();

	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		spriteBatch.dispose();
	}

	/**
	 * A side counts as human if at least one player on it has controls that are not AI. A side
	 * without humans starts with column -1, so it has no country until someone picks for it.
	 */
	private void checkForHumanPlayers()
	{
		for (PlayerInfo p : game.controllerManager.getPlayers())
		{
			if (!p.controls.isAi())
			{
				if (p.team == Enums.Team.Home)
					homeHasHumans = true;
				else if (p.team == Enums.Team.Away)
					awayHasHumans = true;
			}
		}

		// a side without human players starts with no selection
		if(!homeHasHumans)
			homeSelectedCol = -1;
		
		if(!awayHasHumans)
			awaySelectedCol = -1;
	}

	private CountryInfo homeCountry, awayCountry;

	/**
	 * Home info sits on the left half (centre x 495) and away info on the right (centre 1423). The
	 * car sprites are rotated 90 and 270 degrees so the two cars face each other.
	 */
	private void drawCountryInfo(SpriteBatch sb)
	{
		if(homeCountry != null)
		{
			
			titleFont.setColor(Color.BLACK);
			titleFont.draw(spriteBatch, homeCountry.name, 495f - new GlyphLayout(titleFont, homeCountry.name).width / 2f, 960);

			homeCountry.carSprite.setPosition(692,770);
			homeCountry.carSprite.setRotation(90f);
			homeCountry.carSprite.draw(sb);
			
			smallerFont.setColor(Color.BLACK);
			smallerFont.draw(spriteBatch, "Speed", 200, 880);
			homeCountry.starSprite.setPosition(200,750);
			homeCountry.starSprite.draw(sb);
			
			if(homeTeamReady) 
			{
			    readySprite.setPosition(125, 720);
				readySprite.draw(sb);
			}
		}
		else if(homeHasHumans || awayTeamReady || (!homeHasHumans && !awayHasHumans))
		{
			// The home prompt appears while home has no country and home has humans, or a ready
			// away side is picking for home, or neither side has humans, in which case any
			// controller picks for home first.
			titleFont.setColor(Color.BLACK);
			titleFont.draw(spriteBatch, "Choose Home Country", 495f - new GlyphLayout(titleFont, "Choose Home Country").width / 2f, 900);
		}
	
		if(awayCountry != null)
		{
			titleFont.setColor(Color.BLACK);
			titleFont.draw(spriteBatch, awayCountry.name, 1423f - new GlyphLayout(titleFont, awayCountry.name).width / 2f, 960);
			awayCountry.carSprite.setPosition(1177,770);
			awayCountry.carSprite.setRotation(270f);
			awayCountry.carSprite.draw(sb);
			
			smallerFont.setColor(Color.BLACK);
			smallerFont.draw(spriteBatch, "Speed", 1580, 880);
			awayCountry.starSprite.setPosition(1343,750);
			awayCountry.starSprite.draw(sb);
			
			if(awayTeamReady) 
			{
			    readySprite.setPosition(1060, 720);
				readySprite.draw(sb);
			}
		}
		else if((awayHasHumans || homeTeamReady) && !singleTeamSelect)
		{
			// The away prompt appears when away has humans or a ready home side is picking for
			// away. It never appears in single-team mode.
			titleFont.setColor(Color.BLACK);
			titleFont.draw(spriteBatch, "Choose Away Country", 1423f - new GlyphLayout(titleFont, "Choose Away Country").width / 2f, 900);
		}
			
		
	}
	
	/**
	 * Lays out the flags row by row, nine to a row, from the top left. A flag's position is x =
	 * 160 + col * (FLAG_WIDTH + 20) and y = 515 - row * (FLAG_HEIGHT + 20), so a higher row index
	 * is drawn lower on screen. For example, col 2 on row 1 sits at x 160 + 2*(FLAG_WIDTH+20) and
	 * y 515 - (FLAG_HEIGHT+20).
	 */
	private void drawCountryFlags(SpriteBatch sb)
	{
		int col = 0, row = 0;
		float flagY, flagX;
		
		float gapBetweenImages = 20f;
		float gapAtEdge = 160f;
		float startingY = 515f;

		for (CountryInfo c : listOfCountries)
		{
			flagY = startingY - (row * (CountryInfo.FLAG_HEIGHT + gapBetweenImages));
			flagX = gapAtEdge + (col * (CountryInfo.FLAG_WIDTH + gapBetweenImages));
			c.flagSprite.setPosition(flagX,flagY);

			c.flagSprite.draw(sb);
			
			// The cell under a cursor becomes that side's country. Since this is an else-if, only
			// the home highlight is drawn if both cursors share a cell; the cursor movers prevent
			// that.
			if (homeSelectedCol == col && homeSelectedRow == row)
			{
				homeSelector.setPosition(flagX-10f, flagY-10f);
				homeSelector.draw(sb);
				homeCountry = c;
			}
			else if (awaySelectedCol == col && awaySelectedRow == row)
			{
				awaySelector.setPosition(flagX-10f, flagY-10f);
				awaySelector.draw(sb);
				awayCountry = c;
			}
			
			// A tap on a flag moves the cursor of touchScreenTeam to that cell, but only while no
			// dialog is open and that side is not ready.
			if(touchScreenCurrentlyPressed)
			{
				// A ready side ignores taps, as it ignores its controller's moves.
				if(!readyToStart.showDialog && !backToSideSelect.showDialog
						&& !(touchScreenTeam == Team.Away ? awayTeamReady : homeTeamReady))
				{
					if (touchedY >= flagY && touchedY <= flagY + CountryInfo.FLAG_HEIGHT)
					{
						if (touchedX >= flagX && touchedX <= flagX + CountryInfo.FLAG_WIDTH)
						{
							if(touchScreenTeam == Team.Away)
							{
								awaySelectedCol = col;
								awaySelectedRow = row;
							}
							else 
							{
								homeSelectedCol = col;
								homeSelectedRow = row;
							}
								
								
						}
					}
				}
			}

			// Cells are marked as they are drawn, so any cell past the last country stays false.
			populatedSlots[row][col] = true;

			col++;
			if (col >= NUM_OF_COLS)
			{
				col = 0;
				row++;
			}
		}
	}

	/**
	 * Passes the chosen countries on and then frees this screen's SpriteBatch, so this screen must
	 * not render again afterwards.
	 */
	private void startNewScreen()
	{
		game.setScreen(new GameOptionsScreen(game, homeCountry, awayCountry, singleTeamSelect));
		dispose();
	}

	/**
	 * Tests a tap against the BACK and CONFIRM buttons drawn by drawTouchScreenPrompts; the band
	 * runs from y 0 up to the button's height. It returns false when neither button is hit.
	 */
	private boolean checkForTouchInputsOnSelect(float touchX, float touchY, Enums.Team team, boolean assigningAi)
	{
		boolean handled = true;
		float buttonY = 0;
				
		if (touchY >= buttonY && touchY <= buttonY + MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getHeight())
		{
			float backButtonX = 495f - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2f;
			if (touchX >= backButtonX && touchX <= backButtonX + MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth())
			{
				handleBackButton(team, assigningAi);
			}
			else
			{
				float confirmButtonX = 1423f - MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth() / 2f;
				if (touchX >= confirmButtonX && touchX <= confirmButtonX + MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth())
				{
					handleConfirmButton(team);		
				}
				else
					handled = false;
			}
		}
		else
			handled = false;

		return handled;
	}

	/**
	 * The system cool-down counts down by delta each frame. The back key and each dialog's back
	 * check are read only after it has run out.
	 */
	private void checkForInputs(float delta)
    {
		if(game.controllerManager.systemCoolDownTimer > 0)
			game.controllerManager.systemCoolDownTimer -= delta;
		
		touchScreenCurrentlyPressed = Gdx.input.justTouched();
		// Scales window pixels to the virtual size and flips y, because input has its origin at
		// the top left while the camera's y axis points up. Example: in a 960x540 window, a touch
		// at (480, 135) gives x = 480/960*1920 = 960 and y = 1080 - 135/540*1080 = 810.
		touchedX = ((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * screenWidth;
        touchedY = screenHeight - (((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * screenHeight);
        
		if(readyToStart.showDialog)
		{
			if(touchScreenCurrentlyPressed)
				readyToStart.checkForTouchInputs(touchedX, touchedY);
			
			if(game.controllerManager.systemCoolDownTimer <= 0)
			{
				readyToStart.checkForSystemBackButton();
			}
			
			// Cancelling the start dialog clears both ready flags; away goes back to
			// singleTeamSelect, so in single-team mode it stays ready.
			if(readyToStart.cancelOptionPressed)
			{
				readyToStart.resetFlags();
				readyToStart.showDialog = false;
				homeTeamReady = false;
				awayTeamReady = singleTeamSelect;
				game.controllerManager.resetAllCoolDownTimers();
				
			}
			else if(readyToStart.confirmOptionPressed)
			{
				startNewScreen();
			}
			
			
			
		}
		else if(backToSideSelect.showDialog)
		{
			if(touchScreenCurrentlyPressed)
				backToSideSelect.checkForTouchInputs(touchedX, touchedY);
			
			if(game.controllerManager.systemCoolDownTimer <= 0)
			{
				backToSideSelect.checkForSystemBackButton();
			}
			
			if(backToSideSelect.cancelOptionPressed)
			{
				backToSideSelect.resetFlags();
				backToSideSelect.showDialog = false;
				game.controllerManager.resetAllCoolDownTimers();
				
			}
			else if(backToSideSelect.confirmOptionPressed)
			{
				game.setScreen(new BasicTeamSelectScreen(game, singleTeamSelect));
				dispose();
			}
		}
		else
		{
			if(game.controllerManager.systemCoolDownTimer <= 0)
			{
				if(Gdx.input.isKeyPressed(Keys.BACK))
				{
					backToSideSelect.showDialog = true;
					game.controllerManager.resetAllCoolDownTimers();
				}
			}
		}
		
		
		
		// With no humans on either side, every known control drives the home pick, and
		// handleControllerInput later switches it to away once home is ready.
		if(homeHasHumans || awayHasHumans)
		{
			for (PlayerInfo player : game.controllerManager.getPlayers())
			{
				handleControllerInput(player.controls, player.team, delta);
			}
		}
		else
		{
			for(IControls cont : game.controllerManager.allControls)
			{
				handleControllerInput(cont, Team.Home, delta);				
			}
		}
				
    }
	
	/**
	 * Works out the side this controller picks for. A controller whose side is ready, while the
	 * other side has no humans, picks for that other side with assigningAi set. Non-touch input is
	 * accepted only when the controller's own cool-down has run out, and it is reset only after a
	 * handled event, so a held stick moves one cell per cool-down. The return value is always
	 * false.
	 */
	private boolean handleControllerInput(IControls cont, Enums.Team team, float delta)
	{
		Enums.Team pickingFor=team; 
		boolean assigningAi = false;
		
		if(team == Enums.Team.Home && homeTeamReady && !awayHasHumans)
		{
			assigningAi = true;
			pickingFor = Team.Away;
		}
		else if(team == Enums.Team.Away && awayTeamReady && !homeHasHumans)
		{
			assigningAi = true;
			pickingFor = Team.Home;
		}
		
		// Touch pads take no cool-down. They only record the side they act for and test the two
		// touch buttons; flag taps are handled in drawCountryFlags.
		if(cont instanceof TouchPadControls)
		{
			touchScreenTeam = pickingFor;
			if(!backToSideSelect.showDialog && !readyToStart.showDialog)
			{
				touchScreenTeam = pickingFor;
				if(touchScreenCurrentlyPressed)
					checkForTouchInputsOnSelect(touchedX, touchedY, pickingFor, assigningAi);
			}
			return false;
		}
		
		if(cont.getCoolDownTimer() <= 0)
		{
			if(readyToStart.showDialog)
			{
				if(readyToStart.checkForControllerInputs(cont))
					cont.resetCoolDownTimer();
			}
			else if(backToSideSelect.showDialog)
			{
				if(backToSideSelect.checkForControllerInputs(cont))
				{
					cont.resetCoolDownTimer();
				}
			}
			else if(handleMainControllerEvents(cont, pickingFor, assigningAi))
			{
				cont.resetCoolDownTimer();	
			}
		}
		else cont.updateCoolDownTimer(delta);
		
		return false;
	}

	/**
	 * Only one action is taken per call, in this priority: start or confirm, then back, then a
	 * horizontal move, then a vertical move. It returns false when the controller gave no input.
	 */
	private boolean handleMainControllerEvents(IControls cont, Enums.Team team, boolean assigningAi)
	{
		boolean handled = true;
		
		int moveX = cont.getMenuXDireciton();
		int moveY = cont.getMenuYDireciton() * -1; //invert down to increase
		
		if (cont.getStartStatus() || cont.getConfirmStatus())
		{
			handleConfirmButton(team);
		}
		else if (cont.getBackStatus())
		{
			handleBackButton(team, assigningAi);
		}
		else if (moveX != 0)
		{
			attemptToMoveX(moveX, team);
		}
		else if (moveY != 0)
		{
			attemptToMoveY(moveY, team);
		}
		else
			handled = false;
				
		return handled;
	}
	
	/**
	 * setTeamReady refuses sides without a country. In single-team mode away is already ready, so
	 * a home country is enough to open the start dialog.
	 */
	private void handleConfirmButton(Enums.Team team)
	{
		setTeamReady(true, team);
		if(homeTeamReady && awayTeamReady && ((singleTeamSelect && homeCountry != null) || (homeCountry != null && awayCountry != null)))
		{
			readyToStart.showDialog = true;
			game.controllerManager.resetAllCoolDownTimers();
		}
	}
	
	/**
	 * A human on their own side who is not ready opens the return dialog; one who is ready just
	 * becomes not ready. When picking for the other side, back makes the human's own side not
	 * ready and clears the other side's cursor and country, handing control back to the human's
	 * own side.
	 */
	private void handleBackButton(Enums.Team team, boolean pickingAi)
	{
		if(pickingAi)
		{
			if(!homeTeamReady && !awayTeamReady)
			{
				backToSideSelect.showDialog = true;
				game.controllerManager.resetAllCoolDownTimers();
			}
			
			if(team == Team.Home && !homeTeamReady)
			{
				setTeamReady(false, Team.Away);
				homeSelectedCol = -1;
				homeCountry = null;
			}
			else if(team == Team.Away && !awayTeamReady)
			{
				setTeamReady(false, Team.Home);
				awaySelectedCol = -1;
				awayCountry = null;
			}
		}
		else
		{
			if(team == Team.Home && !homeTeamReady)
			{
				backToSideSelect.showDialog = true;
				game.controllerManager.resetAllCoolDownTimers();
			}
			else if(team == Team.Away && !awayTeamReady)
			{
				backToSideSelect.showDialog = true;
				game.controllerManager.resetAllCoolDownTimers();
			}
			setTeamReady(false, team);
		}
	}
	
	/**
	 * Setting a side ready succeeds only if it has a country; clearing always succeeds.
	 */
	private void setTeamReady(boolean set, Team team)
	{
		if(team == Team.Home)
		{
			if(set && homeCountry != null)
				homeTeamReady = true;
			else
				homeTeamReady = false;
		}	
		else if(team == Team.Away)
		{
			if(set && awayCountry != null)
				awayTeamReady = true;
			else
				awayTeamReady = false;
		}
	}
	
	/**
	 * Moves a cursor one column and wraps at the row ends, never stopping on the other cursor's
	 * cell in the same row. Example: home at col 2 and away at col 3 on the same row, moving +1,
	 * gives col 3, which is taken, so it steps again to col 4. The sound plays even when a ready
	 * side ignores the move.
	 */
	private void attemptToMoveX(int move, Enums.Team team)
	{
		int selRow = -1, selCol = -1, col, otherSelectedCol = -1;
		Audio.MENU_SOUND.play(.8f);

		//home controller is controlling, move home cursor
		if (team == Enums.Team.Home)
		{
			//if home team ready, ignore further input from controls
			if(homeTeamReady)
				return;
			
			selRow = homeSelectedRow;
			selCol = homeSelectedCol;
			if (homeSelectedRow == awaySelectedRow)
				otherSelectedCol = awaySelectedCol;

		}
		else
		{
			//if away team ready, ignore further input from controls
			if(awayTeamReady)
				return;
			
			// away controls controlling, move away cursor
			selRow = awaySelectedRow;
			selCol = awaySelectedCol;
			if (homeSelectedRow == awaySelectedRow)
				otherSelectedCol = homeSelectedCol;
		}

		col = selCol + move;

		// Wrapping left starts at the last column and steps back past empty cells and the other
		// cursor.
		if (col < 0)
		{
			selCol = NUM_OF_COLS - 1;
			while(!populatedSlots[selRow][selCol] || selCol == otherSelectedCol)
			{
				selCol--;
			}
		}
		else if (col > NUM_OF_COLS - 1)
		{
			// Wrapping right lands on column 0, or on column 1 if the other cursor holds column 0.
			if(otherSelectedCol != 0)
				selCol = 0;
			else
				selCol = 1;
		}
		else
		{
			if (col == otherSelectedCol)
			{
				col += move;
				if(col < 0)
				{
					col = NUM_OF_COLS - 1;
					while(!populatedSlots[selRow][col])
					{
						col--;
					}
				}
			}
				
			// If the target is past the end of a partly filled row, the cursor wraps to the row's
			// start.
			if (col <= NUM_OF_COLS - 1 && populatedSlots[selRow][col])
			{
				selCol = col;
			}
			else if(otherSelectedCol != 0)
			{
				selCol = 0;
			}
			else
				selCol = 1;
		}

		if (team == Enums.Team.Home)
			homeSelectedCol = selCol;
		else
			awaySelectedCol = selCol;
	}

	/**
	 * Moves a cursor one row within its column, following the same wrap and skip rules as
	 * attemptToMoveX. A cursor with no selection enters column 0 first.
	 */
	private void attemptToMoveY(int move, Enums.Team team)
	{
		int selRow=-1, selCol=-1, row, otherSelectedRow = -1;
		Audio.MENU_SOUND.play(.8f);
		
		//home controller is controlling, move home cursor
		if (team == Enums.Team.Home)
		{
			//if home team ready, ignore further input from controls
			if(homeTeamReady)
				return;
			
			selRow = homeSelectedRow;
			selCol = homeSelectedCol;
			// A cursor with no selection enters at column 0 below, so that is the column it shares.
			if (Math.max(homeSelectedCol, 0) == awaySelectedCol)
				otherSelectedRow = awaySelectedRow;

		}
		else
		{
			//if away team ready, ignore further input from controls
			if(awayTeamReady)
				return;
			
			selRow = awaySelectedRow;
			selCol = awaySelectedCol;
			if (Math.max(awaySelectedCol, 0) == homeSelectedCol)
				otherSelectedRow = homeSelectedRow;
		}
		
		
		if(selCol < 0)
			selCol = 0;

		row = selRow + move;

		// Wrapping up starts at the bottom row and climbs past cells that have no flag in this
		// column, or that the other cursor holds.
		if (row < 0)
		{
			selRow = NUM_OF_ROWS - 1;
			while(!populatedSlots[selRow][selCol] || selRow == otherSelectedRow)
			{
				selRow--;
			}
		}
		else if (row > NUM_OF_ROWS - 1)
		{
			if(otherSelectedRow != 0)
				selRow = 0;
			else
				selRow = 1;
		}
		else
		{
			if(row == otherSelectedRow)
			{
				row += move;
				if(row < 0)
				{
					row = NUM_OF_ROWS - 1;
					while(!populatedSlots[row][selCol])
					{
						row--;
					}
				}				
			}	
			
			// When the row below has no flag in this column, for example a short last row, the
			// cursor wraps to the top row, or to row 1 if the other cursor holds row 0.
			if(row <= NUM_OF_ROWS - 1 && populatedSlots[row][selCol])
				selRow = row;
			else if(otherSelectedRow != 0)
			{
				selRow = 0;
			}
			else
				selRow = 1;
		}

		if (team == Enums.Team.Home)
		{
			homeSelectedRow = selRow;
			homeSelectedCol = selCol;
		}
		else
		{
			awaySelectedRow = selRow;
			awaySelectedCol = selCol;
		}
	}

	/**
	 * Builds one CountryInfo for each Country value in declaration order, and that order fixes the
	 * grid positions. The constructor sets singleTeamSelect before calling this.
	 */
	private void populateListOfCountries()
	{
		listOfCountries = new ArrayList<>();

		for (CountryInfo.Country c : CountryInfo.Country.values())
		{
			CountryInfo info = new CountryInfo(c);
			if(singleTeamSelect)
			{
				if(info.inCup)
					listOfCountries.add(info);
			}
			else
				listOfCountries.add(info);
		}
	}

	/**
	 * Cuts three 180x120 frames from one highlight texture, stacked at y 0, 120 and 240. Each one
	 * is drawn 10 pixels below and left of its flag so it frames it.
	 */
	private void populateSelectorSprites()
	{
		int height = 120;
		int width = 180;

		homeSelector = new Sprite(Art.textureTable.get(Art.FLAG_HIGHLIGHTERS), 0, 0, width, height);
		awaySelector = new Sprite(Art.textureTable.get(Art.FLAG_HIGHLIGHTERS), 0, height, width, height);
		aiSelector = new Sprite(Art.textureTable.get(Art.FLAG_HIGHLIGHTERS), 0, height * 2, width, height);
	}
}
