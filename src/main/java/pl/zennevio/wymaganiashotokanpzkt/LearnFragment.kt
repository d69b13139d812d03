/*
 * Builds a swipeable lesson from the technique references of one source. onViewCreated first shows
 * a random cached banner image, then reads the source id from the arguments, shows the spinner and
 * observes the MainViewModel request for the references. On success, generujStrony sorts the
 * references by `kolejnosc` and turns each one into a LearnPage for the ViewPager2 adapter. It
 * also registers a callback that asks MainActivity to show its interstitial ad whenever the first
 * page is selected. The spinner is stopped on success or error.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.ViewPagerLearnFragmentAdapter
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.LearnPage
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.TechniqueReference
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

/**
 * Fragment obsługujący naukę technik z listy.
 * Za pomocą viewpager2 nauka odbywa się poprzez swipe w kolejne strony zdefiniowane
 * w poszczególnych technikach.
 * Wyświetlana jest informacja o technice oraz zdjęcie poglądowe.
 * Fragment automatycznie pobiera referencje technik dla przekazanego identyfikatora źródła.
 *
 */

private const val ARG_PARAM_ID = "source_id"
/**
 * These argument keys are written by newInstance and read back in onViewCreated.
 */
private const val ARG_PARAM_SOURCE_TYPE = "source_type"

/**
 * A simple [Fragment] subclass.
 * Use the [LearnFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LearnFragment : Fragment()
{
   /**
    * Filled from the arguments in onViewCreated. `source_id` becomes the `technika` query value.
    */
   private  var source_id: String? = null
    private var source_type: String? = null

    private var view_pager2: ViewPager2? = null
    private lateinit var viewModel: MainViewModel
    /**
     * The image view that shows a banner picture taken from Sztuka.BANNERY.
     */
    lateinit var mAdView : ImageView
    lateinit var progressBar : ProgressBar
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate( R.layout.fragment_learn, container, false )
    }

    override fun onViewCreated(_view : View, savedInstanceState : Bundle?)
    {

        super.onViewCreated(_view , savedInstanceState)
        mAdView = _view.findViewById(R.id.adView)

        // The banner bytes are decoded over their full length. BitmapFactory returns null for
        // bytes it cannot decode, and setImageBitmap(null) then leaves the view empty.
        if( Sztuka.BANNERY != null )
        {
            val baner = Sztuka.getRandomBanner()

            if( baner != null )
            {
                if( baner.zdjecie != null )
                {
                    val bitMap = baner.zdjecie?.size?.let {
                        BitmapFactory.decodeByteArray( baner.zdjecie,
                           0,
                           it)
                    }

                    mAdView.setImageBitmap( bitMap )
                }
            }
        }

        // The arguments must be read before setupTechniqueReferenceObserver, which takes
        // `source_id`.
        arguments?.let {
            source_id = it.getString( ARG_PARAM_ID )
            source_type = it.getString( ARG_PARAM_SOURCE_TYPE )
        }
        
        // `progressBar` is lateinit, so it has to be bound before ProgressBarStart on the next
        // lines touches it.
        progressBar = _view.findViewById(R.id.progressBar)
        view_pager2 = _view.findViewById(R.id.view_pager2)
        
        setupViewModel()
        ProgressBarStart()
        setupTechniqueReferenceObserver( source_id )
    }

    private fun setupViewModel()
    {
        viewModel = ViewModelProviders.of(this , ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                MainViewModel::class.java)
    }

    private fun setupTechniqueReferenceObserver( _techniqueId: String? )
    {
        // For source id "12" the request path is "api/techreferences/?technika=12". The second
        // argument is a token taken from string resources.
        viewModel.getTechniqueReference("api/techreferences/${"?technika=" + _techniqueId}", getString(R.string.system_technique_references))
                .observe(viewLifecycleOwner , {
                    it?.let {
                        resource ->
                        when ( resource.status )
                        {
                            Status.SUCCESS ->
                            {
                               resource.data?.let {
                                   reference ->
                                   generujStrony( reference )
                                   // Leaves the observer lambda once the pages are built.
                                   return@observe
                               }
                            }
                            // An error stops the spinner and is shown as a toast.
                            Status.ERROR    ->
                            {
                                ProgressBarStop()
                                Toast.makeText( context, it.message, Toast.LENGTH_LONG ).show()
                            }
                            // LOADING needs no action because onViewCreated already started the
                            // spinner before subscribing.
                            Status.LOADING  -> { }
                        }
                    }
                } )
    }

    /**
     * Page order comes from `kolejnosc` ascending, so references with orders 3, 1 and 2 become
     * pages 1, 2 and 3. Null image, name or description fields become empty strings, and every
     * page gets the same background color.
     */
    private fun generujStrony(_referencje: List< TechniqueReference >?)
    {
        Toast.makeText( context, "Pobrano referencje technik.", Toast.LENGTH_LONG ).show()

        if ( _referencje != null )
        {
            val listLearnPages = ArrayList<LearnPage>( )

            for( referencja in _referencje.sortedBy {
                it.kolejnosc
            } )
            {
                val learnPage = LearnPage(
                        R.color.background,
                        referencja.zdjecie ?: "",
                        referencja.nazwa ?: "",
                        referencja.opis ?: "",
                        referencja.kolejnosc)

                listLearnPages.add(learnPage)
            }

            // Each call installs a new adapter, replacing any pages shown before.
            view_pager2?.adapter = ViewPagerLearnFragmentAdapter( listLearnPages )

            view_pager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
                                                       {
                                                           override fun onPageSelected( position: Int )
                                                           {
                                                               // Returning to or landing on the first page asks the
                                                               // host to show an interstitial ad. The cast assumes
                                                               // the host activity is MainActivity.
                                                               if( position == 0 )
                                                               {
                                                                   activity?.let {
                                                                       (it as MainActivity).showAd()
                                                                   }
                                                               }

                                                               super.onPageSelected( position )
                                                           }
                                                       } );
        }

        // The spinner is stopped even when the reference list is null.
        ProgressBarStop()


    }
    
    fun ProgressBarStop()
    {
        // The bar is set to GONE first and then given the fade_out animation. ProgressBarStart
        // mirrors this with VISIBLE and fade_in.
        progressBar.visibility = View.GONE
        val newStart = AnimationUtils.loadAnimation( context , R.anim.fade_out )
        progressBar.startAnimation( newStart )
    }
    
    fun ProgressBarStart()
    {
        progressBar.visibility = View.VISIBLE
        val newStart = AnimationUtils.loadAnimation( context , R.anim.fade_in )
        progressBar.startAnimation( newStart )
    }


    companion object
    {
        // `param1` is stored as the source id and `param2` as the source type.
        @JvmStatic
        fun newInstance( param1: String, param2: String) =
                LearnFragment().apply {
                    arguments = Bundle().apply {
                        putString( ARG_PARAM_ID, param1 )
                        putString( ARG_PARAM_SOURCE_TYPE, param2 )
                    }
                }
    }

}
