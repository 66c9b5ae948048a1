// Stand-in for Adyen Checkout v5's Amount (com.adyen.checkout.components.core.Amount; Adyen Checkout v5 is not
// served by any registry): a currency code and a value in minor units.
package com.adyen.checkout.components.core;

import android.os.Parcel;

import com.adyen.checkout.core.internal.data.model.ModelObject;

import java.util.Objects;

public class Amount extends ModelObject {
    private String currency;
    private long value;

    public Amount() {
        this(null, 0L);
    }

    public Amount(String currency, long value) {
        this.currency = currency;
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public long getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeLong(value);
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source.readString(), source.readLong());
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        return other instanceof Amount && Objects.equals(((Amount) other).currency, currency)
                && ((Amount) other).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(currency, value);
    }
}
