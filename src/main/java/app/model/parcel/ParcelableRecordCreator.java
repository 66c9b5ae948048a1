package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableRecordCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new ParcelableRecord[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.B(parcel);
        String title = null;
        int count = 0;
        boolean enabled = false;
        String subtitle = null;
        String description = null;
        String url = null;
        String imageUrl = null;
        String linkUrl = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.A(header, parcel);
                    continue;
                }
                case '\t': {
                    label = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\b': {
                    linkUrl = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\u0007': {
                    imageUrl = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\u0006': {
                    url = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\u0005': {
                    description = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\u0004': {
                    subtitle = SafeParcelReader.h(header, parcel);
                    continue;
                }
                case '\u0003': {
                    enabled = SafeParcelReader.n(header, parcel);
                    continue;
                }
                case '\u0002': {
                    count = SafeParcelReader.v(header, parcel);
                    continue;
                }
                case '\u0001': {
                    title = SafeParcelReader.h(header, parcel);
                    continue;
                }
            }
        }
        SafeParcelReader.m(end, parcel);
        final ParcelableRecord record = new ParcelableRecord(0);
        record.title = title;
        record.count = count;
        record.enabled = enabled;
        record.subtitle = subtitle;
        record.description = description;
        record.url = url;
        record.imageUrl = imageUrl;
        record.linkUrl = linkUrl;
        record.label = label;
        return record;
    }
}
