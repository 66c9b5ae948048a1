package com.lanrovia.FraudEngine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lanrovia.FraudEngine.Interfaces.iOnPhoneResult;
import com.lanrovia.FraudEngine.Requests.PhoneRequest;
import com.lanrovia.FraudEngine.Results.PhoneResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.FraudEngine.Utilities.a_2;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a phone check to the mobilephone path. Unlike Email and Proxy, it does not send the shared
 * LanroVia strictness, only the request's own, and it adds a device country when one can be
 * read.
 */
public class Phone extends a_2 {

    /**
     * The SDK name
     */
    private static final String TAG = "LanroVia";

    /**
     * Get the country from the local device, typically when the phone is connected
     * to the network, then fall back to the region set up on phone setup.
     * @param body The body to add query parameters to
     */
    private static void getCountry(FormBody.Builder body){

        // Get the context
        Context context = LanroVia.getInstance().getContext();

        // Any failure here, such as a missing telephony service, skips the country field instead
        // of failing the whole check. The context lookup above sits outside this try, so a failure
        // there reaches the caller's catch instead.
        try {

            // Get the network country (this only returns if the phone is plugged into a network)
            TelephonyManager tm = (TelephonyManager) LanroVia
                    .getInstance()
                    .getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // This is empty when the device is not registered on a network.
            String countryNetwork = tm.getNetworkCountryIso().toUpperCase();

            // Get the local country as input in the settings of the device
            String countryLocal = context.getResources().getConfiguration().getLocales().get(0).getCountry().toUpperCase();

            // Check user settings
            if ((!Objects.equals(countryNetwork, countryLocal)) && !Objects.equals(countryLocal, "")) {
                // The locale country wins when it is set and differs from the network one. For
                // example, network US with locale GB sends GB. An empty locale sends the network
                // value, which may itself be empty.
                body.a("country", countryLocal);
            } else {
                body.a("country", countryNetwork);
            }

        }catch(Exception ex) {
            // The country is optional, so skip it on any failure
        }
    }

    /**
     * Perform a fraud check on the provided phone number.
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    private static void fraudCheck(PhoneRequest request, iOnPhoneResult listener) throws LanroViaException {
        // When the precheck returns false, nothing is sent and the listener is never called.
        if(performPrecheck()) {

            // Any exception while building or sending, including one from getCountry's context
            // lookup, becomes the connection-failure result.
            try {
                // Prepare the request post data based on the passed request
                FormBody.Builder body = new FormBody.Builder();

                // Add the phone request parameters
                prepareRequest(request, body);

                // Send the request and handle the response
                get("mobilephone", body.b(), new Callback() {
                    // handleFailure reposts to the main looper before calling the listener.
                    public final void onFailure(Call call, IOException iOException) {
                        Phone.handleFailure(listener);
                    }

                    public final void onResponse(Call call, Response response) throws IOException {
                        Phone.handleResponse(listener, call, response);
                    }
                });

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
                Phone.handleFailure(listener);
            }
        }
    }

    /**
     * Handle a failure in connection (timeout, etc) and post back to the registered listener
     * @param listener The listener to pass the error-result to
     */
    private static void handleFailure(iOnPhoneResult listener) {

        // Create the result
        PhoneResult result = new PhoneResult();
        result.setMessage("Connection failure. (ID: e00002)");
        result.setSuccess(false);

        // Return the result in the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                listener.onResult(result);
            }
        });
    }

    /**
     * Handle a successful POST and convert the result to a PhoneResult before posting
     * back to the registered listener
     * @param listener The callback listener
     * @param call The original call
     * @param response The valid response
     * @throws IOException if an error is thrown
     */
    private static void handleResponse(iOnPhoneResult listener, Call call, Response response) throws IOException {

        // Prepare the result
        PhoneResult result = new PhoneResult();

        // Get the raw response and convert to a JSON class
        try {
            // The raw body is stored first, so it survives a parse failure below.
            result.setRaw(response.g.q());
            JSONObject data = new JSONObject(result.getRaw());

            // Try to parse out the information
            result.setMessage(data.optString("message", "N/A"));
            // Only success is required, and a missing or non-boolean success drops to the catch.
            // Every other field falls back to its default when its key is absent.
            result.setSuccess(data.getBoolean("success"));
            result.setRequestID(data.optString("request_id", "N/A"));
            result.setFormatted(data.optString("formatted", "N/A"));
            result.setLocalFormat(data.optString("local_format", "N/A"));
            // Flags are read as text and passed through Boolean.valueOf, which is true only for
            // the text true in any case. A JSON true gives true, but 1 or yes gives false.
            result.setValid(Boolean.valueOf(data.optString("valid","false")));
            // Numbers go through their text form, so 85 becomes "85" and then 85.0f. An absent key
            // gives 0.
            result.setFraudScore(Float.valueOf(data.optString("fraud_score","0")));
            result.setRecentAbuse(Boolean.valueOf(data.optString("recent_abuse","false")));
            result.setVoip(Boolean.valueOf(data.optString("VOIP","false")));
            result.setPrepaid(Boolean.valueOf(data.optString("prepaid","false")));
            result.setRisky(Boolean.valueOf(data.optString("risky","false")));
            result.setActive(Boolean.valueOf(data.optString("active","false")));
            result.setCarrier(data.optString("carrier", "N/A"));
            result.setLineType(data.optString("line_type", "N/A"));
            result.setCountry(data.optString("country", "N/A"));
            result.setCity(data.optString("city", "N/A"));
            result.setZipcode(data.optString("zip_code", "N/A"));
            result.setRegion(data.optString("region", "N/A"));
            // The code is parsed from text, so 44 gives 44 and an absent key gives 0.
            result.setDialingCode(Integer.valueOf(data.optString("dialing_code","0")));
            result.setActiveStatus(data.optString("active_status", "N/A"));
            result.setSmsDomain(data.optString("sms_domain", "N/A"));
            result.setUserActivity(data.optString("user_activity", "N/A"));
            result.setMnc(data.optString("mnc", "N/A"));
            result.setMcc(data.optString("mcc", "N/A"));
            result.setLeaked(Boolean.valueOf(data.optString("leaked","false")));
            result.setSpammer(Boolean.valueOf(data.optString("spammer","false")));
            result.setName(data.optString("name", "N/A"));
            result.setTimezone(data.optString("timezone", "N/A"));
            result.setDoNotCall(Boolean.valueOf(data.optString("do_not_call","false")));
            result.setAccurateCountryCode(Boolean.valueOf(data.optString("accurate_country_code","false")));
            result.setSmsEmail(data.optString("sms_email", "N/A"));

        } catch (JSONException | NumberFormatException ex) {

            // There was an error parsing out the data
            result.setMessage("Failure to connect or invalid result. Please contact LanroVia support if this error persists.");
            result.setSuccess(false);
        }

        // Return the result
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                listener.onResult(result);
            }
        });
    }

    /**
     * Run a fraud check on the provided phone number
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    public static void performFraudCheck(PhoneRequest request, iOnPhoneResult listener) throws LanroViaException {
        fraudCheck(request, listener);
    }

    /**
     * Prepare the request by building out the query post data
     * @param request The details of the request to send
     * @param body The body to add query parameters to
     */
    private static void prepareRequest(PhoneRequest request, FormBody.Builder body) {

        // Get the country
        getCountry(body);

        // Get the phone number
        if (request.getPhone() != null) {
            // A null phone is left out of the form.
            body.a("phone", request.getPhone());
        }

        // Check if we have a strictness level to add
        if (request.getStrictness() != null) {
            // Only the request's strictness is sent here. The shared strictness is never added for
            // phone checks.
            body.a("strictness", String.valueOf(request.getStrictness()));
        }

        // Add any custom parameters
        for (Map.Entry<String, String> entry : request.getCustom().entrySet()) {
            // getCustom must not return null. Custom pairs are added last, and their names are not
            // checked against the built-in ones.
            body.a(entry.getKey(), entry.getValue());
        }

    }

}
