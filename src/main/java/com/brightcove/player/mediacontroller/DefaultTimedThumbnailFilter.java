package com.brightcove.player.mediacontroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Reduces a large list of TimedThumbnail to evenly spaced entries, leaving out the gaps between discontinuous ranges.
 */
public class DefaultTimedThumbnailFilter implements TimedThumbnailFilter {

    /**
     * Lists shorter than this pass through unchanged. Longer lists are resampled to about this
     * many entries.
     */
    public static final int MAX_NUMBER_OF_TIMED_THUMBNAILS = 50;

    private long calculateSingleListDuration(List<TimedThumbnail> timedThumbnailList) {
        long min = getMin(timedThumbnailList);
        long max = getMax(timedThumbnailList);
        // Span from the first start to the last end, which assumes the group is in time order.
        return max - min;
    }

    /**
     * Calculate the total duration of all thumbnails.
     * Discontinuities between ranges are not taken into account.
     *
     * @param ranges Multiple continuous portions of thumbnails
     * @return total duration discarding discontinuities
     */
    private long calculateThumbnailDuration(List<List<TimedThumbnail>> ranges) {
        long total = 0;
        for (List<TimedThumbnail> eachRange : ranges) {
            total += calculateSingleListDuration(eachRange);
        }
        return total;
    }

    private long getMax(List<TimedThumbnail> timedThumbnailList) {
        return timedThumbnailList.get(timedThumbnailList.size() - 1).getEndTime();
    }

    private long getMin(List<TimedThumbnail> timedThumbnailList) {
        return timedThumbnailList.get(0).getStartTime();
    }

    @Override
    public List<TimedThumbnail> filter(List<TimedThumbnail> timedThumbnailList) {
        Objects.requireNonNull(timedThumbnailList, "List of TimedThumbnail cannot be null");
        // A list of exactly 50 still goes through resampling.
        if (timedThumbnailList.size() < MAX_NUMBER_OF_TIMED_THUMBNAILS) {
            return timedThumbnailList;
        }
        List<List<TimedThumbnail>> thumbnailsGroups = splitDiscontinuities(timedThumbnailList);
        long totalDuration = calculateThumbnailDuration(thumbnailsGroups);
        // Example: groups 0–600 and 1000–1400 total 1000, so tick is 20. This is integer division,
        // so a total below 50 gives tick 0.
        long tick = totalDuration / MAX_NUMBER_OF_TIMED_THUMBNAILS;
        List<TimedThumbnail> filteredTimedThumbnailList = new ArrayList<>();
        long previousMax = 0;
        long previousEndTime = 0;
        for (List<TimedThumbnail> eachThumbnailGroup : thumbnailsGroups) {
            // Moves previousEndTime across the gap between groups, so output keeps the gaps. In
            // the example it moves from about 600 to about 1000.
            long groupTickDifference = getMin(eachThumbnailGroup) - previousMax;
            previousMax = getMax(eachThumbnailGroup);
            previousEndTime = previousEndTime + groupTickDifference;
            for (TimedThumbnail eachTimedThumbnail : eachThumbnailGroup) {
                long startTime = eachTimedThumbnail.getStartTime();
                // An input entry is emitted only once its start passes the end of the last emitted
                // range, so dense entries are dropped. Each emitted range is tick wide and reuses
                // that entry's URI.
                if (filteredTimedThumbnailList.size() == 0 || startTime > previousEndTime) {
                    long endTime = previousEndTime + tick;
                    TimedThumbnail splitTimedThumbnail = new TimedThumbnail(previousEndTime, endTime, eachTimedThumbnail.getThumbnailUri());
                    filteredTimedThumbnailList.add(splitTimedThumbnail);
                    previousEndTime = endTime;
                }
            }
        }
        return filteredTimedThumbnailList;
    }

    /**
     * Takes a list of TimedThumbnails and returns a list of list of TimedThumbnails.
     * Each list corresponds to a sublist of a continuous range of TimedThumbnails.
     *
     * @param timedThumbnailList thumbnails to split
     * @return the continuous sublists, in order
     */
    public List<List<TimedThumbnail>> splitDiscontinuities(List<TimedThumbnail> timedThumbnailList) {
        List<List<TimedThumbnail>> output = new ArrayList<>();
        int fromIndex = 0;
        ListIterator<TimedThumbnail> listIterator = timedThumbnailList.listIterator();
        long firstEndTime = -1;
        while (listIterator.hasNext()) {
            int toIndex = listIterator.nextIndex();
            TimedThumbnail timedThumbnail = listIterator.next();
            long startTime = timedThumbnail.getStartTime();
            long endTime = timedThumbnail.getEndTime();
            // A new group starts whenever a start differs from the previous end, so both gaps and
            // overlaps split groups.
            if (firstEndTime != -1 && firstEndTime != timedThumbnail.getStartTime()) {
                // subList returns views backed by the input, so later changes to the input change
                // the groups.
                output.add(timedThumbnailList.subList(fromIndex, toIndex));
                fromIndex = toIndex;
            }
            firstEndTime = timedThumbnail.getEndTime();
        }
        // An empty input yields a single empty sublist.
        output.add(timedThumbnailList.subList(fromIndex, timedThumbnailList.size())); // add last subset
        return output;
    }

}
