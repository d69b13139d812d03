/*
 * Shows one technique read from the local database: its original name, an optional translation and
 * description, and a film player, an image with a link, or both behind two tabs. The arguments
 * carry the technique id and a main-or-not flag, which picks the DbServices lookup. Floating
 * options report an error, propose a film link or open the learning screen; the first two post
 * through MainViewModel and toast only on success. Extra films are fetched from the API and listed
 * with the main film, and a tap loads one into the same player. A lazy TextToSpeech engine reads
 * the name aloud in Japanese.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nambimobile.widgets.efab.FabOption
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Error
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeLink
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeMovie
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.OnYoutubeMovieClickListener
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews.YouTubeMovieAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory
import java.util.Locale

/**
 * Argument keys written by newInstance and read back in onViewCreated.
 */
private const val ARG_PARAM_TECHNIKA_ID = "technika_id"
private const val ARG_PARAM_CZY_GLOWNA = "czyglowna"

class TechniqueDetailsFragment : Fragment() {
    /**
     * Set in onReady once the player is initialised; list taps go through it, so taps before that
     * do nothing.
     */
    var techYouTubePlayer: YouTubePlayer? = null

    /**
     * Text spoken by the speech button; it stays empty, which leads to a toast, until a technique
     * has been loaded.
     */
    private var nazwa: String = ""
    /**
     * Built on first use. The locale is set in the init callback, which runs after the engine
     * object already exists, so the property can be read there.
     */
    private val textToSpeechEngine: TextToSpeech by lazy {
        // Pass in context and the listener.
        TextToSpeech(requireContext()
        ) { status ->
            // set our locale only if init was success.
            if (status == TextToSpeech.SUCCESS) {
                textToSpeechEngine.language = Locale.JAPAN
            }
        }
    }

    private lateinit var viewModel: MainViewModel
    lateinit var reportErrorFabOption: FabOption
    lateinit var addTechniqueFabOption: FabOption
    lateinit var learnFabOption: FabOption
    private lateinit var youtube_player_view: YouTubePlayerView

    private lateinit var imovieytAdapter: YouTubeMovieAdapter
    private var movieytRecyclerView: RecyclerView? = null
    /**
     * Assigned only when the technique is found; aktualizujFilmyYoutube appends it to the fetched
     * films.
     */
    private lateinit var mainYoutubeMovie: YoutubeMovie
    var speachbtn: ImageButton? = null
    private var technika_id: String? = null
    /**
     * When true, pobierzTechnikeGlowna is used instead of pobierzTechnike.
     */
    private var czyGlowna = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_technique_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportErrorFabOption = view.findViewById(R.id.reportErrorFabOption)
        addTechniqueFabOption = view.findViewById(R.id.addTechniqueFabOption)
        learnFabOption = view.findViewById(R.id.learnFabOption)
        movieytRecyclerView = view.findViewById(R.id.rvMovies)
        // Must run before any observer or dialog that reads viewModel.
        setupViewModel()

        reportErrorFabOption.setOnClickListener {
            createErrorsSelector()
        }

        addTechniqueFabOption.setOnClickListener {
            showYoutubeMovieInputDialog()
        }

        learnFabOption.setOnClickListener {
            // The learn screen receives the technique id as source_id, with source_type left
            // empty.
            val bundle = bundleOf("source_id" to technika_id, "source_type" to "")
            findNavController().navigate(
                R.id.action_TechnoqueDetailsFragment_to_LearnFragment,
                bundle
            )
        }

        // Read after the click listeners are set; those listeners read technika_id only when
        // clicked, by which time it is set.
        arguments?.let {
            technika_id = it.getString(ARG_PARAM_TECHNIKA_ID)
            czyGlowna = it.getBoolean(ARG_PARAM_CZY_GLOWNA)
        }
        if (activity != null) {
            (activity as MainActivity).loadAd()
        }
        //Pobierz wybrana technike i wyswietl jej dane
        if (!technika_id.isNullOrEmpty()) {

            // context is checked first because requireContext throws when the fragment is not
            // attached.
            val wybranaTechnika = if (context == null) {
                null
            } else {

                if (czyGlowna) {
                    DbServices.pobierzTechnikeGlowna(requireContext(), technika_id!!)
                } else {
                    DbServices.pobierzTechnike(requireContext(), technika_id!!)
                }
            }
            // When no technique is found, the views keep their layout defaults, but the
            // extra-films download below still runs.
            if (wybranaTechnika != null) {

                nazwa = wybranaTechnika.nazwaOrgin

                val textViewNazwa = view.findViewById<TextView>(R.id.textViewNazwa)

                val textViewTlumaczenie = view.findViewById<TextView>(R.id.textViewTlumaczenie)
                val labelTlumaczenie = view.findViewById<TextView>(R.id.labelTlumaczenie)

                val textViewOpis = view.findViewById<TextView>(R.id.textViewOpis)
                val labelOpis = view.findViewById<TextView>(R.id.labelOpis)

                youtube_player_view = view.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
                val imageView = view.findViewById<ImageView>(R.id.imageView)
                val layout = view.findViewById<TabLayout>(R.id.tabLayout)
                val tvLink = view.findViewById<TextView>(R.id.linkTextView)
                val tvsource = view.findViewById<TextView>(R.id.youtube_source)
                speachbtn = view.findViewById<ImageButton>(R.id.speachbtn)

                // Starting state is video shown and image hidden; the branches below adjust it.
                youtube_player_view.visibility = View.VISIBLE
                movieytRecyclerView?.visibility = View.VISIBLE
                tvsource?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
                tvLink?.visibility = View.GONE

                textViewNazwa?.text = wybranaTechnika.nazwaOrgin
                // The learn option is enabled only when arereferences is true.
                learnFabOption.isFabOptionEnabled = wybranaTechnika.arereferences

                if (wybranaTechnika.nazwaPl.isNullOrEmpty()) {
                    textViewTlumaczenie?.visibility = View.GONE
                    labelTlumaczenie?.visibility = View.GONE
                } else {
                    textViewTlumaczenie?.visibility = View.VISIBLE
                    textViewTlumaczenie?.text = wybranaTechnika.nazwaPl
                    labelTlumaczenie?.visibility = View.VISIBLE
                }

                if (wybranaTechnika.opis.isNullOrEmpty()) {
                    textViewOpis?.visibility = View.GONE
                    labelOpis?.visibility = View.GONE
                } else {
                    textViewOpis?.visibility = View.VISIBLE
                    textViewOpis?.text = wybranaTechnika.opis
                    labelOpis?.visibility = View.VISIBLE
                }

                // Four cases: film only shows the player and list with tabs hidden; film and image
                // shows the tabs, with video on tab 0; image only shows the image and optional
                // link; neither hides all media.
                if (!wybranaTechnika.youtubeUrl.isNullOrEmpty()) {//film istnieje pokaz go

                    if (wybranaTechnika.zdjecie.isNullOrEmpty()) { //nie ma zdjecia wyswietl od razu
                        layout?.visibility = View.GONE
                        youtube_player_view.visibility = View.VISIBLE
                        movieytRecyclerView?.visibility = View.VISIBLE
                        tvsource?.visibility = View.VISIBLE
                        imageView?.visibility = View.GONE

                    } else {
                        layout?.visibility = View.VISIBLE
                    }
                } else { //filmu nie ma ale czy jest jakies zdjecie

                    if (wybranaTechnika.zdjecie.isNullOrEmpty()) { //nie ma zdjecia, schowaj wszystko
                        layout?.visibility = View.GONE
                        youtube_player_view.visibility = View.GONE
                        movieytRecyclerView?.visibility = View.GONE
                        tvsource?.visibility = View.GONE
                    } else { //jest zdjecie
                        layout?.visibility = View.GONE
                        youtube_player_view.visibility = View.GONE
                        movieytRecyclerView?.visibility = View.GONE
                        tvsource?.visibility = View.GONE
                        imageView?.visibility = View.VISIBLE

                        if (!wybranaTechnika.zdjecie.isNullOrEmpty()) {
                            val sciezkaDoObrazka = wybranaTechnika.zdjecie
                            Picasso.get()
                                .load(sciezkaDoObrazka)
                                .into(imageView)
                        }
                        if (!wybranaTechnika.link.isNullOrEmpty()) {
                            tvLink?.visibility = View.VISIBLE
                            tvLink?.text = wybranaTechnika.link
                        }
                    }

                }

                // Strips the watch-page prefix to leave the video id, e.g. a URL ending in
                // watch?v=abc123 gives abc123; a URL in any other form is kept whole.
                val ytId =
                    wybranaTechnika.youtubeUrl.replace("https://www.youtube.com/watch?v=", "")
                mainYoutubeMovie =
                    YoutubeMovie(ytId, wybranaTechnika.sekundaOd, wybranaTechnika.sekundaDo)
                // The player view observes the fragment lifecycle, so it follows the fragment's
                // lifecycle events.
                lifecycle.addObserver(youtube_player_view)
                youtube_player_view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // Starts at 0 seconds; sekundaOd and sekundaDo are only kept in
                        // mainYoutubeMovie.
                        youTubePlayer.loadVideo(ytId, 0f)
                        techYouTubePlayer = youTubePlayer
                    }

                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                        super.onVideoDuration(youTubePlayer, duration)
                    }
                })

                // Add Youtube tab selection listener
                layout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Tab 0 shows the video and list, tab 1 the image and optional link. Picasso
                    // reloads the image on every switch to tab 1.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        when (tab?.position) {
                            0 -> {
                                youtube_player_view.visibility = View.VISIBLE
                                movieytRecyclerView?.visibility = View.VISIBLE
                                tvsource?.visibility = View.VISIBLE
                                imageView?.visibility = View.GONE
                                tvLink?.visibility = View.GONE
                            }
                            1 -> {
                                youtube_player_view.visibility = View.GONE
                                movieytRecyclerView?.visibility = View.GONE
                                tvsource?.visibility = View.GONE
                                imageView?.visibility = View.VISIBLE

                                if (!wybranaTechnika.zdjecie.isNullOrEmpty()) {
                                    val sciezkaDoObrazka = wybranaTechnika.zdjecie
                                    Picasso.get()
                                        .load(sciezkaDoObrazka)
                                        .into(imageView)
                                }

                                if (!wybranaTechnika.link.isNullOrEmpty()) {
                                    tvLink?.visibility = View.VISIBLE
                                    tvLink?.text = wybranaTechnika.link
                                }
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
                )
                speachbtn?.setOnClickListener {
                    if (nazwa.isNotEmpty()) {
                        //Instantaneously be quick to cut off currently playing
                        //Start speaking your text out loud.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            textToSpeechEngine.speak(
                                nazwa,
                                TextToSpeech.QUEUE_FLUSH,
                                null,
                                "tts1"
                            )
                        } else {
                            textToSpeechEngine.speak(nazwa, TextToSpeech.QUEUE_FLUSH, null)
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Text cannot be empty",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
            //pobierz dodatkowe filmy dla techniki
            val werbalToken = getString(R.string.system_youtubemovie_token)
            // Runs whenever technika_id is non-empty, even if the technique was not found locally;
            // the auth token comes from string resources.
            setupYouTubeMovieObservers(technika_id!!,werbalToken)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    /**
     * The picked position indexes both errors_titles and errors_values, so the two arrays must be
     * in the same order and of equal length.
     */
    fun createErrorsSelector() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_error_type))
        builder.setItems(R.array.errors_titles) { dialog, position ->
            val errosListAllStrings = context?.resources?.getStringArray(R.array.errors_titles)
            val errosListKeys = context?.resources?.getStringArray(R.array.errors_values)

            if (errosListAllStrings != null) {
                if (errosListKeys != null) {
                    showErrotInputDialog(errosListKeys[position], errosListAllStrings[position])
                }
            }
        }

        val dialog = builder.create()
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * _errorType comes from errors_values and is parsed with toInt, so those values must be
     * integer text.
     */
    fun showErrotInputDialog(_errorType: String, _errorTypeString: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.error_description))
// Set up the input
        val layout = LinearLayout(requireContext())
        layout.apply { orientation = LinearLayout.VERTICAL }
        // setMargins takes pixels, so these margins do not scale with screen density.
        val margin = 30
        val marginTop = 20

        // Layout parameters for the TextView and EditText.
        val layoutparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutparams.setMargins(margin, marginTop, margin, 0)

        val tv = TextView(requireContext())
        tv.text = _errorTypeString
        // Initialise the EditText.
        val input = EditText(requireContext())
        input.setHint(getString(R.string.description))
        input.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Add the above TextView and EditText to the LinearLayout
        layout.addView(tv, layoutparams)
        layout.addView(input, layoutparams)
        builder.setView(layout)

        builder.setPositiveButton("OK") { dialog, which ->
            val _userInputText = input.text.toString()
            // A missing LOCALE preference is sent as "brak", as for a proposed film.
            val locale = PreferenceHelper.getStringPreference(requireContext(), "LOCALE")
            // technika_id must be set and numeric here, because it is unwrapped with !! and parsed
            // with toInt.
            setupErrorObservers(Error(_errorType.toInt(), _userInputText, locale ?: "brak", Sztuka.ID, technika_id!!.toInt()))
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }


    /**
     * Collects a film link and posts it with the saved LOCALE (or "brak"), Sztuka.ID and the
     * technique id. Nothing is sent when technika_id is null.
     */
    fun showYoutubeMovieInputDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.add_link_require_short))
// Set up the input
        val layout = LinearLayout(requireContext())
        layout.apply { orientation = LinearLayout.VERTICAL }
        val margin = 30
        val marginTop = 20

        // Layout parameters for the TextView and EditText.
        val layoutparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutparams.setMargins(margin, marginTop, margin, 0)

        val tv = TextView(requireContext())
        tv.text = getString(R.string.technique_input_label)
        // Initialise the EditText.
        val input = EditText(requireContext())
        input.setHint(getString(R.string.paste_alink_here))
        input.inputType = InputType.TYPE_TEXT_VARIATION_URI
        // Add the above TextView and EditText to the LinearLayout
        layout.addView(tv, layoutparams)
        layout.addView(input, layoutparams)


        builder.setView(layout)

        builder.setPositiveButton("OK") { dialog, which ->
            val youtueMovie = input.text.toString()
            var locale = PreferenceHelper.getStringPreference(requireContext(), "LOCALE")

            if (technika_id != null) {
                if (locale == null) {
                    locale = "brak"
                }
                val _youtubelink = YoutubeLink(
                    youtueMovie,
                    locale,
                    Sztuka.ID,
                    technika_id!!.toInt()
                )
                setupYoutubeLinkObservers(_youtubelink)
            }

        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    //Api RETROFIT
    private fun setupYoutubeLinkObservers(_youtubeLink: YoutubeLink) {
        // The result is observed with viewLifecycleOwner, so the observer is removed with the
        // view. Only success is reported to the user, while loading and error are silent.
        val werbalToken = getString(R.string.insert_youtube_token)
        viewModel.setYoutubeLink(_youtubeLink, werbalToken).observe(
            viewLifecycleOwner
        ) { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Toast.makeText(
                            requireContext(),
                            "success",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * youtube_player_view is assigned only when a technique was found, so this must not be called
     * before that.
     */
    fun setFullscreen(_czyFullScreen: Boolean) {
        if (_czyFullScreen)
            youtube_player_view.enterFullScreen()
        else
            youtube_player_view.exitFullScreen()
    }

    //Api RETROFIT
    private fun setupErrorObservers(_error: Error) {
        // Same pattern as the link submission but with the errors token; failures are not shown.
        val werbalToken = getString(R.string.system_errors_token)
        viewModel.setError(_error, werbalToken).observe(
            viewLifecycleOwner
        ) { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Toast.makeText(
                            requireContext(),
                            "success",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the path with a query string, e.g. id 12 gives api/youtubemovie/?techid=12.
     */
    private fun setupYouTubeMovieObservers(_tehId: String,_authToken: String) {
        val kwerenda = "?techid=$_tehId"
        viewModel.getYoutubeMovie("api/youtubemovie/$kwerenda",_authToken).observe(
            viewLifecycleOwner
        ) { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        it.data?.let {
                            aktualizujFilmyYoutube(it)
                        }
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * The main film is appended after the fetched ones, and only when at least one was fetched.
     * For example, 2 fetched films give a list of 3 with the main film last, while no fetched
     * films give an empty list.
     */
    private fun aktualizujFilmyYoutube(_filmyYoutube: List<YoutubeMovie>) {
        try {

            val listAddFilmiki = mutableListOf<YoutubeMovie>()
            listAddFilmiki.addAll(_filmyYoutube)
            if (_filmyYoutube.size > 0) {
                listAddFilmiki.add(mainYoutubeMovie)
            }


            // Create the data collection.
            if (movieytRecyclerView != null) {
                // A new adapter is built for every result; a tap loads the chosen film from 0
                // seconds into the player captured in onReady.
                imovieytAdapter = YouTubeMovieAdapter(listAddFilmiki,
                    object : OnYoutubeMovieClickListener {
                        override fun onItemClick(item: YoutubeMovie?) {
                            if (item != null) {
                                val youtubeId = item.youtubeId
                                if (!youtubeId.isNullOrEmpty())
                                    techYouTubePlayer?.loadVideo(youtubeId, 0F)
                            }
                        }
                    })
                // Set up the RecyclerView
                val layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                movieytRecyclerView?.setLayoutManager(layoutManager)
                movieytRecyclerView?.setAdapter(imovieytAdapter)


            }

        } catch (ex: Exception) {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
        }
        imovieytAdapter.notifyDataSetChanged()

    }


    private fun setupViewModel() {
        // Scoped to the fragment, so all observers and dialogs here share one MainViewModel
        // instance.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(MainViewModel::class.java)

    }

    override fun onPause() {
        // Cuts off speech when the fragment leaves the foreground.
        textToSpeechEngine.stop()

        super.onPause()
    }

    override fun onDestroy() {
        // Releases the engine; it is not used after this.
        textToSpeechEngine.shutdown()
        super.onDestroy()
    }

    companion object {
        /**
         * Creates the fragment for the given technique id.
         */
        @JvmStatic
        fun newInstance(_technika_id: String, _czyglowna: Boolean) =
            TechniqueDetailsFragment().apply {
                // Both values are read back in onViewCreated through the ARG_PARAM keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TECHNIKA_ID, _technika_id)
                    putBoolean(ARG_PARAM_CZY_GLOWNA, _czyglowna)
                }
            }
    }
}
