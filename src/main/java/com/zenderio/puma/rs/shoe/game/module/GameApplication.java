package com.zenderio.puma.rs.shoe.game.module;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zenderio.puma.rs.shoe.game.module.screens.MenuScreen;
import com.zenderio.puma.rs.shoe.game.module.screens.PlayScreen;
import com.zenderio.puma.rs.shoe.game.module.utils.Listener;
import com.zenderio.puma.rs.shoe.game.module.utils.ScreenState;

public class GameApplication extends Game {
    /**
     * World width is fixed at 320 units, and the world height is derived from the screen's aspect
     * ratio.
     */
    public static final int WIDTH = 320; // Only width because height of every device is different
    public static final int HEIGHT = 800; // Since height changes depend on the device, dummy code here
    /**
     * Example: a 1080×1920 screen gives 1920 / 1080 × 320 ≈ 568.9, which rounds to 569.
     */
    public static int getHeight() {
        return Math.round((float) Gdx.app.getGraphics().getHeight() / Gdx.app.getGraphics().getWidth() * WIDTH);
    } // Actual conversion of scene height to screen height
    public SpriteBatch batcher;

    private ScreenState currentState;
    private Listener listener;

    @Override
    public void create() {
        batcher = new SpriteBatch();
        AssetLoader.load();
        currentState = ScreenState.MENU_STATE;
        this.setScreen(new MenuScreen(this)); // Game class when started sets the first Screen (here, the menu screen)
    }

    @Override
    public void dispose() {
        super.dispose();
        batcher.dispose();
    }

    public void switchScreen(ScreenState state) {
        currentState = state;
        // Each switch builds a new screen object. For any other state, currentState changes but
        // the screen stays the same.
        if (state == ScreenState.MENU_STATE)
            this.setScreen(new MenuScreen(this));
        else if (state == ScreenState.PLAY_STATE)
            this.setScreen(new PlayScreen(this, listener));
    }

    /**
     * Returns true when the back press was handled by going to the menu. Back arrives on the UI
     * thread, so the menu is built and set on the render thread, at the start of the next frame.
     */
    public boolean gameScreenPopped() {
        if (currentState == ScreenState.PLAY_STATE) {
            Gdx.app.postRunnable(() -> this.setScreen(new MenuScreen(this)));
            currentState = ScreenState.MENU_STATE;
            return true;
        } else {
            return false;
        }
    }

    public void openPlayStore() {
        listener.openPlayStore();
    }

    public void setListener(Listener l) {
        listener = l;
    }
}
