package app.tournament.ui

import app.model.PermissionRecord

object ChangePermissionPropertyRef {
    /**
     * value must be a non-null Boolean; a null value makes the cast fail.
     */
    fun set(receiver: Any, value: Any?) {
        (receiver as PermissionRecord).canChangePermissions = value as Boolean
    }

    fun get(receiver: Any): Any = (receiver as PermissionRecord).canChangePermissions
}
