/*
 * Order-again action with no data, held as one shared object instance.
 */
package app.orderagain

data object OnPause : OrderAgainAction
