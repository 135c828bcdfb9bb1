/*
 * Shows the cup champion, taken as the winner of the final, on a fixed 1920x1080 camera, then
 * returns to the main menu on input. render draws the background, the window, the title, the
 * champion's flag, name and car, and a prompt. It then applies the same input cool down as the
 * stage screens. Once the cool down has run out, a press or touch sets a new MainMenuScreen and
 * disposes this screen's batch.
 */
package com.zaldevex.soccar.core.soccarcup.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.objects.CountryInfo;
import com.zaldevex.soccar.core.screen.menus.MainMenuScreen;
import com.zaldevex.soccar.core.soccarcup.Knockouts;

public class WinnerScreen implements Screen {

    OrthographicCamera camera;
    /**
     * Seconds left before input is accepted; render lowers it by each frame's delta.
     */
    private float menuMovementCoolDown = 0.3F;

    // variables referencing to main game class
    private final SocCar game;
    private final SpriteBatch spriteBatch;

    private int screenWidth, screenHeight;

    private  Knockouts knockout;
    private Sprite backgroundSprite, soroundSprite;
    private BitmapFont largerFont;

    public WinnerScreen(SocCar game, Knockouts knockouts) {
        this.game = game;
        this.spriteBatch = new SpriteBatch();

        screenWidth = 1920;
        screenHeight = 1080;

        this.knockout = knockouts;

        backgroundSprite = Art.getSprite(Art.MENU_BACKGROUND_BLANK);
        backgroundSprite.setPosition(0,0);

        soroundSprite = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
        // Centres the window: x = 960 - width/2, y = 540 - height/2.
        soroundSprite.setPosition(screenWidth/2 - soroundSprite.getWidth()/2, screenHeight/2 - soroundSprite.getHeight()/2);

        largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, screenWidth, screenHeight);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();

        backgroundSprite.draw(spriteBatch);
        soroundSprite.draw(spriteBatch);

        drawWinner();

        largerFont.setColor(Color.RED);
        String prompt;
        if (game.controllerManager.hasTouchControls) {
            prompt = "Tap The Screen";
        } else {
            prompt = "Press Any Button";
        }

        // The prompt is centred by its measured width, with its baseline 120 units above the
        // bottom.
        largerFont.draw(spriteBatch, prompt, screenWidth / 2 - new GlyphLayout(largerFont, prompt).width / 2, 120);

        spriteBatch.end();

        // wait for the cool down, then proceed on any button press or touch
        if (menuMovementCoolDown <= 0.0F) {
            if (game.controllerManager.checkForActiveOfAllControllers() || Gdx.input.isTouched()) {
                startNewScreen();
            }
        } else {
            menuMovementCoolDown -= delta;
            // During the cool down, every controller's active state is cleared each frame, so
            // presses made before it runs out are dropped.
            game.controllerManager.resetActiveStateOfAllControllers();
        }
    }

    private void drawWinner(){
        // draw the title, then the winner's flag, name and car
        largerFont.setColor(Color.BLACK);
        // The title is centred by its measured width with its baseline at y 800.
        largerFont.draw(spriteBatch, "Soc-Car Cup Champions", screenWidth/2 - new GlyphLayout(largerFont, "Soc-Car Cup Champions").width/2, 800);

        // Requires theFinal to be set and getWinner to return a team, since this runs every frame.
        CountryInfo winner = knockout.theFinal.getWinner().countryInfo;
        // From top to bottom: the flag at y 550, 80 left of centre (the same offset the bracket
        // uses), then the name centred at baseline 500, then the car centred at y 300.
        winner.flagSprite.setPosition(screenWidth/2 - 80, 550);
        winner.flagSprite.draw(spriteBatch);
        largerFont.setColor(Color.BLACK);
        largerFont.draw(spriteBatch, winner.name, screenWidth/2 - new GlyphLayout(largerFont, winner.name).width/2 , 500);

        winner.carSprite.setPosition(screenWidth/2 - winner.carSprite.getWidth()/2, 300);
        // Clears any rotation previously set on this car sprite before it is drawn.
        winner.carSprite.setRotation(0);
        winner.carSprite.draw(spriteBatch);
    }


    // starting new screen
    private void startNewScreen() {
        // The menu screen is set first, then dispose frees this screen's SpriteBatch.
        game.setScreen(new MainMenuScreen(game));
        dispose();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Clears controller presses left over from before this screen became active.
        game.controllerManager.resetActiveStateOfAllControllers();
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
        spriteBatch.dispose();
    }
}
