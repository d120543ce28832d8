/*
 * Reads and writes userCanChangePermissions on a SettingsRecord passed as Any, casting both
 * receiver and value.
 */
package app.tournament.ui

import app.model.SettingsRecord

object UserPermissionPropertyRef {
    fun set(receiver: Any, value: Any?) {
        (receiver as SettingsRecord).userCanChangePermissions = value as Boolean
    }

    fun get(receiver: Any): Any = (receiver as SettingsRecord).userCanChangePermissions
}
