/*
 * Holds nine public fields and writes them as id-tagged entries that ParcelableRecordCreator,
 * exposed as CREATOR, reads back into a new instance.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Safe-parcelable record whose nine fields are written under ids 1 to 9.
 */
public final class ParcelableRecord extends Po.a_2
{
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public String title;
    public int count;
    public boolean enabled;
    public String subtitle;
    public String description;
    public String url;
    public String imageUrl;
    public String linkUrl;
    public String label;

    public ParcelableRecord() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n)
    {
        // n is overwritten with the value from Po.b_2.s and handed to Po.b_2.t at the end, so the
        // flags argument has no effect on the output.
        n = Po.b_2.s(20293, parcel);
        Po.b_2.m(parcel, 1, this.title, false);
        // count and enabled are written as raw ints after Po.b_2.r(parcel, id, 4); enabled becomes
        // 1 or 0.
        Po.b_2.r(parcel, 2, 4);
        parcel.writeInt(this.count);
        Po.b_2.r(parcel, 3, 4);
        parcel.writeInt((int)(this.enabled ? 1 : 0));
        Po.b_2.m(parcel, 4, this.subtitle, false);
        Po.b_2.m(parcel, 5, this.description, false);
        Po.b_2.m(parcel, 6, this.url, false);
        Po.b_2.m(parcel, 7, this.imageUrl, false);
        Po.b_2.m(parcel, 8, this.linkUrl, false);
        Po.b_2.m(parcel, 9, this.label, false);
        Po.b_2.t(n, parcel);
    }

    /**
     * Used by ParcelableRecordCreator, which builds with 0 and then assigns every field.
     */
    public ParcelableRecord(int unused) {
    }
}
