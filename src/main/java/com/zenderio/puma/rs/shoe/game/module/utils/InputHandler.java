/*
 * Turns touch presses during a play session into GameWorld state changes; only touchDown acts, and
 * every other callback reports its event as unhandled. The hit rectangles are built once, from the
 * camera's viewport width and the asset sizes. Each press is unprojected into camera units and
 * then routed by the current state: play, tutorial, pause or game over.
 */
package com.zenderio.puma.rs.shoe.game.module.utils;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.gameworld.GameWorld;

public class InputHandler implements InputProcessor {
    private Camera camera;
    private GameWorld world;
    private Shoe shoe;
    //for game-over state
    private Rectangle leftBtnBounds;
    private Rectangle rightBtnBounds;
    //for game pause state
    private Rectangle pauseBounds;
    private Rectangle resumeBtnBounds;

    private Vector3 touchPoint;

    public InputHandler(Camera camera, GameWorld world, Shoe shoe) {
        this.camera = camera;
        this.world = world;
        this.shoe = shoe;
        touchPoint = new Vector3();

        pauseBounds = new Rectangle(25, 25, AssetLoader.pauseBtn.getWidth(), AssetLoader.pauseBtn.getHeight());
        //for game over
        leftBtnBounds = new Rectangle((camera.viewportWidth / 2) - AssetLoader.rateBtn.getWidth() - 5, 25, AssetLoader.rateBtn.getWidth(), AssetLoader.rateBtn.getHeight());
        rightBtnBounds = new Rectangle(camera.viewportWidth / 2 + 5, 25, AssetLoader.rateBtn.getWidth(), AssetLoader.rateBtn.getHeight());
        //for game pause
        resumeBtnBounds = new Rectangle((camera.viewportWidth / 2 - AssetLoader.resumeBtn.getWidth() / 2), 25, AssetLoader.resumeBtn.getWidth(), AssetLoader.resumeBtn.getHeight());
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        camera.unproject(touchPoint.set(screenX, screenY, 0));

        switch (world.getCurrentState()) {

            case STATE_PLAY:
                if (pauseBounds.contains(touchPoint.x, touchPoint.y)) {
                    AssetLoader.popSound.play();
                    world.switchState(GameState.STATE_PAUSE);
                    // Breaking here keeps a tap on the pause button from also reaching the shoe.
                    break;
                }
                shoe.onClick();
                break;

            case STATE_TUTORIAL:
                // A tap anywhere starts play; there is no button to hit.
                AssetLoader.popSound.play();
                world.switchState(GameState.STATE_PLAY);
                break;

            case STATE_PAUSE:
                // Taps outside the resume button are ignored while paused.
                if (resumeBtnBounds.contains(touchPoint.x, touchPoint.y)) {
                    AssetLoader.popSound.play();
                    world.switchState(GameState.STATE_PLAY);
                }
                break;

            case STATE_GAMEOVER:
                if (leftBtnBounds.contains(touchPoint.x, touchPoint.y)) {
                    AssetLoader.popSound.play();
                    world.switchState(GameState.STATE_TUTORIAL);
                }

                if (rightBtnBounds.contains(touchPoint.x, touchPoint.y)) {
                    AssetLoader.popSound.play();
                    world.takeScreenShot();
                }
                break;
        }

        // Returning true marks every touch press as consumed, whatever the state and whether or
        // not a button was hit.
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {

        return false;
    }

    @Override
    public boolean keyUp(int keycode) {

        return false;
    }

    @Override
    public boolean keyTyped(char character) {

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {

        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        return false;
    }

}
