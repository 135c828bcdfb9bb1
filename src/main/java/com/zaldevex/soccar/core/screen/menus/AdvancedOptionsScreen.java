package com.zaldevex.soccar.core.screen.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import com.zaldevex.soccar.core.ux.AdvancedOptionsOverlay;
import com.zaldevex.soccar.core.ux.PitchPicker;

/**
 * Uses a fixed 1920x1080 virtual resolution. Touch input is scaled into it, and resize does
 * nothing.
 */
public class AdvancedOptionsScreen implements Screen {
    /**
     * Static, so the choice is shared by every instance of this screen.
     */
    public static PitchPicker.PitchOptions SELECTED_PITCH = PitchPicker.PitchOptions.green;
    public static int MINUTES = 2;
    private boolean alredyGotJustTouched;

    private Sprite backgroundSprite;
    private AdvancedOptionsOverlay overlay;
    protected float touchedX, touchedY;
    private float menuMovementCoolDown = 0.30f;
    protected boolean touchScreenCurrentlyPressed = false;

    private boolean hasHumans = false;
    private boolean soccarCupMode = false;

    private SocCar game;
    private final SpriteBatch spriteBatch;
    private int screenWidth;
    private int screenHeight;
    protected Vector2 screenCenter;
    private CountryInfo homeTeam;
    private CountryInfo awayTeam;
    private OrthographicCamera camera;


    public AdvancedOptionsScreen(SocCar g, CountryInfo hTeam, CountryInfo aTeam, boolean socCarCup) {
        game = g;
        spriteBatch = new SpriteBatch();
        screenWidth = 1920;
        screenHeight = 1080;
        screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);

        homeTeam = hTeam;
        awayTeam = aTeam;
        soccarCupMode = socCarCup;

        //Orthographic
        camera = new OrthographicCamera();
        // With y pointing up, the origin is bottom-left. That is why touchedY is flipped below.
        camera.setToOrtho(false, screenWidth, screenHeight);
    }

    /**
     * show must run before the first render, because it creates backgroundSprite and overlay.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);
        // Input runs before drawing. It may switch screens, but this frame still draws this
        // screen.
        checkForInputs(delta);

        spriteBatch.begin();
        backgroundSprite.draw(spriteBatch);
        overlay.drawOverlay(spriteBatch, delta);
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        backgroundSprite = Art.getSprite(Art.BLUE_BACKGROUND);
        backgroundSprite.setPosition(0, 0);

        overlay = new AdvancedOptionsOverlay(new Vector2(screenWidth / 2, screenHeight / 2));
        if (soccarCupMode) {
            overlay.startString = "START THE CUP";
            // Cup mode preselects the last pitch in the list.
            overlay.pitchPicker.selectedIndex = overlay.pitchPicker.pitches.size() - 1;
        }

        for (IControls controls : game.controllerManager.allControls) {
            controls.setMenuInterest(true);
        }

        // Cached once per show. It decides whether only players' controls or all controls are
        // polled.
        hasHumans = game.controllerManager.checkForHumanPlayers();

        // Clears leftover cool downs so a press carried over from the previous screen is not acted
        // on.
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


    private void checkForInputs(float delta){
        // general menu cool down setter.
        menuMovementCoolDown = 0.30f;

        // update cool down timer.
        if (game.controllerManager.systemCoolDownTimer > 0) game.controllerManager.systemCoolDownTimer -= delta;

        // check for start game
        if(overlay.startGame) handleBackToOptionsScreen();

        ///////////////////////////////
        // Touch Screen Support     //
        /////////////////////////////
        touchedX = (((float) Gdx.input.getX() / Gdx.graphics.getWidth()) * screenWidth);
        // Window y grows downward and the camera's y grows upward. For example, y=180 in a
        // 720-high window gives 1080 - 270 = 810.
        touchedY = screenHeight - (((float) Gdx.input.getY() / Gdx.graphics.getHeight()) * screenHeight);
        // This is true only on the frame the touch begins, so holding a touch does not repeat.
        touchScreenCurrentlyPressed = Gdx.input.justTouched();

        ////////////////////////////
        // Keyboard Support      //
        //////////////////////////
        // system cool down timer for keyboard support.
        // all other control devices have there own cool down timer in there classes.
        if (game.controllerManager.systemCoolDownTimer <= 0) {
            // Only the system cool down gates this key, so it is checked only while that timer has
            // expired.
            if (Gdx.input.isKeyPressed(Keys.BACK)) {
                handleBackToOptionsScreen();
            }
        }

        /**
         * If the user has not touched or clicked the touch screen buttons, then we need to
         * check for a controller input.
         * */
        if(!overlay.handleTouched(touchScreenCurrentlyPressed, touchedX, touchedY)){
            /**
             * If there are humans in the game, only the players' controls are checked.
             * If there are no humans then we just need to scan through all the input
             * devices until we find one that is progressing through the UI.
             * */
            if(hasHumans){
                for(PlayerInfo player : game.controllerManager.getPlayers()){
                    if(handleInput(player.controls, delta)) return;
                }
            }else{
                for(IControls cont : game.controllerManager.allControls){
                    if(handleInput(cont, delta)) return;
                }
            }

            // else zero out cool down for touch screen support
            menuMovementCoolDown = 0;
        }
    }

    /**
     * Resets all cool down timers and takes you back to the options screen. */
    private void handleBackToOptionsScreen(){
        game.controllerManager.resetAllCoolDownTimers();
        // Clears timers first so the press that caused leaving does not carry into the new screen.
        game.setScreen(new GameOptionsScreen(game, homeTeam, awayTeam, soccarCupMode));
        dispose();
    }

    

    /**
     * Look for input for the specificed controller in the paramter of this function.
     * */
    private boolean handleInput(IControls cont, float delta){
        /**
         * Touch pad controls are skipped here.
         * */
        if (!(cont instanceof TouchPadControls)) {

            /**
             * If the cool down timer has run out, handle presses and menu movement.
             * */
            if (cont.getCoolDownTimer() <= 0) {
                // Only read once the cool down has expired. A held direction then repeats once per
                // cool down.
                int moveX =  cont.getMenuXDireciton();
                int moveY = cont.getMenuYDireciton();
                // check for start game button pressed.
                if (cont.getStartStatus() || cont.getConfirmStatus()) {
                    // At most one action per poll. Start or confirm wins over back, back wins over
                    // horizontal, and horizontal wins over vertical.
                    overlay.handleControllerPress();
                    cont.resetCoolDownTimer();
                } else if (cont.getBackStatus()) {
                    // No timer reset is needed here, because handleBackToOptionsScreen resets all
                    // timers.
                    handleBackToOptionsScreen();
                    // check horizontal movement
                } else if (moveX != 0) {
                    overlay.handleMoveX(moveX);
                    cont.resetCoolDownTimer();
                    // check vertical movement
                } else if (moveY != 0) {
                    overlay.handleMoveY(moveY);
                    cont.resetCoolDownTimer();
                }
            }
            /**
             * If cool down timer is on, then update it.
             * */
            else {
                // While cooling down, input is ignored and the timer only counts down.
                cont.updateCoolDownTimer(delta);
            }
        }
        // Always false, so the callers' loops never return early, every control is polled, and
        // menuMovementCoolDown is then zeroed.
        return false;
    }
}
