/*
 * Payload-free action singleton; no fields, so every reference is the same instance.
 */
package app.orderagain

data object ConsumeOosBottomSheet: OrderAgainAction
