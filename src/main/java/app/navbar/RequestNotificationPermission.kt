/*
 * Effect with no payload that asks the nav bar screen to request notification permission.
 */
package app.navbar

data object RequestNotificationPermission : NavBarEffect
