/*
 * Account-screen event for a tap on the debug item; no data.
 */
package account.ui

data object OnDebugItemClicked : ProductDetailTracking
