/*
 * Declares an empty public class in the credits package, with no members.
 */
package app.credits;

public class FrameHelper {
}
