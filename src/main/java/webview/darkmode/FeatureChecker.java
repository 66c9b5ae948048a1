package webview.darkmode;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import webfeatures.ConditionalFeature;
import webfeatures.WebViewApiFeature;

/**
 * Checks whether a WebView feature, looked up by its public name, is supported.
 */
public final class FeatureChecker {


    /**
     * Returns true if any feature with the given name is supported.
     * Throws a RuntimeException if no feature has that name.
     */
    public static boolean isFeatureEnabled(@NonNull String featureName) {

        // Every known feature is gathered on each call, so a lookup scans the whole enum.
        Set<ConditionalFeature> all = new HashSet<>();
        all.addAll(Arrays.asList(WebViewApiFeature.values()));

        Set<ConditionalFeature> matching = new HashSet<>();
        for (ConditionalFeature f : all) {
            if (f.getFeatureName().equals(featureName)) {
                matching.add(f);
            }
        }
        // A name that matches nothing throws, so an unknown name is never reported as unsupported.
        if (matching.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }
        // Several features may share one name; one supported match is enough for true.
        for (ConditionalFeature f : matching) {
            if (f.isSupported()) {
                return true;
            }
        }
        return false;
    }
}
