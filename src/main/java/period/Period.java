/*
 * Period value whose day, month, week and year getters pass fixed slot numbers from PeriodType to
 * getIndexedField on the type held in D. parse turns text into a Period through a formatter
 * object.
 */
package period;

import fb.nf0;

import org.joda.convert.FromString;

/**
 * Period values are read through PeriodType.getIndexedField, which maps a field index to a slot in the stored
 * value array and yields zero for unsupported fields.
 */
public final class Period extends ri.e_2 {
    static {
        new Period();
    }

    public Period() {
        super(0L, null, null);
    }

    public Period(Object obj) {
        super(obj, null, null);
    }

    public Period(int[] values, PeriodType periodType) {
        super(values, periodType);
    }

    @FromString
    public static Period parse(String str) {
        // The formatter comes from f1.a_2.w(), and its f() call runs before h(str); the result of
        // h is handed to the single-argument constructor.
        nf0 formatter = f1.a_2.w();
        formatter.f();
        return new Period(formatter.h(str));
    }

    public int getDays() {
        PeriodType periodType = D;
        int days = PeriodType.DAY_INDEX;
        return periodType.getIndexedField(this, days);
    }

    public int getMonths() {
        PeriodType periodType = D;
        int months = PeriodType.MONTH_INDEX;
        return periodType.getIndexedField(this, months);
    }

    public int getWeeks() {
        PeriodType periodType = D;
        int weeks = PeriodType.WEEK_INDEX;
        return periodType.getIndexedField(this, weeks);
    }

    public int getYears() {
        PeriodType periodType = D;
        int years = PeriodType.MONTH_INDEX;
        // Passes slot 0, the first entry of the index table.
        return periodType.getIndexedField(this, 0);
    }
}
