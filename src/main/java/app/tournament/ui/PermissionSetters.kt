package app.tournament.ui

import app.model.PreferenceRecord
import app.model.SettingsRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property references and setters of the follower rights switches. */
object IsAddSportProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canAddSport", "getCanAddSport()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canAddSport
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canAddSport = value as Boolean
    }
}

object FourthSettingProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canEditAll", "getCanEditAll()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canEditAll
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canEditAll = value as Boolean
    }
}

class FourthSettingUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        FourthSettingProperty.set(record, enabled)
    }
}

object FifthSettingProperty : MutablePropertyReference1Impl(PreferenceRecord::class.java, "canEditTournament", "getCanEditTournament()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PreferenceRecord).canEditTournament
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreferenceRecord).canEditTournament = value as Boolean
    }
}

class FifthSettingUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        FifthSettingProperty.set(record, enabled)
    }
}

class IsAddSportUpdate : (PreferenceRecord, Boolean) -> Unit {
    override fun invoke(record: PreferenceRecord, enabled: Boolean) {
        IsAddSportProperty.set(record, enabled)
    }
}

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

object ThirdSettingProperty : MutablePropertyReference1Impl(SettingsRecord::class.java, "userCanChangeTeams", "getUserCanChangeTeams()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SettingsRecord).userCanChangeTeams
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SettingsRecord).userCanChangeTeams = value as Boolean
    }
}

class ThirdSettingUpdate : (SettingsRecord, Boolean) -> Unit {
    override fun invoke(record: SettingsRecord, enabled: Boolean) {
        ThirdSettingProperty.set(record, enabled)
    }
}
