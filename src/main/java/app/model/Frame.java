package app.model;

/**
 * Plain data; every field starts at 0, scale included.
 */
public class Frame {
	public float scale;
	public float rotation;
	public float x, y;
	public float width, height;

	/**
	 * BodySpawner's parts keep their bounds here: areaX, areaY and areaSize give the centre and
	 * size of the area a part may move in, restX and restY where it rests. BubbleSpawner's parts
	 * keep the centre x of that area in localized_midX and the rest x in localized_midY.
	 */
	public float areaX, areaY, areaSize, restX, restY;
	public float localized_midX, localized_midY;
}
