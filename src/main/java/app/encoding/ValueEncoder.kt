/*
 * Acts as a BSON JSON converter that writes either binary values or millisecond dates, chosen by
 * kind. It also carries labelGroups, which names second-round standing rows after first-round
 * groups in plain row order. convert keeps no state apart from kind, while labelGroups loads both
 * rounds' standings again on each call.
 */
package app.encoding

import app.groups.GroupLookup
import app.model3.MatchRound
import app.model.GameRecord
import app.model.StandingRecord
import app.session.ScheduleFactory
import app.util.collections.ListUtils
import io.realm.RealmResults
import org.bson.BsonBinary
import org.bson.json.Converter
import org.bson.json.StrictJsonWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ValueEncoder(val kind: Int) : Converter<Any> {
	override fun convert(data: Any, writer: StrictJsonWriter) {
		// kind 1 expects a BsonBinary; every other kind expects a Long of epoch milliseconds, and
		// any other value fails the cast.
		return when (kind) {
			1 -> {
				val bin = data as BsonBinary
				writer.writeStartObject()
				writer.writeStartObject("\$binary")
				writer.writeString("base64", java.util.Base64.getEncoder().encodeToString(bin.data))
				// The subtype is written as two upper-case hex digits, e.g. 0 becomes 00.
				writer.writeString("subType", String.format("%02X", bin.type))
				writer.writeEndObject()
				writer.writeEndObject()
			}
			else -> {
				val millis = data as Long
				// A new formatter is made per call and pinned to UTC so the trailing Z holds.
				val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
				df.timeZone = TimeZone.getTimeZone("UTC")
				// Inside these fixed millisecond bounds the value is written as an ISO date
				// string; outside them the raw number is kept inside a new Date(...) expression.
				if (millis in -59014396800000..253399536000000) {
					val dateAsISO: String =
						java.lang.String.format("ISODate(\"%s\")", df.format(Date(millis)))
					writer.writeRaw(dateAsISO)
				} else {
					val date = java.lang.String.format("new Date(%d)", millis)
					writer.writeRaw(date)
				}
			}
		}
	}

	fun labelGroups(settings: GameRecord, action: String, isFlipped: Boolean) {
		// Returns without changes unless both group counts are present.
		val groups: Int = settings.numberOfGroups.getOrNull(0) ?: return
		val qualifiers: Int = settings.numberOfGroups.getOrNull(1) ?: return
		val firstRoundTeams: RealmResults<StandingRecord> =
			ScheduleFactory.standings(settings, MatchRound.FIRST, 2)
		val secondRoundTeams: RealmResults<StandingRecord> =
			ScheduleFactory.standings(settings, MatchRound.SECOND, 1)
		var groupCounter = 0
		for (x in 0 until qualifiers) {
			for (y in 0 until groups) {

				// Rows are taken in plain order, so the row index equals x times groups plus y.
				val team: StandingRecord? = secondRoundTeams.getOrNull(groupCounter)
				if (action == "initialize") {
					// Group index starts after the group count, so second round groups follow the
					// first round ones.
					team?.group = groups + x
					team?.groupPosition = y
					// Groups 0..25 are labelled A..Z
					team?.name = (
						java.lang.String.valueOf(x + 1).toString() + ". Group " + (if (y > -1 && y < 26) (y + 65).toChar().toString() else null)
					)
				} else if (action == "update") {
					if (isFlipped) {
						val record: StandingRecord? = GroupLookup.teamAt(firstRoundTeams, y, x)
						team?.name = record?.name
						record?.let { team?.teamId = it.teamId }
					} else {
						team?.name = (
							java.lang.String.valueOf(x + 1).toString() + ". Group " + (if (y > -1 && y < 26) (y + 65).toChar().toString() else null)
						)
					}
				}
				groupCounter++
			}
		}
	}
}
