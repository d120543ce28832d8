/*
 * Lists the SessionRecord matches of one game as schedule rows. Each row has a title, date, venue,
 * referee, two team names and two score columns with one cell per set. getHeaderFlags marks where
 * the round changes from the row before, so a round title appears above the first match of each
 * round; its text comes from the strategy ScheduleFactory picks for the competition. Date, venue,
 * referee and score fields take clicks only when the current user's SettingsRecord allows it, the
 * user owns the tournament, or the isAdmin custom data flag is set. Each holder also keeps the
 * tournament and competition as its sources.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.Organization
import app.model.SessionRecord
import app.model.SettingsRecord
import app.tournament.holder.ItemActionListener
import app.tournament.holder.ScheduleViewHolder
import com.ralvotia.android.R
import io.realm.RealmResults
import io.realm.RealmRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.model3.MatchRound
import app.session.ScheduleFactory
import app.session.SessionManager

class ScheduleAdapter(collection: RealmResults<SessionRecord>?,
                      val tournament: Organization?,
                      val competition: GameRecord?,
                      val roundType: MatchRound?,

                      val itemListener: ItemActionListener):
        RealmRecyclerViewAdapter<SessionRecord, RecyclerView.ViewHolder>(collection, true){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scheduleViewHolder = holder as ScheduleViewHolder
        val match = data?.getOrNull(position)

        match?.let {
            // The flags are rebuilt over the whole collection on each bind, so one bind takes time
            // in proportion to the number of matches.
            val headerIndexes = getHeaderFlags()
            // only the first match of a round shows the round title
            val roundTitle = if (position in 0 until headerIndexes.size && headerIndexes[position]) {
                val roundNumber = data?.get(position)?.maxRanking
                if (competition != null) {
                    // A missing roundType falls back to MatchRound.FIRST, and the match's
                    // maxRanking is passed as the round number.
                    ScheduleFactory.strategyFor(competition).rankingLabel(roundType ?: MatchRound.FIRST, roundNumber)
                } else {
                    null
                }
            } else {
                null
            }

            // The row is filled only when both tournament and competition are present; if either is null, the
            // recycled holder keeps what it showed before.
            if (tournament != null) {
                scheduleViewHolder.scheduleSource = tournament
                if (competition != null) {
                    scheduleViewHolder.resultSource = competition

                    scheduleViewHolder.gameIdText.text = match.title

                    val tempDate = Calendar.getInstance()
                    val dateString = match.date?.let {
                        tempDate.timeInMillis = it
                        // E.g. a timestamp at noon on 5 March in the device time zone gives "05.03
                        // 12:00"; a null date gives an empty string.
                        SimpleDateFormat("dd.MM HH:mm", Locale.ENGLISH).format(tempDate.time)
                    } ?: ""

                    scheduleViewHolder.dateText.text = dateString

                    scheduleViewHolder.venueText.text = match.venue
                    scheduleViewHolder.refereeText.text = match.referee
                    scheduleViewHolder.team1Text.text = match.team1
                    scheduleViewHolder.team2Text.text = match.team2


                    // remove all views from layouts
                    scheduleViewHolder.resultLayout1.removeAllViewsInLayout()
                    scheduleViewHolder.resultLayout2.removeAllViewsInLayout()

                    // set up result layout for number of sets
                    val sets = competition.sets
                    // E.g. sets = 3 adds three cells to each layout; a value of 0 or less adds
                    // none.
                    for (set in 0 until sets) {
                        val score1Input = holder.createScoreInput(holder.resultLayout1)
                        holder.resultLayout1.addView(score1Input)
                        val score2Input = holder.createScoreInput(holder.resultLayout2)
                        holder.resultLayout2.addView(score2Input)
                    }

                    // set the results
                    var setCounter = 0
                    // Scores fill the cells in list order, and a null score shows "-". A score
                    // past the last cell gets a null child, which the safe cast skips. Cells with
                    // no score keep the text they were created with.
                    match.scores?.forEach { set: OptionalScoreRecord ->
                        (holder.resultLayout1.getChildAt(setCounter) as? TextView)?.let { view ->

                            if (set.score1 != null) view.text = set.score1.toString()

                            else view.text = "-"

                        }
                        (holder.resultLayout2.getChildAt(setCounter) as? TextView)?.let { view ->

                            if (set.score2 != null) view.text = set.score2.toString()

                            else view.text = "-"

                        }
                        setCounter++
                    }

                    // the current user's settings record for this game
                    val source = scheduleViewHolder.resultSource
                    val settings = source?.settings

                    // Finds the first settings record whose userId matches the current user's id,
                    // or the empty string when no one is signed in.
                    val mySettings = if (source != null && settings != null) {
                        settings
                                .where()
                                .equalTo("userId", SessionManager.app.currentUser()?.id ?: "")
                                .findFirst() as SettingsRecord?
                    } else {
                        null
                    }

                    // editing is allowed by the settings record, for the organizer's user or for admins
                    val hasEditingPrivilege = mySettings?.userCanInsertResults == true ||
                            (scheduleViewHolder.scheduleSource?.ownerId == SessionManager.app.currentUser()?.id ?: "") ||
                            SessionManager.app.currentUser()?.customData?.get("isAdmin") == true

                    if (hasEditingPrivilege) {
                        // attach click listeners only if the user has privileges
                        scheduleViewHolder.dateText.setOnClickListener { scheduleViewHolder.onDateClicked() }
                        scheduleViewHolder.venueText.setOnClickListener { scheduleViewHolder.onVenueClicked() }
                        scheduleViewHolder.refereeText.setOnClickListener { scheduleViewHolder.onRefereeClicked() }
                        scheduleViewHolder.resultLayout1.setOnClickListener { scheduleViewHolder.onResult1Clicked() }
                        scheduleViewHolder.resultLayout2.setOnClickListener { scheduleViewHolder.onResult2Clicked() }
                    }

                    // The title is shown for the first match of a round and hidden otherwise, so a
                    // recycled holder cannot keep a stale round title.
                    if (roundTitle != null) {
                        scheduleViewHolder.placeText.visibility = View.VISIBLE
                        scheduleViewHolder.placeText.text = roundTitle
                    } else {
                        scheduleViewHolder.placeText.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val headers = getHeaderFlags()
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_schedule, parent, false)
        return ScheduleViewHolder(view, itemListener)
    }

    // marks each position whose round differs from the previous one
    fun getHeaderFlags(): BooleanArray{

        // With null data the array still has one slot, so flags[0] can be set.
        val collectionSize = data?.size?:1
        val flags = BooleanArray(collectionSize)
        flags[0] = true
        for (i in 1 until collectionSize){
            // E.g. rounds 1, 1, 2, 2, 3 give flags true, false, true, false, true.
            val isDifferent = (data?.get(i-1)?.round != data?.get(i)?.round)
            if(isDifferent){
                flags[i]= isDifferent
            }
        }

        return flags
    }




}
