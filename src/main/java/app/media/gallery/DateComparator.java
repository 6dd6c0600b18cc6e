/*
 * Orders MediaFile objects newest first by swapping the arguments before comparing their dates, so
 * a file with the larger date value sorts earlier; any other object type fails its cast.
 */
package app.media.gallery;

import kotlin.jvm.internal.Intrinsics;

import hu.peltafen.tablogworker.model.data.MediaFile;

import java.util.Comparator;

/**
 * Compares two media files by their dates.
 */
public final class DateComparator<T>
        implements Comparator {

        @Override
        public final int compare(Object o1, Object o2) {
                MediaFile item1 = (MediaFile) o2;
                MediaFile item2 = (MediaFile) o1;
                return Intrinsics.compare(item1.getDate(), item2.getDate());
        }
}
