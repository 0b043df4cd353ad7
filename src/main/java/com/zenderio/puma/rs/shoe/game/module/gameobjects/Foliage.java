/*
 * Scrollable strip of foliage that adds nothing to Scrollable except its own type.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.zenderio.puma.rs.shoe.game.module.utils.Scrollable;

public class Foliage extends Scrollable {

    public Foliage(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }
}
