/*
 * Callback that receives a map of named values through onData, plus an onDone notice.
 */
package app.callback;

import java.util.Map;

public interface DataListener {
	void onData(Map<String, Object> values);
	void onDone();
}
