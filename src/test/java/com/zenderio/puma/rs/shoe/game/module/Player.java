package com.zenderio.puma.rs.shoe.game.module;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Collectible;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Obstacle;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.ScrollHandler;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.gameworld.GameRenderer;
import com.zenderio.puma.rs.shoe.game.module.gameworld.GameWorld;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import device.GlThread;

/**
 * Plays GameActivity as a person does: launched by Robolectric, drawn by the stubs/ GL thread,
 * tapped at world positions (320 wide, origin bottom left). The game spawns its first obstacle or
 * gem 1.5 s into a run at the earliest, so a scripted scene stays inside that time.
 */
final class Player {
    static final float GROUND = 60, OBSTACLE_Y = GROUND - 28, SPEED = -153;

    final ActivityController<GameActivity> controller;
    final GameActivity activity;
    final GlThread gl;
    /** Every string that the HUD font and the scorecard font drew. */
    final List<String> hud = new ArrayList<>(), scorecard = new ArrayList<>();

    Player() {
        GlThread.installMedia();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        gl = new GlThread(activity).surface();
        AssetLoader.font = new RecordingFont(hud);
        AssetLoader.gameoverFont = new RecordingFont(scorecard);
        gl.frames(1);
    }

    /** Taps the world point and draws the frame that sees it. */
    void tap(float x, float y) {
        gl.tap(x * Gdx.graphics.getWidth() / 320f, Gdx.graphics.getHeight() * (1 - y / GameApplication.getHeight()));
        gl.frames(1);
    }

    void seconds(float seconds) {
        gl.frames(Math.round(seconds * 60));
    }

    /** Menu, Play, then the tap that ends the tutorial. */
    Player run() {
        tap(125, 45);
        tap(160, 200);
        return this;
    }

    /** Jumps over a fresh obstacle placed 100 units ahead, then waits until the shoe has landed. */
    void jumpOverObstacle() {
        obstacleAhead(60);
        tap(160, 200);
        for (int i = 0; i < 120 && shoe().isJumping(); i++)
            gl.frames(1);
    }

    /** Runs into a fresh obstacle just ahead until the game is over. */
    void crash() {
        obstacleAhead(45);
        for (int i = 0; i < 60 && state() != GameState.STATE_GAMEOVER; i++)
            gl.frames(1);
    }

    /** An obstacle on the ground, handed the shoe as the renderer does in the frame that spawns it. */
    private void obstacleAhead(float distance) {
        scroller().addObstacle(shoe().getX() + distance, OBSTACLE_Y, 40, 40, SPEED, AssetLoader.obstacleList.get(0), false);
        List<Obstacle> obstacles = scroller().getObstacleList();
        obstacles.get(obstacles.size() - 1).updateShoe(shoe());
    }

    /** A gem at the bottom offset, handed the shoe as the renderer does. */
    void gemAhead(float distance, boolean gold) {
        scroller().addCollectible(shoe().getX() + distance, GROUND + 30, 32, 32, SPEED,
                gold ? AssetLoader.goldCoinAnimation : AssetLoader.redCoinAnimation, gold);
        List<Collectible> gems = scroller().getCollectibleList();
        gems.get(gems.size() - 1).updateShoe(shoe());
    }

    Screen screen() {
        return activity.gameApplication.getScreen();
    }

    GameWorld world() {
        return field(screen(), "world");
    }

    GameRenderer renderer() {
        return field(screen(), "renderer");
    }

    GameState state() {
        return world().getCurrentState();
    }

    Shoe shoe() {
        return world().getShoe();
    }

    ScrollHandler scroller() {
        return world().getScroller();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class RecordingFont extends BitmapFont {
        private final List<String> drawn;

        RecordingFont(List<String> drawn) {
            super(Gdx.files.internal("font/puma_game_font.fnt"));
            this.drawn = drawn;
        }

        @Override
        public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
            drawn.add(str.toString());
            return super.draw(batch, str, x, y);
        }
    }
}
