/*
 * Sealed root of screen actions; Kotlin requires every implementation to live in this module and
 * package.
 */
package app.orderagain

sealed interface OrderAgainAction
