/*
 * A function object that sets a SettingsRecord's userCanChangePermissions through
 * UserPermissionPropertyRef.
 */
package app.tournament.ui

import app.model.SettingsRecord

class PermissionSetterRef : (SettingsRecord, Boolean) -> Unit {
    override fun invoke(settings: SettingsRecord, value: Boolean) {
        UserPermissionPropertyRef.set(settings, value)
    }
}
