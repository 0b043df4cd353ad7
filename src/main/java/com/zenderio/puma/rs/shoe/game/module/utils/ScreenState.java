package com.zenderio.puma.rs.shoe.game.module.utils;

/**
 * Names the two screens that GameApplication.switchScreen can be asked to show.
 */
public enum ScreenState {
    MENU_STATE, PLAY_STATE
}
