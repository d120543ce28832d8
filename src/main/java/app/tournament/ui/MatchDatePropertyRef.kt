/*
 * Untyped get and set for a SessionRecord's date, where set converts any Number to Long.
 */
package app.tournament.ui

import app.model.SessionRecord

object MatchDatePropertyRef {
    fun set(receiver: Any, value: Any) {
        (receiver as SessionRecord).date = (value as Number).toLong()
    }

    fun get(receiver: Any): Any = (receiver as SessionRecord).date
}
