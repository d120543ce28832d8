package app.model

/** A user's rights on a tournament, under the name the permission switches use. */
typealias PermissionRecord = PreferenceRecord
