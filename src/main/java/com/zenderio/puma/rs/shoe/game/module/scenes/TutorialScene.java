/*
 * Wraps the tutorial picture in its own stage, sized to the game's width and height with a
 * FitViewport and drawn through the caller's SpriteBatch.
 */
package com.zenderio.puma.rs.shoe.game.module.scenes;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;

public class TutorialScene {
    private Viewport viewport;

    public Stage stage;

    public TutorialScene(SpriteBatch batch) {
        viewport = new FitViewport(GameApplication.WIDTH, GameApplication.getHeight(), new OrthographicCamera());
        stage = new Stage(viewport, batch);
        // The image actor sits at the stage origin, the bottom-left corner, at the texture's own
        // size.
        Image image = new Image(AssetLoader.tutorial);
        stage.addActor(image);
    }
}
