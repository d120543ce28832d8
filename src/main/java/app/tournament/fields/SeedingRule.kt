package app.tournament.fields

import com.ralvotia.android.R

/**
 * Setting for the group count of the intermediate round (GroupIntermediateRound), stored in slot 1 of numberOfGroups; values below one are refused.
 */
class SeedingRule : FinalsSetting(
    R.string.groups_in_intermediate,
    R.string.groups_in_intermediate_long_description,
    R.string.groups_in_intermediate_short_description
)
