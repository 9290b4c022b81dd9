package app.credits;

/**
 * Empty type; ScreenContext holds one in its leaderboardRenderer field.
 */
public class LeaderboardRenderer {}
