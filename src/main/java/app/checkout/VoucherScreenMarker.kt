/*
 * Empty marker interface in the checkout package, declaring no members.
 */
package app.checkout

interface VoucherScreenMarker
