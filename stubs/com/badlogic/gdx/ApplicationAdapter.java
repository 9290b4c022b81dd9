// Stands in for libGDX's com.badlogic.gdx.ApplicationAdapter (ApplicationListener with empty hooks). It
// declares no fields: subclasses write b.d.b... and c.b.a... inline.
package com.badlogic.gdx;

/**
 * Unlike libGDX's ApplicationAdapter, this one does not implement the ApplicationListener
 * interface.
 */
public abstract class ApplicationAdapter {
    /** Called once, on the first frame, before resize and the first render. */
    public void create() {
    }

    /** Called after create and whenever the game view changes size. */
    public void resize(int width, int height) {
    }

    /** Called once a frame. */
    public void render() {
    }

    /** Called when the activity pauses. */
    public void pause() {
    }

    /** Called when the activity resumes after a pause. */
    public void resume() {
    }

    /** Called once when the activity is destroyed. */
    public void dispose() {
    }
}
