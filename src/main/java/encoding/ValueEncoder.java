package encoding;

/**
 * ValueEncoder defines how to encode a primitive value to the format specified by a TContext.
 *
 * @param <T> of encoded objects.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {

}
