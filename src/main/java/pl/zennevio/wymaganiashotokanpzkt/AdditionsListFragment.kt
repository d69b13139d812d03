/*
 * Lists additional tools and opens the kata scoreboard when one of them is tapped. When the view
 * is created, it shows a random banner if banners exist and sets the action bar title. It then
 * fills the adapter with a single Additions entry and records the navigation action that listen
 * uses. The adapter reports clicks back to this fragment through AdapterListener.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.MainAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Additions
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka

class AdditionsListFragment : Fragment(), AdapterListener {

    lateinit var mAdView: ImageView
    var navigationId: Int = 0

    /**
     * Lazy, so the adapter is first built in onViewCreated, with this fragment as its click
     * listener.
     */
    private val listAdapter: MainAdapter by lazy { MainAdapter(this) }
    private var additionsList = ArrayList<RecyclerItem>()
    private var additions: List<Additions> = listOf()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_additions_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdView = view.findViewById(R.id.adView)

        if(Sztuka.BANNERY!=null)
        {
            val randomBanner = Sztuka.getRandomBanner()
            // With no banner or no image bytes, the ImageView keeps its layout content.
            randomBanner?.zdjecie?.let {
                // Decodes the whole byte array, from offset 0 to its size, into a bitmap.
                val bitmap = BitmapFactory.decodeByteArray(randomBanner.zdjecie, 0, it.size)
                mAdView.setImageBitmap(bitmap)
            }
        }

        navigationId = R.id.action_AdditionsListFragment_to_KataScoreBoardFragment

        (activity as MainActivity).supportActionBar?.title = getString(R.string.additions)
        with (view.findViewById<RecyclerView>(R.id.recycleradditions)) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // The list holds exactly one entry, with id "1", whose label combines "Kata" with the
        // scoreboard string.
        additions = listOf(Additions("1", "Kata ${getString(R.string.score_board)}", R.drawable.ic_scoreboard_24))

        additionsList = ArrayList()
        for (item in additions) {
            additionsList.add(item)
        }
        try {
            // An exception from submitList is caught and ignored, so the list stays as before.
            listAdapter.submitList(additionsList)
        } catch (e: Exception) {
        }
    }

    override fun listen(click: AdapterClick) {
        // Every Additions click navigates to the same scoreboard action, whichever entry was
        // tapped.
        if(click is Additions) {
            findNavController().navigate(navigationId)
        }
    }
}
