/*
 * Launches GameActivity through Player and checks that the first drawn frame shows the menu with
 * its button texture loaded, and that a second launch in one process leaves the static asset lists
 * at five obstacle and four ground entries.
 */
package com.zenderio.puma.rs.shoe.game.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenderio.puma.rs.shoe.game.module.screens.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsMenuWithAssetsLoaded() {
        Player player = new Player();
        player.gl.frames(1);
        assertTrue(player.screen() instanceof MenuScreen);
        assertEquals(60, AssetLoader.playBtn.getWidth());
    }

    @Test
    public void relaunchInSameProcessLoadsEachListOnce() {
        new Player();
        new Player();
        // If each launch appended to the lists, these two launches would leave 10 and 8.
        assertEquals(5, AssetLoader.obstacleList.size());
        assertEquals(4, AssetLoader.groundList.size());
    }
}
