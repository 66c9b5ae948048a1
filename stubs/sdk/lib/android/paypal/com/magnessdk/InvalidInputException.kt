// Stand-in for the PayPal device-data SDK's InvalidInputException: what its collect throws on input it rejects.
package lib.android.paypal.com.magnessdk

class InvalidInputException(message: String) : Exception(message)
