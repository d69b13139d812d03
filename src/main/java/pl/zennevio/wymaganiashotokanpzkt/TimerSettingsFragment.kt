/*
 * Collects settings for the timer screen and opens it. A TabLayout switches between two panels,
 * technique series at tab 0 and rounds at tab 1, by sliding one out and the other in.
 * pierwousTabIndex records the shown tab and decides both the slide direction and which settings
 * are sent. NumberControl pickers report their values through NumberBtnOnClick, which stores them
 * by type in the fields below. The start button packs the fields for the current tab into a bundle
 * with a TimerType and navigates to TimerFragment.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki.IBtnNumberClick
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki.NumberControl
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Kontrolki.NumberControlType
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.TimerType
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MenuBtn
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka

/**
 * A simple [Fragment] subclass.
 * Use the [TimerSettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TimerSettingsFragment : Fragment(), IBtnNumberClick {
    /**
     * The tab bar and the two panels it switches between: techniqueSeriesLl for tab 0, roundLl for
     * tab 1.
     */
    private lateinit var tabLayoutTimerType : TabLayout
    private lateinit var roundLl: LinearLayout
    private lateinit var techniqueSeriesLl: LinearLayout

    private lateinit var textViewtechnicCount : TextView
    private lateinit var textViewtechnicTime : TextView
    private lateinit var textViewseriesTime : TextView
    private var shortAnimationDuration: Int = 1000
    private lateinit var button_go_to_timer: Button
    /**
     * Index of the tab whose panel is shown. It is compared with a newly selected position to pick
     * the slide direction and is read by the start button to choose the bundle.
     */
    private var pierwousTabIndex: Int? = 0
    private var menuBtns: List<MenuBtn> = emptyList()
    lateinit var mAdView: ImageView

    /**
     * Bound to views in onViewCreated, so they must not be touched before it runs.
     */
    private lateinit var number_picker_tech_count: NumberControl
    private lateinit var number_picker_tech_time: NumberControl
    private lateinit var number_picker_series_count: NumberControl
    private lateinit var number_picker_round_time: NumberControl
    private lateinit var number_picker_rest_time_exer: NumberControl
    private lateinit var number_picker_rest_time_round: NumberControl
    private lateinit var number_picker_round_count: NumberControl

    /**
     * Values sent to the timer; each stays 1 until the matching picker reports a value through
     * NumberBtnOnClick.
     */
    var tech_count : Int = 1
    var tech_time : Int = 1
    var series_count : Int = 1
    var round_time : Int = 1
    var round_count : Int = 1
    var rest_time : Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_timer_settings, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mAdView =  view.findViewById(R.id.adView)
        // The banner is set only when Sztuka.BANNERY is non-null and the picked banner carries
        // image bytes; the whole byte array is decoded as one bitmap.
        if(Sztuka.BANNERY != null) {
            val randomBanner = Sztuka.getRandomBanner()
            if (randomBanner?.zdjecie != null) {
                val bs : ByteArray = randomBanner?.zdjecie!!
                val bmp = BitmapFactory.decodeByteArray(bs, 0, bs.size)
                mAdView.setImageBitmap(bmp)
            }
        }


        //Button Timer
        button_go_to_timer = view.findViewById(R.id.button_go_to_timer);

        textViewtechnicCount = view.findViewById(R.id.textViewtechnicCount)
        textViewtechnicTime = view.findViewById(R.id.textViewtechnicTime)
        textViewseriesTime = view.findViewById(R.id.textViewseriesTime)

        number_picker_tech_count = view.findViewById(R.id.number_picker_tech_count)
        number_picker_tech_time = view.findViewById(R.id.number_picker_tech_time)
        number_picker_series_count = view.findViewById(R.id.number_picker_series_count)
        number_picker_round_time = view.findViewById(R.id.number_picker_round_time)
        number_picker_rest_time_exer = view.findViewById(R.id.number_picker_rest_time_exer)
        number_picker_rest_time_round = view.findViewById(R.id.number_picker_rest_time_round)
        number_picker_round_count = view.findViewById(R.id.number_picker_round_count)

        tabLayoutTimerType = view.findViewById<TabLayout>(R.id.tabLayoutTimerType)
        techniqueSeriesLl = view.findViewById<LinearLayout>(R.id.techniqueSeriesLl)
        roundLl = view.findViewById<LinearLayout>(R.id.roundLl)

        // Each control gets this fragment as its IBtnNumberClick; the values chosen in the
        // controls come back through NumberBtnOnClick below.
        number_picker_tech_count.setBtnInterface(this)
        number_picker_tech_time.setBtnInterface(this)
        number_picker_series_count.setBtnInterface(this)
        number_picker_round_time.setBtnInterface(this)
        number_picker_rest_time_exer.setBtnInterface(this)
        number_picker_rest_time_round.setBtnInterface(this)
        number_picker_round_count.setBtnInterface(this)

        // Start with the technique/series panel shown and the round panel hidden, matching tab 0,
        // which a view made anew shows; pierwousTabIndex is set to match.
        slideLeft(techniqueSeriesLl, roundLl)
        pierwousTabIndex = 0

        //Tab Selected Events Handle
        tabLayoutTimerType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // A position lower than the previous one slides the panels right; any other position
            // slides them left. Example: moving from tab 1 to tab 0 calls
            // slideRight(techniqueSeriesLl, roundLl), and moving from 0 to 1 calls
            // slideLeft(roundLl, techniqueSeriesLl).
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // This branch moves back: it records the new index itself and returns
                        // before the shared update at the end of the method.
                        if (pierwousTabIndex!! > tab?.position!!) {
                            slideRight(techniqueSeriesLl, roundLl)
                            pierwousTabIndex = tab!!.position
                            return
                        } else {
                            slideLeft(techniqueSeriesLl, roundLl)
                        }

                    }
                    1 -> {
                        if (pierwousTabIndex!! > tab?.position!!) {
                            slideRight(roundLl, techniqueSeriesLl)
                            pierwousTabIndex = tab!!.position
                            return
                        } else {
                            slideLeft(roundLl, techniqueSeriesLl)
                        }
                    }
                }
                // Reached by the left-slide branches and by positions other than 0 and 1. Those
                // other positions change no panel but still become the current index.
                pierwousTabIndex = tab?.position
            }
        }

        )

        // The bundle follows pierwousTabIndex rather than state read from the TabLayout; an index
        // other than 0 or 1 sends nothing.
        button_go_to_timer.setOnClickListener {
            when (pierwousTabIndex) {
                0 -> {
                    // The keys match TimerFragment's argument keys. In EXERCISES mode series_count
                    // goes under round_count, and the timer takes tech_count times tech_time as
                    // its round time: for example, 8 techniques of 2 s give 16 s rounds. Counting
                    // is always turned on here.
                    var bundle = bundleOf(
                        "tech_count" to tech_count,
                        "tech_time" to tech_time,
                        "round_count" to series_count,
                        "play_counting" to true,
                        "rest_time" to rest_time,
                        "timer_type" to TimerType.EXERCISES.toString(),
                    )
                    findNavController().navigate(R.id.action_TimerSettings_to_TimerFragment, bundle);
                }
                1 -> {
                    // FIGHT mode sends the round length and round count with counting off. The
                    // tech fields are left out, so TimerFragment keeps its own defaults for them.
                    var bundle = bundleOf(
                        "round_time" to round_time,
                        "round_count" to round_count,
                        "play_counting" to false,
                        "rest_time" to rest_time,
                        "timer_type" to TimerType.FIGHT.toString(),
                    )
                    findNavController().navigate(R.id.action_TimerSettings_to_TimerFragment, bundle);
                }
            }
        }
    }

    /**
     * Slides secondLl out to the left. Only once that animation ends does it show firstLl, slide
     * it in from the right and hide secondLl.
     */
    fun slideLeft(firstLl: LinearLayout, secondLl: LinearLayout) {
        val slideInRight: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_in_right
        )
        val slideOutLeft: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_out_left
        )
        slideOutLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Swapping the panels here, rather than before startAnimation, lets the outgoing panel
            // finish moving before the incoming one takes its place.
            override fun onAnimationEnd(animation: Animation?) {
                firstLl.visibility = View.VISIBLE
                firstLl.startAnimation(slideInRight)
                secondLl.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Starting the outgoing animation is what triggers the panel swap in its listener; nothing
        // else makes firstLl visible.
        secondLl.startAnimation(slideOutLeft)

    }

    /**
     * Mirror of slideLeft: secondLl leaves to the right, and firstLl enters from the left once
     * secondLl has gone.
     */
    fun slideRight(firstLl: LinearLayout, secondLl: LinearLayout) {
        val slideInLeft: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_in_left
        )
        val slideOutRight: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.slide_out_right
        )
        slideOutRight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                firstLl.visibility = View.VISIBLE
                firstLl.startAnimation(slideInLeft)
                secondLl.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        secondLl.startAnimation(slideOutRight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun crossfade(ll1: LinearLayout, ll2: LinearLayout) {
        // Make the first view fully transparent but visible before fading it in.
        ll1.setAlpha(0f)
        ll1.setVisibility(View.VISIBLE)

        // Fade the first view in to 100% opacity and clear any animation
        // listener set on it.
        ll1.animate()
            .alpha(1f)
            .setDuration(shortAnimationDuration.toLong())
            .setListener(null)

        // Fade the second view out to 0% opacity; after the animation ends,
        // set its visibility to GONE.
        ll2.animate()
            .alpha(0f)
            .setDuration(shortAnimationDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ll2.setVisibility(View.GONE)
                }
            })
    }

    /**
     * Matches _type against NumberControlType names through toString. An unknown type changes
     * nothing, and a repeated report overwrites the field. Example: a report of 5 with type
     * TECH_TIME sets tech_time to 5, which the start button later sends under tech_time.
     */
    override fun NumberBtnOnClick(_value: Int, _type: String) {
        if(_type == NumberControlType.TECH_COUNT.toString()){
            tech_count = _value
        }
        else if(_type == NumberControlType.TECH_TIME.toString()){
            tech_time = _value
        }
        else if(_type == NumberControlType.SERIES_COUNT.toString()){
            series_count = _value
        }
        else if(_type == NumberControlType.ROUND_TIME.toString()){
            round_time = _value
        }
        else if(_type == NumberControlType.ROUND_COUNT.toString()){
            round_count = _value
        }
        else if(_type == NumberControlType.REST_TIME.toString()){
            rest_time = _value
        }
    }
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic fun newInstance(param1: String, param2: String) =
            TimerSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
