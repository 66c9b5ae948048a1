/*
 * Parcelable wrapper around one StringIntMap plus a version, which the one-argument constructor
 * sets to 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class NestedMap extends Po.a_2 {

    public static final Parcelable.Creator<NestedMap> CREATOR =
            new NestedMapParcelCreator();

    public final int version;

    public final StringIntMap map;

    public NestedMap(StringIntMap map) {
        this.version = 1;
        this.map = map;
    }

    public NestedMap(
            int version,
            StringIntMap map) {

        this.version = version;
        this.map = map;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int tokenHeader = Po.b_2.s(20293, out);
        Po.b_2.r(out, 1, 4);
        out.writeInt(this.version);
        // The map goes out as field 2 with the caller's flags, after the version as field 1;
        // NestedMapParcelCreator reads back these same field numbers.
        Po.b_2.l(out, 2, this.map, flags, false);
        Po.b_2.t(tokenHeader, out);
    }
}
