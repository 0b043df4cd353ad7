/*
 * Holds the game's model: one Shoe, one ScrollHandler and the current GameState. InputHandler
 * changes the state through switchState, and PlayScreen calls update with each frame's delta.
 * switchScreen and shareScore pass requests back up to the owning PlayScreen. Objects move only in
 * STATE_PLAY, and in STATE_GAMEOVER update keeps calling die until the shoe reports it is dead.
 */
package com.zenderio.puma.rs.shoe.game.module.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.ScrollHandler;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.screens.PlayScreen;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;
import com.zenderio.puma.rs.shoe.game.module.utils.ScreenState;

public class GameWorld {
    private PlayScreen playScreen;
    private Shoe shoe;
    private ScrollHandler scroller;
    private GameState currentState;

    public GameWorld(PlayScreen playScreen) {
        this.playScreen = playScreen;
        // The shoe starts 30 units from the left edge at half the screen height, and every new
        // world begins in the tutorial.
        shoe = new Shoe(30.0F, GameApplication.getHeight() / 2);
        scroller = new ScrollHandler();
        currentState = GameState.STATE_TUTORIAL;
    }

    public void update(float delta) {
        if (currentState == GameState.STATE_PLAY) {
            shoe.update(delta);
            scroller.update(delta);
        }
        if (currentState == GameState.STATE_GAMEOVER && !shoe.isDead()) {
            shoe.die(delta);
        }
    }

    public Shoe getShoe() {
        return shoe;
    }

    public ScrollHandler getScroller() {
        return scroller;
    }

    public void switchState(GameState currentState) {
        this.currentState = currentState;
    }

    public GameState getCurrentState() {
        return currentState;
    }

    public void switchScreen(ScreenState state) {
        playScreen.switchScreen(state);
    }

    public void shareScore() {
        playScreen.shareScore();
    }

    public void takeScreenShot(){
        // Reads the whole back buffer as RGBA bytes, four per pixel; the last argument asks libGDX
        // to flip the rows so the saved image is not upside down.
        byte [] pixels = ScreenUtils.getFrameBufferPixels(0,0,Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
        // force every pixel fully opaque
        for (int i = 4; i <= pixels.length ; i+=4) {
            // i starts at 4 so that i-1 lands on each alpha byte, at indices 3, 7, 11 and so on up
            // to length-1; an 8-byte buffer of two pixels gets indices 3 and 7.
            pixels[i-1] = (byte) 255;
        }
        Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        PixmapIO.writePNG(Gdx.files.local("screenshot.png"), pixmap);
        pixmap.dispose();
        // The PNG is written and the pixmap freed before the score share is requested.
        shareScore();
    }
}
