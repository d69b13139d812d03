/*
 * Shows the main menu: a horizontal row of menu buttons built from Wymagania.menuBtns and a
 * horizontal list of events loaded through MainViewModel. onViewCreated binds the views, builds
 * the buttons and their navigation, then calls setupViewModel. setupViewModel subscribes to events
 * only when CheckInternetHelper reports a connection, and shows the no-connection layout
 * otherwise. The events request path is built from stored preferences. Each SUCCESS result
 * replaces the events adapter and keeps the list, so the image view can hand it to EventsFragment.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.CheckInternetHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IProgressBar
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.ShowedEventsEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MenuBtn
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.IventAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.MenuBtnsAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.OnEventClickListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.OnMenuBtnClickListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class MenuFragment : Fragment(), IProgressBar
{
    private lateinit var viewModel: MainViewModel
    private lateinit var eventsRecyclerView: RecyclerView
    private lateinit var iventAdapter: IventAdapter
    private lateinit var menuBtnAdapter: MenuBtnsAdapter
    private lateinit var btnsRecyclerView: RecyclerView
    private lateinit var noConnectionLv: LinearLayout
    private lateinit var eventListImageView: ImageView

    // Starts empty and is replaced in onViewCreated by an ArrayList; the adapter holds these same
    // MenuBtn objects, so OdswiezPrzyciski changes their isEnabled in place and then only has to
    // notify.
    private var menuBtns: List<MenuBtn> = emptyList()
    // Stays null until a SUCCESS result arrives, so tapping the event list image before that
    // passes null under "Events_list".
    private var listaWydarzen: List<Event>? = null

    // Assigned in onViewCreated and set to GONE when events load successfully.
    override var progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        eventsRecyclerView = view.findViewById(R.id.rvEvents)
        btnsRecyclerView = view.findViewById(R.id.rvBtns)
        noConnectionLv = view.findViewById(R.id.noConnectionLv)
        eventListImageView = view.findViewById(R.id.eventListImageView)

        //region Czyszczę podtytuł
        (activity as MainActivity).supportActionBar?.setSubtitle("")
        //endregion

        //utworzenie nowych przycisków
        val lista = Wymagania.menuBtns
        // Sized to the map, and it must be an ArrayList because the loop casts menuBtns to add to
        // it.
        menuBtns = ArrayList(lista.size)
        for ((key, value) in lista) {
            (menuBtns as ArrayList<MenuBtn>).add(MenuBtn(context, key, value))
        }

        // The click looks up the button's drawable in menuBtnsBundle first. If a pair is found, it
        // becomes the single argument for the techniques list. Otherwise the drawable is looked up
        // in menuBtnsNavigation, and nothing happens when neither map has it.
        menuBtnAdapter = MenuBtnsAdapter(menuBtns, object : OnMenuBtnClickListener {
            override fun onItemClick(item: MenuBtn?) {
                val wymaganiePair = Wymagania.menuBtnsBundle[item?.drawable]

                if (wymaganiePair == null) {
                    Wymagania.menuBtnsNavigation[item?.drawable!!]?.let {
                        findNavController().navigate(it)
                    }
                } else
                {
                    val arg = bundleOf(wymaganiePair)
                    findNavController().navigate(R.id.action_MenuFragment_to_AllTechniquesListFragment, arg)
                }
            }
        })

        // Each listed orientation gets the same horizontal layout manager.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_UNDEFINED,
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_LANDSCAPE -> btnsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        btnsRecyclerView.adapter = menuBtnAdapter

        setupViewModel()
        // Menu buttons are enabled only after the ViewModel setup, and the progress bar is then
        // faded out with R.anim.fade_out.
        OdswiezPrzyciski(true)

        //Ukrywam progressBar
        progressBarStartStop(R.anim.fade_out)

        eventListImageView.setOnClickListener()
        {
            val arg = bundleOf(Pair("Events_list", listaWydarzen))
            findNavController().navigate(R.id.action_MenuFragment_to_EventsFragment, arg)
        }
        //Proba odczytu zapisanych informacji o federacji
        var fed : Long = PreferenceHelper.getLongPreference(requireContext(), "FEDERACJA_ID", 0)
        if(fed != 0L)
        {
            val federacja = DbServices.pobierzFederacje(fed, requireContext())
            if(federacja != null)
            {
                (activity as MainActivity).getSupportActionBar()?.setSubtitle(federacja.nazwa)
            }
        }
    }

    private fun setupViewModel()
    {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(MainViewModel::class.java)
        // The observer is registered only when online, so offline no request is made and the event
        // list stays empty.
        if(CheckInternetHelper.checkForInternet(requireContext()))
        {
            // The argument means "connected", so true hides the no-connection layout.
            SchowNoConnection(true)
            setupEventsObservers()
        }else {
            SchowNoConnection(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun aktualizujWydarzenia(_listaWydarzen: List<Event>)
    {
        try
        {
            listaWydarzen = _listaWydarzen
            // Every successful result builds a fresh adapter and layout manager instead of
            // updating the old adapter. Clicking an event passes it as a Serializable under
            // "SelectedIvent".
            iventAdapter = IventAdapter(_listaWydarzen, object : OnEventClickListener {
                override fun onItemClick(item: Event?) {
                    val arg = Bundle()
                    arg.putSerializable("SelectedIvent", item)
                    findNavController().navigate(R.id.action_MenuFragment_to_EventDetailFragment, arg)
                }
            })

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            eventsRecyclerView.layoutManager = linearLayoutManager
            eventsRecyclerView.adapter = iventAdapter
        }
        catch (ex: Exception)
        {
            // Any exception while building the list is shown as a long toast with its message
            // instead of crashing the fragment.
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
        }
        iventAdapter.notifyDataSetChanged()
    }

    private fun setupEventsObservers()
    {
        // Filters are appended to the sztuka query based on the "schowed_news" preference. For
        // example, with FEDERATION and a stored id string "5", the path becomes
        // "iventy?sztuka=<ID>&&federacja=5". When the matching preference is null or empty, no
        // filter is added.
        var webAddresToEvents = "iventy?sztuka=${Sztuka.ID}"
        val schowedNews: String? = PreferenceHelper.getStringPreference(requireContext(), "schowed_news")

        if(schowedNews == ShowedEventsEnum.FEDERATION.toString())
        {
            val fed_str: String? = PreferenceHelper.getStringPreference(requireContext(), "FEDERACJA_EVENT_ID_STR")
            if(!fed_str.isNullOrEmpty())
                webAddresToEvents += "&&federacja=${fed_str}"
        } else if(schowedNews == ShowedEventsEnum.SYSTEM_LOCALE.toString())
        {
            var locale: String? = PreferenceHelper.getStringPreference(requireContext(), "LOCALE")
            if(!locale.isNullOrEmpty())
                //Dopisuje locale
                webAddresToEvents += "&&locale=${locale}"
        }
        // The observer is bound to this fragment's view, so it is removed when navigating away;
        // LOADING leaves the progress bar as it is.
        viewModel.getEvents("api/events/$webAddresToEvents", getString(R.string.events_token)).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        progressBar?.visibility = View.GONE
                        // A SUCCESS with null data hides the progress bar but keeps the current
                        // list.
                        resource.data?.let { users ->
                            aktualizujWydarzenia(users)
                        }
                    }
                    Status.ERROR -> {
                        // An error only shows the resource message; the progress bar visibility is
                        // not changed here.
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                    }
                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    // Sets every menu button to the same enabled state and redraws the whole row.
    fun OdswiezPrzyciski(_isEnabled: Boolean)
    {
        menuBtns.forEach { it.isEnabled = _isEnabled }
        menuBtnAdapter.notifyDataSetChanged()
    }

    fun SchowNoConnection(isconnected: Boolean)
    {
        if(isconnected)
            noConnectionLv.visibility = View.GONE
        else
            noConnectionLv.visibility = View.VISIBLE
    }

    // Passes the animation resource id on to setProgressBarVisibility.
    override fun progressBarStartStop(soruce: Int) {
        setProgressBarVisibility(soruce)
    }
}
