/*
 * Bundles the four tracks that one owner animates together: the owner appends frames to any of
 * them, then calls update with its clock time each step, and renderers read path.bounds and the
 * three values.
 */
package app.anim;

/**
 * An animated sprite state: a rectangle track (path) and float tracks for opacity (alpha), size
 * (scale) and rotation in degrees. It starts at an empty rectangle, fully visible, at size 1 and
 * unrotated.
 */
public class Meter {
	public final Tweener path = new Tweener();
	public final Tween alpha = new Tween();
	public final Tween scale = new Tween();
	public final Tween rotation = new Tween();

	public Meter() {
		alpha.set(1);
		scale.set(1);
	}

	/** Updates every track at the given absolute time on the owner's state-machine clock. */
	public void update(float time) {
		path.update(time);
		alpha.update(time);
		scale.update(time);
		rotation.update(time);
	}
}
