/*
 * Shows a martial-art description as HTML in a WebView, taking it from the API when online and
 * from the local database otherwise. After the view is created, the view model is built first, and
 * then either the network result is observed or, offline, the stored copy is shown at once. Both
 * paths end in zapiszAboutMartial, which stores a server description whose translation or version
 * differs from the stored one, reads the stored copy back, displays its opis and hides the
 * progress bar. The wywolanie counter is shared across repeated requests after errors.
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
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Sztuka
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class AboutMartialFragment : Fragment(), IOnBackPressed {

    private lateinit var info_web_view: WebView
    private lateinit var viewModel: MainViewModel
    lateinit var progressBar:ProgressBar
    /**
     * Counts request attempts after errors; it is reset to 1 once the error is shown, so a later
     * failure starts a fresh count.
     */
    private var wywolanie = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_martial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        info_web_view = view.findViewById(R.id.info_web_view)
        progressBar = view.findViewById(R.id.progressBar)

        // Must run before setupAboutMartialObservers, which uses the lateinit viewModel.
        setupViewModel()
        if (CheckInternetHelper.checkForInternet(requireContext()))
            // Offline, null is passed so that only the copy already in the database is shown.
            setupAboutMartialObservers(view)
        else zapiszAboutMartial(null, view)
    }

    private fun setupAboutMartialObservers(view: View) {
        val locale = PreferenceHelper.getStringPreference(requireContext(), "LOCALE")

        // The locale parameter is appended only when the LOCALE preference is set and non-empty;
        // for example "pl" gives a path ending in "&&locale=pl".
        viewModel.getAboutMartial("api/aboutmartial?sztuka=${Sztuka.ID}${if(!locale.isNullOrEmpty()) "&&locale=$locale" else ""}"
                , getString(R.string.infotoken)).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A success with null data is ignored, so the progress bar keeps its
                        // current state.
                        val data = resource.data ?: return@let

                        zapiszAboutMartial(data, view)
                    }
                    Status.ERROR -> {
                        // Retry the request a few times before reporting the error
                        if(wywolanie>3) {
                            WlaczWylaczProgressBar(false)
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                            wywolanie = 1
                        }
                        else {
                            // Calls this method again, which registers another observation, before
                            // the counter is raised.
                            setupAboutMartialObservers(view)
                            wywolanie++
                        }
                    }
                    Status.LOADING -> {
                        WlaczWylaczProgressBar(true)
                    }
                }
            }
        })


    }

    private fun zapiszAboutMartial(aboutMartial: List<AboutMartial>?, view: View) {
        // Only the first element of the server list is compared and stored; a null or empty list
        // goes to the display-only branch.
        if(aboutMartial?.firstOrNull()!=null) {
            // A detached fragment gets null here instead of reading the database.
            var aboutMartials = if (context == null) null else DbServices.pobierzAboutMartial(requireContext())

            if(aboutMartials==null || aboutMartials.firstOrNull()==null)
            {
                // Nothing is stored yet, so the server item is saved and then read back for
                // display.
                DbServices.zapiszAboutMartial(requireContext(), aboutMartial!!.first(), true)
                aboutMartials = if (context == null) null else DbServices.pobierzAboutMartial(requireContext())
            }
            else if(aboutMartial[0].tlumaczenieId!=aboutMartials.first().tlumaczenieId
                    || aboutMartial.first().wersjaId != aboutMartials.first().wersjaId)
            {
                // The new description replaces the stored one, which is read again to be shown.
                DbServices.zapiszAboutMartial(requireContext(), aboutMartial.first(), true)
                aboutMartials = if (context == null) null else DbServices.pobierzAboutMartial(requireContext())
            }

            // What is displayed is always the database copy, not the server list; a null or empty
            // opis leaves the WebView unchanged.
            if(aboutMartials?.firstOrNull()!=null)
            {
                val opis = aboutMartials.first().opis
                if (!opis.isNullOrEmpty()) {
                    info_web_view.loadDataWithBaseURL(null, opis, "text/html", "utf-8", null)
                }
            }

            WlaczWylaczProgressBar(false)
        }
        else {
            // Offline or empty server result: the stored description, if any, is shown unchanged.
            var aboutMartials = if (context == null) null else DbServices.pobierzAboutMartial(requireContext())

            if(aboutMartials?.firstOrNull()!=null)
            {
                val opis = aboutMartials.first().opis
                if (!opis.isNullOrEmpty()) {
                    info_web_view.loadDataWithBaseURL(null, opis, "text/html", "utf-8", null)
                }
            }

            WlaczWylaczProgressBar(false)
        }
    }

    /**
     * Any exception raised while changing the progress bar's visibility is shown as a toast
     * instead of propagating.
     */
    private fun WlaczWylaczProgressBar(isStart: Boolean) {
        try {
            if (isStart)
                ProgressBarStart()
            else ProgressBarStop()
        }
        catch (ex: Exception)
        {
            Toast.makeText(requireContext(), ex.message, Toast.LENGTH_LONG).show()
        }
    }

    fun ProgressBarStop() {
        progressBar.visibility = View.GONE
    }

    fun ProgressBarStart() {
        progressBar.visibility = View.VISIBLE
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                MainViewModel::class.java)
    }

    /**
     * Returns true for every back press.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
