/*
 * Shows the league table of one cup group on a fixed 1920x1080 camera and waits for input before
 * handing control back to the cup. Each frame, render clears the screen and draws the background,
 * the window, the table and a prompt. The prompt's wording depends on whether touch controls are
 * present. Input is ignored until a short cool down has run out. The first press or touch after
 * that calls proceedCup on the cup and disposes this screen's batch.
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
import com.zaldevex.soccar.core.soccarcup.Group;

public class GroupStageScreen implements Screen {

    OrthographicCamera camera;
    /**
     * Seconds left before input is accepted; render lowers it by each frame's delta.
     */
    private float menuMovementCoolDown = 0.3F;

    // variables referencing to main game class
    private final SocCar game;
    private final SpriteBatch spriteBatch;

    private Group group;

    /**
     * Fixed virtual resolution that the camera and every hard-coded coordinate use; resize does
     * nothing, so the window size never changes these.
     */
    private int screenWidth, screenHeight;

    private Sprite backgroundSprite;
    private Sprite soroundSprite;
    private BitmapFont largerFont;

    public GroupStageScreen(SocCar game, Group group) {
        this.game = game;
        this.spriteBatch = new SpriteBatch();

        this.group = group;
        screenWidth = 1920;
        screenHeight = 1080;

        backgroundSprite = Art.getSprite(Art.MENU_BACKGROUND_BLANK);
        backgroundSprite.setPosition(0,0);

        soroundSprite = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
        // Centres the window on screen: x = 960 - width/2, y = 540 - height/2.
        soroundSprite.setPosition(screenWidth/2 - soroundSprite.getWidth()/2, screenHeight/2 - soroundSprite.getHeight()/2);

        largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);

        camera = new OrthographicCamera();
        // Passing false keeps y pointing up, so larger y values in the draw calls sit higher on
        // screen.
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

        drawLeagueTable();

        largerFont.setColor(Color.RED);
        String prompt;
        if (game.controllerManager.hasTouchControls) {
            prompt = "Tap The Screen";
        } else {
            prompt = "Press Any Button";
        }

        // Measures the prompt with a GlyphLayout to centre it horizontally; its baseline sits 120
        // units above the bottom.
        largerFont.draw(spriteBatch, prompt, screenWidth / 2 - new GlyphLayout(largerFont, prompt).width / 2, 120);

        spriteBatch.end();

        // wait for the cool down, then proceed on any button press or touch
        if (menuMovementCoolDown <= 0.0F) {
            if (game.controllerManager.checkForActiveOfAllControllers() || Gdx.input.isTouched()) {
                startNewScreen();
            }
        } else {
            menuMovementCoolDown -= delta;
            // During the cool down, the active state of every controller is cleared each frame, so
            // a press made before it runs out is dropped rather than acted on later.
            game.controllerManager.resetActiveStateOfAllControllers();
        }
    }

    private void drawLeagueTable(){
        largerFont.setColor(Color.BLACK);
        // Headers share baseline 840; each value column below is drawn about 20 to 30 units right
        // of its header.
        largerFont.draw(spriteBatch, "Team", 600, 840);
        largerFont.draw(spriteBatch, "MP", 860, 840);
        largerFont.draw(spriteBatch, "GF", 1000, 840);
        largerFont.draw(spriteBatch, "GA", 1120, 840);
        largerFont.draw(spriteBatch, "Pts", 1250, 840);

        // Rows follow the order of group.league and step 130 units down from y 700, so row 2 sits
        // at 440. The first two entries are drawn in blue and the rest in dark grey.
        for(int i = 0; i < group.league.length; i++){
            if(i < 2){
                largerFont.setColor(Color.BLUE);
            }else{
                largerFont.setColor(Color.DARK_GRAY);
            }
            largerFont.draw(spriteBatch, String.valueOf(group.league[i].points), 1280, 700 - i * 130);
            largerFont.draw(spriteBatch, String.valueOf(group.league[i].goalsAgainst), 1150, 700 - i * 130);
            largerFont.draw(spriteBatch, String.valueOf(group.league[i].goalsFor), 1020, 700 - i * 130);
            largerFont.draw(spriteBatch, String.valueOf(group.league[i].gamesPlayed), 890, 700 - i * 130);

            // The flag sits at x 620 under the Team header, 80 units below the row's baseline; row
            // 1 gives 700 - 130 - 100 + 20 = 490.
            group.league[i].countryInfo.flagSprite.setPosition(620, 700 - i * 130 - 100 +20);
            group.league[i].countryInfo.flagSprite.draw(spriteBatch);
        }

    }


    // starting new screen
    private void startNewScreen() {
        // proceedCup runs before dispose, which frees this screen's SpriteBatch, so nothing may
        // draw with that batch afterwards.
        game.socCarCup.proceedCup();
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
