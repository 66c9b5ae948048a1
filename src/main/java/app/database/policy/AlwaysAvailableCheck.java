/*
 * Implements AvailabilityCheck so that isAvailable returns true on every call.
 */
package app.database.policy;

public final class AlwaysAvailableCheck implements AvailabilityCheck {
    @Override
    public final boolean isAvailable() {
        return true;
    }
}
