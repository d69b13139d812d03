/*
 * Supplies a ViewPager2 with a fixed 100 pages. createFragment ignores position, so every page is
 * a new HarmonogramDayFragment without arguments.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Harmonogram

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pl.zennevio.wymaganiashotokanpzkt.HarmonogramDayFragment

class HarmonogramDaysAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 100
    }

    override fun createFragment(position: Int): Fragment {
        return HarmonogramDayFragment()
    }
}
