/*
 * Declares an empty class with no state or behaviour.
 */
package app.delivery2

class Marker
