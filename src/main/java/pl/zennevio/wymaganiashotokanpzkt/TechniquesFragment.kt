/*
 * Shows the techniques of one rank as a list. newInstance writes a rank id and name into the
 * arguments. onViewCreated puts the name in the action bar title, loads that rank's Technika
 * objects through DbServices and flattens them into RecyclerItem rows grouped by rodzaj, with each
 * group led by its rodzaj row, then hands the rows to MainAdapter. The adapter reports clicks back
 * to listen, which opens the details screen for a clicked Technika. A random banner image is shown
 * above the list when one is available.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.MainAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika

private const val ARG_PARAM_RANK_ID = "rank_id"
private const val ARG_PARAM_RANK_NAME = "rank_name"

class TechniquesFragment : Fragment(), AdapterListener {

    /**
     * Created on first use with this fragment as its AdapterListener, so row clicks arrive in
     * listen.
     */
    private val listAdapter: MainAdapter by lazy { MainAdapter(this) }
    /**
     * Stays null when there are no arguments; a value of 0 is also treated as no rank by the check
     * before loading.
     */
    private var stopnienId: Long? = null
    lateinit var mAdView: ImageView
    // Lista items
    private var techniqueList: ArrayList<RecyclerItem> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(param1: Long, param2: String) =
            TechniquesFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PARAM_RANK_ID, param1)
                    putString(ARG_PARAM_RANK_NAME, param2)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_techniques_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdView = view.findViewById<ImageView>(R.id.adView)
        // The banner is set only when Sztuka.BANNERY is non-null and the picked banner carries
        // image bytes; otherwise the ImageView keeps whatever the layout gives it.
        if (Sztuka.BANNERY != null) {
            val banery_random = Sztuka.getRandomBanner()
            if (banery_random?.zdjecie != null) {
                var imageData: ByteArray? = banery_random?.zdjecie
                var bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData!!.size)
                mAdView.setImageBitmap(bmp)
            }
        }

        arguments?.let {
            // Bundle.getLong returns 0 for a missing key, which the check below then treats as no
            // rank, so nothing is loaded.
            stopnienId = it.getLong(ARG_PARAM_RANK_ID)
            var stopien_name = it.getString(ARG_PARAM_RANK_NAME)
            (activity as MainActivity).supportActionBar?.title = stopien_name
        }

        if (stopnienId != null && stopnienId != 0L) {
            val technikiList: List<Technika>? =
                context?.let { DbServices.pobierzListeTechnik(it, stopnienId!!) }

            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerrechniques).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            }

            // A new list on each view creation, so recreating the view does not append the groups
            // a second time.
            techniqueList = ArrayList<RecyclerItem>()

            // Pogrupuj techniki na kategorie
            if (technikiList != null) {
                // LinkedHashMap keeps groups in the order their rodzaj id first appears;
                // techniques whose rodzaj or rodzaj id is null all share the null key.
                val kategorieTechnik =
                    LinkedHashMap<String?, ArrayList<Technika>>()
                // Twórzymy listę technik pogrupowanych na rodzaje
                for (t in technikiList) {

                    // Example: techniques A and C with rodzaj id 1 and B with id 2 give the map
                    // {1: [A, C], 2: [B]} and the rows rodzaj1, A, C, rodzaj2, B.
                    var lista_rodzaju = kategorieTechnik[t.rodzaj?.id]
                    if (lista_rodzaju == null) {
                        // Jeżeli lista rodzaju techniki nie istnieje utwórz ją na  mapie
                        lista_rodzaju = ArrayList()
                        kategorieTechnik[t.rodzaj?.id] = lista_rodzaju
                    }
                    lista_rodzaju.add(t)
                }

                // Por przechodzimy po mapie
                for ((k, v) in kategorieTechnik) {
                    // Para kategoria i lista techników
                    if (k != null && v.count() > 0) {
                        // A header row is added only for a non-null key, so its rodzaj is non-null
                        // here; every list holds at least the technique that created it.
                        // Techniques under the null key are added without a header.
                        techniqueList.add(v.first().rodzaj!!)
                    }

                    techniqueList.addAll(v)
                }
            }

            listAdapter.submitList(techniqueList)
        }

    }

    /**
     * Only Technika clicks navigate; other RecyclerItem types are ignored. The details screen gets
     * the technique id and czyglowna set to false.
     */
    override fun listen(click: AdapterClick) {
        when (click) {
            is Technika -> {
                var techBundle = bundleOf("technika_id" to click.id, "czyglowna" to false)
                this.findNavController().navigate(
                    R.id.action_TechniquesListFragment_to_TechnoqueDetailsFragment,
                    techBundle
                )
            }
        }
    }
}
