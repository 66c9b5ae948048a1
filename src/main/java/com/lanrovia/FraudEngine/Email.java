package com.lanrovia.FraudEngine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.FraudEngine.Interfaces.iOnEmailResult;
import com.lanrovia.FraudEngine.Requests.EmailRequest;
import com.lanrovia.FraudEngine.Results.EmailResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.FraudEngine.Utilities.a_2;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an email check to the mobileemail path and posts the EmailResult to the listener on the
 * main thread. The shared LanroVia strictness is always sent first, before the request's own
 * fields.
 */
public class Email extends a_2 {

    /**
     * The SDK name
     */
    private static final String TAG = "LanroVia";

    /**
     * Perform a fraud check on the provided email.
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    private static void fraudCheck(EmailRequest request, iOnEmailResult listener) throws LanroViaException {
        // When the precheck returns false, nothing is sent and the listener is never called, so
        // the caller gets no result at all.
        if(performPrecheck()) {

            // Any exception while building or sending the request becomes the same
            // connection-failure result as a network error, so the listener still hears back.
            try {
                // Prepare the request post data based on the passed request
                FormBody.Builder body = new FormBody.Builder()
                        .a("strictness", String.valueOf(LanroVia.getInstance().getStrictness()));

                // Add the email request parameters
                prepareRequest(request, body);

                // Send the request and handle the response
                get("mobileemail", body.b(), new Callback() {
                    // handleFailure reposts to the main looper, so the listener runs on the main
                    // thread whatever thread calls this.
                    public final void onFailure(Call call, IOException iOException) {
                        Email.handleFailure(listener);
                    }

                    public final void onResponse(Call call, Response response) throws IOException {
                        Email.handleResponse(listener, call, response);
                    }
                });

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
                Email.handleFailure(listener);
            }
        }
    }

    /**
     * Handle a failure in connection (timeout, etc) and post back to the registered listener
     * @param listener The listener to pass the error-result to
     */
    private static void handleFailure(iOnEmailResult listener) {

        // Create the result
        EmailResult result = new EmailResult();
        // This is the same fixed text that Phone and Proxy use. No raw body is set on this result.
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
     * Handle a successful POST and convert the result to a EmailResult before posting
     * back to the registered listener
     * @param listener The callback listener
     * @param call The original call
     * @param response The valid response
     * @throws IOException if an error is thrown
     */
    private static void handleResponse(iOnEmailResult listener, Call call, Response response) throws IOException {

        // Prepare the result
        EmailResult result = new EmailResult();

        // Get the raw response and convert to a JSON class
        try {
            // The raw body is stored before parsing, so it stays on the result even when a later
            // field throws and the message below is replaced.
            result.setRaw(response.g.q());
            JSONObject data = new JSONObject(result.getRaw());

            // Try to parse out the information
            result.setMessage(data.getString("message"));
            // Every field here is required. getBoolean, getString, getInt and getDouble throw
            // JSONException on a missing or unconvertible key, which drops to the catch. Fields
            // assigned before the failing one keep their values.
            result.setSuccess(data.getBoolean("success"));
            result.setValid(data.getBoolean("valid"));
            result.setTimedOut(data.getBoolean("timed_out"));
            result.setDisposable(data.getBoolean("disposable"));
            result.setFirstName(data.getString("first_name"));
            result.setDeliverability(data.getString("deliverability"));
            result.setSMTPScore(data.getInt("smtp_score"));
            result.setOverallScore(data.getInt("overall_score"));
            result.setCatchAll(data.getBoolean("catch_all"));
            result.setGeneric(data.getBoolean("generic"));
            result.setCommon(data.getBoolean("common"));
            result.setDNSValid(data.getBoolean("dns_valid"));
            result.setHoneypot(data.getBoolean("honeypot"));
            result.setFrequentComplainer(data.getBoolean("frequent_complainer"));
            result.setSuspect(data.getBoolean("suspect"));
            result.setRecentAbuse(data.getBoolean("recent_abuse"));
            // Read as a double and narrowed, so 87.5 becomes 87.5f and 90 becomes 90.0f.
            result.setFraudScore((float)data.getDouble("fraud_score"));
            result.setLeaked(data.getBoolean("leaked"));
            result.setSuggestedDomain(data.getString("suggested_domain"));
            // Only the nested iso string is used, and it must carry a UTC offset because
            // OffsetDateTime.parse rejects a timestamp without one.
            result.setFirstSeen(OffsetDateTime.parse(data.getJSONObject("first_seen").getString("iso")));
            result.setDomainAge(OffsetDateTime.parse(data.getJSONObject("domain_age").getString("iso")));
            result.setSpamTrapScore(data.getString("spam_trap_score"));
            result.setSanitizedEmail(data.getString("sanitized_email"));
            result.setRequestID(data.getString("request_id"));

        } catch (JSONException | DateTimeParseException ex) {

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
     * Run a fraud check on the provided email address
     * @param request The details of the request to send
     * @param listener The callback to pass the results to
     * @throws LanroViaException If the request fails
     */
    public static void performFraudCheck(EmailRequest request, iOnEmailResult listener) throws LanroViaException {
        fraudCheck(request, listener);
    }

    /**
     * Prepare the request by building out the query post data
     * @param request The details of the request to send
     * @param body The body to add query parameters to
     */
    private static void prepareRequest(EmailRequest request, FormBody.Builder body) {

        // Each optional field is sent only when set. A null leaves it out of the form entirely.
        if (request.getEmail() != null) {
            body.a("email", request.getEmail());
        }
        if (request.getFast() != null) {
            // Booleans are sent as the literal text true or false.
            body.a("fast", (request.getFast().booleanValue() ? "true" : "false"));
        }
        if (request.getTimeout() != null) {
            body.a("timeout", String.valueOf(request.getTimeout()));
        }
        if (request.getSuggestDomain() != null) {
            body.a("suggest_domain", (request.getSuggestDomain().booleanValue() ? "true" : "false"));
        }
        if (request.getAbuseStrictness() != null) {
            body.a("abuse_strictness", String.valueOf(request.getAbuseStrictness()));
        }
        // getCustom must not return null. Custom pairs come after the built-in fields, and their
        // names are not checked against them.
        for (Map.Entry<String, String> entry : request.getCustom().entrySet()) {
            body.a(entry.getKey(), entry.getValue());
        }
    }
}
