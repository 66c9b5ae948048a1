/*
 * Writes a boolean through the given Moshi adapter and then calls writer.name(name), so the name
 * reaches the writer after the value.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class BooleanFieldBinder {

   public static void bind(boolean value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
      adapter.toJson(writer, value);
      writer.name(name);
   }
}
