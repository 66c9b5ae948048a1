/*
 * Wraps another JSON adapter so that nulls are rejected in both directions. Reading a JSON null or
 * writing a Java null throws JsonDataException naming the current path, and every other value goes
 * straight to the delegate.
 */
package adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import app.typeinfo.JsonWriter2;

import com.squareup.moshi.JsonDataException;

public final class NonNullAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NonNullAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T fromJson(JsonReader reader) {
    // The token is only peeked, so the reader has not moved past the null when the exception is
    // thrown.
    if (reader.peek() == JsonReader.Token.NULL) {
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    } else {
      return delegate.fromJson(reader);
    }
  }

  @Override
  public final void toJson(JsonWriter2 writer, T value) {
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override
  public final String toString() {
    return delegate + ".nonNull()";
  }
}
