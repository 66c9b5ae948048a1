/*
 * Turns on text classification in a text selection request builder.
 */
package ui;

import android.view.textclassifier.TextSelection;

public final class TextSelectionClassification {
  public static void enableClassification(TextSelection.Request.Builder builder) {
    builder.setIncludeTextClassification(true);
  }
}
