package app.tournament.ui

import app.model.PreferenceRecord
import app.model.SettingsRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property references and setters of the follower rights switches. */
object IsAddSportProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canAddSport", "getCanAddSport()Z", 0) {
    /**
     * The casts throw ClassCastException for a receiver of another type. set also throws it for a
     * non-Boolean value.
     */
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canAddSport
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canAddSport = value as Boolean
    }
}

object CanEditAllProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canEditAll", "getCanEditAll()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canEditAll
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canEditAll = value as Boolean
    }
}

/**
 * Each update writes one flag. If the record is managed by a realm, the call must run inside a
 * write transaction, or Realm throws.
 */
class CanEditAllUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        CanEditAllProperty.set(record, enabled)
    }
}

object CanEditTournamentProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canEditTournament", "getCanEditTournament()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canEditTournament
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canEditTournament = value as Boolean
    }
}

class CanEditTournamentUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        CanEditTournamentProperty.set(record, enabled)
    }
}

class IsAddSportUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        IsAddSportProperty.set(record, enabled)
    }
}

/**
 * This reference and the teams reference below work on SettingsRecord, not PreferenceRecord. Their
 * updates take a SettingsRecord.
 */
class UserCanChangeSettingsUpdate : (SettingsRecord, Boolean) -> Unit {
    override fun invoke(record: SettingsRecord, enabled: Boolean) {
        UserCanChangeSettingsProperty.set(record, enabled)
    }
}

object UserCanChangeSettingsProperty : MutablePropertyReference1Impl(SettingsRecord::class.java, "userCanChangeSettings", "getUserCanChangeSettings()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsRecord).userCanChangeSettings
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsRecord).userCanChangeSettings = value as Boolean
    }
}

object UserCanChangeTeamsProperty : MutablePropertyReference1Impl(SettingsRecord::class.java, "userCanChangeTeams", "getUserCanChangeTeams()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsRecord).userCanChangeTeams
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsRecord).userCanChangeTeams = value as Boolean
    }
}

class UserCanChangeTeamsUpdate : (SettingsRecord, Boolean) -> Unit {
    override fun invoke(record: SettingsRecord, enabled: Boolean) {
        UserCanChangeTeamsProperty.set(record, enabled)
    }
}
