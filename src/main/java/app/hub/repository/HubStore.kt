/*
 * Declares mutable, nullable storage for a hub identifier and coordinates.
 */
package app.hub.repository

import address3.Coordinate

interface HubStore {
    var hubId: String?
    var coordinates: Coordinate?
}
