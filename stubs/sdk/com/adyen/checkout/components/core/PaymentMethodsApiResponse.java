// Stand-in for Adyen Checkout v5's PaymentMethodsApiResponse
// (com.adyen.checkout.components.core.PaymentMethodsApiResponse; Adyen Checkout v5 is not served by any registry):
// the Checkout API's /paymentMethods answer, parsed from its JSON ("storedPaymentMethods", "paymentMethods").
package com.adyen.checkout.components.core;

import android.os.Parcel;

import com.adyen.checkout.core.internal.data.model.ModelObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentMethodsApiResponse extends ModelObject {
    private final List<StoredPaymentMethod> storedPaymentMethods;
    private final List<PaymentMethod> paymentMethods;

    public PaymentMethodsApiResponse(List<StoredPaymentMethod> storedPaymentMethods, List<PaymentMethod> paymentMethods) {
        this.storedPaymentMethods = storedPaymentMethods;
        this.paymentMethods = paymentMethods;
    }

    public List<StoredPaymentMethod> getStoredPaymentMethods() {
        return storedPaymentMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public static final Serializer<PaymentMethodsApiResponse> SERIALIZER = new Serializer<PaymentMethodsApiResponse>() {
        @Override
        public JSONObject serialize(PaymentMethodsApiResponse modelObject) {
            try {
                JSONObject json = new JSONObject();
                if (modelObject.storedPaymentMethods != null) {
                    JSONArray stored = new JSONArray();
                    for (StoredPaymentMethod method : modelObject.storedPaymentMethods) {
                        stored.put(StoredPaymentMethod.SERIALIZER.serialize(method));
                    }
                    json.put("storedPaymentMethods", stored);
                }
                if (modelObject.paymentMethods != null) {
                    JSONArray methods = new JSONArray();
                    for (PaymentMethod method : modelObject.paymentMethods) {
                        methods.put(PaymentMethod.SERIALIZER.serialize(method));
                    }
                    json.put("paymentMethods", methods);
                }
                return json;
            } catch (JSONException e) {
                // Writing fails with an IllegalStateException in this stub, unlike Adyen Checkout,
                // whose serializers wrap a JSONException in their own ModelSerializationException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PaymentMethodsApiResponse deserialize(JSONObject jsonObject) {
            List<StoredPaymentMethod> stored = null;
            JSONArray storedJson = jsonObject.optJSONArray("storedPaymentMethods");
            if (storedJson != null) {
                stored = new ArrayList<>();
                for (int i = 0; i < storedJson.length(); i++) {
                    stored.add(StoredPaymentMethod.SERIALIZER.deserialize(storedJson.optJSONObject(i)));
                }
            }
            List<PaymentMethod> methods = null;
            JSONArray methodsJson = jsonObject.optJSONArray("paymentMethods");
            if (methodsJson != null) {
                methods = new ArrayList<>();
                for (int i = 0; i < methodsJson.length(); i++) {
                    methods.add(PaymentMethod.SERIALIZER.deserialize(methodsJson.optJSONObject(i)));
                }
            }
            return new PaymentMethodsApiResponse(stored, methods);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SERIALIZER.serialize(this).toString());
    }

    public static final Creator<PaymentMethodsApiResponse> CREATOR = new Creator<PaymentMethodsApiResponse>() {
        @Override
        public PaymentMethodsApiResponse createFromParcel(Parcel source) {
            try {
                return SERIALIZER.deserialize(new JSONObject(source.readString()));
            } catch (JSONException e) {
                // Unreadable parcel JSON also fails with an IllegalStateException here, where
                // Adyen Checkout raises its ModelSerializationException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PaymentMethodsApiResponse[] newArray(int size) {
            return new PaymentMethodsApiResponse[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentMethodsApiResponse
                && Objects.equals(((PaymentMethodsApiResponse) other).storedPaymentMethods, storedPaymentMethods)
                && Objects.equals(((PaymentMethodsApiResponse) other).paymentMethods, paymentMethods);
    }

    @Override
    public int hashCode() {
        return Objects.hash(storedPaymentMethods, paymentMethods);
    }
}
