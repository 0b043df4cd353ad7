/*
 * Runs the main menu. Each frame, render first checks a new touch against the play and rate
 * buttons, then draws the background, artwork and both buttons with the application's shared
 * SpriteBatch. A tap on play asks GameApplication to switch to the play screen, and a tap on rate
 * opens the store page.
 */
package com.zenderio.puma.rs.shoe.game.module.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;
import com.zenderio.puma.rs.shoe.game.module.utils.ScreenState;

public class MenuScreen extends ScreenAdapter {
    private GameApplication gameApplication;

    private int width, height;
    private OrthographicCamera camera;
    private Vector3 touchPoint;

    /*Bounds*/
    private Rectangle playBounds;
    private Rectangle rateBounds;
    private Rectangle quitBounds;

    public MenuScreen(GameApplication gameApplication) {
        this.gameApplication = gameApplication;
        width = GameApplication.WIDTH;
        height = GameApplication.getHeight();

        camera = new OrthographicCamera();
        // false points the y axis upward with the origin at the bottom-left, matching the
        // positions used in draw.
        camera.setToOrtho(false, width, height);
        touchPoint = new Vector3();

        /*Define bounds*/
        playBounds = new Rectangle(width / 2 - AssetLoader.playBtn.getWidth() - 5, 25f, AssetLoader.playBtn.getWidth(), AssetLoader.playBtn.getHeight());
        rateBounds = new Rectangle(width / 2 + 5, 25f, AssetLoader.rateBtn.getWidth(), AssetLoader.rateBtn.getHeight());
    }

    public void update() {
        // justTouched is true only on the first frame of a touch, so holding a finger down does
        // not repeat the action.
        if (Gdx.input.justTouched()) {
            // Screen coordinates count y downward from the top; unproject turns them into this
            // camera's y-up world units before the hit test.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (playBounds.contains(touchPoint.x, touchPoint.y)) {
                AssetLoader.popSound.play();
                Gdx.app.log("Playbtn", "clicked");
                gameApplication.switchScreen(ScreenState.PLAY_STATE);
            } else if (rateBounds.contains(touchPoint.x, touchPoint.y)) {
                AssetLoader.popSound.play();
                Gdx.app.log("RateBtn", "clicked");
                gameApplication.openPlayStore();
            }
        }
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        gameApplication.batcher.setProjectionMatrix(camera.combined);
        gameApplication.batcher.begin();
        // Draw order sets the layering: the background goes first and each later image is painted
        // over it.
        gameApplication.batcher.draw(AssetLoader.backgroundMenu, 0, 0);
        gameApplication.batcher.draw(AssetLoader.cat, width / 2 - AssetLoader.cat.getWidth() / 2, height - AssetLoader.cat.getHeight() - 30);
        gameApplication.batcher.draw(AssetLoader.logo, width / 2 - AssetLoader.logo.getWidth() / 2, height * 0.70f);
        gameApplication.batcher.draw(AssetLoader.shoe, width / 2 - AssetLoader.shoe.getWidth() / 2, height * 0.45f);
        gameApplication.batcher.draw(AssetLoader.playBtn, width / 2 - AssetLoader.playBtn.getWidth() - 5, 25f);
        gameApplication.batcher.draw(AssetLoader.rateBtn, width / 2 + 5, 25f);
        gameApplication.batcher.end();
    }

    @Override
    public void render(float delta) {
        update();
        draw();

    }

    @Override
    public void pause() {
    }
}
