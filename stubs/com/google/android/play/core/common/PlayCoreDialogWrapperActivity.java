// Stand-in for Play Core's dialog activity, which the review launch starts; with no store here it has
// nothing to show.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
