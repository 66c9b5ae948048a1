/*
 * Wraps the preference items in a list that cannot itself be null.
 */
package app.rewards

data class PreferencesData(val items: List<PreferencesItem>)
