package app.util

import app.model.GameRecord
import app.model.Organization
import app.model.PreferenceRecord
import app.model.SettingsRecord
import app.session.SessionManager

/** The signed-in user's rights on a tournament and a competition. */
object AppScope {
    /** The user's record among the competition's settings, null when the user has none. */
    @JvmStatic
    fun settingsFor(competition: GameRecord): SettingsRecord? {
        // Signed out gives null, so every right in permissionsOf is false.
        val userId = SessionManager.currentUser()?.id ?: return null
        // If the user has several records, the first match wins.
        return competition.settings.firstOrNull { it.userId == userId }
    }

    /** The user's record among the tournament's permissions, null when the user has none. */
    @JvmStatic
    fun preferenceFor(tournament: Organization): PreferenceRecord? {
        val userId = SessionManager.currentUser()?.id ?: return null
        return tournament.permissions.firstOrNull { it.userId == userId }
    }

    /** The four tournament rights, read from the user's permissions record (all false without one). */
    @JvmStatic
    fun permissionsOf(tournament: Organization): Permissions {
        val record = preferenceFor(tournament)
        // The names differ from the record's: canEditSettings comes from canEditAll, canEditTeams
        // from canChangePermissions, and canEditSchedule from canAddSport. With "== true", a
        // missing record or a null value counts as false.
        return Permissions(
            canEditTournament = record?.canEditTournament == true,
            canEditSettings = record?.canEditAll == true,
            canEditTeams = record?.canChangePermissions == true,
            canEditSchedule = record?.canAddSport == true
        )
    }

    class Permissions(
        val canEditTournament: Boolean,
        val canEditSettings: Boolean,
        val canEditTeams: Boolean,
        val canEditSchedule: Boolean
    )
}
