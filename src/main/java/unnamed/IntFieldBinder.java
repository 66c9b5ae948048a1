package unnamed;

import com.squareup.moshi.JsonAdapter;
import app.typeinfo.JsonWriter2;

public final class IntFieldBinder {

   public static void bind(int value, JsonAdapter adapter, JsonWriter2 writer, String name) {
      // The value goes through the adapter first, and only then is the name written.
      adapter.write(writer, value);
      writer.writeName(name);
   }
}
