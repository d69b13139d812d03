/*
 * Shows the martial art's info text as HTML in a WebView. When the device is online, onViewCreated
 * asks MainViewModel for the info list from the server, and zapiszInfo saves the first row into
 * the local database through DbServices when the cache is empty or its translation or version id
 * differs. It then renders the cached `opis`. When offline, zapiszInfo gets an empty list and
 * renders whatever row the database already holds. The progress bar is shown on LOADING and hidden
 * after rendering or after the last retry fails, using the IProgressBar default implementation.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.CheckInternetHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IOnBackPressed
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IProgressBar
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Info
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class InfoFragment : Fragment(), IOnBackPressed, IProgressBar {

    /**
     * Counts consecutive ERROR results. It starts at 1 and is reset to 1 once the retries are
     * exhausted.
     */
    private var wywolanie:Int = 1
    private lateinit var viewModel: MainViewModel

    private lateinit var info_web_view: WebView

    override var progressBar: ProgressBar? = null
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle? ): View?
    {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }
    
    override fun onViewCreated( view: View , savedInstanceState: Bundle? )
    {
        super.onViewCreated(view , savedInstanceState)
        // Both views must be bound before the observer or the offline path can reach zapiszInfo,
        // which writes to the WebView and the progress bar.
        info_web_view = view.findViewById(R.id.info_web_view)
        progressBar = view.findViewById(R.id.progressBar)
        
        setupViewModel()
        // Offline, zapiszInfo gets an empty list, which sends it straight to the cached-database
        // branch without any request.
        if( CheckInternetHelper
                        .checkForInternet(requireContext()) )
        {
            setupInfoObservers( view )
        } else
        {
            zapiszInfo( emptyList(), view )
        }

    }

    private fun setupInfoObservers(_view: View)
    {
        // MainActivity.onCreate stores the device language under "LOCALE", so this is normally a
        // code such as "pl".
        val locale = PreferenceHelper.getStringPreference( requireContext(), "LOCALE" )

        // With locale "pl" the suffix is "&&locale=pl". A null or empty preference adds nothing.
        val localePolaczenie = if ( locale.isNullOrEmpty()){""} else { "&&locale=$locale" }

        // If Sztuka.ID were 3 and the locale "pl", the path would be
        // "api/info?sztuka=3&&locale=pl". Observing with viewLifecycleOwner ties delivery to this
        // fragment's view.
        viewModel.getInfo("api/info?sztuka=${ Sztuka.ID }${ localePolaczenie }", getString(R.string.infotoken))
                .observe(viewLifecycleOwner , {
                    it?.let {
                        resource ->
                        when ( resource.status )
                        {
                            Status.SUCCESS ->
                            {
                                resource.data?.let {
                                    info ->
                                    zapiszInfo( info, _view )
                                }
                            }
                            Status.ERROR    ->
                            {
                                // Trace from 1: the errors at 1, 2 and 3 each re-subscribe and
                                // bump the counter, and the error at 4 shows the toast. That gives
                                // three retries before the message appears.
                                if( wywolanie > 3 )
                                {
                                    WlaczWylaczProgressBar( false )
                                    Toast.makeText( requireContext(), it.message, Toast.LENGTH_LONG )
                                            .show()
                                    wywolanie = 1
                                } else {
                                    setupInfoObservers( _view )
                                    wywolanie++
                                }
                            }
                            // The LOADING state only shows the spinner. It is hidden again in
                            // zapiszInfo or after the final error.
                            Status.LOADING -> WlaczWylaczProgressBar( true )
                        }
                    }
                } )
    }

    /**
     * Only the first element of `_info` is ever saved or compared. The third argument passed to
     * DbServices.zapiszInfo is always true here.
     */
    private fun zapiszInfo(_info: List<Info>, _view: View)
    {
        if( _info.firstOrNull() != null )
        {
            // The context null checks make a detached fragment end with `info` null, so nothing is
            // rendered.
            var info: List< Info >? = if ( context == null ) { null } else { DbServices.pobierzInfo( requireContext() ) }
            if( info != null && info.firstOrNull() != null )
            {
                // The server copy is saved only when its translation id or version id differs from
                // the cached first row, and the cache is then read again.
                if( _info[0].tlumaczenieId != info.first().tlumaczenieId || _info.first().wersjaId != info.first().wersjaId )
                {
                    DbServices.zapiszInfo(requireContext(), _info.first() , true)
                    info = if ( context == null ) { null } else { DbServices.pobierzInfo( requireContext() ) }
                }
            } else
            {
                // The cache has no row yet, so the server's first row is written unconditionally
                // and then read back for display.
                DbServices.zapiszInfo( requireContext(), _info.first(), true )
                info = if ( context == null ) { null } else { DbServices.pobierzInfo( requireContext() ) }
            }

            // What gets displayed is always the database copy, read after any save, not the server
            // object itself.
            if ( info != null && info.firstOrNull() != null )
            {
                val txtOpis = info.first().opis
                if( txtOpis.isNullOrEmpty() == false )
                {
                    // A null base URL and a UTF-8 "text/html" MIME type render `opis` as an inline
                    // HTML document. An empty or null `opis` leaves the WebView unchanged.
                    info_web_view.loadDataWithBaseURL( null, txtOpis, "text/html", "utf-8", null )
                }
            }
            WlaczWylaczProgressBar( false )
        } else
        {
            // Pobierz wersje offline pobrane z poziomu about martial.

            val wersjaOffline: List< Info >? = if ( context == null ) { null } else { DbServices.pobierzInfo( requireContext() ) }
            if( wersjaOffline != null
                    && wersjaOffline.firstOrNull() != null )
            {
                val txtOpis = wersjaOffline.first().opis
                if( txtOpis.isNullOrEmpty() == false )
                {
                    info_web_view.loadDataWithBaseURL( null, txtOpis, "text/html", "utf-8", null )
                }
            }
            WlaczWylaczProgressBar( false )
        }
    }

    /**
     * Starting shows the bar (fade_in) and stopping hides it (fade_out), as IProgressBar expects.
     */
    private fun WlaczWylaczProgressBar( _isStart: Boolean )
    {
        // Any exception from the animation call is caught and shown as a long toast, so a failure
        // here never reaches the observer.
        try
        {
            if ( _isStart )
            {
                progressBarStartStop( R.anim.fade_in )
            } else
            {
                progressBarStartStop( R.anim.fade_out )
            }
        }catch ( ex: Exception)
        {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
        }
    }
    
    
    private fun setupViewModel()
    {
        // The factory injects ApiHelper over RetrofitBuilder.apiService. Scoping to `this` gives
        // this fragment its own MainViewModel.
        viewModel = ViewModelProviders.of(this , ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                MainViewModel::class.java)
    }

    override fun progressBarStartStop(animationId : Int)
    {
        // Both IProgressBar hooks route to the interface's default setProgressBarVisibility with
        // the given animation resource.
        setProgressBarVisibility(animationId)
    }
    
    
    override fun onBackPressed() : Boolean
    {
        // MainActivity.onBackPressed calls this and then always continues with its own
        // super.onBackPressed, whatever is returned.
        return true
    }
    
    override fun setProgressBarVisibility(visibleAnimation : Int)
    {
        super<IProgressBar>.setProgressBarVisibility(visibleAnimation)
    }
}
