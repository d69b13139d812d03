/*
 * Shows the events passed in the fragment's arguments as a RecyclerView list and lets the user
 * submit a new event link. onViewCreated does the setup in order: it finds the views, may show a
 * random banner, fills the adapter from the arguments, creates the view model and only then wires
 * the FAB option. That order guarantees the view model exists before the dialog's OK handler calls
 * it. A tap on a list item comes back through listen and, for an Event, navigates to the detail
 * screen with that event in a bundle.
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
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
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.EventLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

/**
 * Key of the events list in the arguments; onViewCreated and newInstance both use it.
 */
private const val ARG_PARAM_Events = "Events_list"

/**
 * A [Fragment] showing the list of events passed in its arguments.
 */

class EventsFragment : Fragment(), AdapterListener {

    /**
     * Assigned in setupViewModel; any use before onViewCreated runs would throw an
     * uninitialized-property error.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Lazy, so the adapter is created on first access in onViewCreated with this fragment as the
     * listener that receives item clicks.
     */
    private val listAdapter by lazy { MainAdapter(this) }
    /**
     * Holds the items handed to the adapter; it is recreated on each onViewCreated.
     */
    private var eventsList = ArrayList<RecyclerItem>()
    /**
     * Replaced when the arguments carry a list under "Events_list"; without one it stays empty.
     */
    var events: List<Event> = emptyList()
    private var wywolanie = 1
    /**
     * Both views are found again each time the view is created, so they always point at the
     * current layout.
     */
    lateinit var addEventFabOption: FabOption
    lateinit var mAdView:ImageView



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_events, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerevents)
        addEventFabOption = view.findViewById(R.id.addEventFabOption)
        mAdView = view.findViewById(R.id.adView)
        // Show a random banner image, if banners are loaded
        if(Sztuka.BANNERY!=null) {
            // getRandomBanner may return null, and the ?. chain then leaves the ImageView
            // unchanged.
            val obrazek = Sztuka.getRandomBanner()
            val bs = obrazek?.zdjecie

            if (bs != null) {
                // decodeByteArray returns null for bytes it cannot decode, and
                // setImageBitmap(null) leaves the view without an image.
                val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
                mAdView.setImageBitmap(bitmap)
            }

        }
        // The RecyclerView shows no items until it has a layout manager.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = listAdapter
        // Arguments may be absent or hold a null list; events then stays empty.
        arguments?.let {
            (it.getSerializable(ARG_PARAM_Events) as List<Event>?)?.let { list ->
                events = list
            }
        }
        // Starting from a new list matters when the view is recreated: otherwise the same events
        // would be appended a second time.
        eventsList = ArrayList()
        if(events!=null) {
            // Each Event is added as a RecyclerItem, so the adapter receives them in the same
            // order as the argument list.
            for (evn in events) {
                eventsList.add(evn)
            }
        }
        listAdapter.submitList(eventsList)
        // This must run before the click listener below is set, because the OK button calls
        // viewModel.
        setupViewModel()

        //Zdarzenie dla przycisku
        addEventFabOption.setOnClickListener {
            showInputDialog()
        }

    }

    fun showInputDialog() {
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(getString(R.string.add_link_require_short))
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margins are raw pixel values and are not converted from dp.
        lp.setMargins(30, 20, 30, 0)
        val opisLbl = TextView(requireContext())
        opisLbl.text = getString(R.string.alert_input_event_label)
        val input = EditText(requireContext())
        input.hint = getString(R.string.paste_alink_here)
        input.inputType = InputType.TYPE_TEXT_VARIATION_URI

        layout.addView(opisLbl, lp)
        layout.addView(input, lp)
        alertDialog.setView(layout)

        alertDialog.setPositiveButton("OK") { dialog, which ->
            val link = input.text.toString()
            // When no "LOCALE" preference is stored, the literal "brak" is sent in its place.
            val locat=PreferenceHelper.getStringPreference(requireContext(),"LOCALE")?:"brak"
                // The pasted text is sent exactly as entered, together with the stored locale and
                // Sztuka.ID.
                setupAddEventsObservers(EventLink(link,locat,Sztuka.ID))
        }

        alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }


        alertDialog.show()
    }


    /**
     * Each OK press registers a new observer tied to viewLifecycleOwner; SUCCESS and ERROR give the
     * user feedback, while LOADING is silent.
     */
    private fun setupAddEventsObservers(_eventLink: EventLink) {
        // The token comes from string resources and is sent with every link submission.
        val tokenId = getString(R.string.zgloszone_wydarzenia_token)
        viewModel.setEventLink(_eventLink,tokenId)
            .observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            Toast.makeText(requireContext(),"success", Toast.LENGTH_SHORT).show()
                        }
                        Status.ERROR -> {
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                        }
                        Status.LOADING -> { }
                    }
                }
            }
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so it reuses one MainViewModel across
        // configuration changes; the factory supplies it with an ApiHelper around the Retrofit
        // service.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(MainViewModel::class.java)
    }
    companion object {
        /**
         * Creates an [EventDetailFragment] with the given event stored under "Events_list".
         *
         * @param param the event to pass.
         * @return A new instance of fragment EventDetailFragment.
         */
        @JvmStatic
        fun newInstance(param: Event) =
            EventDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM_Events, param)
                }
            }
    }

    override fun listen(click: AdapterClick) {
        // Clicks on any RecyclerItem that is not an Event are ignored.
        if(click is Event) {
            val bundle = Bundle().apply {
                // The destination has to read the event under this exact key, spelled
                // "SelectedIvent".
                putSerializable("SelectedIvent", click)
            }

            // Navigation depends on the graph defining this action from the current destination;
            // otherwise navigate throws.
            findNavController().navigate(R.id.action_EventsFragment_to_EventDetailFragment,bundle)
        }
    }


}
