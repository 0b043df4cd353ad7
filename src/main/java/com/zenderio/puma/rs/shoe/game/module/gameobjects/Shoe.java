/*
 * Moves the player's shoe through gravity-driven jumps and a scripted death fall, and keeps a
 * collision circle in step with its position. setParams must run before the first update, because
 * width, height and the circle radius start at 0. update applies gravity, pulls the shoe back
 * toward its start x, stops it at its start height and ends a jump there. onClick starts a jump,
 * and die is called each frame until isDead turns true.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;

public class Shoe {

    private Vector2 startPosition;
    private Vector2 position;
    private Vector2 velocity;
    private float gravity = -1500;
    private int width;
    private int height;
    private boolean isJumping = false;
    private Circle boundingCircle;
    private float boundingCircleRadius;
    private boolean isDead = false;
    private float dyingRuntime = 0;

    public Shoe(float x, float y) {
        startPosition = new Vector2(x, 0);
        position = new Vector2(x, 0);
        velocity = new Vector2(0, 0);
        boundingCircle = new Circle();
    }

    public void update(float deltaTime) {
        // Velocity is updated before position, each scaled by deltaTime. A jump starting at vy =
        // 670 against a gravity of 1500 reaches its top after about 0.45 s, roughly 150 units up.
        velocity.add(new Vector2(0, gravity).scl(deltaTime));
        position.add(velocity.cpy().scl(deltaTime));

        // On the ground, being ahead of the start sets a pull-back speed of 1.5 per unit of
        // distance, so 20 units ahead gives vx = -30.
        if (!isJumping && position.x > startPosition.x) {
            velocity.x = (startPosition.x - position.x) * 1.5f;
        }

        // Keeps x between the start and the world width less width / 2, using integer division.
        position.x = Math.min(Math.max(position.x, startPosition.x), GameApplication.WIDTH - width / 2);

        // The start y serves as the floor. A landing clamps y there, and only a landing from a
        // jump plays the jump sound and allows the next jump.
        if (position.y < startPosition.y) {
            position.y = startPosition.y;
            if(isJumping) {
                AssetLoader.jumpSound.play();
                isJumping = false;
            }
        }

        // Centres the circle on the sprite, one unit below its middle. width / 2 and height / 2
        // use integer division.
        boundingCircle.set(position.x + (width / 2), position.y + (height / 2) - 1, boundingCircleRadius);
    }

    /**
     * Taps while airborne do nothing, so a second jump cannot start before the landing.
     */
    public void onClick() {
        if (isJumping) return;
        AssetLoader.jumpSound.play();
        isJumping = true;
        velocity = new Vector2(95, 670);
    }

    public void die(float deltaTime) {
        // Sounds play only on the first call, while dyingRuntime is still 0.
        if (dyingRuntime == 0) {
            AssetLoader.fallingSound.play();
            AssetLoader.whackSound.play();
            AssetLoader.popSound.play();
        }

        dyingRuntime += deltaTime;

        // Rise briefly, then fall; the death ends after 0.8 s
        if (dyingRuntime <= 0.3f) {
            velocity.x = 100f / 3f;
            velocity.y = 500f / 3f;
            position.add(velocity.cpy().scl(deltaTime));
        } else if (dyingRuntime <= 0.8f) {
            velocity.x = 80;
            velocity.y = -600;
            position.add(velocity.cpy().scl(deltaTime));
        } else {
            AssetLoader.hitGroundSound.play();
            isDead = true;
            dyingRuntime = 0;
        }

    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Resets position, start point, size and state flags for a new run. The radius is a quarter of
     * the height, so height 80 gives a radius of 20.
     */
    public void setParams(float startX, float startY, int width, int height) {
        this.position.x = startX;
        this.position.y = startY;
        this.startPosition.x = startX;
        this.startPosition.y = startY;
        this.width = width;
        this.height = height;
        boundingCircleRadius = height * 0.25f;
        boundingCircle.set(position.x + (width / 2), position.y + (height / 2) - 1, boundingCircleRadius);
        this.isJumping = false;
        this.isDead = false;
        dyingRuntime = 0;
    }

    public int getWidth() {
        return width;
    }

    public boolean isJumping() {
        return isJumping;
    }

    public Circle getBoundingCircle() {
        return boundingCircle;
    }

    public boolean isDead() {
        return isDead;
    }
}
