/*
 * Empty open class with no members and no supertype besides Any.
 */
package app.util.compare

open class ComparisonUtils {
}
