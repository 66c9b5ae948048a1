/*
 * Three singleton states, sealed so TextField's supporting-color when stays exhaustive.
 */
package app.textfield

sealed interface ValidationState {
    
    data object None : ValidationState
    
    data object Valid : ValidationState
    
    data object Invalid : ValidationState
}
