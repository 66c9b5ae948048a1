package ui.toolbar;

// Styleable attribute ids of the toolbar
public final class ToolbarAttributes {
    /**
     * Keep the ids in ascending order, since Android's styled-attribute lookup expects them
     * sorted.
     */
    public static final int[] toolbarStyleableIds = new int[]{
            2130969999,
            2130970000,
            2130970001,
            2130970002,
            2130970008
    };
}
