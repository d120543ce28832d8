package app.util2

import app.model.Organization

/** Whether a tournament is published: its paid sharing time still lies ahead. */
object PermissionUtils {
    @JvmStatic
    fun isAllowed(tournament: Organization): Boolean = tournament.activeTimeStamp > TimeUtils.now()

    @JvmStatic
    fun isPermitted(tournament: Organization): Boolean = isAllowed(tournament)
}
