package app.tournament.ui

import app.model.PreferenceRecord
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KMutableProperty1

/**
 * Function of arity 2 that sets the Boolean property of ChangePermissionPropertyRef on the given
 * record.
 */
class ChangePermissionsSetter :
    Function2<PreferenceRecord, Boolean, Unit> {
    /**
     * The cast is unchecked; a receiver of another property type fails only on set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(record: PreferenceRecord, value: Boolean) {
        // Writes through the property reference. FetchFollowersTransaction calls this only when a
        // matching record exists.
        ChangePermissionPropertyRef.set(record, value)
    }
}
