// Stand-in for Eppo's Android feature-flag client (cloud.eppo:android-sdk, not served by any
// registry). There is no flag service behind it: the client starts at once and holds the
// assignments given in the STUB_FLAGS environment variable, a JSON object {flag key: value} (none
// by default); every other lookup answers the caller's default. Only the members the app calls.
package cloud.eppo.android;

import android.app.Application;
import cloud.eppo.api.Attributes;
import cloud.eppo.logging.Assignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public class EppoClient {
    private static EppoClient instance;

    private final JSONObject assignments;

    private EppoClient() {
        String flags = System.getenv("STUB_FLAGS");
        try {
            assignments = new JSONObject(flags == null ? "{}" : flags);
        } catch (JSONException e) {
            throw new IllegalArgumentException("STUB_FLAGS is not a JSON object", e);
        }
    }

    /** The client built by the last {@link Builder#buildAndInit()}; throws before that, as the SDK does. */
    public static EppoClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Eppo SDK has not been initialized");
        }
        return instance;
    }

    public String getStringAssignment(String flagKey, String subjectKey, Attributes attributes, String defaultValue) {
        return assignments.optString(flagKey, defaultValue);
    }

    public int getIntegerAssignment(String flagKey, String subjectKey, Attributes attributes, int defaultValue) {
        return assignments.optInt(flagKey, defaultValue);
    }

    public double getDoubleAssignment(String flagKey, String subjectKey, Attributes attributes, double defaultValue) {
        return assignments.optDouble(flagKey, defaultValue);
    }

    public boolean getBooleanAssignment(String flagKey, String subjectKey, Attributes attributes, boolean defaultValue) {
        return assignments.optBoolean(flagKey, defaultValue);
    }

    public String getJSONStringAssignment(String flagKey, String subjectKey, Attributes attributes, String defaultValue) {
        return assignments.has(flagKey) ? assignments.opt(flagKey).toString() : defaultValue;
    }

    public static class Builder {
        private final Application application;
        private Function1<? super Assignment, Unit> assignmentLogger;

        public Builder(Application application) {
            this.application = application;
        }

        /** Receives an {@link Assignment} for each experiment assignment made (none without a flag service). */
        public Builder assignmentLogger(Function1<? super Assignment, Unit> assignmentLogger) {
            this.assignmentLogger = assignmentLogger;
            return this;
        }

        public EppoClient buildAndInit() {
            instance = new EppoClient();
            return instance;
        }
    }
}
