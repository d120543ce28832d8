/*
 * Realm module listing nine model classes, from Organization through SettingsRecord, as one schema
 * unit that a Realm configuration can include to store these tournament records.
 */
package com.ralvotia.android.realm

import app.model.OptionalScoreRecord
import app.model.GameRecord
import app.model.SessionRecord
import app.model.StandingRecord
import app.model.Organization
import app.model.ScoreRecord
import app.model.TagRecord
import app.model.PreferenceRecord
import app.model.SettingsRecord
import io.realm.annotations.RealmModule

@RealmModule(classes = [Organization::class, GameRecord::class, SessionRecord::class, StandingRecord::class, OptionalScoreRecord::class, ScoreRecord::class, TagRecord::class, PreferenceRecord::class, SettingsRecord::class])
class TournamentModule
