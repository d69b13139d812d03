/*
 * Registers a back-press callback in onCreate and forwards each back press to onBackPressed, which
 * subclasses override and which does nothing by default.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButtonDispatcher()
    }

    private fun setBackButtonDispatcher() {
        callback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressed()
                    }
                }
        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback)
    }

    open fun onBackPressed() {
        // do Nothing
    }
}
