/*
 * Encoder of last resort that rejects every value by throwing EncodingError with the value's
 * canonical class name.
 */
package app.encoding;

import encoders.EncodingError;
import encoders.ValueEncoder;

public final class MissingEncoder implements ValueEncoder {
    public static final MissingEncoder INSTANCE = new MissingEncoder();

    @Override // encoders.ValueEncoder
    public final void encode(Object obj, Object context) {
        EncoderRegistry.Entry entry = EncoderRegistry.DEFAULT;
        // A null value throws NullPointerException from getClass instead.
        throw new EncodingError("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
