/*
 * Holds timed thumbnails, filtered and sorted by start time, and answers which thumbnail covers a
 * given time. The constructor copies the filter's output, sorts it and records the overall start
 * and end. get checks those bounds first and then scans the list in order. Equality and hashing
 * use the list and both bounds.
 */
package com.brightcove.player.mediacontroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class DefaultThumbnailDocument implements ThumbnailDocument {

    private final long globalEndTime;

    private final long globalStartTime;

    private final List<TimedThumbnail> timedThumbnailList;

    /**
     * Orders by start time only; entries with equal starts compare as 0, and Collections.sort is
     * stable, so they keep their filtered order.
     */
    public static class StartTimeComparator implements Comparator<TimedThumbnail> {

        @Override
        public int compare(TimedThumbnail left, TimedThumbnail right) {
            if (left.getStartTime() < right.getStartTime()) {
                return -1;
            }
            if (left.getStartTime() > right.getStartTime()) {
                return 1;
            }
            return 0;
        }

    }

    public DefaultThumbnailDocument(List<TimedThumbnail> timedThumbnails, TimedThumbnailFilter timedThumbnailFilter) {
        Objects.requireNonNull(timedThumbnails, "TimedThumbnail list cannot be null");
        Objects.requireNonNull(timedThumbnailFilter, "TimedThumbnailFilter cannot be null");
        this.timedThumbnailList = new ArrayList<>(timedThumbnailFilter.filter(timedThumbnails));
        // This sorts the copied list by start time. The global bounds
        // come from its first start and last end.
        Collections.sort(timedThumbnailList, new StartTimeComparator());
        if (timedThumbnailList.isEmpty()) {
            // -1 marks an empty document; get returns EMPTY for any time because the list has
            // nothing to match.
            globalStartTime = -1;
            globalEndTime = -1;
        } else {
            globalStartTime = timedThumbnailList.get(0).getStartTime();
            // The end bound is the end time of the entry that starts last.
            globalEndTime = timedThumbnailList.get(timedThumbnailList.size() - 1).getEndTime();
        }
    }

    private boolean isWithinTimeBoundaries(long timeForPreview, long boundariesStartTime, long boundariesEndTime) {
        // Both ends are inclusive, so a time equal to one entry's end and the next entry's start
        // matches the earlier entry, which the scan finds first. For ranges 0–10 and 10–20, time
        // 10 gives the first.
        return timeForPreview >= boundariesStartTime && timeForPreview <= boundariesEndTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DefaultThumbnailDocument other = (DefaultThumbnailDocument) obj;
        return globalStartTime == other.globalStartTime
                && globalEndTime == other.globalEndTime
                && timedThumbnailList.equals(other.timedThumbnailList);
    }

    @Override
    public TimedThumbnail get(long timeForPreview) {
        TimedThumbnail timedThumbnail = TimedThumbnail.EMPTY;
        if (isWithinTimeBoundaries(timeForPreview, globalStartTime, globalEndTime)) {       // Optimization for case where time is outside of total range.
            for (TimedThumbnail eachTimedThumbnail : timedThumbnailList) {
                if (isWithinTimeBoundaries(timeForPreview, eachTimedThumbnail.getStartTime(), eachTimedThumbnail.getEndTime())) {
                    timedThumbnail = eachTimedThumbnail;
                    break;
                }
            }
        }
        return timedThumbnail;
    }

    @Override
    public List<TimedThumbnail> getAll() {
        // Returns the internal list itself; DefaultPreviewLoader picks its prefetch entries from
        // it.
        return timedThumbnailList;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timedThumbnailList, globalStartTime, globalEndTime);
    }

}
