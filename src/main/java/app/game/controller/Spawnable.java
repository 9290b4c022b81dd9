/*
 * Spawner contract: spawn batches, report items, hits and completion.
 */
package app.game.controller;

public interface Spawnable {
    boolean hasItems();

    void spawn(int count);

    void onHit();

    boolean isFinished();
}
