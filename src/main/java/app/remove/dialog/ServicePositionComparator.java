/*
 * Sorts SnapService items by ascending position; compareValues places a null position before any
 * other value, and an item of any other type throws a ClassCastException.
 */
package app.remove.dialog;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ixvelio.app.remove.data.SnapService;

public final class ServicePositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T service1, T service2) {
        return ComparisonsKt.compareValues(((SnapService) service1).getPosition(), ((SnapService) service2).getPosition());
    }
}
