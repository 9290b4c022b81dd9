package app.util;

import c.b.a.t.a_2;

import java.text.SimpleDateFormat;

/**
 * Holds a shared textCache and a default size of 70.
 */
public class Defaults {
	static {
		new SimpleDateFormat("HH:mm:ss.SSS");
	}
	public static final a_2<String> textCache = new a_2<>();
	
	public static int defaultSize = 70;
}
