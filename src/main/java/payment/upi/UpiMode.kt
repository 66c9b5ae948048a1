/*
 * The UPI modes on offer; only the intent mode carries its app items.
 */
package payment.upi

sealed class UpiMode {
    data class Intent(val intentItems: ArrayList<UpiAppItem>) : UpiMode()
    data object Qr : UpiMode()
    data object Vpa : UpiMode()
}
