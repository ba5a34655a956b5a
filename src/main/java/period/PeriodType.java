/*
 * Describes which duration fields a period carries. iTypes lists the field types, and iIndices
 * maps each fixed slot number to a position in a period's values, with -1 marking an absent field.
 * Equality and hashing depend only on the field types.
 */
package period;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import org.joda.time.DurationFieldType;
import org.joda.time.ReadablePeriod;

public class PeriodType implements Serializable {
    public static PeriodType cStandard;
    public static int MONTH_INDEX;
    public static int WEEK_INDEX;
    public static int DAY_INDEX;
    public static int HOUR_INDEX;
    public static int MINUTE_INDEX;
    public final String iName;
    public final int[] iIndices;
    public final DurationFieldType[] iTypes;

    static {
        new HashMap<>(32);
        // Fixed slot numbers in the standard layout; years use slot 0, and seconds and millis have
        // no named constant.
        MONTH_INDEX = 1;
        WEEK_INDEX = 2;
        DAY_INDEX = 3;
        HOUR_INDEX = 4;
        MINUTE_INDEX = 5;
    }

    public PeriodType(String name, DurationFieldType[] types, int[] indices) {
        this.iName = name;
        this.iTypes = types;
        this.iIndices = indices;
    }

    /**
     * Built lazily and cached in cStandard; the check and assignment are not synchronized, so two threads
     * may each build an equal instance.
     */
    public static PeriodType standard() {
        PeriodType stdType = cStandard;
        if (stdType == null) {
            stdType = new PeriodType("Standard", new DurationFieldType[]{DurationFieldType.years(), DurationFieldType.months(), DurationFieldType.weeks(), DurationFieldType.days(), DurationFieldType.hours(), DurationFieldType.minutes(), DurationFieldType.seconds(), DurationFieldType.millis()}, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
            cStandard = stdType;
        }
        return stdType;
    }

    public int getIndexedField(ReadablePeriod period, int index) {
        // For the standard layout iIndices is {0,...,7}, so DAY_INDEX 3 reads period.getValue(3);
        // an index past the table's end throws ArrayIndexOutOfBoundsException.
        int i = this.iIndices[index];
        return i == -1 ? 0 : period.getValue(i);
    }

    public int indexOf(DurationFieldType type) {
        int i = 0;
        int length = this.iTypes.length;
        while (i < length) {
            // Compares by reference, so only the same DurationFieldType instance matches; an empty
            // type list returns -1.
            if (this.iTypes[i] == type) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public boolean equals(Object periodType) {
        if (this == periodType) {
            return true;
        }
        if (!(periodType instanceof PeriodType)) {
            return false;
        }
        // The name and index table are ignored, so two types with equal field lists compare equal
        // even if they are named differently.
        return Arrays.equals(this.iTypes, ((PeriodType) periodType).iTypes);
    }

    @Override
    public int hashCode() {
        int total = 0;
        int i = 0;
        while (i < this.iTypes.length) {
            // Summing element hashes keeps equal field lists at equal hashes, as equals requires;
            // field order does not change the sum.
            total += this.iTypes[i].hashCode();
            i++;
        }
        return total;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PeriodType[");
        builder.append(this.iName);
        builder.append("]");
        return builder.toString();
    }
}
