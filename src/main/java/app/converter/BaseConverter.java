/*
 * Gives Joda-Time converters a standard period type for every input object, and a toString naming
 * the supported class or null.
 */
package app.converter;

import org.joda.time.PeriodType;
import org.joda.time.convert.Converter;

public abstract class BaseConverter implements Converter {

    public PeriodType getPeriodType(Object object) {
        return PeriodType.standard();
    }

    @Override
    public String toString() {
        return "Converter[" + (getSupportedType() == null ? "null" : getSupportedType().getName()) + ']';
    }
}
