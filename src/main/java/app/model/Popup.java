/*
 * A Badge subclass whose one static method passes its argument to foldAngle and returns the
 * result, so both names give the same angle.
 */
package app.model;

/**
 * The score badge as the playfield names it: a badge popping up where something was hit. It adds
 * only the angle helper under that name; EventType and sizeFor come from Badge.
 */
public class Popup extends Badge {

	/**
	 * The launch angle of a popup for a given angle, as Badge.foldAngle gives it.
	 */
	public static final float angleFor(float angle) {
		return foldAngle(angle);
	}
}
