/*
 * Wraps another JSON adapter so nulls pass through without reaching it. A JSON null reads as Java
 * null, a Java null writes as JSON null, and other values go to the delegate.
 */
package adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import app.typeinfo.JsonWriter2;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T fromJson(JsonReader reader) {
    if (reader.peek() == JsonReader.Token.NULL) {
      // Consumes the null token so the reader has moved past it before null is returned.
      reader.nextNull();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override
  public final void toJson(JsonWriter2 writer, T value) {
    if (value == null) {
      writer.nullValue();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override
  public final String toString() {
    return delegate + ".nullSafe()";
  }
}
