/*
 * Action with no payload, dispatched when the prime banner reports a click.
 */
package app.navbar

data object PrimeBannerClicked : NavBarAction
