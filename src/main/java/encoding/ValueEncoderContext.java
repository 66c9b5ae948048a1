package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/** ValueEncoderContext allows encoding primitive objects. */
public interface ValueEncoderContext {

    /** Encode a string value. */
    @NonNull
    ValueEncoderContext add(String value) throws IOException;

    /** Encode a boolean value. */
    @NonNull
    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
