/*
 * Presents the schedule as swipeable day pages. onCreateView only inflates the layout that holds
 * the ViewPager2. onViewCreated then builds a HarmonogramDaysAdapter bound to this fragment and
 * attaches it to the pager, which then supplies the pages.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Harmonogram.HarmonogramDaysAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A [Fragment] showing the schedule days in a [ViewPager2].
 */
class HarmonogramViewPagerFragment : Fragment() {

    private lateinit var harmonogramDaysAdapter: HarmonogramDaysAdapter

    private lateinit var viewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_harmonogram_view_pager, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created again for each new view, with this fragment as its host.
        harmonogramDaysAdapter = HarmonogramDaysAdapter(this)
        viewPager = view.findViewById(R.id.pager)
        // The pager displays nothing until this adapter is assigned.
        viewPager.adapter = harmonogramDaysAdapter
    }
}
