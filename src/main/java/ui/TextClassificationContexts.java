/*
 * Wraps construction of an Android TextClassificationContext.Builder from a package name and a
 * widget type.
 */
package ui;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassificationContexts {
  public static TextClassificationContext.Builder newBuilder(String pkgName, String widgetType) {
    return new TextClassificationContext.Builder(pkgName, widgetType);
  }
}
