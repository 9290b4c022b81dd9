/*
 * An empty class that declares no fields or methods, only the default constructor.
 */
package app.credits;

public class AnchorRenderer {}
