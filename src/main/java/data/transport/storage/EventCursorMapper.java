/*
 * Turns each cursor row into one qo.u_2 value. Column 1 is passed to b(), column 2 is converted by
 * Ao.a_2.b, and column 3, when present, is Base64-decoded into builder.b.
 */
package data.transport.storage;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

// Reads the transport contexts from a cursor.
public final class EventCursorMapper implements EventDatabaseStore.Function {
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            qo.l_2.a_2 builder = qo.u_2.a();
            builder.b(cursor.getString(1));
            builder.c = Ao.a_2.b(cursor.getInt(2));
            String extras = cursor.getString(3);
            // A null column leaves the field null without decoding; flag 0 is Base64.DEFAULT.
            builder.b = extras == null ? null : Base64.decode(extras, 0);
            list.add(builder.a());
        }
        return list;
    }
}
