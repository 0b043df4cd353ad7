/*
 * Builds a heads-up display stage drawn through the caller's SpriteBatch and sized to the game's
 * width and height. A top-anchored table holds the time and score titles in one row and their
 * counts beneath, with time on the left and score on the right.
 */
package com.zenderio.puma.rs.shoe.game.module.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;

import java.util.Locale;

public class PlayHud {
    private int timeCount = 0;
    private int score = 0;
    private Viewport viewport;
    public Stage stage;

    Label timeTitleLabel;
    Label scoreTitleLabel;
    Label timeCountLabel;
    Label scoreCountLabel;

    public PlayHud(SpriteBatch batch) {
        // FitViewport keeps the game's aspect ratio and letterboxes the view on screens of other
        // shapes.
        viewport = new FitViewport(GameApplication.WIDTH, GameApplication.getHeight(), new OrthographicCamera());
        stage = new Stage(viewport, batch);
        Table table = new Table();
        table.top();
        table.setFillParent(true);
        // These title labels are shared static instances, and a scene2d actor has only one parent,
        // so adding them to another table would move them out of this one.
        timeTitleLabel = AssetLoader.timeTitleLabel;
        scoreTitleLabel = AssetLoader.scoreTitleLabel;
        // %03d pads to three digits, so the starting value 0 shows as 000 and 42 would show as
        // 042.
        timeCountLabel = new Label(String.format(Locale.getDefault(),"%03d", timeCount), new Label.LabelStyle(AssetLoader.font, Color.WHITE));
        scoreCountLabel = new Label(String.format(Locale.getDefault(),"%03d", score), new Label.LabelStyle(AssetLoader.font, Color.WHITE));
        table.add(timeTitleLabel).expandX().left().padLeft(15).padTop(15);
        table.add(scoreTitleLabel).expandX().right().padRight(15).padTop(15);
        table.row();
        table.add(timeCountLabel).expandX().left().padLeft(15);
        table.add(scoreCountLabel).expandX().right().padRight(15);

        stage.addActor(table);
    }
}
