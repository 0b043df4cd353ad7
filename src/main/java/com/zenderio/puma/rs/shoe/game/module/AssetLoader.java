/*
 * Loads every image, font, animation and audio asset the game uses into public static fields, so
 * screens and game objects read them directly instead of receiving them as arguments. load() fills
 * them in a fixed order: fonts, then the labels built on those fonts, menu and game textures, the
 * walk, jump and gem animations, the scenery lists, obstacles, pause and game-over images, and
 * last the music and sounds. Every texture goes through loadTexture. A failing file stops load()
 * partway, so the fields after it stay unassigned.
 */
package com.zenderio.puma.rs.shoe.game.module;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static holder for every texture, font, label, animation and sound in the game. All fields stay
 * null until load() runs, and the lists are created empty and filled by load().
 */
public class AssetLoader {
    /**
     * Each load() call points these at newly created Texture objects, so any code holding an older
     * reference keeps the previous instance.
     */
    public static Texture backgroundMenu, playBtn, logo, shoe, rateBtn, tutorial, tutorialPlayBtn, cat;
    public static Texture gameBackground;
    /**
     * Frame textures for the walk and jump animations; they are private, so other code reaches
     * them only through walkAnimation and jumpAnimation.
     */
    private static Texture walk0, walk1, walk2, walk3, walk4, walk5;
    private static Texture jump0, jump1, jump2, jump3, jump4, jump5;
    /**
     * Each animation has six frames; callers pick a frame by state time, and the play mode set in
     * load() decides what is shown past the last frame.
     */
    public static Animation<Texture> walkAnimation, redCoinAnimation, goldCoinAnimation, jumpAnimation;
    /**
     * Index order follows the add() order in load(): groundList index n is groundN.png, cloudList
     * indices 0 to 2 hold cloud1 to cloud3, and obstacleList runs banana, cone, gum, poop, hole,
     * so the hole texture sits at index 4.
     */
    public static List<Texture> obstacleList = new ArrayList<>(), groundList = new ArrayList<>(), foliageList = new ArrayList<>();
    public static List<Texture> urbanList = new ArrayList<>(), hqList = new ArrayList<>(), hillsList = new ArrayList<>(), cloudList = new ArrayList<>();
    /**
     * Measured from cloud1.png alone, right after the clouds load; the other cloud textures are
     * not measured.
     */
    public static int cloudWidth, cloudHeight;
    public static Texture pauseBtn, pauseLabel, resumeBtn, okBtn, shareBtn;
    public static Texture gameover;
    public static Label timeTitleLabel, scoreTitleLabel, gameOverBestLabel, gameOverScoreLabel;
    public static BitmapFont font, gameoverFont;

    /**
     * libGDX streams Music from its file while it plays, whereas each Sound is decoded fully into
     * memory when created.
     */
    public static Music gameMusic;
    public static Sound coinSound, dingSound, fallingSound, hitGroundSound, jumpSound, popSound, whackSound;

    /**
     * Call this from create() or later, because textures need a live GL context. Each call (a
     * relaunch in the same process runs create() again) empties the lists before filling them.
     */
    public static void load() {
        // Without this step a second call would append to the old entries, e.g. groundList would
        // hold eight textures and index 4 would be ground0.png again.
        for (List<Texture> list : Arrays.asList(obstacleList, groundList, foliageList, urbanList, hqList, hillsList, cloudList))
            list.clear();
        // Fonts
        font = new BitmapFont(Gdx.files.internal("font/puma_game_font.fnt"));
        // A second BitmapFont from the same .fnt file, a separate object, so scaling or tinting
        // one font leaves the other unchanged.
        gameoverFont = new BitmapFont(Gdx.files.internal("font/puma_game_font.fnt"));
        // A label keeps the font through its style, so the labels must be built after font is
        // assigned; both draw in white.
        timeTitleLabel = new Label("TIME", new Label.LabelStyle(font, Color.WHITE));
        scoreTitleLabel = new Label("SCORE", new Label.LabelStyle(font, Color.WHITE));
        // Menu Assets
        backgroundMenu = AssetLoader.loadTexture("launchsky.png");
        cat = AssetLoader.loadTexture("pumatop.png");
        logo = AssetLoader.loadTexture("logo.png");
        shoe = AssetLoader.loadTexture("shoelaunch.png");
        playBtn = AssetLoader.loadTexture("play.png");
        rateBtn = AssetLoader.loadTexture("rate.png");
        tutorial = AssetLoader.loadTexture("tutorial.png");
        tutorialPlayBtn = AssetLoader.loadTexture("playbig.png");
        // Game Assets
        gameBackground = AssetLoader.loadTexture("sky.png");
        pauseBtn = AssetLoader.loadTexture("pause.png");
        // Walk Animation
        walk0 = AssetLoader.loadTexture("walk0.png");
        walk1 = AssetLoader.loadTexture("walk1.png");
        walk2 = AssetLoader.loadTexture("walk2.png");
        walk3 = AssetLoader.loadTexture("walk3.png");
        walk4 = AssetLoader.loadTexture("walk4.png");
        walk5 = AssetLoader.loadTexture("walk5.png");
        // At 0.1 s per frame over six frames, one walk cycle lasts 0.6 s.
        walkAnimation = new Animation<>(0.1f, walk0, walk1, walk2, walk3, walk4, walk5);
        // LOOP wraps state time, e.g. at 0.75 s the wrapped time is 0.15 s, which shows frame
        // index 1 (walk1).
        walkAnimation.setPlayMode(Animation.PlayMode.LOOP);
        // Jump Animation
        jump0 = AssetLoader.loadTexture("jump0.png");
        jump1 = AssetLoader.loadTexture("jump1.png");
        jump2 = AssetLoader.loadTexture("jump2.png");
        jump3 = AssetLoader.loadTexture("jump3.png");
        jump4 = AssetLoader.loadTexture("jump4.png");
        jump5 = AssetLoader.loadTexture("jump5.png");
        // At 0.14 s per frame over six frames, the jump lasts 0.84 s.
        jumpAnimation = new Animation<>(0.14f, jump0, jump1, jump2, jump3, jump4, jump5);
        // NORMAL play mode clamps to the last frame, so any state time past 0.84 s keeps showing
        // jump5.
        jumpAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        // Ground
        groundList.add(AssetLoader.loadTexture("ground0.png"));
        groundList.add(AssetLoader.loadTexture("ground1.png"));
        groundList.add(AssetLoader.loadTexture("ground2.png"));
        groundList.add(AssetLoader.loadTexture("ground3.png"));
        // Foliage
        foliageList.add(AssetLoader.loadTexture("foliage0.png"));
        foliageList.add(AssetLoader.loadTexture("foliage1.png"));
        foliageList.add(AssetLoader.loadTexture("foliage2.png"));
        // Urban City
        urbanList.add(AssetLoader.loadTexture("urban0.png"));
        urbanList.add(AssetLoader.loadTexture("urban1.png"));
        urbanList.add(AssetLoader.loadTexture("urban2.png"));
        // High Quality City
        hqList.add(AssetLoader.loadTexture("hq0.png"));
        hqList.add(AssetLoader.loadTexture("hq1.png"));
        hqList.add(AssetLoader.loadTexture("hq2.png"));
        // Hills
        hillsList.add(AssetLoader.loadTexture("hills0.png"));
        hillsList.add(AssetLoader.loadTexture("hills1.png"));
        hillsList.add(AssetLoader.loadTexture("hills2.png"));
        // Clouds
        cloudList.add(AssetLoader.loadTexture("cloud1.png"));
        cloudList.add(AssetLoader.loadTexture("cloud2.png"));
        cloudList.add(AssetLoader.loadTexture("cloud3.png"));
        // get(0) relies on the list having just been refilled; on an empty list it would throw
        // IndexOutOfBoundsException.
        cloudWidth = cloudList.get(0).getWidth();
        cloudHeight = cloudList.get(0).getHeight();
        // Coins
        redCoinAnimation = new Animation<>(
                0.1f,
                AssetLoader.loadTexture("gem0.png"),
                AssetLoader.loadTexture("gem1.png"),
                AssetLoader.loadTexture("gem2.png"),
                AssetLoader.loadTexture("gem3.png"),
                AssetLoader.loadTexture("gem4.png"),
                AssetLoader.loadTexture("gem5.png")
        );
        // Both gem animations loop over six 0.1 s frames, a 0.6 s cycle; their frame textures are
        // held only by the Animation objects.
        redCoinAnimation.setPlayMode(Animation.PlayMode.LOOP);
        goldCoinAnimation = new Animation<>(
                0.1f,
                AssetLoader.loadTexture("gemgold0.png"),
                AssetLoader.loadTexture("gemgold1.png"),
                AssetLoader.loadTexture("gemgold2.png"),
                AssetLoader.loadTexture("gemgold3.png"),
                AssetLoader.loadTexture("gemgold4.png"),
                AssetLoader.loadTexture("gemgold5.png")
        );
        goldCoinAnimation.setPlayMode(Animation.PlayMode.LOOP);
        // Obstacles
        obstacleList.add(AssetLoader.loadTexture("banana.png"));
        obstacleList.add(AssetLoader.loadTexture("cone.png"));
        obstacleList.add(AssetLoader.loadTexture("gum.png"));
        obstacleList.add(AssetLoader.loadTexture("poop.png"));
        obstacleList.add(AssetLoader.loadTexture("hole.png"));
        // Pause Assets
        pauseLabel = AssetLoader.loadTexture("paused.png");
        resumeBtn = AssetLoader.loadTexture("resume.png");
        // Gameover Assets
        gameover = AssetLoader.loadTexture("scorecard.png");
        okBtn = AssetLoader.loadTexture("ok.png");
        shareBtn = AssetLoader.loadTexture("share.png");

        // Music
        gameMusic = Gdx.audio.newMusic(Gdx.files.internal("soundtrack.mp3"));
        // Sounds
        coinSound = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));
        dingSound = Gdx.audio.newSound(Gdx.files.internal("ding.wav"));
        fallingSound = Gdx.audio.newSound(Gdx.files.internal("falling.wav"));
        hitGroundSound = Gdx.audio.newSound(Gdx.files.internal("hitGround.wav"));
        jumpSound = Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
        popSound = Gdx.audio.newSound(Gdx.files.internal("pop.wav"));
        whackSound = Gdx.audio.newSound(Gdx.files.internal("whack.wav"));
    }

    /**
     * Texture(String) resolves the name as an internal asset path; every image in load() passes
     * through here, so changing how textures are created takes a single edit.
     */
    private static Texture loadTexture(String file) {
        return new Texture(file);
    }
}
