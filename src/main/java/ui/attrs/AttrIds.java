/*
 * Five static int arrays of attribute ids grouped by name; code that reads entries by index relies
 * on each array's order, so reordering changes what an index returns.
 */
package ui.attrs;

public final class AttrIds {
    public static final int[] attrsPrimary = {16842960, 2130969014, 2130969074, 2130969086, 2130969311, 2130969636, 2130969637,
            2130969638, 2130969639, 2130969640, 2130969680};
    public static final int[] attrsBorder = {16842755, 16843245, 2130968651, 2130969582};
    public static final int[] attrsShape = {16844014, 2130968578, 2130969512, 2130970052};
    public static final int[] attrsSize = {2130969803};
    public static final int[] attrsIcon = {16842753, 16842960, 2130969687};
}
