/*
 * Exposes SettingsRecord.userCanInsertResults as a mutable property reference, reading and writing
 * it by casting an untyped receiver and value.
 */
package app.tournament.ui

import app.model.SettingsRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserCanInsertResultsProperty : MutablePropertyReference1Impl(
    SettingsRecord::class.java,
    "userCanInsertResults",
    "getUserCanInsertResults()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsRecord).userCanInsertResults

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsRecord).userCanInsertResults = value as Boolean
    }
}
