package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/** ObjectEncoderContext allows multiple inline calls to encode fields for an object. */
public interface ObjectEncoderContext {

    /**
     * Adds a field to the object.
     *
     * @param name name of the field.
     * @param value value of the field.
     * @return the context instance.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name, Object value) throws IOException;

    /**
     * Adds a double-precision float field to the object.
     *
     * @param name name of the field.
     * @param value value of the field.
     * @return the context instance.
     */
    @NonNull
    ObjectEncoderContext addDouble(@NonNull FieldDescriptor name, double value) throws IOException;

    /**
     * Adds a 32-bit signed field to the object.
     *
     * @param name name of the field.
     * @param value value of the field.
     * @return the context instance.
     */
    @NonNull
    ObjectEncoderContext addInt(@NonNull FieldDescriptor name, int value) throws IOException;

    /**
     * Adds a 64-bit signed field to the object.
     *
     * @param name name of the field.
     * @param value value of the field.
     * @return the context instance.
     */
    @NonNull
    ObjectEncoderContext addLong(@NonNull FieldDescriptor name, long value) throws IOException;

    /**
     * Adds a boolean field to the object.
     *
     * @param name name of the field.
     * @param value value of the field.
     * @return the context instance.
     */
    @NonNull
    ObjectEncoderContext addBoolean(@NonNull FieldDescriptor name, boolean value)
            throws IOException;
}
