package app.core.render;

import app.callback.DataListener;

/**
 * The leaderboard data role as GameScreen names it.
 */
public interface LeaderboardDataRole extends DataListener {
}
