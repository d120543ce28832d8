package app.tournament.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.scoring.StageStrategy
import app.tournament.ui.MatchesFragment
import app.tournament.ui.TeamsFragment

@Suppress("deprecation")
class TeamPagerAdapter(fm: FragmentManager?, val args: Bundle?, titles: List<String>?, stage: StageStrategy?) : FragmentStatePagerAdapter(fm!!) {
    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: List<String>?
    val tabOffset: Int
    override fun getCount(): Int = titles?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? = titles?.get(position)

    override fun getItem(position: Int): Fragment = fragments[position]

    init {
        this.titles = titles
        // -1 from the stage means no group limit; a missing stage counts as 0.
        tabOffset = stage?.noGroupLimit() ?: 0
        titles?.forEachIndexed { index, _ ->
            if (tabOffset == -1 && index == 0) {
                // If no limit, we also have a teams fragment for the first pool
                fragments.add(TeamsFragment().also { it.arguments = args })
            } else {
                // Every other tab gets its own copy of the arguments with its tab index
                args?.putInt("tab", index + tabOffset)
                val bundle = Bundle()
                // Each fragment gets its own bundle, or all pages would see the last tab value.
                bundle.putAll(args)
                fragments.add(MatchesFragment().also { it.arguments = bundle })
            }
        }
    }
}
