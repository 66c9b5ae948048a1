/*
 * Reports a pending native crash, held on the shared CheckQuantitiesContinuation, to the "rum"
 * feature as an "ndk_crash" event along with the last view event. It then clears both fields. A
 * second run therefore finds nothing pending and returns at once.
 */
package crash.ndk;

import features.Feature;

import com.google.gson.JsonObject;

import sdkcore.CrashReporter;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import telemetry2.InternalLogger;

public final class CrashReportTask implements Runnable {
    public final CheckQuantitiesContinuation report;
    public final CrashReporter sdkCore;

    public CrashReportTask(CheckQuantitiesContinuation checkQuantitiesContinuation, CrashReporter crashReporter) {
        this.report = checkQuantitiesContinuation;
        this.sdkCore = crashReporter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CheckQuantitiesContinuation checkQuantitiesContinuation = this.report;
        CreateCartForItemsBlock createCartForItemsBlock = checkQuantitiesContinuation.pendingCrash;
        // When nothing is pending, the early return leaves lastViewEvent as it is.
        if (createCartForItemsBlock == null) {
            return;
        }
        JsonObject jsonObject = checkQuantitiesContinuation.lastViewEvent;
        // Locale.US keeps the text the same on every device; a signalName of "SIGSEGV" gives "NDK
        // crash detected with signal: SIGSEGV".
        String format = String.format(Locale.US, "NDK crash detected with signal: %s", Arrays.copyOf(new Object[]{createCartForItemsBlock.signalName}, 1));
        // Without a last view event nothing is tracked, but the pending state is still cleared
        // below.
        if (jsonObject != null) {
            Feature feature = this.sdkCore.getFeature("rum");
            if (feature != null) {
                feature.track(MapsKt.e(new Pair("type", "ndk_crash"), new Pair("sourceType", checkQuantitiesContinuation.sourceType), new Pair("timestamp", createCartForItemsBlock.timestamp), new Pair("timeSinceAppStartMs", createCartForItemsBlock.timeSinceAppStartMs), new Pair("signalName", createCartForItemsBlock.signalName), new Pair("stacktrace", createCartForItemsBlock.stacktrace), new Pair("message", format), new Pair("lastViewEvent", jsonObject)));
            } else {
                // When the "rum" feature is not registered, this logs at INFO level and the crash
                // is dropped.
                InternalLogger.LogWriter.log(checkQuantitiesContinuation.internalLogger, InternalLogger.LogLevel.INFO, InternalLogger.Category.USER, AddressSync.logMessage, null, 56);
            }
        }
        // Both fields are reset on every path past the null check, whether or not the crash was
        // tracked.
        checkQuantitiesContinuation.lastViewEvent = null;
        checkQuantitiesContinuation.pendingCrash = null;
    }
}
