/*
 * Shows the details of one Event passed in the fragment arguments: a header text, an image loaded
 * with Picasso, an HTML description in one WebView, and a bundled map page in a second WebView.
 * newInstance stores the Event, and onViewCreated reads it back and fills the views. When the
 * Event has a location, onViewCreated also writes a marker and centering values into the shared
 * JsonMarkersObject. onStart, which runs after onViewCreated, then loads map_page.html into the
 * map WebView, so those values are already set when the page loads. Link taps in that page are
 * sent to Google Maps, kept in the WebView, or handed to another app.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.JavascriptInterface
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.JsonMarkersObject
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Enum.MarkerTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Marker
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event

/**
 * The same key is used by newInstance to store the Event and by onViewCreated to read it back.
 */
private const val ARG_PARAM_Event = "SelectedIvent"

class EventDetailFragment : Fragment() {
    private var event: Event? = null

    private lateinit var eventImageView: ImageView
    private lateinit var eventWebView: WebView
    private lateinit var localization_web_view: WebView
    private lateinit var textEventHeader: TextView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textEventHeader = view.findViewById(R.id.textEventHeader)
        eventImageView = view.findViewById(R.id.eventImageView)
        localization_web_view = view.findViewById(R.id.localization_web_view)
        eventWebView = view.findViewById(R.id.eventWebView)

        eventWebView.setBackgroundColor(Color.TRANSPARENT)

        // Sets up JavaScript and link handling on the map WebView so it is ready before onStart
        // loads the page.
        initializeWebView(requireContext());
        arguments?.let {
            event = it.getSerializable(ARG_PARAM_Event) as Event
        }

        if (event != null) {
            textEventHeader.text = event?.nazwa
            // The image is requested only for a non-empty URL; otherwise the ImageView keeps what
            // the layout gives it.
            if (event?.zdjecie != null && event?.zdjecie!!.length > 0) {
                Picasso.get().load(event?.zdjecie).into(eventImageView)
            }

            if (event?.opis != null && event?.opis?.isEmpty() == false) {
                // The base URL is null, so the HTML is rendered from the string alone as UTF-8.
                eventWebView.loadDataWithBaseURL(null, event?.opis!!, "text/html", "utf-8", null);
            }

            if (event?.lokalizacja != null) {
                localization_web_view.visibility = View.VISIBLE
                // Longitude is passed first to match the parameter order of addMarker; "1" and
                // "abc" are fixed values for the number and date fields.
                addMarker(
                    event?.lokalizacja?.longitude,
                    event?.lokalizacja?.latitude,
                    "1",
                    event?.nazwa!!,
                    "abc"
                )
            } else {
                localization_web_view.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The page is loaded on every onStart, so it reloads each time the fragment starts again.
        localization_web_view.loadUrl("file:///android_asset/map_page.html")
    }

    fun initializeWebView(_context: Context) {
        localization_web_view.settings.javaScriptEnabled = true
        localization_web_view.settings.setGeolocationEnabled(true)
        localization_web_view.addJavascriptInterface(
            JavascriptInterface(requireContext()),
            "javascriptInterface"
        )

        localization_web_view.webViewClient = object : WebViewClient() {

            // Always returns true, so the WebView never follows a link by itself. Asset links are
            // reloaded explicitly, Maps search links go to the Maps app, any other link goes to
            // whatever app can view it, and a null link is dropped.
            override fun shouldOverrideUrlLoading(
                _view: WebView?,
                _link: String?
            ): Boolean {

                if (_link != null && _link.contains("www.google.com/maps/search")) {

                    val locationUri = Uri.parse(_link)
                    val mapIntent = Intent(Intent.ACTION_VIEW, locationUri)

                    // Limiting the intent to the Maps package makes startActivity throw when that
                    // app is missing; the catch then drops the link.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    try {
                        startActivity(mapIntent)
                    } catch (ex: Exception) {
                        // the Maps app could not be started; the link is ignored
                    }
                } else if (_link != null && _view != null && _link.startsWith("file:///android_asset/")) {
                    _view.loadUrl(_link);
                } else if (_link != null) {
                    val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(_link))
                    try {
                        startActivity(linkIntent)
                    } catch (ex: Exception) {
                        // no app could open the link; the link is ignored
                    }
                }

                return true;
            }
        }

        localization_web_view.webChromeClient = WebChromeClient()
    }

    fun addMarker(
        _longtitude: Double?, _latitude: Double?, _number: String, _name: String, _date: String
    ) {
        // A marker is built only when both coordinates are present; otherwise JsonMarkersObject is
        // left unchanged.
        if (_latitude != null && _longtitude != null) {
            var marker = Marker(_latitude, _longtitude, _number, _name, MarkerTypeEnum.MARKER_BLUE, _date)

            // These flags live on a shared object, so they keep their values for later fragments
            // until they are set again.
            JsonMarkersObject.goToMarker = true
            JsonMarkersObject.centerMap = true

            JsonMarkersObject.createMarkers(marker)

            JsonMarkersObject.centerLatitude = _latitude
            JsonMarkersObject.centerLongitude = _longtitude
            JsonMarkersObject.nawigujStr = getString(R.string.navigate)
        }
    }

    /**
     * Returns true when any permission is missing, after requesting all of them with request code
     * 1. For example, with two permissions and one denied, the result is true. An empty list or
     * all granted gives false with no request.
     */
    fun checkPermission(_permisions: MutableList<String>): Boolean {
        var permition = true
        for (i in _permisions) {
            permition = (ActivityCompat.checkSelfPermission(
                requireContext(),
                i
            ) == PackageManager.PERMISSION_GRANTED) && permition
        }

        if (!permition) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                _permisions.toTypedArray(),
                1
            )
        }

        return !permition
    }

    companion object {

        /**
         * Wraps the Event in a Bundle as a Serializable argument, so it is still available when
         * the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param: Event?) =
            EventDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM_Event, param)
                }
            }
    }
}
