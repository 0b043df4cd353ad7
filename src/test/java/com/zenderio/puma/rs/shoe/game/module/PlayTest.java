/*
 * Plays runs through Player as a person would and checks what they see: the state after each tap,
 * the soundtrack, HUD and scorecard text, scrolling and spawn timing, scoring, game over, the next
 * run, sharing, and pausing when the app is left. Time passes only as 1/60 s frames drawn by
 * GlThread, so seconds(s) is round(s × 60) frames. In world points, (160, 200) is open play area,
 * (45, 45) pauses, and after game over (125, 45) is OK and (195, 45) is Share.
 */
package com.zenderio.puma.rs.shoe.game.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zenderio.puma.rs.shoe.game.module.gameobjects.BackgroundObject;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Cloud;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Foliage;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Ground;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.ScrollHandler;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

import device.GlThread;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void tapStartsRunWithLoopingSoundtrackAndHud() {
        Player player = new Player().run();
        assertEquals(GameState.STATE_PLAY, player.state());
        // 66 frames take the run clock past one second, so the HUD reads 00:00:01.
        player.seconds(1.1f);
        assertTrue(AssetLoader.gameMusic.isPlaying());
        assertTrue(AssetLoader.gameMusic.isLooping());
        assertTrue(player.hud.contains("TIME"));
        assertTrue(player.hud.contains("SCORE"));
        assertTrue(player.hud.contains("00:00:01"));
    }

    @Test
    public void tapJumpsOnceAndShoeLands() {
        Player player = new Player().run();
        Shoe shoe = player.shoe();
        float ground = shoe.getY();
        player.tap(160, 200);
        player.seconds(0.3f);
        assertTrue(shoe.isJumping());
        assertTrue(shoe.getY() > ground + 100);
        // A tap while the shoe is in the air must not start a second jump.
        player.tap(160, 200);
        // A single jump lasts 2 * 670 / 1500 s; a second one would keep the shoe up past that.
        player.seconds(0.6f);
        // The first tap's frame, then 18, 1 and 36 frames: 56 frames, about 0.93 s, just past one
        // jump's 0.89 s.
        assertFalse(shoe.isJumping());
        assertEquals(ground, shoe.getY(), 0.001f);
    }

    @Test
    public void pauseButtonPausesAndResumeResumes() {
        Player player = new Player().run();
        player.seconds(0.2f);
        player.tap(45, 45);
        assertEquals(GameState.STATE_PAUSE, player.state());
        player.seconds(0.1f);
        assertFalse(AssetLoader.gameMusic.isPlaying());
        float groundX = player.scroller().getGroundList().get(0).getX();
        player.seconds(0.5f);
        // Zero tolerance: while paused the ground must not move at all.
        assertEquals(groundX, player.scroller().getGroundList().get(0).getX(), 0);
        // Resume is at (160, 45) on the pause screen.
        player.tap(160, 45);
        assertEquals(GameState.STATE_PLAY, player.state());
        player.seconds(0.1f);
        assertTrue(AssetLoader.gameMusic.isPlaying());
    }

    @Test
    public void worldScrollsWrapsSpawnsAndSpeedsUp() {
        Player player = new Player().run();
        ScrollHandler scroller = player.scroller();
        Ground ground = scroller.getGroundList().get(0);
        Foliage foliage = scroller.getFoliageList().get(0);
        BackgroundObject backdrop = scroller.getBackgroundObjectList().get(0);
        Cloud cloud = scroller.getCloudList().get(0);
        float foliageX = foliage.getX(), backdropX = backdrop.getX(), cloudX = cloud.getX();
        float x = ground.getX();
        player.gl.frames(1);
        // Ground travel in one frame at the starting speed, kept to show the speed-up at the end.
        float startStep = x - ground.getX();
        player.seconds(0.5f);
        assertTrue(foliage.getX() < foliageX && backdrop.getX() < backdropX && cloud.getX() < cloudX);
        // The first ground tile leaves the screen after 0.8 s and comes back behind the other three.
        x = ground.getX();
        player.seconds(0.4f);
        assertTrue(ground.getX() > x + 2 * ground.getWidth());
        // Frames since the tap that ended the tutorial: that tap's frame, the measured frame, then
        // 30 and 24.
        int frames = 1 + 1 + 30 + 24;
        // One frame at a time until the first obstacle or gem appears, capped at 240 frames, 4 s.
        while (scroller.getObstacleList().isEmpty() && scroller.getCollectibleList().isEmpty() && frames < 4 * 60) {
            player.gl.frames(1);
            frames++;
        }
        // The first spawn must fall between 1.5 s and 3.6 s, that is 90 to 216 frames.
        assertTrue(frames / 60f >= 1.5f && frames / 60f <= 3.6f);
        x = ground.getX();
        player.gl.frames(1);
        // The one-frame step must now beat the first one by more than 0.05 units.
        assertTrue(x - ground.getX() > startStep + 0.05f);
    }

    @Test
    public void obstacleScoresOneRedGemTwoGoldGemFive() {
        Player player = new Player().run();
        player.jumpOverObstacle();
        assertEquals(1, player.renderer().getCurrentScore());
        assertTrue(player.hud.contains("001"));
        // Each gem in a run of its own; a jump from under a bottom gem catches it.
        for (boolean gold : new boolean[]{false, true}) {
            // Back to the menu, then run() starts a fresh run, so the score counts from zero for
            // each gem.
            GlThread.back(player.activity);
            player.run();
            player.gemAhead(24, gold);
            player.tap(160, 200);
            player.seconds(0.2f);
            assertEquals(gold ? 5 : 2, player.renderer().getCurrentScore());
        }
        // The gold run's 5, drawn as three digits.
        assertTrue(player.hud.contains("005"));
    }

    @Test
    public void crashEndsRunWithDeathFallAndKeepsBestScore() {
        Player player = new Player().run();
        player.jumpOverObstacle();
        player.crash();
        assertEquals(GameState.STATE_GAMEOVER, player.state());
        Shoe shoe = player.shoe();
        float y = shoe.getY();
        // One second lets the death fall, 0.8 s in RulesTest, run to its end.
        player.seconds(1);
        assertTrue(shoe.isDead());
        assertTrue(shoe.getY() < y);
        // The scorecard draws the score, then the best.
        assertEquals(List.of("001", "001"), player.scorecard.subList(0, 2));
        // A new launch reads the best score back, so it outlives the first activity; field reads
        // the renderer's private highScore.
        Player next = new Player().run();
        assertEquals(1, (int) Player.field(next.renderer(), "highScore"));
    }

    /** A run that passed one obstacle, crashed, and whose shoe has finished falling. */
    private static Player overWithOnePoint() {
        Player player = new Player().run();
        player.jumpOverObstacle();
        player.crash();
        player.seconds(1);
        return player;
    }

    @Test
    public void okAfterGameOverStartsNewRun() {
        Player player = overWithOnePoint();
        // After game over, OK sits where the menu's Play does and leads straight to the tutorial.
        player.tap(125, 45);
        assertEquals(GameState.STATE_TUTORIAL, player.state());
        assertEquals(0, player.renderer().getCurrentScore());
        // The crashed run's obstacles and gems are gone.
        assertTrue(player.scroller().getObstacleList().isEmpty());
        assertTrue(player.scroller().getCollectibleList().isEmpty());
        player.tap(160, 200);
        assertEquals(GameState.STATE_PLAY, player.state());
        assertFalse(player.shoe().isDead());
    }

    @Test
    public void shareAfterGameOverSendsScreenshotAndScore() {
        Player player = overWithOnePoint();
        player.tap(195, 45);
        File screenshot = new File(player.activity.getFilesDir(), "screenshot.png");
        // The stub GPU leaves the read-back pixels black, yet the PNG written still has bytes.
        assertTrue(screenshot.length() > 0);
        Intent intent = Shadows.shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The file goes out as a content URI under the package's fileprovider authority, not as a
        // file path.
        assertEquals(Uri.parse("content://com.zenderio.puma.rs.shoe.game.module.fileprovider/files/screenshot.png"),
                intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("OMG! I scored 1 point in"));
    }

    @Test
    public void leavingAppWhilePlayingPausesMusic() throws InterruptedException {
        Player player = new Player().run();
        player.seconds(0.2f);
        assertTrue(AssetLoader.gameMusic.isPlaying());
        // Pausing the activity queues the game's pause on Android's GL thread; sync waits for that
        // queue before the music is checked.
        player.controller.pause();
        player.gl.sync();
        assertFalse(AssetLoader.gameMusic.isPlaying());
    }
}
