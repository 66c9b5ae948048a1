// Stand-in for Adyen Checkout v5's PaymentMethod (com.adyen.checkout.components.core.PaymentMethod;
// Adyen Checkout v5 is not served by any registry): one entry of the Checkout API's "paymentMethods" list.
package com.adyen.checkout.components.core;

import android.os.Parcel;

import com.adyen.checkout.core.internal.data.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class PaymentMethod extends ModelObject {
    private final String type;
    private final String name;

    public PaymentMethod(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        @Override
        public JSONObject serialize(PaymentMethod modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("name", modelObject.name);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PaymentMethod deserialize(JSONObject jsonObject) {
            // Only "type" and "name" are read here, so any other keys of an entry, such as
            // "brands", are dropped, while the SDK's class keeps them; a key that is missing gives
            // null.
            return new PaymentMethod(jsonObject.optString("type", null), jsonObject.optString("name", null));
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source.readString(), source.readString());
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentMethod && Objects.equals(((PaymentMethod) other).type, type)
                && Objects.equals(((PaymentMethod) other).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }
}
