/*
 * Parcelable holder pairing a Bundle with a list of KeyedBytes entries, each a byte array tagged
 * with a string key. writeToParcel passes id 1 with the bundle and id 2 with the list.
 * BundleWithItemsCreator switches on those ids and rebuilds each entry through KeyedBytes.CREATOR,
 * which is a KeyedBytesCreator.
 */
package app.auth.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BundleWithItems extends Po.a_2 {
    @NonNull
    public static final Parcelable.Creator<BundleWithItems> CREATOR = new BundleWithItemsCreator();
    @Deprecated
    public final Bundle bundle;
    public final List items;

    public BundleWithItems(Bundle bundle, ArrayList items) {
        this.bundle = bundle;
        this.items = items;
        HashMap hashMap = new HashMap();
        // items must be non-null because iterator() is called on it, and every element is cast to
        // KeyedBytes.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            KeyedBytes keyedBytes = (KeyedBytes) it.next();
            hashMap.put(keyedBytes.key, keyedBytes);
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        int k = Po.b_2.s(20293, parcel);
        Po.b_2.b(parcel, 1, this.bundle, false);
        Po.b_2.q(parcel, 2, this.items, false);
        Po.b_2.t(k, parcel);
    }

    public static final class KeyedBytes extends Po.a_2 {
        @NonNull
        public static final Parcelable.Creator<KeyedBytes> CREATOR = new KeyedBytesCreator();
        public final byte[] bytes;
        public final String key;

        public KeyedBytes(byte[] bytes, String key) {
            this.bytes = bytes;
            this.key = key;
        }

        @Override
        public final boolean equals(Object obj) {
            // Only the byte contents decide equality, so entries with equal bytes but different
            // keys are equal. A null argument fails instanceof and gives false.
            if (!(obj instanceof KeyedBytes)) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            KeyedBytes keyedBytes = (KeyedBytes) obj;
            return Arrays.equals(this.bytes, keyedBytes.bytes);
        }

        @Override
        public final int hashCode() {
            // The result is 31 plus Arrays.hashCode(bytes), for example 32 for an empty array, and
            // it ignores the key just as equals does.
            Object[] fields = {Arrays.hashCode(this.bytes)};
            return Arrays.hashCode(fields);
        }

        @Override
        public final void writeToParcel(@NonNull Parcel parcel, int n) {
            int k = Po.b_2.s(20293, parcel);
            Po.b_2.c(parcel, 1, this.bytes, false);
            Po.b_2.m(parcel, 2, this.key, false);
            Po.b_2.t(k, parcel);
        }
    }
}
