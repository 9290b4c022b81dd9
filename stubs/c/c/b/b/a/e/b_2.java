// Stand-in for Play Core's review result receiver, handed to the review dialog activity; it is tied to
// the task (completion) that the dialog's result completes: any result the dialog sends completes it.
package c.c.b.b.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.c.b.b.a.g.n;

public class b_2 extends ResultReceiver {
	public final n<?> completion;

	public b_2(Handler handler, n<?> completion) {
		super(handler);
		this.completion = completion;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		completion.setResult(null);
	}
}
