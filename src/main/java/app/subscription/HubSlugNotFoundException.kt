/*
 * Error with a fixed message that extends Throwable directly, not Exception.
 */
package app.subscription

class HubSlugNotFoundException : Throwable("hubSlug not found")
