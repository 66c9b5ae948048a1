/*
 * Singleton Destination for customer service, with no arguments to pass along.
 */
package account.ui

data object CustomerService : Destination()
