/*
 * Parcelable map from strings to ints that also keeps a SparseArray from each value back to its
 * key; it is parcelled as a version plus a list of MapEntry objects, and StringIntMapParcelCreator
 * rebuilds it from that list.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class StringIntMap extends Po.a_2 implements To.a_2.b_2<String, Integer> {


    @NonNull
    public static final Parcelable.Creator<StringIntMap> CREATOR =
            new StringIntMapParcelCreator();

    public final int version;

    public final HashMap map;

    // Reverse lookup from value to key.
    public final SparseArray sparseMap;

    public StringIntMap() {
        this.version = 1;
        this.map = new HashMap();
        this.sparseMap = new SparseArray();
    }

    public StringIntMap(
            int version,
            ArrayList entries) {

        this.version = version;
        this.map = new HashMap();
        this.sparseMap = new SparseArray();

        // Entries are applied in list order, so for a repeated key the later entry wins in map,
        // and for a repeated value the later key wins in sparseMap.
        final int count = entries.size();
        for (int i = 0; i < count; i++) {
            MapEntry entry = (MapEntry) entries.get(i);
            map.put(entry.key, entry.value);
            sparseMap.put(entry.value, entry.key);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        int tokenHeader = Po.b_2.s(20293, out);
        Po.b_2.r(out, 1, 4);
        out.writeInt(this.version);

        // Each key becomes a new MapEntry in HashMap iteration order, which is not defined;
        // sparseMap is not written because the list constructor rebuilds it from the same entries.
        final ArrayList list = new ArrayList();

        final HashMap map = this.map;
        final Set keySet = map.keySet();
        for (String key : (Set<String>) keySet) {
            list.add(new MapEntry(key, ((Integer) map.get(key)).intValue()));
        }

        Po.b_2.q(out, 2, list, false);
        Po.b_2.t(tokenHeader, out);
    }
}
