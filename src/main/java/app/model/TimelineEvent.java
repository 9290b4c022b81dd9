/*
 * Timeline entry with an id and a start time, marked relative or absolute.
 */
package app.model;

public class TimelineEvent implements Comparable {
	public int eventId;
	public int startTime;
	public boolean relative;

	/**
	 * Orders by startTime ascending, ignoring eventId and relative; the cast throws
	 * ClassCastException for any other type.
	 */
	@Override public int compareTo (Object object) {
		TimelineEvent other = (TimelineEvent)object;
		return startTime < other.startTime ? -1 : startTime > other.startTime ?  1 : 0;
	}

	/**
	 * Yields text such as "id = 3, start at 120 relative".
	 */
	@Override public String toString () {
		return new StringBuilder().append("id = ").append(eventId)
				.append(", start at ").append(startTime)
				.append(relative ? " relative" : " absolute")
				.toString();
	}
}
