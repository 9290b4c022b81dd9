// Stand-in for Play Core's dialog activity, which the review launch starts. With no store here it has
// no dialog to show: on create it answers the ResultReceiver the launch put in its "result_receiver"
// extra (which completes the launch's task) and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_OK, null);
        }
        finish();
    }
}
