/*
 * An order-again action with no payload; as a data object it has one instance.
 */
package app.orderagain

data object OnAgeVerificationConfirmed : OrderAgainAction
