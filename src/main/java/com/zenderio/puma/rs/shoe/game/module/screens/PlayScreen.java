/*
 * Runs a game session. Each frame, render sets the music and the elapsed play time from the
 * world's state, advances the GameWorld, and then hands both times to the GameRenderer. The world
 * gets this screen as its back-reference, so its screen switches and score shares pass through
 * here to GameApplication and the Listener.
 */
package com.zenderio.puma.rs.shoe.game.module.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;
import com.zenderio.puma.rs.shoe.game.module.gameworld.GameRenderer;
import com.zenderio.puma.rs.shoe.game.module.gameworld.GameWorld;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;
import com.zenderio.puma.rs.shoe.game.module.utils.Listener;
import com.zenderio.puma.rs.shoe.game.module.utils.ScreenState;

public class PlayScreen extends ScreenAdapter {

    private float runTime = 0f;
    private GameApplication gameApplication;
    private GameWorld world;
    private GameRenderer renderer;
    private Listener listener;

    public PlayScreen(GameApplication gameApplication, Listener listener) {
        this.gameApplication = gameApplication;
        this.listener = listener;
        world = new GameWorld(this);
        renderer = new GameRenderer(world);

    }

    @Override
    public void render(float delta) {
        // runTime counts only time spent playing: it resets to zero in the tutorial and stays
        // frozen while paused, so 60 frames of 1/60 s in play give 1.0.
        if(world.getCurrentState() == GameState.STATE_TUTORIAL){
            runTime = 0f;
        }
        if(world.getCurrentState() == GameState.STATE_PLAY) {
            if(AssetLoader.gameMusic.isPlaying()==false) {
                AssetLoader.gameMusic .setLooping(true);
                AssetLoader.gameMusic .play();
            }
            runTime+=delta;
        } else if(world.getCurrentState() == GameState.STATE_GAMEOVER){
            // stop rewinds the track so the next run starts it from the beginning, whereas pause
            // in the other states keeps its position.
            AssetLoader.gameMusic.stop();
        } else {
            AssetLoader.gameMusic.pause();
        }
        // The world advances before rendering, so each frame shows this frame's state.
        world.update(delta);
        renderer.render(runTime, delta);
    }

    @Override
    public void pause() {
        if (AssetLoader.gameMusic.isPlaying()) {
            AssetLoader.gameMusic.pause();
        }
    }

    @Override
    public void hide() {
        // The menu reads touches itself, so this run's InputHandler stops answering them.
        Gdx.input.setInputProcessor(null);
    }

    public void switchScreen(ScreenState state){
        gameApplication.switchScreen(state);
    }

    public void shareScore() {
        listener.shareScore(renderer.getCurrentScore());
    }
}
