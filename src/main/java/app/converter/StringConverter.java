package app.converter;

import format.PeriodParser;
import format.PeriodPrinter;
import formatting.DrawingViewBinding;
import isoformat.IsoPeriodFormats;
import period.PeriodType;
import period.WritablePeriod;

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
    public void parseInto(WritablePeriod periodWriter,
                          Object object, android.support.v4.media.b_2 chrono) {
        // The cast is unconditional, so a non-String object throws ClassCastException.
        String str = (String) object;

        DrawingViewBinding formatter = IsoPeriodFormats.standard();
        // The writer is cleared first so no fields from an earlier value survive the parse.
        periodWriter.clear();
        formatter.checkParser();
        int newPos = ((PeriodParser) formatter.parser).parseInto(periodWriter, str, 0, (Locale) formatter.locale);
        // A negative position means the parse failed, and a smaller non-negative one means
        // trailing text was left. Either way the whole string is rejected.
        if (newPos < str.length()) {
            if (newPos < 0) {
                // Parse again with the period's own type so the formatter can report the failure
                PeriodType type = periodWriter.getPeriodType();
                (type != (PeriodType) formatter.parseType
                        ? new DrawingViewBinding((PeriodPrinter) formatter.printer, (PeriodParser) formatter.parser,
                                (Locale) formatter.locale, type)
                        : formatter).parseMutablePeriod(str);
            }
            // Reached for trailing text, or when the re-parse above returns without throwing.
            throw new IllegalArgumentException("Invalid format: \"" + str + "\"");
        }
    }

    @Override
    public Class<?> getType() {
        return String.class;
    }
}
