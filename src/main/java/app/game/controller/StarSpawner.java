/*
 * Supplies the pool with Spawner bodies built by the game state's createCircle, using each
 * Spawner's density. It removes an item once 1.6 units of gameTime have passed since the stamp in
 * its state.mass.
 */
package app.game.controller;

import app.model.PhysicsObject;
import app.model.Spawner;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class StarSpawner extends EntityPool {

    @Override
    public Body createBody(PhysicsObject item) {
        // Both casts throw ClassCastException if the item is not a Spawner or the parent is not a
        // GameController.
        Spawner sp = (Spawner) item;
        Body body = ((GameController)parentController).gameState.createCircle(BodyDef.BodyType.DynamicBody, true, 1, 0, 0.8f,
                (short) 16,
                (short) 1, sp.density);
        return body;
    }

    @Override
    public boolean shouldRemove(PhysicsObject item) {
        Spawner sp = (Spawner) item;
        GameController gc = (GameController) parentController;
        // state.mass is read as a time stamp. An item stored at 10.0 is removed once gameTime
        // reaches 11.6.
        return gc.gameTime - sp.state.mass >= 1.6f;
    }
}
