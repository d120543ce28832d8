package app.tournament.ui

import app.model.SessionRecord

/**
 * Reads and writes the referee field of a session record.
 */
internal class RefereeProperty {
    fun setReferee(match: SessionRecord, value: String) {
        match.referee = value
    }
    fun getReferee(match: SessionRecord): String? {
        return match.referee
    }

    companion object {
        /** Sets the referee of a match (receiver a SessionRecord, value a String or null). */
        fun set(receiver: Any, value: Any?) = RefereeProperty().setReferee(receiver as SessionRecord, value as String? ?: "")
    }
}
