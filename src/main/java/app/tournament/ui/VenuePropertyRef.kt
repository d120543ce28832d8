/*
 * Untyped get and set for a SessionRecord's venue, where set accepts null.
 */
package app.tournament.ui

import app.model.SessionRecord

object VenuePropertyRef {
    fun set(receiver: Any, value: Any?) {
        (receiver as SessionRecord).venue = value as String?
    }

    fun get(receiver: Any): Any? = (receiver as SessionRecord).venue
}
