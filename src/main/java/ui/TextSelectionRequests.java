/*
 * Creates an Android text selection request builder for text c between offsets s and e.
 */
package ui;

import android.view.textclassifier.TextSelection;

public final class TextSelectionRequests {
  public static TextSelection.Request.Builder newBuilder(CharSequence c, int s, int e) {
    return new TextSelection.Request.Builder(c, s, e);
  }
}
