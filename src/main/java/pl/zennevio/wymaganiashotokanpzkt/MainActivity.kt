/*
 * Hosts the navigation graph and drives the app's startup sync. onCreate stores the device
 * language, initialises OneSignal, Mobile Ads and InAppUpdate, and, when the "aktualizacja"
 * preference is on and a connection exists, fetches the martial-art info. A changed version is
 * saved and followed by a download of the technique-type dictionary, after which the MenuFragment
 * buttons and spinner are refreshed through OdswiezPrzyciski. Banners are fetched on every start
 * and downloaded file by file through the view model. The activity also routes widget launches,
 * toggles fullscreen technique details on rotation, and holds the interstitial ad that
 * LearnFragment asks it to show.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.onesignal.OneSignal

import java.util.Locale

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.CheckInternetHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Interfaces.IOnBackPressed
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.WidgetTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MartialArtInfo
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory
import pl.zennevio.wymaganiashotokanpzkt.backgroundservices.InAppUpdate

/**
 * Length of the CountDownTimer built in createTimer. Ticks come every 1000 ms, so about three
 * ticks occur before onFinish.
 */
const val GAME_LENGTH_MILLISECONDS = 3000L

const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

class MainActivity : AppCompatActivity() {
    /**
     * Log tag used by the loadAd callbacks.
     */
    private var TAG = "MainActivity"

    private var mAdIsLoading = false
    private var mGameIsInProgress = false
    private var mInterstitialAd: InterstitialAd? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mTimerMilliseconds = 0L

    /**
     * Cached MenuFragment found while walking child fragments, either in onBackPressed or in
     * OdswiezPrzyciski. Once found, onBackPressed uses it to refresh the buttons.
     */
    private var menuFragment: MenuFragment? = null
    private lateinit var textViewKomunikat: TextView

    private lateinit var viewModel: MainViewModel
    /**
     * A single retry counter shared by setupBannerObservers and setupMartialartsInfoObservers, so
     * an error in one request also counts toward the other's retry limit.
     */
    private var wywolanie: Int = 1

    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    private var locale = ""

    /**
     * Receives onActivityResult, onResume and onDestroy forwarded from this activity.
     */
    private var inAppUpdate: InAppUpdate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The language code (for example "pl") is stored under "LOCALE", where InfoFragment and
        // setupBannerObservers read it to localise requests.
        locale = Locale.getDefault().language
        PreferenceHelper.setStringPreference(applicationContext, "LOCALE", locale)

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)

        // The empty completion lambda means startup does not wait for ad initialisation.
        MobileAds.initialize(this) { }

        inAppUpdate = InAppUpdate(this)

        // viewModel is lateinit, so it must be created before either of the observer setups below.
        setupViewModel()

        // The "aktualizacja" preference defaults to true. When it is false, the sync is skipped
        // and the buttons are refreshed as started with the connection flag true.
        if(PreferenceHelper.getBooleanPreference(this, "aktualizacja", true))
        {
            if(CheckInternetHelper.checkForInternet(this))
                this.setupMartialartsInfoObservers()
            else
            {
                // Offline: the menu is refreshed as started, but with false passed as the
                // connection flag.
                OdswiezPrzyciski(true, false)
            }
        }
        else
            OdswiezPrzyciski(true, true)

        // Banners are requested whatever the "aktualizacja" preference says.
        setupBannerObservers()

        //Widget

        // Get widget objectId from the intent by extra values and load values.
        val mExtras: Bundle? = intent.extras
        if (mExtras != null) {
            // getInt returns 0 when the extra is missing. That 0 is then used as the widget id for
            // the stored type and object lookups.
            val mAppWidgetId = mExtras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
            val typWidget = loadTypePref(this, mAppWidgetId)
            val objID = loadObjIdPref(this, mAppWidgetId)

            // A widget typed REQIREMENTS opens the technique list for the stored rank. A TECHNIQUE
            // widget opens the technique details with the id as a string and "czyglowna" set to
            // true.
            if(typWidget == WidgetTypeEnum.REQIREMENTS.toString())
            {
                val args = bundleOf("rank_id" to objID)

                val navHostFragment: List<Fragment> = supportFragmentManager.getFragments()
                // Navigation starts from the first fragment in the activity's manager. Both
                // actions leave from MenuFragment.
                val fragment = navHostFragment.first()

                fragment.findNavController().navigate(R.id.action_MenuFragment_to_TechniquesListFragment, args)
            }
            else if(typWidget == WidgetTypeEnum.TECHNIQUE.toString())
            {
                val args = bundleOf("technika_id" to objID.toString(),"czyglowna" to true)

                val navHostFragment: List<Fragment> = supportFragmentManager.getFragments()
                val fragment = navHostFragment.first()

                fragment.findNavController().navigate(R.id.action_MenuFragment_to_TechnoqueDetailsFragment, args)
            }
        }
    }

    /**
     * Every child fragment of every top-level fragment is inspected before the default back
     * handling runs, which always happens at the end.
     */
    override fun onBackPressed() {
        val navHostFragment: List<Fragment> = supportFragmentManager.getFragments()
        for (fragment in navHostFragment) {
            val childFragment: List<Fragment> = fragment.childFragmentManager.getFragments()
            for (fragment in childFragment)
            {
                if(fragment is MenuFragment) {
                    menuFragment = fragment
                }

                // Leaving technique details shows the action bar again, after the 200 ms delay in
                // WlaczWylaczFullScreen.
                if(fragment is TechniqueDetailsFragment)
                {
                    WlaczWylaczFullScreen(true)
                }

                // The fragment's boolean result is not used. The menu is refreshed only if a
                // MenuFragment has been found at some point.
                if (fragment is IOnBackPressed) {
                    fragment.onBackPressed()
                    if(menuFragment != null)
                        OdswiezPrzyciski(true, true, menuFragment)
                }
            }
        }

        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)


        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var czyWykonano = false
        when (item.itemId) {
            R.id.action_settings -> {
                // The settings item navigates the nav host directly to SettingsFragment. Every
                // other item falls through to the default handling.
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.SettingsFragment)

                czyWykonano = true
            }
        }

        return if(!czyWykonano)
             super.onOptionsItemSelected(item)
        else
            true
    }


    /**
     * Landscape hides the action bar and sets fullscreen on technique details. Portrait shows the
     * bar and clears fullscreen. Nothing happens when no TechniqueDetailsFragment is present.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the device orientation and toggles full screen of the technique details accordingly.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WlaczFullScreenTechniqueDetails(false)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WlaczFullScreenTechniqueDetails(true)
        }
    }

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

    private fun setupBannerObservers() {
        var param = ""

        // `param` is always empty at this point, so the query always begins with "?sztuka=". The
        // locale is then joined with "&".
        if (param.isNullOrEmpty()) param += "?sztuka="
        else param += "&sztuka="

        param += Sztuka.ID

        val locale = PreferenceHelper.getStringPreference(this, "LOCALE")
        if (!locale.isNullOrEmpty()) {
            if (param.isEmpty()) param += "?locale="
            else param += "&locale="

            param += locale
        }

        // If Sztuka.ID were 5 and the locale "pl", the request would be
        // "api/banners/?sztuka=5&locale=pl".
        val url = "api/banners/" + param
        val token = getString(R.string.system_banners_token)

        viewModel.getBanners(url, token).observe(this, Observer { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        val lista = resource?.data;
                        if(lista != null)
                        {
                            sprawdzAktualizacjeBannerow(lista)
                        }
                    }
                    Status.ERROR -> {
                        // Same scheme as the info request: three re-subscriptions, then a toast on
                        // the fourth consecutive error and a reset to 1.
                        if(wywolanie > 3)
                        {
                            wywolanie = 1
                            Toast.makeText(this, resource?.message, Toast.LENGTH_LONG).show()
                        }
                        else
                        {
                            setupBannerObservers()
                            wywolanie = wywolanie + 1
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Every banner in the list is handed to downloadFile. The third argument is true only for the
     * first banner (index 0).
     */
    private fun sprawdzAktualizacjeBannerow(_bannery: List<Banner> ) {
        if(_bannery != null && _bannery.size > 0)
        {
            var indeks = 0

            for (banner in _bannery) {
                viewModel.downloadFile(banner, this.applicationContext, indeks==0)

                indeks++
            }
        }

    }

    private fun setupMartialartsInfoObservers() {

        // The path is "api/martialarts/" followed by the art id, for example "api/martialarts/5".
        viewModel.getMartialArtInfo("api/martialarts/" + Sztuka.ID.toString()).observe(this, Observer { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {

                        val info = resource?.data;
                        if(info != null)
                        {
                            sprawdzAktualizacjeSztukiWalki(info)
                        }
                    }
                    Status.ERROR -> {
                        if(wywolanie > 3)
                        {
                            wywolanie = 1
                            // After the final retry fails, the menu is unlocked as if connected
                            // and the server message is shown.
                            OdswiezPrzyciski(true, true)
                            Toast.makeText(this, resource?.message, Toast.LENGTH_LONG).show()
                        }
                        else
                        {
                            setupMartialartsInfoObservers()
                            wywolanie = wywolanie + 1
                        }
                    }
                    // While loading, OdswiezPrzyciski is called with false, so the menu runs the
                    // fade_in spinner animation and gets false for the buttons.
                    Status.LOADING ->
                    {
                        this.OdswiezPrzyciski(false, true)
                    }
                }
            }
        })

    }

    /**
     * An update is needed when nothing is stored yet or when the stored `wersja` differs from the
     * server's. Matching versions only re-enable the menu.
     */
    private fun sprawdzAktualizacjeSztukiWalki(_sztukiWalkiInfo: MartialArtInfo) {
        val sztukiWalkiInfoObecny = DbServices.pobierzMartialArtsInfo(this.applicationContext)
        var jestaktualizacja = false

        if (sztukiWalkiInfoObecny != null) {
            val wersjaObecna = sztukiWalkiInfoObecny.wersja;
            if(wersjaObecna != _sztukiWalkiInfo.wersja)
                jestaktualizacja = true
        }
        else
            jestaktualizacja = true


        if(jestaktualizacja == true)
        {
            if(_sztukiWalkiInfo.federacje != null)
            {
                val listaFederacji = _sztukiWalkiInfo.federacje
                // The info is saved only when it carries at least one federation. The last
                // argument is true when a stored record already existed.
                if(listaFederacji != null && listaFederacji.size > 0)
                {
                    DbServices.zapiszMartialartsInfo(this.applicationContext, _sztukiWalkiInfo, sztukiWalkiInfoObecny != null)
                }
            }

            // The button refresh on this path happens later, in aktualizujSlwTechniquesType once
            // the dictionary is saved. If that request errors, only a toast is shown.
            setupSlwRodzajeTechnikObservers()

            // This sets the "aktualizacja_technik" preference so that technique data is marked for
            // update.
            PreferenceHelper.setBooleanPreference(this.applicationContext, "aktualizacja_technik", true)
        }
        else
        {
            OdswiezPrzyciski(true, true)
        }
    }

    /**
     * When isStart is true, the spinner gets fade_out; when false, it gets fade_in. Without an
     * explicit fragment, the manager tree is searched for MenuFragment and the cache is filled.
     * Any exception is caught and shown as a toast.
     */
    private fun OdswiezPrzyciski(isStart: Boolean, isConnection: Boolean, _menuFragment: Fragment? = null) {
        try {
            if(_menuFragment == null) {
                val navHostFragment: List<Fragment> = supportFragmentManager.getFragments()
                for (fragment in navHostFragment) {
                    val childFragment: List<Fragment> = fragment.childFragmentManager.getFragments()
                    for (fragment in childFragment) {
                        if (fragment is MenuFragment) {
                            menuFragment = fragment

                            if (isStart) {
                                fragment.OdswiezPrzyciski(isStart)
                                fragment.SchowNoConnection(isConnection)
                                fragment.progressBarStartStop(R.anim.fade_out)
                            } else {
                                fragment.OdswiezPrzyciski(isStart)
                                fragment.SchowNoConnection(isConnection)
                                fragment.progressBarStartStop(R.anim.fade_in)
                            }
                        }
                    }
                }
            }
            else
            {
                // The given fragment is cast to MenuFragment, so a different fragment type ends in
                // the catch block.
                if (isStart) {
                    (_menuFragment as MenuFragment).OdswiezPrzyciski(isStart)
                    _menuFragment.SchowNoConnection(isConnection)
                    _menuFragment.progressBarStartStop(R.anim.fade_out)
                } else {
                    (_menuFragment as MenuFragment).OdswiezPrzyciski(isStart)
                    _menuFragment.SchowNoConnection(isConnection)
                    _menuFragment.progressBarStartStop(R.anim.fade_in)
                }
            }
        }
        catch(e : Exception)
        {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun WlaczFullScreenTechniqueDetails(_czyPoziomo : Boolean)
    {
        val navHostFragment: List<Fragment> = supportFragmentManager.getFragments()
        for (fragment in navHostFragment) {
            val childFragment: List<Fragment> = fragment.childFragmentManager.getFragments()
            for (fragment in childFragment) {
                if (fragment is TechniqueDetailsFragment) {
                    WlaczWylaczFullScreen(_czyPoziomo)
                    // The fragment's fullscreen flag is the inverse of the argument: portrait
                    // (true) turns fullscreen off.
                    fragment.setFullscreen(!_czyPoziomo)
                }
            }
        }

    }

    private fun WlaczWylaczFullScreen(_czyPoziomo : Boolean)
    {
        if (_czyPoziomo)
        {
            // Both branches post the action-bar change 200 ms later on the main looper, instead of
            // applying it at once.
            Handler(Looper.getMainLooper()).postDelayed({
                getSupportActionBar()?.show()
            }, 200)
        }
        else
        {
            Handler(Looper.getMainLooper()).postDelayed({
                getSupportActionBar()?.hide()
            }, 200)
        }
    }

    /**
     * Called from sprawdzAktualizacjeSztukiWalki with no argument, so the DB flag reaches
     * DbServices.zapiszRodzajeTechnik as null.
     */
    private fun setupSlwRodzajeTechnikObservers(_czyUpdateDB : Boolean? = null) {

        viewModel.getSlwTechniquesType().observe(this, Observer { resource ->

            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        val rodzajeTechnik = resource?.data;

                        if(rodzajeTechnik != null)
                            aktualizujSlwTechniquesType(rodzajeTechnik, _czyUpdateDB)
                    }
                    Status.ERROR -> {
                        Toast.makeText(this, resource?.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        })

    }

    /**
     * The dictionary is saved before the toast is shown and before the menu is re-enabled and its
     * spinner faded out.
     */
    private fun aktualizujSlwTechniquesType(_rodzajeTechnik: List<RodzajTechniki>, _czyUpdateDB : Boolean? = null) {
        DbServices.zapiszRodzajeTechnik(this.applicationContext, _rodzajeTechnik, _czyUpdateDB)

        Toast.makeText(this, "Słownik rodzajów technik został zaktualizowany", Toast.LENGTH_LONG).show()
        OdswiezPrzyciski(true, true)
    }

    private fun createTimer()
    {
        // Any running timer is cancelled before being replaced. This method builds the new timer
        // without starting it.
        mCountDownTimer?.cancel()

        mCountDownTimer = object : CountDownTimer(
            GAME_LENGTH_MILLISECONDS,1000 )
        {
            override fun onTick( millisUntilFinished : Long )
            {
            }

            override fun onFinish()
            {
            }
        }
    }


    private fun loadInterstitialAd()
    {
        // `mInterstitialAd` receives the loaded ad and is set to null when loading fails.
        mAdIsLoading = false

        InterstitialAd.load(this, AD_UNIT_ID, AdRequest.Builder().build(), object :
            InterstitialAdLoadCallback() {
            override fun onAdLoaded( interstitialAd : InterstitialAd)
            {
                mInterstitialAd = interstitialAd
                mAdIsLoading = false
            }

            override fun onAdFailedToLoad(loadAdError : LoadAdError) {
                mAdIsLoading = false
                mInterstitialAd = null
            }
        })
    }
    
    fun showInterstitial()
    {
        // Show the ad if it's ready.
        if( mInterstitialAd != null )
        {
            // In this path, the ad reference is cleared after dismissal or a failed show, so a
            // later call does nothing until another ad is loaded.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback()
            {
                override fun onAdDismissedFullScreenContent()
                {
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError : AdError) {
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            mInterstitialAd?.show(this)
            
        }
    }

    /**
     * The loaded ad is stored in `mInterstitialAd`. Its callback clears the reference as soon as
     * the ad is displayed, so each loaded ad is shown once.
     */
    fun loadAd() {
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this,AD_UNIT_ID,adRequest,

            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError?.message)
                    mInterstitialAd = null
                    mAdIsLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false

                    // The freshly loaded ad gets the callback that drops it once shown.
                    mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                            Log.d(TAG, "Ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "Ad showed fullscreen content.")
                            mInterstitialAd = null
                        }
                    }
                }
            }
        )
    }

    /**
     * Called by LearnFragment when its first page is selected. With no ad loaded, it only writes a
     * debug log.
     */
    fun showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

    }

    /**
     * Each of these lifecycle overrides calls super first and then forwards the event to
     * InAppUpdate, if it exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onDestroy()
    }
}
