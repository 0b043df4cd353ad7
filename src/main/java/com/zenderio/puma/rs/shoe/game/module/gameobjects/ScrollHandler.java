/*
 * Holds the six groups of scrolling scenery, pickups and obstacles in separate lists, builds the
 * repeating strips of ground, foliage and background tiles, and adds single clouds, collectibles
 * and obstacles on request. Once per frame, update passes the same time step to every object in
 * every list. The getters hand out the lists themselves rather than copies, so anything callers
 * add, remove or reorder changes what this handler updates next frame.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list starts empty, and the add and init methods only append, so calling an init method
 * again adds a second set of tiles after the first.
 */
public class ScrollHandler {

    private List<Ground> groundList;
    private List<Foliage> foliageList;
    private List<BackgroundObject> backgroundObjectList;
    private List<Cloud> cloudList;
    private List<Collectible> collectibleList;
    private List<Obstacle> obstacleList;

    public ScrollHandler() {
        groundList = new ArrayList<>();
        foliageList = new ArrayList<>();
        backgroundObjectList = new ArrayList<>();
        cloudList = new ArrayList<>();
        collectibleList = new ArrayList<>();
        obstacleList = new ArrayList<>();

    }

    /**
     * Lays four tiles edge to edge at height 0. Each x is the count already in the list times
     * width, so with width 200 the tiles start at 0, 200, 400 and 600.
     */
    public void initGround(int width, int height, float scrollSpeed) {
        groundList.add(new Ground(0, 0, width, height, scrollSpeed));
        groundList.add(new Ground(groundList.size() * width, 0, width, height, scrollSpeed));
        groundList.add(new Ground(groundList.size() * width, 0, width, height, scrollSpeed));
        groundList.add(new Ground(groundList.size() * width, 0, width, height, scrollSpeed));
    }

    /**
     * Same edge-to-edge layout as the ground, but with three tiles, so with width 200 they start
     * at 0, 200 and 400.
     */
    public void initFoliage(int width, int height, float scrollSpeed) {
        foliageList.add(new Foliage(0, 0, width, height, scrollSpeed));
        foliageList.add(new Foliage(foliageList.size() * width, 0, width, height, scrollSpeed));
        foliageList.add(new Foliage(foliageList.size() * width, 0, width, height, scrollSpeed));
    }

    /**
     * Three tiles placed side by side like the foliage, each given the fixed "urban" value as its
     * last argument.
     */
    public void initBackgroundObject(int width, int height, float scrollSpeed) {
        backgroundObjectList.add(new BackgroundObject(0, 0, width, height, scrollSpeed, "urban"));
        backgroundObjectList.add(new BackgroundObject(backgroundObjectList.size() * width, 0, width, height, scrollSpeed, "urban"));
        backgroundObjectList.add(new BackgroundObject(backgroundObjectList.size() * width, 0, width, height, scrollSpeed, "urban"));
    }

    public void initCloud(float startX, float startY, int width, int height, float scrollSpeed, Texture texture) {
        cloudList.add(new Cloud(startX, startY, width, height, scrollSpeed, texture));
    }

    public void addCollectible(float x, float y, int width, int height, float scrollSpeed, Animation<Texture> animation, boolean isGold) {
        collectibleList.add(new Collectible(x, y, width, height, scrollSpeed, animation, isGold));
    }

    public void addObstacle(float x, float y, int width, int height, float scrollSpeed, Texture texture, boolean isHole) {
        obstacleList.add(new Obstacle(x, y, width, height, scrollSpeed, texture, isHole));
    }

    /**
     * Groups are updated in list order, ground first and obstacles last, each object once with the
     * same deltaTime.
     */
    public void update(float deltaTime) {

        for (Ground ground : groundList) {
            ground.update(deltaTime);
        }

        for (Foliage foliage : foliageList)
            foliage.update(deltaTime);

        for (BackgroundObject backgroundObject : backgroundObjectList)
            backgroundObject.update(deltaTime);

        for (Cloud cloud : cloudList)
            cloud.update(deltaTime);

        for (Collectible collectible : collectibleList)
            collectible.update(deltaTime);

        for (Obstacle obstacle : obstacleList)
            obstacle.update(deltaTime);
    }

    /**
     * Returns the live list, so the caller shares it with this handler.
     */
    public List<Ground> getGroundList() {
        return groundList;
    }

    public List<Foliage> getFoliageList() {
        return foliageList;
    }

    public List<BackgroundObject> getBackgroundObjectList() {
        return backgroundObjectList;
    }

    public List<Cloud> getCloudList() {
        return cloudList;
    }

    public List<Collectible> getCollectibleList() {
        return collectibleList;
    }

    public List<Obstacle> getObstacleList() {
        return obstacleList;
    }
}
