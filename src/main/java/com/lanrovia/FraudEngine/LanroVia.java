package com.lanrovia.FraudEngine;

import android.app.Activity;
import android.content.Context;

import com.lanrovia.FraudEngine.Utilities.LanroViaException;

/**
 * Manage API access parameters and defaults.
 */
public class LanroVia {

    /**
     * Singleton instance for the class
     */
    public static LanroVia instance;

    /**
     * The strictness of processing
     */
    public Integer strictness = 0;

    /**
     * Whether location may be requested
     */
    public boolean allowLocationRequest = false;

    /**
     * Whether to capture the advertising ID
     */
    public boolean captureAdvertisingID = true;

    /**
     * Custom API endpoint
     */
    public String customEndpoint;

    /**
     * Activity of the invoking application
     */
    public Activity activity;

    /**
     * You must have an API key for your account on LanroVia
     */
    public String appKey;

    /**
     * Gets the only instance of the class
     * @return LanroVia
     */
    public static LanroVia getInstance() {
        // Created lazily on the first call. Email, Phone and Proxy all read their settings from
        // this one shared instance.
        if (instance == null) {
            instance = new LanroVia();
        }
        return instance;
    }

    /**
     * @return getActivity
     */
    public Activity getActivity() { return this.activity; }

    /**
     * @return getAllowLocationRequest
     */
    public boolean getAllowLocationRequest() { return this.allowLocationRequest; }

    /**
     * @return getAppKey
     */
    public String getAppKey() { return this.appKey; }

    /**
     * @return getCaptureAdvertisingID
     */
    public boolean getCaptureAdvertisingID() { return this.captureAdvertisingID; }

    /**
     * @return Context
     */
    public Context getContext() { return this.activity.getApplicationContext(); }

    /**
     * @return getCustomEndpoint
     */
    public String getCustomEndpoint() { return this.customEndpoint; }

    /**
     * @return getStrictness
     */
    public Integer getStrictness() { return this.strictness; }

    /**
     * @param activity The application activity
     */
    public void setActivity(Activity activity) { this.activity = activity; }

    /**
     * @param allowLocationRequest The value to set
     */
    public void setAllowLocationRequest(Boolean allowLocationRequest) {
        // Unboxing means a null argument throws NullPointerException.
        this.allowLocationRequest = allowLocationRequest.booleanValue();
    }

    /**
     * @param appKey The value to set
     */
    public void setAppKey(String appKey) throws LanroViaException {
        // Only the length is checked, and it must be exactly 64 characters. A 63- or 65-character
        // key throws and the previous key stays, while a null key throws NullPointerException.
        // Assigning the public field directly skips this check.
        if (appKey.length() != 64)
            throw new LanroViaException("Invalid API key.");
        this.appKey = appKey;
    }

    /**
     * @param captureAdvertisingID The value to set
     */
    public void setCaptureAdvertisingID(Boolean captureAdvertisingID) {
        // Unboxing means a null argument throws NullPointerException.
        this.captureAdvertisingID = captureAdvertisingID.booleanValue();
    }

    /**
     * @param customEndpoint The value to set
     */
    public void setCustomEndpoint(String customEndpoint) { this.customEndpoint = customEndpoint; }

    /**
     * @param strictness The value to set
     */
    public void setStrictness(Integer strictness) { this.strictness = strictness; }
}
