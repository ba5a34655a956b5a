/*
 * Orders services by their position field in ascending order, for use wherever a list of services
 * is sorted.
 */
package app.home.listeners;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ixvelio.app.remove.data.SnapService;

public final class ServicePositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Integer firstPosition = ((SnapService)first).getPosition();
        Integer secondPosition = ((SnapService)second).getPosition();
        // compareValues puts a null position before any non-null one and treats two nulls as
        // equal.
        return ComparisonsKt.compareValues(firstPosition, secondPosition);
    }
}
