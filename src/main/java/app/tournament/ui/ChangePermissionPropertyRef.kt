package app.tournament.ui

import app.model.PermissionRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ChangePermissionPropertyRef : MutablePropertyReference1Impl(PermissionRecord::class.java, "isChangePermission", "isChangePermission()Z", 0) {
    /**
     * value must be a non-null Boolean; a null value makes the cast fail.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PermissionRecord).isChangePermission = value as Boolean
    }

    override fun get(receiver: Any?): Any? = (receiver as PermissionRecord).isChangePermission
}

/** The right to change permissions (the canChangePermissions column), as this reference names it. */
private var PermissionRecord.isChangePermission: Boolean
    get() = canChangePermissions
    set(value) {
        canChangePermissions = value
    }
