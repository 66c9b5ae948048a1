package com.lanrovia.FraudEngine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.FraudEngine.Interfaces.iOnProxyResult;
import com.lanrovia.FraudEngine.Requests.ProxyRequest;
import com.lanrovia.FraudEngine.Results.ProxyResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.FraudEngine.Utilities.a_2;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an IP check to the mobileproxy path and posts the ProxyResult to the listener on the main
 * thread. The shared strictness is always sent first.
 */
public class Proxy extends a_2 {

    /**
     * The SDK name
     */
    private static final String TAG = "LanroVia";

    /**
     * Perform a fraud check on the provided IP.
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    private static void fraudCheck(ProxyRequest request, iOnProxyResult listener) throws LanroViaException {

        // When the precheck returns false, nothing is sent and the listener is never called.
        if(performPrecheck()) {

            // Any exception while building or sending the request becomes the connection-failure
            // result, so the listener still hears back.
            try {

                // Prepare the request post data based on the passed request
                FormBody.Builder body = new FormBody.Builder()
                        .a("strictness", String.valueOf(LanroVia.getInstance().getStrictness()));

                // Add the proxy request parameters
                prepareRequest(request, body);

                // Send the request and handle the response
                get("mobileproxy", body.b(), new Callback() {
                    // handleFailure reposts to the main looper before calling the listener.
                    public final void onFailure(Call call, IOException iOException) {
                        Proxy.handleFailure(listener);
                    }

                    public final void onResponse(Call call, Response response) throws IOException {
                        Proxy.handleResponse(listener, call, response);
                    }
                });

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
                Proxy.handleFailure(listener);
            }
        }
    }

    /**
     * Handle a failure in connection (timeout, etc) and post back to the registered listener
     * @param listener The listener to pass the error-result to
     */
    private static void handleFailure(iOnProxyResult listener) {

        // Create the result
        ProxyResult result = new ProxyResult();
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
     * Handle a successful POST and convert the result to a ProxyResult before posting
     * back to the registered listener
     * @param listener The callback listener
     * @param call The original call
     * @param response The valid response
     * @throws IOException if an error is thrown
     */
    private static void handleResponse(iOnProxyResult listener, Call call, Response response) throws IOException {

        // Prepare the result
        ProxyResult result = new ProxyResult();

        // Get the raw response and convert to a JSON class
        try {

            // The raw body is stored first, so it survives a parse failure below.
            result.setRaw(response.g.q());
            JSONObject data = new JSONObject(result.getRaw());

            // Try to parse out the information
            result.setMessage(data.optString("message", "N/A"));
            // Only success is required, and a missing or non-boolean success drops to the catch.
            // Every other field has a default for an absent key.
            result.setSuccess(data.getBoolean("success"));
            // Flags count as true only for the text true, in any case. For example, JSON true
            // gives true, but 1 gives false.
            result.setIsProxy(Boolean.valueOf(data.optString("proxy","false")));
            result.setISP(data.optString("ISP","N/A"));
            result.setOrganization(data.optString("organization","N/A"));
            // The ASN is parsed from its text form, so 12345 gives 12345 and an absent key gives
            // 0.
            result.setASN(Integer.valueOf(data.optString("ASN","0")));
            result.setHost(data.optString("host","N/A"));
            result.setCountryCode(data.optString("country_code", "N/A"));
            result.setCity(data.optString("city", "N/A"));
            result.setRegion(data.optString("region", "N/A"));
            result.setIsCrawler(Boolean.valueOf(data.optString("is_crawler","false")));
            result.setConnectionType(data.optString("connection_type", "N/A"));
            // Coordinates default to 0.0 when absent, which cannot be told apart from a real
            // reading of 0.0.
            result.setLatitude(Float.valueOf(data.optString("latitude","0.0")));
            result.setLongitude(Float.valueOf(data.optString("longitude","0.0")));
            result.setTimezone(data.optString("timezone", "N/A"));
            result.setIsVPN(Boolean.valueOf(data.optString("vpn","false")));
            result.setIsTOR(Boolean.valueOf(data.optString("tor","false")));
            result.setRecentAbuse(Boolean.valueOf(data.optString("recent_abuse","false")));
            result.setBotStatus(Boolean.valueOf(data.optString("bot_status","false")));
            result.setMobile(Boolean.valueOf(data.optString("mobile","false")));
            // The score goes through text, so 75 becomes 75.0f and an absent key gives 0.0f.
            result.setFraudScore(Float.valueOf(data.optString("fraud_score","0.0")));
            result.setOperatingSystem(data.optString("operating_system", "N/A"));
            result.setBrowser(data.optString("browser", "N/A"));
            result.setDeviceModel(data.optString("device_model", "N/A"));
            result.setDeviceBrand(data.optString("device_brand", "N/A"));
            result.setRequestID(data.optString("request_id", "N/A"));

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
     * Run a fraud check on the provided proxy IP
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    public static void performFraudCheck(ProxyRequest request, iOnProxyResult listener) throws LanroViaException {
        fraudCheck(request, listener);
    }

    /**
     * Prepare the request by building out the query post data
     * @param request The details of the request to send
     * @param body The body to add query parameters to
     */
    private static void prepareRequest(ProxyRequest request, FormBody.Builder body) {

        // Each optional field is sent only when set. A null leaves it out of the form.
        if(request.getIP() != null){
            // Set the ip value
            body.a("ip", request.getIP());
        }
        if(request.getUserAgent() != null){
            // Set the user agent string
            body.a("user_agent", request.getUserAgent());
        }
        if(request.getUserLanguage() != null){
            // Set the user language string
            body.a("user_language", request.getUserLanguage());
        }
        // Booleans are sent as the literal text true or false.
        if(request.getFast() != null){

            // Check if we need to set the fast state
            body.a("fast", (request.getFast().booleanValue() ? "true" : "false"));
        }
        if(request.getMobile() != null){

            // Check if we need to treat the request as mobile
            body.a("mobile", (request.getMobile().booleanValue() ? "true" : "false"));
        }
        if(request.getAllowPublicAccessPoints() != null){

            // Check if we need to allow public access points
            body.a("allow_public_access_points", (request.getAllowPublicAccessPoints().booleanValue() ? "true" : "false"));
        }
        if(request.getLighterPenalties() != null){

            // Check if we need to set the lighter penalties flag
            body.a("lighter_penalties", (request.getLighterPenalties().booleanValue() ? "true" : "false"));
        }
        // This is separate from the shared strictness sent first, and each goes under its own
        // name.
        if(request.getTransactionStrictness() != null){
            // Set the transaction strictness
            body.a("transaction_strictness", String.valueOf(request.getTransactionStrictness()));
        }

        // Add any custom parameters
        for (Map.Entry<String, String> entry : request.getCustom().entrySet()) {
            // getCustom must not return null. Custom pairs come last, and their names are not
            // checked against the built-in ones.
            body.a(entry.getKey(), entry.getValue());
        }
    }

}
