/*
 * A scrolling hazard that moves left at its scroll speed on each update and tests itself against
 * the shoe set through updateShoe, which must be set before the first update. A hole is tested
 * with a rectangle inset from its sides, and every other obstacle with a circle at its centre.
 * update sets isCollided on overlap and isPastPlayer once its centre is left of the shoe's centre,
 * and neither flag is ever cleared. getScore both returns the 1-point value and marks the points
 * as collected.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Obstacle {
    private Vector2 position;
    private float scrollSpeed;
    private Vector2 velocity;
    private int width, height;
    private boolean isHole = false, isScrolledLeft, isCollided, isPastPlayer;
    private Shoe shoe;
    private Rectangle boundingRectangle;
    private Circle boundingCircle;
    private Texture currentTexture;
    private int score = 1;
    private boolean pointsCollected = false;

    public Obstacle(float x, float y, int width, int height, float scrollSpeed, Texture currentTexture, boolean isHole) {
        position = new Vector2(x, y);
        this.scrollSpeed = scrollSpeed;
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
        this.currentTexture = currentTexture;
        this.isHole = isHole;
        // Only one shape is created, so getBoundingRectangle() returns null for other obstacles
        // and getBoundingCircle() returns null for holes.
        if (isHole)
            boundingRectangle = new Rectangle();
        else
            boundingCircle = new Circle();
        isCollided = false;
        isPastPlayer = false;
    }

    public void update(float delta) {
        velocity.x = scrollSpeed;
        position.add(velocity.cpy().scl(delta));
        if (position.x + width < 0)
            isScrolledLeft = true;
        if (isHole)
            boundingRectangle.set(position.x + 30, position.y, width - 60, height);
        else
            boundingCircle.set(position.x + (width / 2), position.y + (height / 2), height * 0.3f);
        //Collision Detection with Player
        if (position.x < (shoe.getX() + shoe.getWidth())) {
            if (isHole ) {
                if (Intersector.overlaps(shoe.getBoundingCircle(), boundingRectangle)) {
                    isCollided = true;
                }
            } else {
                if (Intersector.overlaps(shoe.getBoundingCircle(), boundingCircle)) {
                    isCollided = true;
                }
            }
        }
        // Check if player has jumped over the obstacle
        if (position.x + (width / 2) < shoe.getX() + (shoe.getWidth() / 2))
            isPastPlayer = true;
    }

    public void updateShoe(Shoe shoe) {
        this.shoe = shoe;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public Texture getCurrentTexture() {
        return currentTexture;
    }

    public Rectangle getBoundingRectangle() {
        return boundingRectangle;
    }

    public Circle getBoundingCircle() {
        return boundingCircle;
    }

    public boolean isHole() {
        return isHole;
    }

    public boolean isCollided() {
        return isCollided;
    }

    public boolean isPastPlayer() {
        return isPastPlayer;
    }

    /**
     * Side effect: this sets pointsCollected, so isPointsCollected() returns true from then on,
     * and a caller can check it to award the point only once.
     */
    public int getScore() {
        pointsCollected = true;
        return score;
    }

    public boolean isPointsCollected() {
        return pointsCollected;
    }
}
