/*
 * A single day page for the schedule pager: it inflates fragment_harmonogram_day without attaching
 * it and, once the view exists, checks the arguments for the "object" key.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

private const val ARG_OBJECT = "object"

class HarmonogramDayFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the pager's fragment machinery attaches the view.
        val rootView = inflater.inflate(R.layout.fragment_harmonogram_day, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.containsKey(ARG_OBJECT) == true) {
        }
    }
}
