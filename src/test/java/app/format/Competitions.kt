package app.format

import app.model.GameRecord
import app.session.ScheduleFactory
import io.realm.Realm

/** A competition of the format, reset to its defaults, then changed and built as a rebuild does. */
fun build(realm: Realm, type: String, change: (GameRecord) -> Unit = {}): GameRecord {
    lateinit var g: GameRecord
    realm.executeTransaction { r ->
        g = r.createObject(GameRecord::class.java, type + System.nanoTime())
        g.type = type
        val strategy = ScheduleFactory.strategyFor(g)
        // Order matters: reset to the defaults first, then the caller's change, so the change is
        // not overwritten; the build steps come last.
        strategy.reset(g)
        change(g)
        strategy.update(g)
        strategy.prepare(g)
        strategy.configure(g)
    }
    return g
}
