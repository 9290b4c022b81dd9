/*
 * Each frame, interpolates position by game time between from and the first queued waypoint, moves
 * reached waypoints into freePoints and snaps to zero when the queue is empty. releaseWaypoints
 * and reset cut the path short; reset zeroes position first, so the next path starts from rest.
 */
package app.game.controller;

import app.controller.Controller;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * Moves the world camera along a short path of offsets, which shakes the view when a bomb goes
 * off or stones fall. The spawners queue the path as waypoints: x and y are the offset, z the game
 * time at which it is reached. The camera moves in straight lines from one waypoint to the next
 * and rests at no offset once the last one is passed.
 */
public class TrailController extends Controller<GameController> {

    /** The camera's offset for this frame, added to its centre by the renderer. */
    public final transient c.b.a.p.m position = new c.b.a.p.m();

    /** Waypoints still ahead, in time order. */
    public final transient Array<Vector3> waypoints = new Array<Vector3>();

    /** Spent waypoints, kept for reuse. */
    public final transient Array<Vector3> freePoints = new Array<Vector3>();

    /** Where the current leg starts: offset and game time. */
    public final transient Vector3 from = new Vector3();

    /** Drops the queued path; the next path starts from where the camera is now. */
    public void releaseWaypoints() {
        freePoints.addAll(waypoints);
        waypoints.clear();
        // from takes the current offset and time, so a newly queued path starts without a jump.
        from.set(position.a, position.b, parentController.gameTime);
    }

    @Override
    public void update(float delta) {
        float time = parentController.gameTime;
        // Waypoints already reached become the start of the next leg.
        while (waypoints.b > 0 && waypoints.get(0).c_4 <= time) {
            // removeIndex(0) keeps the rest in time order, and the reached waypoint's values
            // become the start of the new leg.
            Vector3 reached = waypoints.removeIndex(0);
            from.set(reached.a, reached.b, reached.c_4);
            freePoints.add(reached);
        }
        if (waypoints.b == 0) {
            position.g(0.0f, 0.0f, 0.0f);
            return;
        }
        Vector3 to = waypoints.get(0);
        float span = to.c_4 - from.c_4;
        // A zero or negative span would divide by zero, so the leg counts as complete instead.
        // With from at 10.0 and the next waypoint at 10.2, time 10.1 gives alpha 0.5 and an offset
        // halfway between them.
        float alpha = span > 0.0f ? (time - from.c_4) / span : 1.0f;
        // Clamped to 0..1 so the offset never goes past either end of the leg.
        alpha = Math.max(0.0f, Math.min(1.0f, alpha));
        position.g(from.a + (to.a - from.a) * alpha, from.b + (to.b - from.b) * alpha, 0.0f);
    }

    @Override
    public void reset() {
        position.g(0.0f, 0.0f, 0.0f);
        // Runs after the zeroing, so from starts at the origin at the current gameTime.
        releaseWaypoints();
    }
}
