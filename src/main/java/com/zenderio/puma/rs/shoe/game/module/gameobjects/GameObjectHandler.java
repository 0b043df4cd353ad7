/*
 * Offers update(delta), whose body changes no state.
 */
package com.zenderio.puma.rs.shoe.game.module.gameobjects;

public class GameObjectHandler {

    public void update (float delta) {

    }
}
