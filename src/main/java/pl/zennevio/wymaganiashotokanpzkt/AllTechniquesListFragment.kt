/*
 * Shows a searchable list of main techniques, or of kata when the czy_kata argument is true, with
 * header rows between the groups. onViewCreated reads preferences to choose the source. If no
 * refresh is flagged and the requested locale matches the stored technique locale, or if there is
 * no internet, the list is read from the local database. Otherwise setupTechnikiObservers fetches
 * from the API through MainViewModel, and zapiszTechniki stores the result and redraws it through
 * the same database path. The menu's SearchView filters the shared adapter, and a click on a
 * Technika opens its details screen.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.AdapterListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.MainAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.RecyclerItem
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.CheckInternetHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IOnBackPressed
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.TechniqueTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

/**
 * A simple [Fragment] subclass.
 * Use the [AllTechniquesListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM_CZY_KATA = "czy_kata"

class AllTechniquesListFragment : Fragment(), AdapterListener, IOnBackPressed {

    lateinit var progressBar: ProgressBar
    lateinit var recyclerrechniques: RecyclerView
    lateinit var mAdView : ImageView
    private lateinit var viewModel: MainViewModel
    /**
     * Created once per fragment and reused on every reload, so the search filter and each
     * submitList act on the same adapter.
     */
    private val listAdapter by lazy {MainAdapter(this)}
    /**
     * Rebuilt from scratch on every load and holds the header and technique rows in display order.
     */
    private var techniqueList: ArrayList<RecyclerItem> = ArrayList()
    /**
     * Counts consecutive API error responses and is reset to 1 once the error message has been
     * shown.
     */
    private var wywolanie: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_all_techniques_list, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Assumes the inflated menu has at least one item and that item 0 has a SearchView action
        // view, otherwise getItem or the cast throws.
        menu.getItem(0).setVisible(true);

        val item = menu.getItem(0)
        val view = item.actionView as SearchView

        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every keystroke, and returning false leaves the default
                // SearchView handling in place.
                listAdapter.filter.filter(newText);
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    // ustawienie view dla adapterów listy
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdView = view.findViewById(R.id.adView)
        // A banner is shown only when banners are loaded and the picked banner has image bytes.
        if (Sztuka.BANNERY != null) {
            val banner = Sztuka.getRandomBanner()
            if (banner?.zdjecie != null) {
                val bitmap = BitmapFactory.decodeByteArray(banner?.zdjecie, 0, banner?.zdjecie!!.size)
                mAdView.setImageBitmap(bitmap)
            }
        }

        progressBar = view.findViewById(R.id.progressBar)
        recyclerrechniques = view.findViewById(R.id.recycleralltechniques)

        // odczyt z hosta czy_kata
        val czykata = arguments?.getBoolean(ARG_PARAM_CZY_KATA) ?: false

        // This must run before setupTechnikiObservers, which uses viewModel.
        setupViewModel()

        val pobierzWeb = PreferenceHelper.getBooleanPreference(requireContext(), "aktualizacja_technik", true)
        val reqLocale = PreferenceHelper.getStringPreference(requireContext(), "LOCALE")
        val locale = PreferenceHelper.getStringPreference(requireContext(), "LOCALE_TECHNIKI")

        // jeżeli nie ma flagi pobierz web (nie potrzeba aktualizowania), czy wybrano inny locale czy w bazie w innym
        if (!pobierzWeb && reqLocale == locale) {
            PobierzIWyswietlTechniki(czykata,view)
            WlaczWylaczProgressBar(false)
        }
        else {
            // pobierzWeb = true -> wywołania z api
            if (CheckInternetHelper.checkForInternet(requireContext())){
                setupTechnikiObservers(czykata, view, PreferenceHelper.getStringPreference(requireContext(), "LOCALE"))
            }
            else {
                PobierzIWyswietlTechniki(czykata,view)
                WlaczWylaczProgressBar(false)
            }
        }
    }

    /**
     * Reads main techniques from the database, groups them by DoGrupowania and submits one flat
     * list. Each group with a non-null key whose first item has a rodzaj gets that rodzaj as a
     * header row, with typStr set from the technique type. The group's items follow, deduplicated
     * by nazwaOrgin and sorted by kolejnosc for kata or by nazwaOrgin otherwise. If the context is
     * gone or the query returns null, an empty list is submitted.
     */
    fun PobierzIWyswietlTechniki(_czykata: Boolean, _view: View){
        var listaTechnik : List<Technika>? = null
        context?.let{
            listaTechnik = DbServices.pobierzListeTechnikGlownych(it, _czykata)
        }

        // The layout manager and adapter are set again on every call, and the adapter instance
        // stays the same.
        recyclerrechniques.layoutManager = LinearLayoutManager(recyclerrechniques.context)
        recyclerrechniques.adapter = listAdapter

        techniqueList = ArrayList()

        listaTechnik?.let { listaTechnikVal ->

            listaTechnikVal
                .groupBy { it.DoGrupowania() }
                .forEach {
                    if (it.key != null) {
                        // The header comes only from the group's first item, so any rodzaj on
                        // later items is ignored.
                        if (it.value.size > 0 && it.value.first().rodzaj != null) {
                            // dodanie w liście rodzaju grupy techniki
                            val fatherTechniki = it.value.first()
                            if (fatherTechniki.typ == TechniqueTypeEnum.TECHNIKA.getValue()){
                                fatherTechniki.rodzaj?.typStr = getString(R.string.techniques)
                            }
                            else if (fatherTechniki.typ == TechniqueTypeEnum.KOMBINACJA.getValue()){
                                fatherTechniki.rodzaj?.typStr = getString(R.string.combinations)
                            }
                            techniqueList.add(fatherTechniki.rodzaj!!)
                        }
                    }
                    it.value?.let { techniki ->
                        // unikatowe techniki według nazwaOrgin
                        val techniquesFalseList = techniki.distinctBy { it.nazwaOrgin }

                        if (_czykata) {
                            techniqueList.addAll(techniquesFalseList.sortedBy { it.kolejnosc })
                        }
                        else {
                            techniqueList.addAll(techniquesFalseList.sortedBy { it.nazwaOrgin })
                        }
                    }
                }
        }
        listAdapter.submitList(techniqueList)
    }


    /**
     * Builds a query such as "api/techniques?sztuka=5&&czyTechnikaGlowna=True&&locale=en" when
     * Sztuka.ID is 5 and the locale is "en". The locale part is omitted when the locale is null or
     * empty. Observation is tied to viewLifecycleOwner.
     */
    private fun setupTechnikiObservers(_czykata: Boolean, _view: View, _locale: String?) {
        var params = ""
        if (!_locale.isNullOrEmpty())
            params = "&&locale=$_locale"

        var query = "api/techniques?sztuka=${Sztuka.ID}&&czyTechnikaGlowna=True${params}"
        viewModel.getTechniques(query, getString(R.string.requirements_token)).observe(
            viewLifecycleOwner, {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // If a success carries no data, handling stops here and the progress
                            // bar keeps its current state.
                            val listaTechnik = resource.data ?: return@let

                            // zapiszTechniki sets aktualizacja_technik to true, and the line below
                            // then sets it to false, so the stored value ends up false.
                            zapiszTechniki(listaTechnik,_czykata, _view)

                            if (_locale != null)
                                PreferenceHelper.setStringPreference(requireContext(), "LOCALE_TECHNIKI", _locale)
                            // ustaw flagę aktualizacja_technik false (nie trzeba odświerzać z webapi)
                            PreferenceHelper.setBooleanPreference(requireContext(), "aktualizacja_technik", false)
                        }
                        Status.ERROR -> {
                            // Starting from 1, errors at counts 1, 2 and 3 each trigger another
                            // request, and the fourth error shows the toast and resets the count.
                            if (wywolanie > 3) {
                                WlaczWylaczProgressBar(false)
                                Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                                wywolanie = 1
                            }
                            else {
                                // Calling this again requests the data and observes it anew with
                                // the same arguments.
                                setupTechnikiObservers(_czykata, _view, _locale)
                                wywolanie += 1
                            }
                        }
                        Status.LOADING -> {
                            WlaczWylaczProgressBar(true)
                        }
                    }
                }
            }
        )
    }


    /**
     * Saves the list through DbServices and then redisplays it from the database, so the screen
     * always shows stored data rather than the raw response. Nothing happens when the list is
     * null.
     */
    private fun zapiszTechniki(_listaTechnik: List<Technika>?, _czykata: Boolean, _view: View){

        _listaTechnik?.apply {
            DbServices.zapiszTechnikiGlowne(requireContext(), _listaTechnik, true)

            // ustaw flagę aktualizacja_technik true
            PreferenceHelper.setBooleanPreference(requireContext(), "aktualizacja_technik", true)

            // wyświetl listę
            PobierzIWyswietlTechniki(_czykata,_view)

            // stop progress
            WlaczWylaczProgressBar(false)
        }
    }

    // click listener
    override fun listen(click: AdapterClick){
        // Only Technika items navigate, passing their id and marking them as main techniques.
        click?.let {
            if (it is Technika) {
                val bundle = bundleOf("technika_id" to it.id, "czyglowna" to true)
                findNavController().navigate(R.id.action_AllTechniquesListFragment_to_TechnoqueDetailsFragment, bundle)
            }
        }
    }

    /**
     * An exception thrown while switching views, for example when a lateinit view is not yet set,
     * is shown as a toast instead of crashing.
     */
    private fun WlaczWylaczProgressBar(_isStart: Boolean) {
        try {
            if (_isStart) {
                ProgressBarStart()
            }
            else {
                ProgressBarStop()
            }
        }
        catch(e: Exception){
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
        }
    }

    fun ProgressBarStop(){
        progressBar.visibility = View.GONE
        recyclerrechniques.visibility = View.VISIBLE
    }

    fun ProgressBarStart(){
        progressBar.visibility = View.VISIBLE
        recyclerrechniques.visibility = View.GONE
    }

    /**
     * Passing this to ViewModelProviders.of scopes the view model to this fragment, and the
     * factory supplies an ApiHelper around RetrofitBuilder.apiService.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(MainViewModel::class.java)
    }

    /**
     * Returns true on every back press and takes no other action.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment AllTechniquesListFragment.
         */
        @JvmStatic
        fun newInstance(param1: Boolean) =
            AllTechniquesListFragment().apply {
                // Stores the flag under the key that onViewCreated reads, which falls back to
                // false when no arguments are set.
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM_CZY_KATA, param1)
                }
            }
    }
}
