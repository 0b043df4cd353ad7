/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zenderio.puma.rs.shoe.game.module.gameworld;

public class PlayState {
}
