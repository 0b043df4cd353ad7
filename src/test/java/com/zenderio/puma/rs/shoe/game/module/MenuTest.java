/*
 * Checks the menu's two buttons and the Back key by tapping world points through Player and
 * pressing Back through GlThread, then reading the current screen or the intents Robolectric
 * recorded. Play is at (125, 45) and Rate at (195, 45); after game over those points belong to OK
 * and Share, which is why one test crashes first.
 */
package com.zenderio.puma.rs.shoe.game.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenderio.puma.rs.shoe.game.module.screens.MenuScreen;
import com.zenderio.puma.rs.shoe.game.module.screens.PlayScreen;
import com.zenderio.puma.rs.shoe.game.module.utils.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import device.GlThread;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The store details page for the game's package id; the Rate intent's data string must match
     * it exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.zenderio.puma.rs.shoe.game";

    @Test
    public void playOpensTutorial() {
        Player player = new Player();
        player.tap(125, 45);
        assertTrue(player.screen() instanceof PlayScreen);
        assertEquals(GameState.STATE_TUTORIAL, player.state());
    }

    @Test
    public void rateOpensStorePage() {
        Player player = new Player();
        player.tap(195, 45);
        // The tap starts the view intent within the frame that tap() draws, and Rate leaves the
        // menu showing.
        Intent intent = Shadows.shadowOf(player.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
        assertTrue(player.screen() instanceof MenuScreen);
    }

    @Test
    public void rateAfterGameOverAndBackOpensOnlyStorePage() {
        Player player = new Player().run();
        player.crash();
        GlThread.back(player.activity);
        player.tap(195, 45);
        ShadowActivity activity = Shadows.shadowOf(player.activity);
        // After game over, Share answers this same point, so only the store page may be started
        // here.
        assertEquals(STORE, activity.getNextStartedActivity().getDataString());
        assertNull(activity.getNextStartedActivity());
    }

    @Test
    public void backFromPlayShowsMenuAndFromMenuCloses() {
        Player player = new Player().run();
        GlThread.back(player.activity);
        // Back arrives on the UI thread; the menu is set on the render thread, in the next frame.
        assertTrue(player.screen() instanceof PlayScreen);
        player.gl.frames(1);
        assertTrue(player.screen() instanceof MenuScreen);
        assertFalse(player.activity.isFinishing());
        // On the menu, Back finishes the activity at once, with no frame drawn.
        GlThread.back(player.activity);
        assertTrue(player.activity.isFinishing());
    }
}
