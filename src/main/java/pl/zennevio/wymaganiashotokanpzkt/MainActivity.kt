package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Total run of the countdown in milliseconds, ticking every 1000 ms, so 3000 gives three ticks.
 */
const val GAME_LENGTH_MILLISECONDS = 3000L

/**
 * An all-zero ad unit id.
 */
const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

class MainActivity : AppCompatActivity()
{
    private var mInterstitialAd: InterstitialAd? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mAdIsLoading = false


    override fun onCreate( savedInstanceState : Bundle? )
    {
        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_main )
        supportActionBar?.hide()

        MobileAds.initialize(this) { }
    }

    private fun createTimer()
    {
        // Any running timer is cancelled first so showAd never leaves two countdowns alive.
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
    
    /**
     * Only restarts the countdown, and onFinish is empty, so this call never displays an
     * interstitial.
     */
    fun showAd()
    {
        createTimer()
        (mCountDownTimer as CountDownTimer).start()
    }

    fun showInterstitial()
    {
        // Show the ad if it's ready.
        if( mInterstitialAd != null )
        {
            // The ad is cleared after it is dismissed or fails to show, since an interstitial
            // object can be shown only once.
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
    
}
