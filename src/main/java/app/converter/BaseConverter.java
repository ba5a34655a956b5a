package app.converter;

import period.PeriodType;

public abstract class BaseConverter implements Converter {

    public PeriodType sanitize(Object object) {
        return PeriodType.standard();
    }

    @Override
    public String toString() {
        // Prints "null" when getType returns null, so toString never throws.
        return "Converter[" + (getType() == null ? "null" : getType().getName()) + ']';
    }
}
