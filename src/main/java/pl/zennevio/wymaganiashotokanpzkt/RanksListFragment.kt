/*
 * Lists the ranks of one rank type and leads to the technique list of the rank the user picks.
 * onViewCreated shows a random banner image and sets the action bar title and subtitle. It then
 * reads the rank type id from the arguments and, if the id is non-zero, loads the ranks through
 * DbServices into a RecyclerView backed by MainAdapter. The adapter gets this fragment as its
 * listener, so clicks come back through listen. listen navigates along navigationId and passes the
 * rank id and name in a bundle.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.MainAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka

private const val ARG_PARAM_FEDERATION_NAME = "federation_name"
private const val ARG_PARAM_RANK_TYPE_ID = "rank_type_id"

class RanksListFragment : Fragment(),AdapterListener {

    /**
     * Rank type id taken from the arguments. Bundle.getLong returns 0 for a missing key, so 0
     * means no rank type.
     */
    private var rodzajStopniaId: Long? = null

    /**
     * Navigation action used by listen. It is set in onViewCreated, before the list exists, so it
     * is in place before any click can arrive.
     */
    var navigationId=0
    lateinit var mAdView: ImageView
    /**
     * The adapter is created lazily, on first use in onViewCreated, and holds this fragment as its
     * click listener.
     */
    private val listAdapter by lazy { MainAdapter(this) }
    private var rankList = ArrayList<RecyclerItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rank_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationId=R.id.action_RanksListFragment_to_TechniquesListFragment

        mAdView=view.findViewById(R.id.adView)
        // list of banners
        var bannery: List<Banner>? = Sztuka.BANNERY
        if (bannery != null){
            // get random banner from list
            var banner = Sztuka.getRandomBanner();
            // The image is decoded only when a random banner exists and has picture bytes.
            // Otherwise the ImageView keeps what the layout gave it.
            banner?.zdjecie?.let { bitmapArray ->
               var map:Bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            mAdView.setImageBitmap(map)
            }
        }

        (activity as MainActivity).supportActionBar?.setTitle(getString(R.string.app_name))
        //nazwa podtytułu zależy od tego jaka federacja została wybrana
        var federation=PreferenceHelper.getStringPreference(requireContext(),"FEDERACJA_NAZWA")
        (activity as MainActivity).supportActionBar?.setSubtitle(federation)

        arguments?.let {
            rodzajStopniaId=it.getLong(ARG_PARAM_RANK_TYPE_ID)
        }
        rodzajStopniaId?.let {
            // A zero id, which also covers a missing argument, leaves the RecyclerView without an
            // adapter, so the list stays empty.
            if(it!=0L){
                // With no context the result is null, which later gives an empty list.
                var stopnie=context?.let { DbServices.pobierzListeStopni(it,rodzajStopniaId!!) }
                view?.let { view ->
                    view.findViewById<RecyclerView>(R.id.recyclerrank).apply {
                        val layoutManager = LinearLayoutManager(this.context)
                        this.layoutManager = layoutManager
                        adapter = listAdapter

                    }
                }
                // A new list replaces the old one, so entries from an earlier creation of the view
                // are not carried over.
                rankList=ArrayList();
                stopnie?.let { it.forEach { rankList.add(it) }}
                listAdapter.submitList(rankList)
            }
        }
    }

    override fun listen(click: AdapterClick) {
        // Only Stopien items navigate. Clicks on any other AdapterClick type are ignored.
        when(click){
            is Stopien ->{
                // The rank id is converted with toLong() and sent as rank_id, with the rank name
                // as rank_name.
                var bundle= bundleOf("rank_id" to click.id.toLong(),"rank_name" to click.nazwa )
                findNavController().navigate(navigationId,bundle)
            }
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parametr rodzaj stopnia.
         * @param param2 Parametr nazwa federacji.
         * @return A new instance of fragment RanksListFragment.
         */
        @JvmStatic
        fun newInstance(param1: Long, param2: String) =
            RanksListFragment().apply {
                // The rank type id goes under the key that onViewCreated reads back. The
                // federation name goes under its own key.
                arguments = Bundle().apply {
                    putLong(ARG_PARAM_RANK_TYPE_ID, param1);
                    putString(ARG_PARAM_FEDERATION_NAME, param2);
                }
            }
    }


}
