/*
 * Parcelable pair of a string key and an int value, tagged with a version that the two-argument
 * constructor sets to 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapEntry extends Po.a_2 {

    public static final Parcelable.Creator<MapEntry> CREATOR =
            new MapEntryParcelCreator();

    public final int version;

    public final String key;

    public final int value;

    public MapEntry(String key, int value) {
        this.version = 1;
        this.key = key;
        this.value = value;
    }

    public MapEntry(
            int version,
            String key,
            int value) {

        this.version = version;
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Version, key and value are written as fields 1, 2 and 3 between the s and t calls; these
        // numbers must match the cases that MapEntryParcelCreator switches on.
        int tokenHeader = Po.b_2.s(20293, out);
        Po.b_2.r(out, 1, 4);
        out.writeInt(this.version);
        Po.b_2.m(out, 2, this.key, false);
        Po.b_2.r(out, 3, 4);
        out.writeInt(this.value);
        Po.b_2.t(tokenHeader, out);
    }
}
