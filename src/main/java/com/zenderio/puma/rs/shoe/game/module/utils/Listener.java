package com.zenderio.puma.rs.shoe.game.module.utils;

/**
 * Two callbacks: one opens the store page, the other shares an integer score.
 */
public interface Listener {
    void openPlayStore();
    void shareScore(int score);
}
