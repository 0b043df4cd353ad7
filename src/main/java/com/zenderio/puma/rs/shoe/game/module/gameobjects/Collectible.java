/*
 * A gem that scrolls left with the scene and, when it touches the shoe, plays the coin sound and
 * floats upward until it counts as collected. updateShoe must be called before update, because
 * update reads the shoe on every call. A gold gem is worth 5 points and a red one 2.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;

public class Collectible {
    private Vector2 position;
    private float scrollSpeed;
    private Vector2 velocity;
    private int width, height;
    private boolean isScrolledLeft, isGold = false, isCollected = false, isCollecting = false;
    private Shoe shoe;
    private Circle boundingCircle; // For collision detection
    private Animation<Texture> currentAnimation;
    private float animationRuntime = 0;
    private float startPositionY;
    private int score;

    public Collectible(float x, float y, int width, int height, float scrollSpeed, Animation<Texture> animation, boolean isGold) {
        startPositionY = y;
        position = new Vector2(x, y);
        this.scrollSpeed = scrollSpeed;
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
        boundingCircle = new Circle();
        currentAnimation = animation;
        this.isGold = isGold;
        this.score = isGold ? 5 : 2;
        animationRuntime = 0;
    }

    public void update(float delta) {
        velocity.x = scrollSpeed;
        position.add(velocity.cpy().scl(delta));
        if (isCollecting) {
            velocity.x = 0;
            velocity.y = 50;
            position.add(velocity.cpy().scl(0.3f));
            // The first collecting update raises the gem by 15 and later ones by 15 plus 50 ×
            // delta, since velocity.y stays 50; at 60 fps it passes 50 above its starting y on
            // about the fourth update.
            if (position.y >= startPositionY + 50f)
                isCollected = true;
        }
        // The gem counts as scrolled off once its right edge is left of 0.
        if (position.x + width < 0)
            isScrolledLeft = true;
        // The circle is centred on the sprite with a radius of 40% of the height, e.g. height 40
        // gives 16; width / 2 is integer division.
        boundingCircle.set(position.x + (width / 2), position.y + (height / 2), height * 0.4f);
        //Collision Detection with Player
        if (position.x < (shoe.getX() + shoe.getWidth()) && Intersector.overlaps(shoe.getBoundingCircle(), boundingCircle) && !isCollecting) {
            AssetLoader.coinSound.play();
            isCollecting = true;
        }
    }

    public void updateShoe(Shoe shoe) {
        this.shoe = shoe;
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

    public Animation<Texture> getCurrentAnimation() {
        return currentAnimation;
    }

    /**
     * Adds delta on every call, so calling it more than once per frame makes the animation run
     * faster.
     */
    public float getAnimationRuntime(float delta) {
        animationRuntime +=  delta;
        return animationRuntime;
    }

    public Boolean isCollected() {
        return isCollected;
    }

    public int getScore() {
        return score;
    }
}
