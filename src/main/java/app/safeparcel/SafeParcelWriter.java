package app.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Writes tagged fields. Each field starts with an int whose low 16 bits are the field id and whose
 * high 16 bits are the payload size, or 0xffff when a separate length int follows.
 */
public final class SafeParcelWriter {
    public static void writeBooleanObject(@NonNull Parcel parcel, int i, @NonNull Boolean bool) {
        // A null boxed value is omitted entirely, with no header, so a reader sees the field as
        // absent.
        if (bool == null) {
            return;
        }
        // Booleans are written as a 4-byte int, either 1 or 0.
        writeHeader(parcel, i, 4);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(@NonNull Parcel parcel, int i, @NonNull Bundle bundle, boolean z) {
        if (bundle == null) {
            // With z set, a null is written as a header of size 0, so it stays distinguishable
            // from an omitted field; without z nothing is written.
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeBundle(bundle);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeByteArray(@NonNull Parcel parcel, int i, @NonNull byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeByteArray(bArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeByteArrayArray(@NonNull Parcel parcel, int i, @NonNull byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeInt(bArr.length);
        for (byte[] bArr2 : bArr) {
            parcel.writeByteArray(bArr2);
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeDoubleObject(@NonNull Parcel parcel, int i, @NonNull Double d) {
        if (d == null) {
            return;
        }
        writeHeader(parcel, i, 8);
        parcel.writeDouble(d.doubleValue());
    }

    public static void writeFloatObject(@NonNull Parcel parcel, int i, @NonNull Float f) {
        if (f == null) {
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeFloat(f.floatValue());
    }

    public static void writeIBinder(@NonNull Parcel parcel, int i, @NonNull IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeIntArray(@NonNull Parcel parcel, int i, @NonNull int[] iArr, boolean z) {
        if (iArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeIntArray(iArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeIntegerList(@NonNull Parcel parcel, int i, @NonNull List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Each element is unboxed, so a null entry throws NullPointerException partway through
            // the field.
            parcel.writeInt(((Integer) list.get(i2)).intValue());
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeIntegerObject(@NonNull Parcel parcel, int i, @NonNull Integer num) {
        if (num == null) {
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeInt(num.intValue());
    }

    public static void writeLongObject(@NonNull Parcel parcel, int i, @NonNull Long l) {
        if (l == null) {
            return;
        }
        writeHeader(parcel, i, 8);
        parcel.writeLong(l.longValue());
    }

    public static void writeParcelable(@NonNull Parcel parcel, int i, @NonNull Parcelable parcelable, int i2, boolean z) {
        if (parcelable == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcelable.writeToParcel(parcel, i2);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeString(@NonNull Parcel parcel, int i, @NonNull String str, boolean z) {
        if (str == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeString(str);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int i, @NonNull String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStringArray(strArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeStringList(@NonNull Parcel parcel, int i, @NonNull List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStringList(list);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeParcelableArray(@NonNull Parcel parcel, int i, @NonNull Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                // The 1 is a placeholder that is overwritten with the element's byte length once
                // the element is written. A null element keeps the marker 0.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static <T extends Parcelable> void writeTypedList(@NonNull Parcel parcel, int i, @NonNull List<T> list, boolean z) {
        if (list == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            T t = list.get(i2);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                // Elements are always written with flags 0, unlike writeParcelableArray, which
                // passes i2 through.
                t.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * The field id must be below 0x10000, or it spills into the size bits. For example, id 3 with
     * size 4 gives 0x00040003.
     */
    public static void writeHeader(Parcel parcel, int i, int i2) {
        parcel.writeInt((i2 << 16) | i);
    }

    public static int beginObjectHeader(int i, Parcel parcel) {
        // 0xffff in the high half marks a long header. The 0 that follows is a length placeholder,
        // and the returned position is where the payload begins.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int i, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        // i - 4 is the placeholder. Example: a header at 100 with a payload from 108 to 140 writes
        // 32 at 104, and the position returns to 140.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }
}
