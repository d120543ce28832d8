/*
 * Reads and writes canChangePermissions on a PreferenceRecord passed as Any, casting both receiver
 * and value.
 */
package app.tournament.ui

import app.model.PreferenceRecord

object ChangePermissionPropertyRef {
    fun set(receiver: Any, value: Any?) {
        (receiver as PreferenceRecord).canChangePermissions = value as Boolean
    }

    fun get(receiver: Any): Any = (receiver as PreferenceRecord).canChangePermissions
}
