/*
 * Immutable value describing a span. The start and the end each hold a time in microseconds, a
 * timeline object, an index and a period id, and a duration and a window value complete it. equals
 * and hashCode cover the same ten fields, so instances work as map keys and set members.
 */
package ads;

import java.util.Arrays;

public final class SegmentInfo {
    public final long startTimeUs;
    public final TimelineData startId;
    public final int startIndex;
    public final SourcePeriodId startMedia;
    public final long endTimeUs;
    public final TimelineData endId;
    public final int endIndex;
    public final SourcePeriodId endMedia;
    public final long durationUs;
    public final long windowUs;


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so null or an object of any other type gives false before any
        // cast.
        if (object != null && SegmentInfo.class == object.getClass()) {
            SegmentInfo segmentInfo = (SegmentInfo) object;
            // Primitives are compared first and the nullable references last through
            // ObjectUtil.areEqual.
            return this.startTimeUs == segmentInfo.startTimeUs &&
            this.startIndex == segmentInfo.startIndex &&
            this.endTimeUs == segmentInfo.endTimeUs &&
            this.endIndex == segmentInfo.endIndex &&
            this.durationUs == segmentInfo.durationUs &&
            this.windowUs == segmentInfo.windowUs &&
            ObjectUtil.areEqual(this.startId, segmentInfo.startId) &&
            ObjectUtil.areEqual(this.startMedia, segmentInfo.startMedia) &&
            ObjectUtil.areEqual(this.endId, segmentInfo.endId) &&
            ObjectUtil.areEqual(this.endMedia, segmentInfo.endMedia);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes all ten fields in declaration order; primitives are boxed, and a null reference
        // contributes 0 through Arrays.hashCode, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTimeUs), this.startId, Integer.valueOf(this.startIndex), this.startMedia, Long.valueOf(this.endTimeUs), this.endId, Integer.valueOf(this.endIndex), this.endMedia, 
            Long.valueOf(this.durationUs), Long.valueOf(this.windowUs)});
    }

    /**
     * Stores each argument as given, without range or null checks.
     */
    public SegmentInfo(long startTimeUs, TimelineData startId, int startIndex, SourcePeriodId startMedia, long endTimeUs, TimelineData endId, int endIndex, SourcePeriodId endMedia, long durationUs, long windowUs) {
        this.startTimeUs = startTimeUs;
        this.startId = startId;
        this.startIndex = startIndex;
        this.startMedia = startMedia;
        this.endTimeUs = endTimeUs;
        this.endId = endId;
        this.endIndex = endIndex;
        this.endMedia = endMedia;
        this.durationUs = durationUs;
        this.windowUs = windowUs;
    }
}
