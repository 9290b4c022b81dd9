/*
 * Plays a scripted session: touch and back events taken from system properties are merged by time
 * and replayed through a Harness that prints each state change, while the log is streamed to
 * standard out.
 */
package com.welvedex.jumpees;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program under Robolectric (see the README): -Drun.seconds, -Drun.size=WxH,
 * -Drun.touches="x,y,time;..." and -Drun.back="time;..." (times in seconds from the start).
 * Prints the app's log and each change of MainController's state. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Run {
	@Test
	public void run() {
		float seconds = Float.parseFloat(System.getProperty("run.seconds", "10"));
		String size = System.getProperty("run.size", "");
		if (size.matches("\\d+x\\d+")) {
			String[] wh = size.split("x");
			RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp");
		}
		List<float[]> events = new ArrayList<>();
		for (String touch : System.getProperty("run.touches", "").split(";")) {
			String[] v = touch.trim().split(",");
			// The time goes first so that touches and backs sort on the same slot; entries without
			// exactly three values are skipped.
			if (v.length == 3) events.add(new float[] {Float.parseFloat(v[2]), Float.parseFloat(v[0]), Float.parseFloat(v[1])});
		}
		for (String back : System.getProperty("run.back", "").split(";")) {
			if (!back.isBlank()) events.add(new float[] {Float.parseFloat(back.trim())});
		}
		events.sort((a, b) -> Float.compare(a[0], b[0]));
		ShadowLog.stream = System.out;
		Harness harness = new Harness(System.out);
		for (float[] event : events) {
			// Runs up to the event's time; when earlier taps have already passed it, the event
			// fires at once.
			if (event[0] > harness.seconds) harness.run(event[0] - harness.seconds);
			if (event.length == 3) {
				System.out.printf("%7.2f s  touch %.0f,%.0f%n", harness.seconds, event[1], event[2]);
				harness.tap(event[1], event[2]);
			} else {
				System.out.printf("%7.2f s  back%n", harness.seconds);
				harness.back();
			}
		}
		// Runs out whatever remains of run.seconds.
		if (seconds > harness.seconds) harness.run(seconds - harness.seconds);
	}
}
