/*
 * Draws the cup's knockout bracket on a fixed 1920x1080 camera and advances the cup on input. Each
 * round is read from the Knockouts object; a round that is null is skipped. Each present match is
 * drawn as a shared surround frame with the home flag above the away flag. Every round is split
 * into two mirrored columns that move toward the centre round by round, and the final gets its own
 * frame in the middle. After the same input cool down as the group screen, a press or touch calls
 * proceedCup and disposes the batch.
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
import com.zaldevex.soccar.core.soccarcup.Knockouts;
import com.zaldevex.soccar.core.soccarcup.Match;

public class KnockoutStageScreen implements Screen {

    OrthographicCamera camera;
    /**
     * Seconds left before input is accepted; render lowers it by each frame's delta.
     */
    private float menuMovementCoolDown = 0.3F;

    // variables referencing to main game class
    private final SocCar game;
    private final SpriteBatch spriteBatch;

    private Knockouts knockout;

    private int screenWidth, screenHeight;

    /**
     * A single surroundSprite serves every non-final match. It is moved before each draw call,
     * which works because the batch copies the sprite's vertices at the moment draw is called.
     */
    private Sprite backgroundSprite, surroundSprite, finalSurroundSprite;
    private BitmapFont largerFont;

    public KnockoutStageScreen(SocCar game, Knockouts knockouts) {
        this.game = game;
        this.spriteBatch = new SpriteBatch();

        this.knockout = knockouts;
        screenWidth = 1920;
        screenHeight = 1080;

        backgroundSprite = Art.getSprite(Art.MENU_BACKGROUND_CUP);
        backgroundSprite.setPosition(0,0);

        surroundSprite = Art.getSprite(Art.KNOCKOUT_SURROUND);
        finalSurroundSprite = Art.getSprite(Art.FINAL_SURROUND);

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

        drawTournamentTable();

        largerFont.setColor(Color.RED);
        String prompt;
        if (game.controllerManager.hasTouchControls) {
            prompt = "Tap The Screen";
        } else {
            prompt = "Press Any Button";
        }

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

    private void drawTournamentTable(){
        drawLast16();
        drawQF();
        drawSF();
        drawFinal();
    }

    private void drawLast16(){
        Match match;
        int x = 100;
        int indexOffset;

        if(knockout.last16 != null){
            for(int i = 0; i < knockout.last16.length; i++){
                indexOffset = i;
                x = 100;
                match = knockout.last16[i];
                // The first half of the array goes in the left column at x 100 and the second half
                // in the right column at x 1660, with the row index restarted. With 8 matches, i =
                // 5 gives indexOffset 1 and x 1660. Because the half uses integer division, a
                // one-match array has half 0, so its match goes to the right column.
                if(i >= knockout.last16.length/2){
                    indexOffset = i - knockout.last16.length/2;
                    x = 1660;
                }

                // Rows step 260 units down. The home flag starts at 940 and the away flag sits 115
                // lower. The frame is 50 left of the flags and 32 below the away flag, so
                // indexOffset 1 gives home 680, away 565 and frame 533.
                match.homeTeam.countryInfo.flagSprite.setPosition(x, 940 - indexOffset*260);
                match.awayTeam.countryInfo.flagSprite.setPosition(x, 825 - indexOffset*260);
                surroundSprite.setPosition(x - 50, 793 - indexOffset * 260);
                surroundSprite.draw(spriteBatch);

                // Flags are drawn after the frame so they appear on top of it. A team's flag
                // sprite comes from its countryInfo and is positioned immediately before each
                // draw, so a team present in several rounds is drawn at each of its slots.
                match.homeTeam.countryInfo.flagSprite.draw(spriteBatch);
                match.awayTeam.countryInfo.flagSprite.draw(spriteBatch);
            }

        }
    }

    private void drawQF(){
        Match match;
        int x = 320;
        int indexOffset;

        if(knockout.quarterFinals != null){
            for(int i = 0; i < knockout.quarterFinals.length; i++){
                indexOffset = i;
                x = 320;
                match = knockout.quarterFinals[i];
                // Uses the same split, with columns at 320 and 1440 and 530 units between rows.
                // With 4 matches, i = 3 gives indexOffset 1: home flag at 275, away at 160, frame
                // at 128.
                if(i >= knockout.quarterFinals.length/2){
                    indexOffset = i - knockout.quarterFinals.length/2;
                    x = 1440;
                }

                match.homeTeam.countryInfo.flagSprite.setPosition(x, 805 - indexOffset*530);
                match.awayTeam.countryInfo.flagSprite.setPosition(x, 690 - indexOffset*530);
                surroundSprite.setPosition(x - 50, 658 - indexOffset * 530);
                surroundSprite.draw(spriteBatch);

                match.homeTeam.countryInfo.flagSprite.draw(spriteBatch);
                match.awayTeam.countryInfo.flagSprite.draw(spriteBatch);
            }
        }
    }

    private void drawSF(){
        Match match;
        int x = 535;
        int indexOffset;

        if(knockout.semiFinals != null){
            for(int i = 0; i < knockout.semiFinals.length; i++){
                indexOffset = i;
                x = 535;
                match = knockout.semiFinals[i];
                // With two semi-finals, each column gets one match at indexOffset 0: x 535 on the
                // left and 1225 on the right, home flag 540, away 425, frame 393.
                if(i >= knockout.semiFinals.length/2){
                    indexOffset = i - knockout.semiFinals.length/2;
                    x = 1225;
                }

                match.homeTeam.countryInfo.flagSprite.setPosition(x, 540 - indexOffset*260);
                match.awayTeam.countryInfo.flagSprite.setPosition(x, 425 - indexOffset*260);
                surroundSprite.setPosition(x - 50, 393 - indexOffset * 260);
                surroundSprite.draw(spriteBatch);

                match.homeTeam.countryInfo.flagSprite.draw(spriteBatch);
                match.awayTeam.countryInfo.flagSprite.draw(spriteBatch);
            }
        }
    }

    private void drawFinal(){
        Match match;

        if(knockout.theFinal != null){

            match = knockout.theFinal;

            // The two flags sit side by side at y 490, each 100 units either side of centre minus
            // 80: home at x 780, away at x 980.
            match.homeTeam.countryInfo.flagSprite.setPosition(screenWidth/2 - 100 - 80, 490);
            match.awayTeam.countryInfo.flagSprite.setPosition(screenWidth/2 + 100 - 80, 490);
            // The larger final frame is centred on the screen, shifted 6 units left, with its
            // bottom at y 370.
            finalSurroundSprite.setPosition(screenWidth/2 - finalSurroundSprite.getWidth()/2 - 6, 370);
            finalSurroundSprite.draw(spriteBatch);

            match.homeTeam.countryInfo.flagSprite.draw(spriteBatch);
            match.awayTeam.countryInfo.flagSprite.draw(spriteBatch);
        }
    }


    // starting new screen
    private void startNewScreen() {
        // proceedCup runs before dispose frees this screen's SpriteBatch.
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
