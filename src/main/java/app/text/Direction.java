package app.text;

/**
 * Text direction of a script: left-to-right or right-to-left.
 */
public enum Direction {
	LeftToRight, RightToLeft
}
