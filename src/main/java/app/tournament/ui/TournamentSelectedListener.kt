package app.tournament.ui

/** The header buttons of the tournament screen. */
interface TournamentSelectedListener {
    fun onFinish()
    fun showCreateDialog()
    fun onTeamsSelected()
    fun onRetry()
    fun onDeleteTournamentSelected()
    fun onAddCompetitionSelected()
    fun onUpdateTournament()
}
