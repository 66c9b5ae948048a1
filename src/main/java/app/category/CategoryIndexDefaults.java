/*
 * Holds a single zero constant named as the default index value.
 */
package app.category;

public final class CategoryIndexDefaults {
    public static final int DEFAULT = 0;
}
