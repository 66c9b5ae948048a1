/*
 * The five ids keep a fixed order: index 0 is R.attr.titleTextAppearance and index 4 is
 * R.attr.toolbarSurfaceStyle.
 */
package ui.toolbar;

import app.R;

// Styleable attribute ids of the toolbar
public final class ToolbarAttributes {
    public static final int[] toolbarStyleableIds = new int[]{
            R.attr.titleTextAppearance,
            R.attr.titleTextColor,
            R.attr.titleTextEllipsize,
            R.attr.titleTextStyle,
            R.attr.toolbarSurfaceStyle
    };
}
