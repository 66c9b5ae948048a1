/*
 * Declares an empty class that implements CategoryDetailEvent and adds no members.
 */
package api.model.placeholder

class PlaceholderModel : CategoryDetailEvent
