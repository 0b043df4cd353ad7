/*
 * Lists the phases that GameWorld, PlayScreen and InputHandler branch on.
 */
package com.zenderio.puma.rs.shoe.game.module.utils;

public enum GameState {
    STATE_PLAY, STATE_PAUSE, STATE_GAMEOVER, STATE_TUTORIAL
}
