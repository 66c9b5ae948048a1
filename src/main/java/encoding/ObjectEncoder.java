package encoding;

/**
 * ObjectEncoder defines how to encode an instance of the Class that extends this to a format
 * specified by a TContext.
 *
 * @param <T> of encoded objects.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
