/*
 * Defines a two-round group format: first-round groups, then intermediate groups, then an
 * elimination stage. The group counts for the two rounds are kept in settings.numberOfGroups at
 * indexes 0 and 1, and most methods read them from there with fallbacks for missing entries. The
 * intermediate round's team count comes from teamsInIntermediate, and the knockout group sizes
 * come from teamsInFinals. prepare builds the first-round matches and then the second-round
 * matches, and stores them all together in the settings. update adds standings tables and per-team
 * placeholder records, then refreshes group labels through GroupLabelRefresher.
 */
package app.format

import app.encoding.GroupLabelRefresher
import app.ranking.GroupPlan
import app.grouping.PageGroupBuilder
import app.model.GameRecord
import app.model.StandingRecord
import app.schedule.GroupRoundState
import app.model3.MatchRound
import app.schedule.RoundParticipants
import app.scoring.StageStrategy
import app.session.ScheduleFactory
import settings.SettingItem
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.DrawRule
import app.tournament.fields.GroupCountSetting
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.PointsSetting
import app.tournament.fields.RankingBasedOnField
import app.tournament.fields.RankingMatchesSetting
import app.tournament.fields.RefereeNameField
import app.tournament.fields.RefereesSetting
import app.tournament.fields.SeedingRule
import app.tournament.fields.SecondLegSetting
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TeamsInFinalsField
import app.tournament.fields.TeamsInIntermediateField
import app.tournament.fields.TimeslotsField
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.VenuesField
import app.util.collections.ListUtils
import app.util2.RoundValidator
import ads.NumberUtils
import ads.Intrinsics
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList

class GroupIntermediateRound : StageStrategy() {
  override fun stageKey(): String = "group_intermediate"

  override fun subtitle(): String {
    return TQApplication.instance.getString(R.string.end_round)
  }

  override fun canActivateSecondStage(): Boolean = true

  override fun stageCount(settings: GameRecord?): Int = 2

  /**
   * Sums the group counts of both rounds; for example, [4, 2] gives 6, and an empty list gives 1 +
   * 0 = 1.
   */
  override fun numberOfGroups(settings: GameRecord): Int {
    val groups = settings.numberOfGroups
    val firstValue = when {
      groups.isNotEmpty() -> groups[0]
      else -> 1
    }
    val secondValue = when {
      groups.size > 1 -> groups[1]
      else -> 0
    }
    return firstValue + secondValue
  }

  /**
   * Element 0 is the first round's team count and element 1 is the intermediate round's, in the
   * same order as numberOfGroups.
   */
  override fun teamsPerGroupList(settings: GameRecord): ArrayList<Int> {
    val counts: ArrayList<Int> = ArrayList()
    counts.add(settings.numberOfTeams)
    counts.add(settings.teamsInIntermediate)
    return counts
  }

  override fun teamCount(settings: GameRecord?): Int =
    when {
      settings != null -> settings.teamsInIntermediate
      else -> 0
    }

  /**
   * Reports the intermediate round's group count (index 1), falling back to 1 when settings is
   * null or the list has no second entry.
   */
  override fun groupCount(settings: GameRecord?): Int {
    return when {
      settings?.numberOfGroups != null -> settings?.numberOfGroups?.getOrNull(1) ?: 1
      else -> 1
    }
  }

  override fun settingRows(): ArrayList<SettingItem> {
    val items = arrayOf(
      BasicGroupRule(),
      TeamCountSetting(),
      GroupCountSetting(),
      SecondLegSetting(),
      TeamsInIntermediateField(),
      SeedingRule(),
      TeamsInFinalsField(),
      RankingMatchesSetting(),
      NumberOfSetsField(),
      PointsSetting(),
      RankingBasedOnField(),
      VenuesField(),
      TimeslotsField(),
      PlayTimeSetting(),
      DrawRule(),
      RefereeNameField(),
      RefereesSetting())

    return ArrayList(listOf(*items))
  }

  /**
   * Counts only the first-round groups, and 0 when settings or the list is missing.
   */
  override fun firstStageTabCount(settings: GameRecord?): Int {
    var count = 0
    val firstValue = settings?.numberOfGroups?.firstOrNull()
    if (firstValue != null) {
      count = firstValue
    }
    return count
  }

  /**
   * The count must match the groups of both rounds together; for example, [4, 2] needs exactly 6.
   * With no first entry the target starts from -1.
   */
  override fun canActivate(settings: GameRecord?, teamCount: Int): Boolean {
    val first = settings?.numberOfGroups?.firstOrNull() ?: -1
    val second = settings?.numberOfGroups?.getOrNull(1) ?: 0
    return teamCount == first + second
  }

  override fun description(): String {
    return TQApplication.instance.getString(R.string.group_intermediate)
  }

  override fun displayName(): String {
    return TQApplication.instance.getString(R.string.group_intermediate_long_description)
  }

  /**
   * The settings argument is not read; the name is the same for every record.
   */
  override fun localizedName(settings: GameRecord): String {
    return TQApplication.instance.getString(R.string.qualifications)
  }

  /**
   * The same name goes to both group rounds, so they always share it.
   */
  override fun applyName(settings: GameRecord, newName: String) {
    RoundValidator.applyRoundName(settings, newName, MatchRound.FIRST)
    RoundValidator.applyRoundName(settings, newName, MatchRound.SECOND)
  }

  override fun configure(settings: GameRecord) {
    RoundValidator.configureRound(settings, MatchRound.FIRST)
    RoundValidator.configureRound(settings, MatchRound.SECOND)
  }

  /**
   * Assigning index 0 requires numberOfGroups to already hold at least one entry, while the second
   * entry is overwritten or appended as needed. The defaults are 16 teams in 4 then 2 groups, 8
   * intermediate teams, and a single finals group of 4.
   */
  override fun reset(settings: GameRecord) {
    settings.numberOfTeams = 16
    settings.numberOfGroups[0] = 4
    if (settings.numberOfGroups.size > 1) {
      settings.numberOfGroups[1] = 2
    } else {
      settings.numberOfGroups.add(2)
    }
    settings.teamsInIntermediate = 8
    settings.teamsInFinals = RealmList(4)
    settings.finalsBreak = 20
  }

  /**
   * Maps a running index over all groups to its round; with [4, 2], indexes 0 to 3 give FIRST, 4
   * and 5 give SECOND, and 6 or more give ELIMINATION.
   */
  override fun stageType(settings: GameRecord?, count: Int): MatchRound {
    val first = settings?.numberOfGroups?.firstOrNull() ?: -1
    val second = settings?.numberOfGroups?.getOrNull(1) ?: 0
    return when {
      count < first -> MatchRound.FIRST
      count < first + second -> MatchRound.SECOND
      else -> MatchRound.ELIMINATION
    }
  }

  /**
   * Builds at most two plans, one per round present in numberOfGroups; the second plan is passed
   * the first-round group count, for example 4 for [4, 2].
   */
  override fun groupPlans(settings: GameRecord?): ArrayList<GroupPlan> {
    val plans: ArrayList<GroupPlan> = ArrayList()
    val groupCount = when {
      settings?.numberOfGroups != null -> settings?.numberOfGroups?.size ?: 0
      else -> 0
    }
    if (groupCount > 0) {
      plans.add(createGroupPlan(settings, 0, 0))
    }
    if (groupCount > 1) {
      val firstCount = when {
        settings?.numberOfGroups != null -> settings?.numberOfGroups?.getOrNull(0) ?: 0
        else -> 0
      }
      plans.add(createGroupPlan(settings, 1, firstCount))
    }
    return plans
  }

  /**
   * The first builder uses the settings as they are for the first round, while the second is set
   * to the intermediate team count and the second-round group count. Its firstTab is set to the
   * number of first-round groups, and its round is set to "SECOND". Both match lists end up in
   * settings.matches, with the first-round matches first.
   */
  override fun prepare(settings: GameRecord) {
    val firstBuilder = PageGroupBuilder(settings)
    val matches = firstBuilder.buildFirstRoundMatches()
    val secondBuilder = PageGroupBuilder(settings)
    val firstGroup = settings.numberOfGroups.getOrNull(0) ?: 0
    val secondGroup = settings.numberOfGroups.getOrNull(1) ?: 0
    secondBuilder.teamCount = settings.teamsInIntermediate
    secondBuilder.groupCount = secondGroup
    secondBuilder.firstTab = firstGroup
    secondBuilder.round = "SECOND"
    matches.addAll(secondBuilder.buildMatches())
    settings.matches.addAll(matches)
    GroupRoundState(settings, true, false)
  }

  /**
   * With 8 intermediate teams, 0 gives no error, 1 is below the minimum, 16 exceeds the limit, 6
   * fails the power-of-two rule, and 8 passes. A null settings makes the limit 0, so any count of
   * 2 or more exceeds it.
   */
  override fun knockoutTeamError(settings: GameRecord?, teamCount: Int): String? {
    val total = when {
      settings != null -> settings.teamsInIntermediate
      else -> 0
    }

    if (teamCount == 0) {
      return null
    }
    if (teamCount < 2) {
      return TQApplication.instance.getString(R.string.minimal_number_two)
    }
    if (teamCount > total) {
      return TQApplication.instance.getString(R.string.teams_exceed)
    }
    return when {
      !NumberUtils.isPowerOfTwo(teamCount) -> {
        TQApplication.instance.getString(R.string.teams_knockout_power_of_two)
      }
      else -> null
    }
  }

  /**
   * Checks one knockout group's proposed size against the intermediate team count. It takes the
   * total of all teamsInFinals entries, swaps this group's current entry for teamCount, and
   * compares the result. For example, with teamsInFinals [4, 4], 8 intermediate teams, index 1 and
   * teamCount 8, the check gives 4 + 8 = 12 > 8, which exceeds the limit. Unlike
   * knockoutTeamError, a count of 0 is rejected, and index must be a valid position in
   * teamsInFinals.
   */
  override fun groupSizeError(settings: GameRecord?, teamCount: Int, index: Int): String? {
    val total = when {
      settings != null -> settings.teamsInIntermediate
      else -> 0
    }
    val teamsPerGroup = when {
      settings != null -> settings.teamsInFinals
      else -> null
    }
    var sum = 0
    val teams = when {
      teamsPerGroup != null -> teamsPerGroup.sum()
      else -> 0
    }
    sum += teams
    val groupValue = when {
      settings != null -> settings.teamsInFinals
      else -> null
    }
    val currentTeams = groupValue?.get(index) ?: 0
    // Teams already placed in the other groups
    val remaining = sum - currentTeams

    if (teamCount < 2) {
      return TQApplication.instance.getString(R.string.minimal_number_two)
    }
    if (remaining + teamCount > total) {
      return TQApplication.instance.getString(R.string.teams_exceed)
    }
    return when {
      !NumberUtils.isPowerOfTwo(teamCount) -> {
        TQApplication.instance.getString(R.string.teams_knockout_power_of_two)
      }
      else -> null
    }
  }

  /**
   * The table from Intrinsics(6) is always appended, and the placeholder and label steps run only
   * when the settings have an id.
   */
  override fun update(settings: GameRecord) {
    settings.standings.addAll(
      Intrinsics(6).createTable(settings))
    val refresher = GroupLabelRefresher(settings)
    val settingsId = settings.id
    var records: RealmList<StandingRecord>? = null
    if (settingsId != null) {
      records = RealmList()
      var i = 0
      val length = refresher.intermediateTeams
      // One placeholder per intermediate-round team, each with teamId set to its index, so teamId
      // runs 0 to length minus 1.
      while (i < length) {
        val placeholder = StandingRecord()
        placeholder.settingsId = settingsId
        placeholder.teamId = i
        placeholder.group = refresher.groupCount
        records.add(placeholder)
        i++
      }
      // The mode is set, the placeholders are added, and secondRoundTeams is filled from the
      // second-round standings, all before the labels are refreshed.
      refresher.mode = "initialize"
      refresher.settings.standings.addAll(records)
      refresher.secondRoundTeams = ScheduleFactory.standings(
        refresher.settings,
        MatchRound.SECOND,
        1)

      refresher.refreshLabels(false)
      // Replaced with an empty list, so the last line adds nothing to the standings when a
      // settings id exists.
      records = RealmList()
    }
    // Null when no settings id exists; nothing extra is added then.
    records?.let { settings.standings.addAll(it) }
  }

  /**
   * Passes the toggle state straight to a fresh refresher, without changing standings or matches.
   */
  override fun onToggle(settings: GameRecord, enabled: Boolean) {
    GroupLabelRefresher(settings).refreshLabels(enabled)
  }

  /**
   * Every list starts with the table title. The FIRST round then adds only group titles, and any
   * other round adds second-round match titles followed by final-round titles.
   */
  override fun tabTitles(settings: GameRecord?, round: MatchRound): List<String> {
    val titles = ArrayList<String>()
    val participants = RoundParticipants(settings, 10)
    titles.add(participants.tableTitle())
    if (round == MatchRound.FIRST) {
      titles.addAll(participants.groupTitles())
      return titles
    }
    titles.addAll(participants.secondMatches())
    titles.addAll(participants.finalRounds())
    return titles
  }
}
