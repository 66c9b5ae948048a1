/*
 * Effect wrapping a HeaderModel.Static, the static variant of the header model.
 */
package app.orderagain

import app.ui2.HeaderModel

data class Failure(val state : HeaderModel.Static): OrderAgainEffect
