package app.converter;

import org.joda.time.format.PeriodParser;
import org.joda.time.format.PeriodPrinter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.Chronology;
import org.joda.time.convert.PeriodConverter;

import java.util.Locale;

/**
 * Converter for strings.
 */
public class StringConverter
        extends BaseConverter
        implements PeriodConverter {

    /**
     * Singleton instance.
     */
    public static final StringConverter INSTANCE = new StringConverter();

    /**
     * Extracts values from the string into the period writer.
     *
     * @param periodWriter the period writer
     * @param object       the string to parse
     * @param chrono       the chronology to use
     */
    @Override
    public void setInto(ReadWritablePeriod periodWriter,
                          Object object, Chronology chrono) {
        // The cast is unconditional, so a non-String object throws ClassCastException.
        String str = (String) object;

        PeriodFormatter formatter = ISOPeriodFormat.standard();
        // The writer is cleared first so no fields from an earlier value survive the parse.
        periodWriter.clear();
        int newPos = formatter.parseInto(periodWriter, str, 0);
        // A negative position means the parse failed, and a smaller non-negative one means
        // trailing text was left. Either way the whole string is rejected.
        if (newPos < str.length()) {
            if (newPos < 0) {
                // Parse again with the period's own type so the formatter can report the failure
                PeriodType type = periodWriter.getPeriodType();
                formatter.withParseType(type).parseMutablePeriod(str);
            }
            // Reached for trailing text, or when the re-parse above returns without throwing.
            throw new IllegalArgumentException("Invalid format: \"" + str + "\"");
        }
    }

    @Override
    public Class<?> getSupportedType() {
        return String.class;
    }
}
