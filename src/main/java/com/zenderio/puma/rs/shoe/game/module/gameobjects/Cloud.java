/*
 * Scrolling cloud that spawnNewCloud moves past the right edge with a new texture, height and
 * speed.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.badlogic.gdx.graphics.Texture;
import com.zenderio.puma.rs.shoe.game.module.utils.Scrollable;

import java.util.concurrent.ThreadLocalRandom;

public class Cloud extends Scrollable {
    private Texture currentTexture;
    public Cloud(float x, float y, int width, int height, float scrollSpeed, Texture currentTexture) {
        super(x, y, width, height, scrollSpeed);
        this.currentTexture = currentTexture;
    }

    public void spawnNewCloud(Texture currentTexture, float skyHeight, int height, int width) {
        this.currentTexture = currentTexture;
        // nextInt throws unless width / 2 ≥ 1 and (int)(skyHeight × 0.6) ≥ 1.
        float x = width + ThreadLocalRandom.current().nextInt(0, width / 2) + currentTexture.getWidth();
        // The cloud's top edge, y plus the texture height, lands up to 60% of skyHeight below
        // height.
        float y = height - ThreadLocalRandom.current().nextInt(0, ((int) (skyHeight * 0.6f))) - currentTexture.getHeight();
        int duration = ThreadLocalRandom.current().nextInt(10, 30);
        // A negative speed that moves the left edge from x to minus the texture width in duration
        // seconds (10 to 29), e.g. x 420, a 100-wide texture and 20 s give -26 per second.
        float scrollSpeed = (x + currentTexture.getWidth()) * -1 / duration;
        reset(x, y, currentTexture.getWidth(), currentTexture.getHeight(), scrollSpeed);
    }

    public Texture getCurrentTexture() {
        return currentTexture;
    }
}
