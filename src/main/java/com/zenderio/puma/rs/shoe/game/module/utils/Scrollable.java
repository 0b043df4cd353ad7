package com.zenderio.puma.rs.shoe.game.module.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * A layer tile that moves left at its scroll speed. Once its right edge passes x 0 it reports
 * isScrolledLeft, and the owner wraps it with reset(newX) or respawns it with the full reset.
 */
public class Scrollable {
    private Vector2 position;
    private Vector2 velocity;
    private float scrollSpeed;
    private int width, height;
    private boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        this.scrollSpeed = scrollSpeed;
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta) {
        velocity.x = scrollSpeed;
        position.add(velocity.cpy().scl(delta));
        if (position.x + width < 0)
            isScrolledLeft = true;
    }

    /**
     * Moves the tile to newX, keeping its row, size and speed.
     */
    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    public void reset(float x, float y, int width, int height, float scrollSpeed) {
        position.set(x, y);
        this.width = width;
        this.height = height;
        this.scrollSpeed = scrollSpeed;
        isScrolledLeft = false;
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
