/*
 * Runs the match-options menu that sits between country selection and the match itself. Each
 * frame, render clears the screen, polls input through checkForInputs, then draws the background,
 * the options overlay and, if open, the return-to-country-select dialog. Input is routed to the
 * dialog when it is showing and to the overlay otherwise. The overlay's startGame and
 * advancedOptions flags are what make the screen leave. On start, the chosen pitch and minutes are
 * copied into the public statics SELECTED_PITCH and MINUTES before the next screen or cup is
 * created.
 */
package com.zaldevex.soccar.core.screen.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.player.PlayerInfo;
import com.zaldevex.soccar.core.screen.gamemodes.soccer.SoccerScreen;
import com.zaldevex.soccar.core.soccarcup.SocCarCup;
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.ConfirmDialogOverlay;
import com.zaldevex.soccar.core.ux.OptionsScreenOverlay;
import com.zaldevex.soccar.core.ux.PitchPicker;

public class GameOptionsScreen implements Screen {

    private float menuMovementCoolDown = .3f;

    protected float touchedX;
    protected float touchedY;

    protected boolean touchScreenCurrentlyPressed = false;
    private boolean alredyGotJustTouched;

    /**
     * Static, so these values outlive this screen instance; handleStartNextScreen overwrites them
     * each time a game or cup is started.
     */
    public static PitchPicker.PitchOptions SELECTED_PITCH = PitchPicker.PitchOptions.green;
    public static int MINUTES = 2;

    private boolean hasHumans = false;
    private boolean soccarCupMode = false;

    private OptionsScreenOverlay overlay;

    private SocCar game;

    private Sprite backgroundSprite;

    private final SpriteBatch spriteBatch;

    private OrthographicCamera camera;

    private int screenWidth;
    private int screenHeight;

    protected Vector2 screenCenter;

    private ConfirmDialogOverlay backToSideSelect;

    private CountryInfo homeTeam;
    private CountryInfo awayTeam;

    public GameOptionsScreen(SocCar socCar, CountryInfo hTeam, CountryInfo aTeam, boolean socCarCup) {
        this.game = socCar;
        spriteBatch = new SpriteBatch();

        // Fixed virtual resolution shared by the camera and the touch mapping, so overlay
        // coordinates stay 1920x1080 whatever the window size.
        this.screenWidth = 1920;
        this.screenHeight = 1080;

        this.screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);
        // The dialog starts hidden; back input elsewhere in this class sets showDialog to bring it
        // up.
        this.backToSideSelect = new ConfirmDialogOverlay("Return to Country Select?", "Cancel", "Confirm", false,
                null, null, screenCenter);

        this.homeTeam = hTeam;
        this.awayTeam = aTeam;

        this.soccarCupMode = socCarCup;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, screenWidth, screenHeight);
    }

    @Override
    public void render(float delta) {
        // Clear screen
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Update and apply camera perspective

        camera.update();

        spriteBatch.setProjectionMatrix(camera.combined);

        checkForInputs(delta);

        spriteBatch.begin();

        backgroundSprite.draw(spriteBatch);

        overlay.drawOverlay(spriteBatch, delta);

        if (backToSideSelect.showDialog) {
            backToSideSelect.displayConfirmOverlay(spriteBatch, delta);
        }

        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The sprite and overlay are only built here, so render relies on show having run first;
        // both are null until then.
        this.backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
        this.backgroundSprite.setPosition(0, 0);

        overlay = new OptionsScreenOverlay(new Vector2(screenWidth / 2, screenHeight / 2));
        if (this.soccarCupMode) {
            overlay.startString = "START THE CUP";
            // pitchPicker is reached through the class, so this selection carries into later uses;
            // cup mode jumps to the last pitch, e.g. with 4 pitches selectedIndex becomes 3.
            OptionsScreenOverlay.pitchPicker.selectedIndex = OptionsScreenOverlay.pitchPicker.pitches.size() - 1;
        }
        for (IControls controls : game.controllerManager.allControls) {
            controls.setMenuInterest(true);
        }

        // Read once per show; it decides whether checkForInputs polls only the players' controls
        // or every known control.
        this.hasHumans = game.controllerManager.checkForHumanPlayers();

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
        // Render still draws this frame after leaving, so the batch goes once the frame is done.
        Gdx.app.postRunnable(spriteBatch::dispose);
    }

    // Input handling
    private void checkForInputs(float delta) {
        menuMovementCoolDown = .3f;

        // The shared system timer counts down by frame time, and the back-key checks below wait
        // until it reaches zero so one press is not read again as a second one.
        if (game.controllerManager.systemCoolDownTimer > 0) {
            game.controllerManager.systemCoolDownTimer -= delta;
        }

        // Start is checked before advanced options, and after either branch the rest of this
        // method still runs for the current frame.
        if (overlay.startGame) {
            handleStartNextScreen();
        } else if (overlay.advancedOptions) {
            game.controllerManager.resetAllCoolDownTimers();
            game.setScreen(new AdvancedOptionsScreen(game, homeTeam, awayTeam, soccarCupMode));
            dispose();
        }

        // Maps window pixels to virtual units, e.g. in a 960-wide window x=480 gives 960. Y is
        // flipped because input counts from the top while this camera counts from the bottom, so
        // in a 540-high window y=0 gives 1080.
        touchedX = ((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * this.screenWidth;
        touchedY = this.screenHeight - ((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * this.screenHeight;
        // justTouched is true only on the frame a touch begins, so holding a finger down counts as
        // a single press.
        touchScreenCurrentlyPressed = Gdx.input.justTouched();

        if (backToSideSelect.showDialog) {

            if (touchScreenCurrentlyPressed) {
                backToSideSelect.checkForTouchInputs(touchedX, touchedY);
            }

            if (game.controllerManager.systemCoolDownTimer <= 0) {
                backToSideSelect.checkForSystemBackButton();
            }

            // Cancel clears the dialog's flags and hides it; resetting all timers stops the same
            // press from being handled again at once.
            if (backToSideSelect.cancelOptionPressed) {
                backToSideSelect.resetFlags();
                backToSideSelect.showDialog = false;
                game.controllerManager.resetAllCoolDownTimers();
            } else if (backToSideSelect.confirmOptionPressed) {
                // Confirm returns to country select and keeps the cup mode.
                game.setScreen(new CountrySelectScreen(game, soccarCupMode));
                dispose();
            }

        } else {
            if (game.controllerManager.systemCoolDownTimer <= 0 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                backToSideSelect.showDialog = true;
                game.controllerManager.resetAllCoolDownTimers();
            }

            // When the overlay reports that it handled the touch, controller input is skipped for
            // this frame.
            if (overlay.handleTouched(touchScreenCurrentlyPressed, touchedX, touchedY)) {
                return;
            }
        }

        // With human players present, only the controls assigned to players can drive this menu.
        if (hasHumans) {
            for (PlayerInfo player : game.controllerManager.getPlayers()) {
                if (handleInput(player.controls, delta)) {
                    return;
                }
            }
        } else {
            for (IControls cont : game.controllerManager.allControls) {
                if (handleInput(cont, delta)) {
                    return;
                }
            }
        }

        menuMovementCoolDown = 0;
    }

    private void handleStartNextScreen() {

        SELECTED_PITCH = OptionsScreenOverlay.pitchPicker.getPitchOption();
        MINUTES = OptionsScreenOverlay.minutes;

        if (!soccarCupMode) {
            // The fourth argument receives the inverse of the golden-goal toggle; the other flags
            // are passed as they are set.
            game.setScreen(new SoccerScreen(game, homeTeam, awayTeam, !AdvancedOptionsOverlay.GOLDEN_GOAL.on,
                    AdvancedOptionsOverlay.ROUNDED_CORNERS.on, AdvancedOptionsOverlay.MUSIC.on,
                    OptionsScreenOverlay.pitchPicker.getPitchOption(), OptionsScreenOverlay.minutes));
        } else {
            // Cup mode only creates the cup from the home country; no setScreen call is made here.
            game.socCarCup = new SocCarCup(homeTeam.country, game);
        }
        dispose();

    }

    private boolean handleInput(IControls cont, float delta) {

        // Touch pads are skipped because touch input already went through the overlay and dialog.
        if (!(cont instanceof TouchPadControls)) {

            // Per-control cooldown: while it is positive it only counts down, so each control acts
            // at most once per cooldown period.
            if (cont.getCoolDownTimer() <= 0) {

                if (backToSideSelect.showDialog) {
                    if (backToSideSelect.checkForControllerInputs(cont)) {
                        cont.resetCoolDownTimer();
                    }

                } else {
                    int moveX = cont.getMenuXDireciton();
                    int moveY = cont.getMenuYDireciton();

                    // Only one action is taken per control per frame, in this order: start or
                    // confirm, then back, then horizontal movement, then vertical movement.
                    if (cont.getStartStatus() || cont.getConfirmStatus()) {
                        overlay.handleControllerPress();
                        cont.resetCoolDownTimer();
                    } else if (cont.getBackStatus()) {
                        backToSideSelect.showDialog = true;
                        game.controllerManager.resetAllCoolDownTimers();
                    } else if (moveX != 0) {
                        overlay.handleMoveX(moveX);
                        cont.resetCoolDownTimer();
                    } else if (moveY != 0) {
                        overlay.handleMoveY(moveY);
                        cont.resetCoolDownTimer();
                    }
                }

            } else {
                cont.updateCoolDownTimer(delta);
            }
        }
        return false;
    }
}
