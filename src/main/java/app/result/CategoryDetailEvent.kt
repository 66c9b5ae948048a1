/*
 * Stateless Outcome subtype. Instances are compared by identity, so separately created events are
 * never equal.
 */
package app.result

class CategoryDetailEvent() : Outcome() {
}
