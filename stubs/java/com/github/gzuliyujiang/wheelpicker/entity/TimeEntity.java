/*
 * Stand-in for com.github.gzuliyujiang:wheelpicker's TimeEntity (see TimeWheelLayout): the time a
 * picker starts at. The picker has no seconds wheel, so the second is not kept.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    private final int hour;
    private final int minute;

    private TimeEntity(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
