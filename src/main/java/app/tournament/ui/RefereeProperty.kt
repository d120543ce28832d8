package app.tournament.ui

import app.model.SessionRecord

/**
 * Reads and writes the referee field of a session record.
 */
internal class RefereeProperty {
    fun setReferee(sr: SessionRecord, value: String) {
        sr.referee = value
    }
    fun getReferee(sr: SessionRecord): String? {
        return sr.referee
    }

    companion object {
        /** Sets the referee of a match (receiver a SessionRecord, value a String or null). */
        fun set(receiver: Any, value: Any?) = RefereeProperty().setReferee(receiver as SessionRecord, value as String? ?: "")
    }
}
