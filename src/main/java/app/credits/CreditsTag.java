package app.credits;

/**
 * Empty type; ScreenContext holds one in its tutorial field.
 */
public class CreditsTag {}
