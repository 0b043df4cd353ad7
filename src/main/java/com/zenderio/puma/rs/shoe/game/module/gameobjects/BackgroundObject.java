/*
 * Scrollable piece of background that also carries a string tag, set through the constructor and
 * the setter, naming which background set it shows.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.zenderio.puma.rs.shoe.game.module.utils.Scrollable;

public class BackgroundObject extends Scrollable {
    /**
     * The constructor overwrites this "urban" default every time, even with null.
     */
    public String currentBackground = "urban";

    public BackgroundObject(float x, float y, int width, int height, float scrollSpeed, String currentBackground) {
        super(x, y, width, height, scrollSpeed);
        this.currentBackground = currentBackground;
    }

    public String getCurrentBackground() {
        return currentBackground;
    }

    public void setCurrentBackground(String currentBackground) {
        this.currentBackground = currentBackground;
    }
}
