/*
 * Shows the list of rank types for the chosen federation, read from the local database, and keeps
 * that database up to date from the server. On view creation it reads the stored federation id:
 * with none stored it offers a federation picker when online, otherwise it shows the local list.
 * With an id stored and the "aktualizacja" flag on, it asks the server for version info, compares
 * it with the local copy, downloads the full requirements only when they differ, and then rebuilds
 * the list. The view model must exist before any observer is set up. Taps on a rank type navigate
 * to its rank list.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nambimobile.widgets.efab.FabOption

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.MainAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.CheckInternetHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.ZgloszoneWymagania
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class RankTypesListFragment : Fragment(), AdapterListener{
    /**
     * Counts failed version-info requests for the retry loop in setupWymaganiaInfoObservers; it
     * starts at 1 and is reset to 1 when retries stop.
     */
    private var wywolanie = 1
    lateinit var progressBar:ProgressBar
    private lateinit var viewModel: MainViewModel
    /**
     * Created on first use with this fragment as its listener, so row taps reach listen.
     */
    private val listAdapter: MainAdapter by lazy { MainAdapter(this) }
    /**
     * Replaced with a new list on every refresh instead of being cleared.
     */
    private var rankList = ArrayList<RecyclerItem>()
    private var nazwaFederacji = ""
    lateinit var mAdView: ImageView
    lateinit var recycler: RecyclerView
    lateinit var addWymogiFabOption: FabOption

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rank_type_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdView = view.findViewById(R.id.adView)
        // The banner image is set only when a banner list exists and the picked banner has image
        // bytes; otherwise the ImageView keeps its layout content.
        if(Sztuka.BANNERY != null) {
            ///////////wylosuj Banner z listy bannerów
            val wylosowany: Banner? = Sztuka.getRandomBanner()
            if (wylosowany?.zdjecie != null) {
                val bitmap = BitmapFactory.decodeByteArray(wylosowany.zdjecie, 0, wylosowany.zdjecie!!.size)
                mAdView.setImageBitmap(bitmap)
            }
        }

        progressBar = view.findViewById(R.id.progressBar)
        recycler    = view.findViewById(R.id.recycler)

        addWymogiFabOption = view.findViewById(R.id.addWymogiFabOption)

        // Must run before any observer setup below, because viewModel is lateinit and those
        // methods use it.
        setupViewModel()

        addWymogiFabOption.setOnClickListener {
            showInputDialog()
        }

        /**
         * Check for last federacja saved
         */

        val _nazwa = PreferenceHelper.getStringPreference(requireContext(), "FEDERACJA_NAZWA")
        val actionBar: ActionBar? = (activity as MainActivity).supportActionBar
            actionBar?.subtitle = _nazwa

        val _federacjaId = PreferenceHelper.getLongPreference(requireContext(), "FEDERACJA_ID", 0L)
        // An id of 0 stands for no federation chosen yet, because it is also the default when the
        // key is missing.
        if(_federacjaId == 0L){
            if (CheckInternetHelper.checkForInternet(requireContext())) {
                PobierzIWyswietlFederacjeDoWyboru(view)
            } else {
                PobierzIWyswietlRodzajeStopni(view)
                // przerywaj
                WlaczWylaczProgressBar(false)
            }
        } else {
            // The flag defaults to true, so update checks run unless it has been stored as false.
            if (PreferenceHelper.getBooleanPreference(requireContext(), "aktualizacja", true)) {
                if (CheckInternetHelper.checkForInternet(requireContext())) {
                    setupWymaganiaInfoObservers(_federacjaId, view)
                } else {
                    PobierzIWyswietlRodzajeStopni(view)
                }
                // Hides the bar right after the request starts; a LOADING status from the observer
                // shows it again.
                WlaczWylaczProgressBar(false)
            } else {
                PobierzIWyswietlRodzajeStopni(view)
                // przerywaj
                WlaczWylaczProgressBar(false)
            }
        }
    }
        /**
         * Only federations with a non-zero wymaganiaId are offered, so picking one can never store
         * 0 and look unset at the next start. If the database returns null, no dialog is shown.
         */
        fun PobierzIWyswietlFederacjeDoWyboru(_view:View) {
        ///////// pop up z wyborem federacji

            var federacjaList = DbServices.pobierzFederacje(requireContext())
            /////////zabezpieczenie jesli nullable
            if(federacjaList != null) {
                federacjaList = federacjaList.filter { it.wymaganiaId != 0L }.toMutableList()
               val fListStr = ArrayList<String>(
                       federacjaList.map { it.nazwa }
               )
                // The extra entry at index 0 opens the link dialog, which shifts every federation
                // one place down in the dialog list.
                fListStr.add(0, "<${getString(R.string.add_requirements)}>")
                val _title = getString(R.string.select_federation)
                fListStr.let {
                    createSelector(_title, it, federacjaList as ArrayList<Federacja>, _view)
                }
            }
        }

    /**
     * If the context is gone, listStopni is null and the adapter gets an empty list. The layout
     * manager and adapter are set again on every call.
     */
    fun PobierzIWyswietlRodzajeStopni(_view: View) {

        val listStopni = context?.let { DbServices.pobierzListeRodzajowStopni(it) }
        recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        rankList = ArrayList()
            listStopni?.forEach {
                rankList.add(it)
            }
        listAdapter.submitList(rankList)
    }

    /**
     * Any exception from the toggles, such as the views not yet being initialised, is shown as a
     * toast instead of being thrown.
     */
    private fun WlaczWylaczProgressBar(_isStart: Boolean){
        try{
            if(_isStart){
                ProgressBarStart()
            } else {
                ProgressBarStop()
            }
        }  catch (ex: Exception) {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * _federacjeStr must have exactly one more entry than _federacje, at position 0. For example,
     * with federations [A, B] the items are ["<add>", "A", "B"], and tapping index 2 stores B
     * (index 1).
     */
    fun createSelector(_title: String, _federacjeStr: List<String>, _federacje: ArrayList<Federacja>, _view:View) {
        val _listItems : Array<out String> = _federacjeStr.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(_title)
        builder.setItems(_listItems) { dialog, which ->
            if (which == 0)
                showInputDialog()
            else {
                // The id is saved both as a long and as a string; the long is the one read at
                // startup. The name is only saved when it is not blank, so an empty name keeps the
                // previous one.
                PreferenceHelper.setLongPreference(requireContext(), "FEDERACJA_ID", _federacje[which - 1].wymaganiaId)
                PreferenceHelper.setStringPreference(requireContext(), "FEDERACJA_ID_STR", "${_federacje[which - 1].wymaganiaId}")

                val actionBar: ActionBar? = (activity as MainActivity).supportActionBar
                actionBar?.subtitle = _federacje[which - 1].nazwa

                if (!_federacje[which - 1].nazwa.isNullOrEmpty())
                    PreferenceHelper.setStringPreference(requireContext(), "FEDERACJA_NAZWA", "${_federacje[which - 1].nazwa}")
                setupWymaganiaInfoObservers(_federacje[which - 1].wymaganiaId, _view)
            }
        }
        val dialog: AlertDialog = builder.create()
        // Only taps outside the dialog are blocked, so the user has to pick an item or use back.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun showInputDialog () {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.add_link_require_short))

        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }

        // The margins are raw pixel values, not dp.
        val margins = 30
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(margins, 20, margins, 0)
        }

        val info = TextView(requireContext()).apply {
            text = getString(R.string.alert_input_label)
        }
        layout.addView(info, layoutParams)

        val input = EditText(requireContext()).apply {
            hint = getString(R.string.paste_alink_here)
            inputType = InputType.TYPE_TEXT_VARIATION_URI
        }
        layout.addView(input, layoutParams)
        builder.setView(layout)

        builder.setPositiveButton("OK") { dialog, which ->
            val link = input.text.toString()
            // Falls back to "brak" when no locale has been stored.
            val lang: String = PreferenceHelper.getStringPreference(requireContext(), "LOCALE") ?: "brak"
            // The link is sent as typed, with no checks; an empty field still makes a request.
            setupZgloszoneWymaganiaObservers(ZgloszoneWymagania(link, lang, Sztuka.ID))
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }

        builder.show()
    }

    /**
     * The progress bar and the list swap visibility, so only one of them is shown at a time.
     */
    fun ProgressBarStop() {
        progressBar.visibility = View.GONE
        recycler.visibility = View.VISIBLE
    }

    fun ProgressBarStart() {
        progressBar.visibility = View.VISIBLE
        recycler.visibility = View.GONE
    }

    /**
     * Scoped to this fragment, so the view model lasts as long as the fragment does, not the
     * activity.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(MainViewModel::class.java)
    }

    /**
     * Only SUCCESS gets a response (a short toast); errors and loading are ignored without telling
     * the user.
     */
    private fun setupZgloszoneWymaganiaObservers(_zgloszoneWymagania : ZgloszoneWymagania) {
        val _token = getString(R.string.zgloszone_wymagania_token)
        viewModel.setZgloszoneWymagania(_zgloszoneWymagania, _token)
                .observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                Toast.makeText(requireContext(), "success", Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    /**
     * Builds a path such as "api/requirementsinfo/?wymagania=7" for id 7.
     */
    private fun setupWymaganiaInfoObservers(_wymaganiaId: Long, _view: View) {
        val _stringWymagania = "?wymagania=$_wymaganiaId"
        viewModel.getRequirementsInfo("api/requirementsinfo/$_stringWymagania")
                .observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // A SUCCESS without data does nothing, so the progress bar stays
                                // in its current state.
                                resource.data?.let { it1 -> sprawdzAktualnoscBazyDanych(_wymaganiaId, it1, _view) }
                            }
                            Status.ERROR -> {
                                // Each error while the counter is at 3 or below sends a new
                                // request and then raises the counter. Once the counter is above 3
                                // the retries stop, the bar is hidden, the error message is shown,
                                // and the counter is reset for the next round.
                                if (wywolanie > 3) {
                                    WlaczWylaczProgressBar(false)
                                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                                    // przerywaj
                                    wywolanie = 1
                                }
                                else {
                                    setupWymaganiaInfoObservers(_wymaganiaId, _view)
                                    wywolanie++
                                }
                            }
                            Status.LOADING -> {
                                WlaczWylaczProgressBar(true)
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    /**
     * Only the first server entry is compared with the local record. For example, server {id 5,
     * wersja 3} against local {id 5, wersja 2} triggers a download, while equal id and wersja keep
     * the local data.
     */
    private fun sprawdzAktualnoscBazyDanych(_wymaganiaId: Long, _wymagania: List<Wymagania>, _view: View){
        // An empty server response shows the local list and hides the progress bar.
        if(_wymagania.isNotEmpty()) {
            val inDatabase = DbServices.pobierzWymaganiaWersja(_wymaganiaId, requireContext())
            if (inDatabase == null) {                   ///// nie ma wcale żadnych wymagań - a web ma
                setupWymaganiaObservers(_wymaganiaId, _view)          // pobiera i zapisuje w local db
            } else if (_wymagania.first().wersja == inDatabase.wersja && _wymagania.first().id == inDatabase.id) {         //// wymagania są aktualne
                PobierzIWyswietlRodzajeStopni(_view)
                WlaczWylaczProgressBar(false)
            } else { ///////wymagania do aktualizacji
                setupWymaganiaObservers(_wymaganiaId, _view)          // pobiera i zapisuje w local db
            }
        } else {
            PobierzIWyswietlRodzajeStopni(_view)
            WlaczWylaczProgressBar(false)
        }
    }

    /**
     * The path takes the id directly, for example "api/requirements/7".
     */
    private fun setupWymaganiaObservers(_wymaganiaId: Long, _view: View) {
        //////pobierz wymagania asynchronicznie
        viewModel.getRequirements("api/requirements/$_wymaganiaId")
                .observe(viewLifecycleOwner, {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                // The list is rebuilt even when data is null, in which case it
                                // shows the unchanged local database.
                                resource.data?.let { it1 -> aktualizujWymagania (it1) }
                                PobierzIWyswietlRodzajeStopni(_view)
                            }
                            Status.ERROR -> {
                                WlaczWylaczProgressBar(false)
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                            }
                            Status.LOADING -> {
                                WlaczWylaczProgressBar(true)
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    private fun aktualizujWymagania(_wymagania: Wymagania) {
        // A failed save is shown as a toast and the progress bar is hidden too; the caller then
        // rebuilds the list from whatever the database holds.
        try {
            DbServices.zapiszWymagania(requireContext(), _wymagania)
            Toast.makeText(requireContext(), getString(R.string.db_was_updated), Toast.LENGTH_LONG).show()
            WlaczWylaczProgressBar(false)
        } catch (ex: Exception) {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
            WlaczWylaczProgressBar(false)
        }
    }

    /**
     * Only RodzajeStopni clicks navigate; its id is widened to Long under "rank_type_id" for the
     * ranks list screen. Other click types are ignored.
     */
    override fun listen(click: AdapterClick) {
        if (click is RodzajeStopni) {
            val bundle = bundleOf("rank_type_id" to click.id.toLong())
            findNavController().navigate(
                R.id.action_RankTypesListFragment_to_RanksListFragment,
                bundle
            )
        }
    }
}
