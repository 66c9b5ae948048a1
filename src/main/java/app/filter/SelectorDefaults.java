/*
 * Treats null and "*" alike, returning the wildcard "*" for both and any other string unchanged.
 */
package app.filter;

public interface SelectorDefaults {

    static String orWildcard(String value) {
        return (value == null || "*".equals(value)) ? "*" : value;
    }
}
