/*
 * Drives game objects by hand, one FRAME per update, instead of through the renderer's frame loop;
 * each test first builds a Player so AssetLoader's textures and animations exist. Covers the
 * shoe's jump, drift and death fall, how obstacles, holes and gems touch the shoe, how tiles wrap,
 * the backdrop's order, and what spawnObject makes.
 */
package com.zenderio.puma.rs.shoe.game.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.BackgroundObject;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Collectible;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Obstacle;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.ScrollHandler;
import com.zenderio.puma.rs.shoe.game.module.gameobjects.Shoe;
import com.zenderio.puma.rs.shoe.game.module.utils.Scrollable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The rules under the jobs, on the game's own objects once GameActivity has loaded the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final float FRAME = 1 / 60f;

    /**
     * After setParams the shoe stands at (30, 44); the checks below expect it to land at y 44 and
     * not drift behind x 30.
     */
    private static Shoe walkingShoe() {
        Shoe shoe = new Shoe(30, 0);
        shoe.setParams(30, 44, 80, 64);
        return shoe;
    }

    @Test
    public void shoeLandsAtStartHeightEasesBackAndDiesRisingThenFalling() {
        new Player();
        Shoe shoe = walkingShoe();
        shoe.onClick();
        for (int i = 0; i < 60; i++)
            shoe.update(FRAME);
        // 60 frames is one second, longer than a jump, and the shoe must be back at exactly 44.
        assertFalse(shoe.isJumping());
        assertEquals(44, shoe.getY(), 0);
        float drifted = shoe.getX();
        // The jump carries it forward, here over 70 units past its start of 30.
        assertTrue(drifted > 100);
        for (int i = 0; i < 120; i++)
            shoe.update(FRAME);
        // Two seconds on the ground pull it back more than 50 units, but not behind 30.
        assertTrue(shoe.getX() < drifted - 50 && shoe.getX() >= 30);

        float y = shoe.getY();
        // 0.3 s up at 500/3 units/s, then 0.5 s down at 600 units/s, dead after 0.8 s.
        for (int i = 0; i < 15; i++)
            shoe.die(FRAME);
        // 15 frames is 0.25 s of rising: 500/3 × 0.25 ≈ 41.7, just over 40.
        assertTrue(shoe.getY() > y + 40);
        for (int i = 0; i < 30; i++)
            shoe.die(FRAME);
        assertFalse(shoe.isDead());
        // At 45 frames, 0.75 s: up 50 in 0.3 s, then down 600 × 0.45 = 270, net −220, past −200,
        // yet short of 0.8 s so not dead.
        assertTrue(shoe.getY() < y - 200);
        for (int i = 0; i < 5; i++)
            shoe.die(FRAME);
        assertTrue(shoe.isDead());
    }

    /**
     * A motionless obstacle (speed 0), handed the shoe and updated once so its hit and pass checks
     * run against where the shoe stands.
     */
    private static Obstacle obstacle(Shoe shoe, float x, float y, int width, int height, boolean isHole) {
        Obstacle obstacle = new Obstacle(x, y, width, height, 0, AssetLoader.obstacleList.get(0), isHole);
        obstacle.updateShoe(shoe);
        obstacle.update(FRAME);
        return obstacle;
    }

    @Test
    public void obstacleHitsByCircleAndHoleByInsetRectangle() {
        new Player();
        Shoe shoe = walkingShoe();
        assertTrue(obstacle(shoe, 40, Player.OBSTACLE_Y, 40, 40, false).isCollided());
        // The hole's texture covers the shoe here, but its rectangle starts 30 units in.
        assertTrue(obstacle(shoe, 20, 0, 100, 62, true).isCollided());
        // With the 30-unit inset the rectangle starts at 50 for the first hole and at 100 for this
        // one, which the shoe does not reach.
        assertFalse(obstacle(shoe, 70, 0, 100, 62, true).isCollided());
        shoe.onClick();
        for (int i = 0; i < 12; i++)
            shoe.update(FRAME);
        // 0.2 s into a jump the shoe clears both a ground obstacle and a hole at x 60.
        assertFalse(obstacle(shoe, 60, Player.OBSTACLE_Y, 40, 40, false).isCollided());
        assertFalse(obstacle(shoe, 60, 0, 100, 62, true).isCollided());
        // Ten units behind the shoe counts as passed in the first update, which also awards its
        // one point.
        Obstacle behind = obstacle(shoe, shoe.getX() - 10, Player.OBSTACLE_Y, 40, 40, false);
        assertTrue(behind.isPastPlayer());
        assertEquals(1, behind.getScore());
        assertTrue(behind.isPointsCollected());
    }

    @Test
    public void gemOutOfReachStaysAndGemTouchedRisesUntilCollected() {
        new Player();
        Shoe shoe = walkingShoe();
        Collectible missed = new Collectible(54, Player.GROUND + 30, 32, 32, 0, AssetLoader.redCoinAnimation, false);
        missed.updateShoe(shoe);
        missed.update(FRAME);
        // Standing at y 44, the shoe does not reach a bottom gem at y 90.
        assertFalse(missed.isCollected());

        shoe.onClick();
        shoe.update(FRAME);
        Collectible gem = new Collectible(54, Player.GROUND + 30, 32, 32, 0, AssetLoader.goldCoinAnimation, true);
        gem.updateShoe(shoe);
        int frames = 0;
        while (!gem.isCollected() && frames < 10) {
            gem.update(FRAME);
            frames++;
        }
        // The touching frame, then four frames of rising 50 units.
        assertEquals(5, frames);
        // From its start at 90, rising at least 50 puts it at 140 or above once collected.
        assertTrue(gem.getY() >= Player.GROUND + 30 + 50);
        assertEquals(5, gem.getScore());
    }

    @Test
    public void tilesWrapBehindTheirTileCount() {
        Player player = new Player().run();
        ScrollHandler scroller = player.scroller();
        Scrollable ground = scroller.getGroundList().get(0);
        Scrollable foliage = scroller.getFoliageList().get(0);
        Scrollable backdrop = scroller.getBackgroundObjectList().get(0);
        // Each tile keeps only a sliver on screen, so one frame's scroll takes its right edge past
        // 0 and the scroller wraps it in that frame.
        ground.reset(-ground.getWidth() + 1);
        foliage.reset(-foliage.getWidth() + 1);
        backdrop.reset(-backdrop.getWidth() + 0.1f);
        player.gl.frames(1);
        // Ground comes back about three widths on, foliage and backdrop about two, within the
        // frame's scroll.
        assertEquals(3 * ground.getWidth() + 1, ground.getX(), 3);
        assertEquals(2 * foliage.getWidth() + 1, foliage.getX(), 3);
        assertEquals(2 * backdrop.getWidth(), backdrop.getX(), 1);
    }

    @Test
    public void backdropCyclesUrbanHqHills() {
        Player player = new Player().run();
        BackgroundObject backdrop = player.scroller().getBackgroundObjectList().get(0);
        String[] cycle = {"urban", "hq", "hills", "urban"};
        for (int i = 0; i < 3; i++) {
            assertEquals(cycle[i], backdrop.getCurrentBackground());
            // Each wrap of the backdrop advances its name, and after hills it is urban again.
            backdrop.reset(-backdrop.getWidth() + 0.1f);
            player.gl.frames(1);
        }
        assertEquals(cycle[3], backdrop.getCurrentBackground());
    }

    @Test
    public void spawnSplitsObstaclesAndGemsAndPutsOnlyTheHoleOnTheGround() throws Exception {
        Player player = new Player();
        // Only Play is tapped, so the world is in its tutorial while spawnObject is called
        // directly.
        player.tap(125, 45);
        Method spawn = player.renderer().getClass().getDeclaredMethod("spawnObject");
        spawn.setAccessible(true);
        for (int i = 0; i < 200; i++)
            spawn.invoke(player.renderer());
        List<Obstacle> obstacles = player.scroller().getObstacleList();
        List<Collectible> gems = player.scroller().getCollectibleList();
        // More than 60 of each from 200 calls, so neither kind takes almost every spawn.
        assertTrue(obstacles.size() > 60 && gems.size() > 60);
        // The last obstacle texture is the hole; an obstacle is a hole exactly when it wears it.
        Texture hole = AssetLoader.obstacleList.get(AssetLoader.obstacleList.size() - 1);
        for (Obstacle obstacle : obstacles) {
            assertEquals(obstacle.getCurrentTexture() == hole, obstacle.isHole());
            assertEquals(obstacle.isHole() ? 0 : Player.OBSTACLE_Y, obstacle.getY(), 0);
        }
        int low = 0;
        for (Collectible gem : gems) {
            assertEquals(gem.getCurrentAnimation() == AssetLoader.goldCoinAnimation ? 5 : 2, gem.getScore());
            // Gems come at only two heights, 90 and 235, and the count below needs both to occur.
            assertTrue(gem.getY() == Player.GROUND + 30 || gem.getY() == Player.GROUND + 175);
            low += gem.getY() == Player.GROUND + 30 ? 1 : 0;
        }
        assertTrue(low > 0 && low < gems.size());
    }
}
