package app.model;

/**
 * A raindrop of the rain scene, kept in Bounds' fields: left and top place it, right is its width,
 * bottom its alpha, and weight the height below which it no longer drifts but only falls.
 */
public class RainDrop extends Bounds {
}
