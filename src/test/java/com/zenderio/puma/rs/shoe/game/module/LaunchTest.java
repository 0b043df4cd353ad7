package com.zenderio.puma.rs.shoe.game.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenderio.puma.rs.shoe.game.module.screens.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.GlThread;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsMenuWithAssetsLoaded() {
        GlThread.installMedia();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GlThread gl = new GlThread(activity).surface();
        gl.frames(2);
        assertTrue(activity.gameApplication.getScreen() instanceof MenuScreen);
        assertEquals(60, AssetLoader.playBtn.getWidth());
    }
}
