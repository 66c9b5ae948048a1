// Stand-in for the co.ixbenia bot-protection SDK (not served by any registry). No protection
// service stands behind it: the builder takes the touch events the app hands it and keeps none.
package co.ixbenia.sdk;

import android.view.MotionEvent;

public class IxbeNiaSDK {
    private IxbeNiaSDK() {
    }

    public static class Builder {
        public void handleTouchEvent(MotionEvent event) {
        }
    }
}
