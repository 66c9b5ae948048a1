package webview.darkmode;

import android.webkit.WebSettings;

/**
 * Forces dark rendering on a WebView's settings.
 */
public final class DarkModeHelper {

    /**
     * Sets FORCE_DARK_ON every time, with no feature or version check of its own.
     */
    public static void enableForceDark(WebSettings webSettings) {
        webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
    }
}
