// Stand-in for Adyen Checkout v5's StoredPaymentMethod (com.adyen.checkout.components.core.StoredPaymentMethod;
// Adyen Checkout v5 is not served by any registry): one entry of the Checkout API's "storedPaymentMethods" list.
package com.adyen.checkout.components.core;

import android.os.Parcel;

import com.adyen.checkout.core.internal.data.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class StoredPaymentMethod extends ModelObject {
    private final String type;
    private final String id;

    public StoredPaymentMethod(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public static final Serializer<StoredPaymentMethod> SERIALIZER = new Serializer<StoredPaymentMethod>() {
        @Override
        public JSONObject serialize(StoredPaymentMethod modelObject) {
            try {
                return new JSONObject().putOpt("type", modelObject.type).putOpt("id", modelObject.id);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public StoredPaymentMethod deserialize(JSONObject jsonObject) {
            // Only "type" and "id" are read here, so a saved card's "name", "brand", "lastFour"
            // and expiry fields are dropped, while the SDK's class keeps them; a key that is
            // missing gives null.
            return new StoredPaymentMethod(jsonObject.optString("type", null), jsonObject.optString("id", null));
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
    }

    public static final Creator<StoredPaymentMethod> CREATOR = new Creator<StoredPaymentMethod>() {
        @Override
        public StoredPaymentMethod createFromParcel(Parcel source) {
            return new StoredPaymentMethod(source.readString(), source.readString());
        }

        @Override
        public StoredPaymentMethod[] newArray(int size) {
            return new StoredPaymentMethod[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        return other instanceof StoredPaymentMethod && Objects.equals(((StoredPaymentMethod) other).type, type)
                && Objects.equals(((StoredPaymentMethod) other).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}
