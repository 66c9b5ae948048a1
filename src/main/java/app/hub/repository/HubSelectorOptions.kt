/*
 * Options type with no members, passed to the HubSelector constructor.
 */
package app.hub.repository

class HubSelectorOptions
