/*
 * Adds to JSON output an ArrayList getter and a method taking a Context, an f7_2, a j9_2 and a
 * long timestamp.
 */
package bo.app;

import android.content.Context;

import com.braze.models.IPutIntoJson;

import java.util.ArrayList;

public interface m9_2 extends IPutIntoJson {
    ArrayList a();

    void a(Context context, f7_2 categoryEventModel, j9_2 baseEventData, long timestamp);

    @Override
    Object forJsonPut();
}
