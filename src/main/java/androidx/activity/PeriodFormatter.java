package androidx.activity;

import android.content.res.Resources;

import org.joda.time.Period;

import ixvelio.app.remove.R;

/**
 * The app's formatter of ISO-8601 billing periods (P3D, P1W, P1M, P1Y) for display, e.g. P1M as
 * "1 month" (R8 moved it into this package). A period that does not parse is shown as it is.
 */
public final class PeriodFormatter {

    private PeriodFormatter() {
    }

    public static String formatPeriod(Resources resources, String isoPeriod) {
        return formatPeriods(resources, isoPeriod, 1);
    }

    /** The length of [cycles] periods, e.g. P1M and 3 as "3 months". */
    public static String formatPeriods(Resources resources, String isoPeriod, int cycles) {
        // A string Joda cannot parse is shown as it is, so a bad period never breaks the price
        // text.
        Period period;
        try {
            period = Period.parse(isoPeriod);
        } catch (IllegalArgumentException e) {
            return isoPeriod;
        }
        // Only the largest non-zero unit is used. Example: P1Y2M with cycles 2 gives "2 years",
        // and the months are dropped.
        if (period.getYears() > 0) {
            return quantity(resources, R.plurals.premium_period_years, period.getYears() * cycles);
        }
        if (period.getMonths() > 0) {
            return quantity(resources, R.plurals.premium_period_months, period.getMonths() * cycles);
        }
        if (period.getWeeks() > 0) {
            return quantity(resources, R.plurals.premium_period_weeks, period.getWeeks() * cycles);
        }
        // With no years, months or weeks, days are used, so P0D gives a count of 0.
        return quantity(resources, R.plurals.premium_period_days, period.getDays() * cycles);
    }

    private static String quantity(Resources resources, int pluralsId, int count) {
        // count is passed twice: once to pick the plural form, once as the format argument.
        return resources.getQuantityString(pluralsId, count, count);
    }
}
