/*
 * Keeps a fixed ring of 70 Vector3 trail points, read relative to head, each slot starting as a
 * new Vector3 built from DEFAULT_POINT.
 */
package app.model;

import c.b.a.p.Vector3;
import c.b.a.t.Array;

public class Trail {
	private static final int CAPACITY = 70;
	public static final Vector3 DEFAULT_POINT = new Vector3(0f,0f,-100f);

	public Array<Vector3> points;
	public int head;

	public Trail() {
		points = new Array<Vector3>(true,CAPACITY);
		// Starting at CAPACITY is the same as slot 0 once pointAt applies the modulo.
		head = CAPACITY;

		for (int i = 0;i < CAPACITY;i++)
			points.c(new Vector3(DEFAULT_POINT));
	}

	// ring buffer lookup relative to head
	public Vector3 pointAt(int index) {
		// Wraps by CAPACITY: head 70 with index 5 reads slot 5, and head 10 with index 65 also
		// reads slot 5.
		return points.get((head + index)%CAPACITY);
	}

	@Override public String toString () {
		int size = CAPACITY;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0;i < size;i++) {
			Vector3 point = pointAt(i);
			buffer.append(",");
			buffer.append(point);
		}
		// Lists all 70 points in order from head, dropping only the comma before the first.
		return buffer.toString().replaceFirst(",","");
	}
}
