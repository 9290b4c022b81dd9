// Stands in for libGDX's ApplicationAdapter (ApplicationListener with empty hooks), obfuscated as
// c.b.a.b_2. a() is render. It declares no fields: subclasses write b.d.b... and c.b.a... inline.
package c.b.a;

public abstract class b_2 {
    /** Called once, on the first frame, before resize and the first render. */
    public void create() {
    }

    /** Called after create and whenever the game view changes size. */
    public void resize(int width, int height) {
    }

    /** render(): called once a frame. */
    public void a() {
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
