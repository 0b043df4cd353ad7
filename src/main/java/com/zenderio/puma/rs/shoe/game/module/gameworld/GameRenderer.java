package com.zenderio.puma.rs.shoe.game.module.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.zenderio.puma.rs.shoe.game.module.AssetLoader;
import com.zenderio.puma.rs.shoe.game.module.GameApplication;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.BackgroundObject;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Cloud;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Collectible;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Foliage;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Ground;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Obstacle;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.ScrollHandler;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;
import com.zenderio.puma.rs.shoe.game.module.utils.InputHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The game renderer class responsible for rendering the game.
 */
public class GameRenderer {

    /** Declare the number of scrollable ground tiles. */
    private final int GROUND_COUNT = 4;

    /** Declare the number of scrollable background and foliage tiles. */
    private final int BACKGROUND_COUNT = 3;

    /** Declare the number of scrollable clouds. */
    private final int CLOUD_COUNT = 3;

    /** Declare the speed of the ground and obstacles. */
    private int groundSpeed = -150;

    /** Declare the divisor of the ground speed used for the foliage. */
    private float foliageFactor = 2.1f;

    /** Declare the divisor of the ground speed used for the background. */
    private float backgroundFactor = 7.5f;

    /** Declare the high score and current score. */
    private int highScore = 0;
    private int currentScore = 0;

    /** Declare the animation runtimes. */
    private float jumpRuntime = 0f;
    private float walkRuntime = 0f;

    /** Declare the bottom and top offsets of the collectible obstacles that will be spawned. */
    private float collectibleBottomOffset = 30f;
    /**
     * Collectibles appear 30 or 175 units above the ground top, with equal chance.
     */
    private float collectibleTopOffset = 175f;

    /** Declare the offset of the obstacles below the ground height. */
    private float obstacleOffset = 28f;

    /** Declare the height of the ground that will be drawn. */
    private float groundHeight = 0;

    /** Declare the playable height that the shoe can move in. */
    private float playableHeight = 0;

    /** Declare the time and delta time at which to spawn the obstacles. */
    private float spawnTime = 0f;
    /**
     * spawnDelta accumulates frame time toward spawnTime.
     */
    private float spawnDelta = 0f;

    /** Declare the horizontal offset shoe will remain at. */
    private float playerHorizontalOffset = 30f;

    /** Declare the list of objects to be scrolled. */
    private List<Ground> groundObjectList = new ArrayList<>();
    private List<Foliage> foliageObjectList = new ArrayList<>();
    private List<BackgroundObject> backGroundObjectList = new ArrayList<>();
    private List<Cloud> cloudObjectList = new ArrayList<>();
    private List<Obstacle> obstacleObjectList = new ArrayList<>();

    /** Declare the respective asset lists. */
    private List<Texture> groundTextureList;
    private List<Texture> foliageTextureList;
    private List<Texture> urbanTextureList;
    private List<Texture> hqTextureList;
    private List<Texture> hillsTextureList;
    private List<Texture> cloudsTextureList;
    private List<Texture> obstacleTextureList = new ArrayList<>();

    /** Declare the persistent object to store key-value pairs to disk namely high score. */
    private Preferences preferences = Gdx.app.getPreferences("PumaGame");

    /** Declare the game objects namely the shoe and the scroll. */
    private Shoe shoe;
    private ScrollHandler scroller;

    /** Declare the asset animations. */
    private Texture backgroundTexture;
    private Animation<Texture> walkAnimation;
    private Animation<Texture> jumpAnimation;

    /** Declare the width and height of the screen. */
    private int width;
    private int height;

    /** Declare the rendering objects of the game. */
    private GameWorld gameWorld;
    private OrthographicCamera camera;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;

    /**
     * The GameRenderer constructor.
     *
     * @param gameWorld the game world object.
     */
    public GameRenderer(GameWorld gameWorld) {
        /** setup the high score persistent file containing the high score key and value. */
        highScore = preferences.getInteger("highscore", 0);
        /** set the width and height. */
        this.width = GameApplication.WIDTH;
        // Width is fixed at 320 world units, while height comes from GameApplication. With y
        // pointing up, the origin is at the bottom-left.
        this.height = GameApplication.getHeight();
        /** setup the GameWorld object. */
        this.gameWorld = gameWorld;
        /** setup the camera size. */
        this.camera = new OrthographicCamera();
        /** set the camera to the origin with the screen width and height. */
        this.camera.setToOrtho(false, this.width, this.height);
        /** setup and attach the shape renderer. */
        this.shapeRenderer = new ShapeRenderer();
        // Both projections are set only here, because this class never moves or resizes the
        // camera.
        this.shapeRenderer.setProjectionMatrix(camera.combined);
        /** setup and attach the sprite batcher. */
        this.batcher = new SpriteBatch();
        this.batcher.setProjectionMatrix(camera.combined);
        /** acquire the scroller from the GameWorld interface. */
        this.scroller = gameWorld.getScroller();
        /** set the input handler on top of the game screen. */
        Gdx.input.setInputProcessor(new InputHandler(camera, gameWorld, gameWorld.getShoe()));
        /** initialize the ground, the background, the clouds and the shoe. */
        initForeGround();
        initBackGround();
        initClouds();
        initPlayer();
    }

    /**
     * Render the game with its ui objects.
     *
     * @param runtime the total runtime of the game.
     * @param deltaTime the time rendered between each frame.
     */
    public void render(float runtime, float deltaTime) {
        /** fill the screen with a black color. */
        Gdx.gl.glClearColor(0, 0, 0, 1);
        /** clear the screen. */
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        /** check whether the game state is in tutorial. */
        if (gameWorld.getCurrentState() == GameState.STATE_TUTORIAL) {
            // This runs on every tutorial frame. Score, speed, spawned objects and the shoe
            // position are therefore held at their start values until play begins.
            reset();
        }
        /** check whether the game state is in play. */
        if (gameWorld.getCurrentState() == GameState.STATE_PLAY) {
            // The speed grows 3 units faster for every unit of runtime, so runtime 10 gives -180
            // and runtime 50 gives -300. Only reset() brings it back to -150.
            groundSpeed = -(int) (3.0f * runtime + 150.0f);
        }
        /** enable the sprite batcher to render. */
        batcher.begin();
        /** enable and draw the background. */
        batcher.draw(backgroundTexture, 0, height - playableHeight, backgroundTexture.getWidth(), playableHeight);
        /** enable and draw the clouds. */
        drawClouds();
        /** enable and draw the respective background objects. */
        drawBackground();
        /** enable and draw the foliage relative to the ground. */
        drawFoliage();
        /** enable and draw the ground. */
        drawGround();
        /** check if and only if the game state is in play. */
        if (gameWorld.getCurrentState() == GameState.STATE_PLAY) {
            /** initialize the obstacle spawn mechanics with randomly set spawn time and delta. */
            if (spawnTime >= 1.5f) {
                spawnDelta += deltaTime;
                if (spawnDelta >= spawnTime) {
                    spawnObject();
                    spawnTime = 0;
                    spawnDelta = 0;
                }
            } else {
                // nextInt(0, 3) returns 0 to 2, so the delay is 1.5, 2.5 or 3.5 seconds.
                spawnTime = 1.5f + ThreadLocalRandom.current().nextInt(0, 3);
            }
        }
        /** enable and render the object instances. */
        if (gameWorld.getCurrentState() != GameState.STATE_TUTORIAL) {
            drawCollectibles(deltaTime);
            drawObstacles(deltaTime);
        }
        /** enable and draw the shoe on top of the game screen. */
        drawPlayer(runtime, deltaTime);
        /** flush and release all the buffers inside the batcher. */
        batcher.end();
        /** enable the tutorial screen. */
        if (gameWorld.getCurrentState() == GameState.STATE_TUTORIAL) {
            drawTutorial();
        }
        /** enable the pause button in game. */
        if (gameWorld.getCurrentState() == GameState.STATE_PLAY) {
            drawPauseBtn();
        }
        /** enable the resume screen. */
        if (gameWorld.getCurrentState() == GameState.STATE_PAUSE) {
            drawPauseState();
        }
        /** enable the game over screen. */
        if (gameWorld.getCurrentState() == GameState.STATE_GAMEOVER) {
            drawGameOverState();
        }
        /** enable and draw the hud with the batcher to render on top of everything. */
        drawHud(runtime);
    }

    /**
     * Spawn a randomly set object at opposite end of screen.
     */
    private void spawnObject() {
        // Obstacles and collectibles are equally likely.
        final boolean spawnObstacle = ThreadLocalRandom.current().nextInt(0, 2) == 0;
        if (spawnObstacle) {
            spawnObstacle();
        } else {
            spawnCollectible();
        }
    }

    /**
     * Spawn an obstacle at the opposite end of the screen.
     */
    private void spawnObstacle() {
        obstacleTextureList = AssetLoader.obstacleList;
        // This throws if the obstacle list is empty.
        final int randIndex = ThreadLocalRandom.current().nextInt(0, obstacleTextureList.size());
        final Texture currentTexture = obstacleTextureList.get(randIndex);
        // Only the last texture in the obstacle list is a hole. That obstacle is placed at y 0
        // rather than obstacleOffset below the ground top.
        final boolean isHole = randIndex == obstacleTextureList.size() - 1;
        // Obstacles move 3 units faster than the ground. The speed is taken once at spawn, because
        // drawObstacles never sets it again.
        scroller.addObstacle(
                width,
                isHole ? 0 : (groundHeight - obstacleOffset),
                currentTexture.getWidth(),
                currentTexture.getHeight(),
                groundSpeed - 3,
                currentTexture,
                isHole
        );
    }

    /**
     * Spawn a collectible coin at the opposite end of the screen.
     */
    private void spawnCollectible() {
        /** get a random value to determine whether to set gold or red coin. */
        final boolean isGoldenCoinCollectible = ThreadLocalRandom.current().nextInt(0, 2) == 1;
        /** get the animation of the same type. */
        final Animation<Texture> currentAnimation =
                isGoldenCoinCollectible ? AssetLoader.goldCoinAnimation : AssetLoader.redCoinAnimation;
        /** get a random value to determine the top and bottom offset from the ground. */
        final boolean setBottomCollectible = ThreadLocalRandom.current().nextInt(0, 2) == 0;
        /** attach the animation to the collectible object amd add it to be rendered. */
        scroller.addCollectible(
                width,
                groundHeight + ((setBottomCollectible) ? collectibleBottomOffset : collectibleTopOffset),
                currentAnimation.getKeyFrame(0).getWidth(),
                currentAnimation.getKeyFrame(0).getHeight(),
                groundSpeed - 3,
                currentAnimation,
                isGoldenCoinCollectible
        );
    }

    /**
     * Initialize the ground instances.
     */
    private void initForeGround() {
        /** attach the ground textures. */
        groundTextureList = AssetLoader.groundList;
        /** offset the ground from the screen bottom. */
        this.scroller.initGround(
                groundTextureList.get(0).getWidth(),
                groundTextureList.get(0).getHeight(),
                groundSpeed
        );
        /** attach the ground objects. */
        this.groundObjectList = this.scroller.getGroundList();
        /** set the ground height. */
        this.groundHeight = groundTextureList.get(0).getHeight();
        /** set the playable height. */
        this.playableHeight = (this.height - this.groundHeight) ;
    }

    /**
     * Initialize the background objects.
     */
    private void initBackGround () {
        /** attach the background textures. */
        backgroundTexture = AssetLoader.gameBackground;
        urbanTextureList = AssetLoader.urbanList;
        hqTextureList = AssetLoader.hqList;
        hillsTextureList = AssetLoader.hillsList;
        /** set the bg sizes and speed. */
        this.scroller.initBackgroundObject(
                urbanTextureList.get(0).getWidth(),
                urbanTextureList.get(0).getHeight(),
                groundSpeed / backgroundFactor
        );
        /** attach the background objects. */
        this.backGroundObjectList = this.scroller.getBackgroundObjectList();
        /** attach the foliage textures. */
        foliageTextureList = AssetLoader.foliageList;
        /** set the foliage sizes and speed. */
        this.scroller.initFoliage(
                foliageTextureList.get(0).getWidth(),
                foliageTextureList.get(0).getHeight(),
                groundSpeed / foliageFactor
        );
        /** attach the foliage objects. */
        this.foliageObjectList = this.scroller.getFoliageList();
    }

    /**
     * Initialize the cloud objects.
     */
    private void initClouds() {
        /** attach the clouds textures. */
        cloudsTextureList = AssetLoader.cloudList;
        /** initialize and set the clouds textures. */
        for (int i = 0; i < CLOUD_COUNT; i++) {
            // nextInt(0, 3) picks indices 0 to 2, so the cloud list needs at least three textures.
            // drawClouds relies on the same rule.
            final int randIndex = ThreadLocalRandom.current().nextInt(0, 3);
            final Texture currentTexture = cloudsTextureList.get(randIndex);
            // Each cloud starts off-screen to the right, between width + texture width and that
            // plus 159 when width is 320.
            final float xPos =
                    width + ThreadLocalRandom.current().nextInt(0, width / 2) + currentTexture.getWidth();
            // Clouds sit in the top 60% of the playable area. If playableHeight * 0.6 truncates to
            // 0, nextInt throws IllegalArgumentException.
            final float yPos =
                    height - ThreadLocalRandom.current().nextInt(0, (int) (playableHeight * 0.6f)) - currentTexture.getHeight();
            final int randSpeedFactor = ThreadLocalRandom.current().nextInt(10, 30);
            // The speed makes a cloud cover xPos plus its width in randSpeedFactor time units (10
            // to 29). For example, xPos 400, width 80 and factor 20 give -24.
            final float scrollSpeed = -1 * (xPos + currentTexture.getWidth()) / randSpeedFactor;
            this.scroller.initCloud(xPos, yPos, currentTexture.getWidth(), currentTexture.getHeight(), scrollSpeed, currentTexture);
        }
        /** attach the cloud objects. */
        this.cloudObjectList = this.scroller.getCloudList();
    }

    /**
     * Initialize the shoe object.
     */
    private void initPlayer() {
        walkAnimation = AssetLoader.walkAnimation;
        jumpAnimation = AssetLoader.jumpAnimation;
        this.shoe = gameWorld.getShoe();
        this.shoe.setParams(
                playerHorizontalOffset,
                groundHeight - (walkAnimation.getKeyFrame(0).getHeight() * 0.25f),
                walkAnimation.getKeyFrame(0).getWidth(),
                walkAnimation.getKeyFrame(0).getHeight()
        );
    }

    /**
     * Draw the background sub-elements cycled through each turn of the background loop.
     */
    private void drawBackground() {
        for (BackgroundObject backgroundObject : backGroundObjectList) {
            // The texture used matches the object's position in its list, so each texture list
            // needs at least as many entries as there are background objects. The same holds for
            // foliage and ground.
            final int currentObjIndex = backGroundObjectList.indexOf(backgroundObject);
            backgroundObject.setScrollSpeed(groundSpeed / backgroundFactor);
            String nextBg = "urban";
            // The tiles cycle urban, hq, hills, urban, switching only on the frame a tile wraps. A
            // hills tile keeps the default "urban" as its next image, and an unrecognised name
            // draws nothing and falls back to urban on the next wrap.
            switch (backgroundObject.getCurrentBackground()) {
                case "urban": {
                    batcher.draw(
                            urbanTextureList.get(currentObjIndex),
                            backgroundObject.getX(),
                            height - playableHeight,
                            backgroundObject.getWidth(),
                            backgroundObject.getHeight()
                    );
                    nextBg = backgroundObject.isScrolledLeft() ? "hq" : "urban";
                    break;
                }
                case "hq": {
                    batcher.draw(
                            hqTextureList.get(currentObjIndex),
                            backgroundObject.getX(),
                            height - playableHeight,
                            backgroundObject.getWidth(),
                            backgroundObject.getHeight()
                    );
                    nextBg = backgroundObject.isScrolledLeft() ? "hills" : "urban";
                    break;
                }
                case "hills": {
                    batcher.draw(
                            hillsTextureList.get(currentObjIndex),
                            backgroundObject.getX(),
                            height - playableHeight,
                            backgroundObject.getWidth(),
                            backgroundObject.getHeight()
                    );
                    break;
                }
            }
            // This wrap check runs after the draw, so a background tile is still drawn at its old
            // x on the frame it wraps. Foliage and ground wrap before drawing instead.
            if (backgroundObject.isScrolledLeft()) {
                // This moves the tile past the other two so the three equal-width tiles stay in a
                // row. For example, with width 400 a tile at x -400 moves to 800.
                backgroundObject.reset(backgroundObject.getX() + backgroundObject.getWidth() * BACKGROUND_COUNT);
                backgroundObject.setCurrentBackground(nextBg);
            }
        }
    }

    /**
     * Draw the foliage objects cycled through each turn of the background loop.
     */
    private void drawFoliage() {
        for (Foliage foliage : foliageObjectList) {
            final int currentObjIndex = foliageObjectList.indexOf(foliage);
            // The foliage moves at the ground speed divided by 2.1 and the background at the
            // ground speed divided by 7.5. At -150 that is about -71.4 and -20, which makes the
            // farther layers scroll slower.
            foliage.setScrollSpeed(groundSpeed / foliageFactor);
            // The tile wraps before it is drawn, so it already appears at its new x in the same
            // frame.
            if (foliage.isScrolledLeft()) {
                foliage.reset(foliage.getX() + foliage.getWidth() * BACKGROUND_COUNT);
            }
            batcher.draw(
                    foliageTextureList.get(currentObjIndex),
                    foliage.getX(),
                    0,
                    foliage.getWidth(),
                    foliage.getHeight()
            );
        }
    }

    /**
     * Draw the ground objects cycled through each turn of the ground loop.
     */
    private void drawGround() {
        for (Ground ground : groundObjectList) {
            final int currentObjIndex = groundObjectList.indexOf(ground);
            ground.setScrollSpeed(groundSpeed);
            if (ground.isScrolledLeft()) {
                ground.reset(ground.getX() + ground.getWidth() * GROUND_COUNT);
            }
            batcher.draw(
                    groundTextureList.get(currentObjIndex),
                    ground.getX(),
                    0,
                    ground.getWidth(),
                    ground.getHeight()
            );
        }
    }

    /**
     * Draw the cloud objects cycled through each turn of the cloud loop.
     */
    private void drawClouds() {
        for (Cloud cloud : cloudObjectList) {
            // A cloud that leaves the screen is respawned with a random texture instead of being
            // wrapped like the ground tiles.
            if (cloud.isScrolledLeft()) {
                final int randIndex = ThreadLocalRandom.current().nextInt(0, 3);
                cloud.spawnNewCloud(
                        cloudsTextureList.get(randIndex),
                        playableHeight,
                        height,
                        width
                );
            }
            batcher.draw(
                    cloud.getCurrentTexture(),
                    cloud.getX(),
                    cloud.getY()
            );
        }
    }

    /**
     * Draw and render all the collectible objects on screen.
     *
     * @param deltaTime the time rendered between each frame.
     */
    private void drawCollectibles(float deltaTime) {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        final Iterator<Collectible> iterator = scroller.getCollectibleList().iterator();
        while (iterator.hasNext()) {
            final Collectible currentObj = iterator.next();
            final float animationRunTime = currentObj.getAnimationRuntime(deltaTime);
            currentObj.updateShoe(shoe);
            if (!currentObj.isCollected()) {
                if (!currentObj.isScrolledLeft()) {
                    batcher.draw(
                            currentObj.getCurrentAnimation().getKeyFrame(animationRunTime),
                            currentObj.getX(),
                            currentObj.getY()
                    );
                } else {
                    // Uncollected items are dropped once they scroll off the left edge.
                    iterator.remove();
                }
            } else {
                // The score is added on the frame the item is collected, and the item is then
                // removed, so each collectible counts once.
                currentScore += currentObj.getScore();
                iterator.remove();
            }
        }
    }

    /**
     * Draw and render all the obstacles whenever spawned.
     *
     * @param deltaTime the time render between each frame.
     */
    private void drawObstacles(float deltaTime) {
        // Obstacles are never removed here. The list only empties in reset().
        for (Obstacle currentObj : scroller.getObstacleList()) {
            currentObj.updateShoe(shoe);
            // The state check makes the switch to game over happen once. Obstacles drawn during
            // pause or game over can no longer trigger it.
            if (currentObj.isCollided() && gameWorld.getCurrentState() == GameState.STATE_PLAY) {
                gameWorld.switchState(GameState.STATE_GAMEOVER);
            } else if (currentObj.isPastPlayer() && !currentObj.isPointsCollected()) {
                currentScore += currentObj.getScore();
            }
            batcher.draw(
                    currentObj.getCurrentTexture(),
                    currentObj.getX(),
                    currentObj.getY()
            );
        }
    }

    /**
     * Draw and render the shoe on top of the game screen.
     *
     * @param runTime the total runtime of the animation.
     * @param deltaTime the time rendered between each frame.
     */
    private void drawPlayer(float runTime, float deltaTime) {
        // The jump animation restarts from 0 on each jump and advances only in play, so a jump
        // shown while paused stays on one frame.
        if (shoe.isJumping()) {
            if (gameWorld.getCurrentState() == GameState.STATE_PLAY) {
                jumpRuntime += deltaTime;
            }
            batcher.draw(
                    jumpAnimation.getKeyFrame(jumpRuntime),
                    shoe.getX(),
                    shoe.getY()
            );
        } else {
            jumpRuntime = 0f;
            // The walk frame follows total runtime only during play, keeps its last value while
            // paused or game over, and shows frame 0 in the tutorial.
            if (gameWorld.getCurrentState() == GameState.STATE_PLAY) {
                walkRuntime = runTime;
            }
            if (gameWorld.getCurrentState() == GameState.STATE_TUTORIAL) {
                walkRuntime = 0f;
            }
            batcher.draw(
                    walkAnimation.getKeyFrame(walkRuntime),
                    shoe.getX(),
                    shoe.getY()
            );
        }
    }

    /**
     * Draw the hud screen.
     *
     * @param runtime the total game runtime.
     */
    private void drawHud(float runtime) {
        // The HUD is drawn last, in its own batch, so it sits above every overlay.
        batcher.begin();
        final float baseY = height -15;
        final float baseX = 15;
        final float fontHeight = AssetLoader.font.getLineHeight();
        final GlyphLayout scoreLayout = new GlyphLayout();
        scoreLayout.setText(AssetLoader.font, "SCORE");
        final GlyphLayout curScoreLayout = new GlyphLayout();
        // The score is right-aligned using the width of three digits, which puts a three-digit
        // score's right edge 15 units from the screen edge.
        curScoreLayout.setText(AssetLoader.font, "000");
        AssetLoader.font.draw(batcher, "TIME", baseX, baseY);
        // The runtime is truncated to whole seconds. For example, 3725 shows as 01:02:05.
        final int seconds = (int) runtime;
        final int hours = seconds / 3600;
        final int minutes = (seconds - hours * 3600) / 60;
        final int second = seconds - hours * 3600 - minutes * 60;
        final String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, second);
        AssetLoader.font.draw(batcher, time, baseX, baseY - fontHeight);
        AssetLoader.font.draw(batcher, "SCORE", width - baseX - scoreLayout.width, baseY);
        AssetLoader.font.draw(batcher, String.format(Locale.getDefault(), "%03d", currentScore), width - baseX - curScoreLayout.width, baseY - fontHeight);
        final int catWidth = AssetLoader.cat.getWidth();
        final int catHeight = AssetLoader.cat.getHeight();
        // The image is centred horizontally and vertically centred on the baseline of the time and
        // score values.
        batcher.draw(AssetLoader.cat, width / 2 - catWidth / 2, baseY - fontHeight - catHeight / 2, catWidth, catHeight);
        batcher.end();
    }

    /**
     * Draw the tutorial page.
     */
    private void drawTutorial() {
        // Blending is needed for the 0.5 alpha tint to show the frozen game underneath. It is
        // turned off again before the sprites are drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(new Color(79 / 255.0f, 100 / 255.0f, 167 / 255.0f, 5 / 10.0f));
        shapeRenderer.rect(0, 0, width, height);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batcher.begin();
        final Texture tutorial = AssetLoader.tutorial;
        batcher.draw(tutorial, width / 2 - tutorial.getWidth() / 2, height / 2 - tutorial.getHeight() / 2, tutorial.getWidth(), tutorial.getHeight());
        final Texture tutorialPlayButton = AssetLoader.tutorialPlayBtn;
        batcher.draw(tutorialPlayButton, width / 2 - tutorialPlayButton.getWidth() / 2,
                height / 2 - tutorialPlayButton.getHeight() / 2,
                tutorialPlayButton.getWidth(), tutorialPlayButton.getHeight());
        batcher.end();
    }

    /**
     * Draw the pause button.
     */
    private void drawPauseBtn() {
        batcher.begin();
        batcher.draw(AssetLoader.pauseBtn, 25, 25);
        batcher.end();
    }

    /**
     * Draw the pause screen.
     */
    private void drawPauseState() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(new Color(79 / 255.0f, 100 / 255.0f, 167 / 255.0f, 5 / 10.0f));
        shapeRenderer.rect(0, 0, width, height);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batcher.begin();
        final Texture pauseLabel = AssetLoader.pauseLabel;
        batcher.draw(pauseLabel, width / 2 - pauseLabel.getWidth() / 2, height - height / 3);
        final Texture resumeButton = AssetLoader.resumeBtn;
        batcher.draw(resumeButton, width / 2.0f - resumeButton.getWidth() / 2.0f, 25);
        batcher.end();
    }

    /**
     * Draw the game over screen.
     */
    private void drawGameOverState() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(new Color(79 / 255.0f, 100 / 255.0f, 167 / 255.0f, 5 / 10.0f));
        shapeRenderer.rect(0, 0, width, height);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batcher.begin();
        final Texture gameOver = AssetLoader.gameover;
        final Texture okButton = AssetLoader.okBtn;
        final Texture shareButton = AssetLoader.shareBtn;
        batcher.draw(gameOver, width / 2 - gameOver.getWidth() / 2, height / 2 - gameOver.getHeight() / 2);
        batcher.draw(okButton, width / 2 - okButton.getWidth() - 5, 25);
        batcher.draw(shareButton, width / 2 + 5, 25);
        final BitmapFont font = AssetLoader.gameoverFont;
        font.setColor(165 / 255.f, 169 / 255.f, 207 / 255.f, 1f);
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, "000");
        // The current score is centred on the left quarter of the game-over image and the high
        // score on the right quarter.
        font.draw(batcher, String.format(Locale.getDefault(), "%03d", currentScore), width / 2 - gameOver.getWidth() / 4 - layout.width / 2, height / 2 - 45);
        // This runs every game-over frame but writes only when the score beats the stored value.
        // After that the two are equal, so the write happens once. flush() persists it.
        if (currentScore > highScore) {
            highScore = currentScore;
            preferences.putInteger("highscore", highScore);
            preferences.flush();
        }
        font.draw(batcher, String.format(Locale.getDefault(), "%03d", highScore), width / 2 + gameOver.getWidth() / 4 - layout.width / 2, height / 2 - 45);
        batcher.end();
    }

    /**
     *  Reset the game properties.
     */
    private void reset() {
        currentScore = 0;
        groundSpeed = -150;
        scroller.getObstacleList().clear();
        scroller.getCollectibleList().clear();
        shoe.setParams(
                playerHorizontalOffset,
                groundHeight - (walkAnimation.getKeyFrame(0).getHeight() * 0.25f),
                walkAnimation.getKeyFrame(0).getWidth(),
                walkAnimation.getKeyFrame(0).getHeight()
        );
    }

    public int getCurrentScore() {
        return currentScore;
    }
}
