/*
 * Wraps PreferenceRecord's canEditTournament flag as a mutable property reference named
 * isEditTournament, whose get and set cast the receiver, and the value being set, to the expected
 * types.
 */
package app.tournament.ui

import app.model.PreferenceRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EditTournamentProperty : MutablePropertyReference1Impl(
    PreferenceRecord::class.java,
    "isEditTournament",
    "isEditTournament()Z",
    0
) {
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canEditTournament = value as Boolean
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as PreferenceRecord).canEditTournament
    }
}
