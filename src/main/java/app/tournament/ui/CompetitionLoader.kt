package app.tournament.ui

import app.data.RealmQueries
import io.realm.Realm

class CompetitionLoader(val fragment: SettingOptionsFragment) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        fragment.realm = realm
        // A null realm leaves both competition and the detached copy null; showSelectedItem still
        // runs, so it must handle nulls.
        fragment.competition = if (realm == null) null else RealmQueries.findGameById(realm, fragment.competitionId)
        val competition = fragment.competition
        // copyFromRealm gives an unmanaged copy that can be edited outside a transaction without
        // touching the stored competition.
        fragment.originalCompetition = if (competition != null && realm != null) realm.copyFromRealm(competition) else null
        fragment.showSelectedItem()
    }
}
