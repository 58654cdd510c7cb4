/*
 * Event with an id, a time and extra JSON text, ordered by time so it can be sorted or kept in a
 * priority queue.
 */
package app.event.alarm;

import com.google.gson.annotations.SerializedName;

public class ScheduledEvent implements Comparable<ScheduledEvent> {
    @SerializedName("event_id")
    public int eventId;

    /**
     * The JSON key matches the Java field name.
     */
    @SerializedName("whenElapseMillis")
    public long whenElapseMillis;
    /**
     * Extra data kept as raw JSON text; this class never parses it.
     */
    @SerializedName("extendJson")
    public String extendJson;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public long getWhenElapseMillis() {
        return whenElapseMillis;
    }

    public int getEventId() {
        return eventId;
    }

    public void setWhenElapseMillis(long whenElapseMillis) {
        this.whenElapseMillis = whenElapseMillis;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    @Override
    public int compareTo(ScheduledEvent another) {
        // Explicit comparisons are used rather than subtraction, which could overflow for longs
        // and give the wrong sign. Example: 100 against 250 gives -1, 250 against 100 gives 1.
        // Events with equal times compare as 0 whatever their ids or extras.
        return (whenElapseMillis < another.whenElapseMillis) ? -1 : ((whenElapseMillis == another.whenElapseMillis) ? 0 : 1);
    }
}
