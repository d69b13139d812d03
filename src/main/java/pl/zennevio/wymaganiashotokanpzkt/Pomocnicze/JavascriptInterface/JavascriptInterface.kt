/*
 * Bridges a WebView page's JavaScript and the app: each @JavascriptInterface method becomes
 * callable from page script once an instance is added to a WebView. Apart from the version and
 * toast methods, every method reads or writes the shared JsonMarkersObject. The page reads JSON,
 * coordinates, labels and flags prepared by Kotlin code, and writes back flags, map JSON and the
 * marker ids it assigns. Markers move from newMarkers to markersList in setMarkerId and leave
 * markersList in removeMarker. WebView runs these methods on its own background thread, so the
 * shared lists are changed on that thread.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface

import android.content.Context
import android.os.Build
import android.widget.Toast

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Marker

/**
 * The context is used only to show toasts.
 */
class JavascriptInterface(context: Context)
    {
        var context: Context = context

        @android.webkit.JavascriptInterface
        fun getAndroidVersion(): Int {
            return Build.VERSION.SDK_INT
        }

        @android.webkit.JavascriptInterface
        fun action() {
            Toast.makeText(context, "Called from JavaScript", Toast.LENGTH_SHORT).show()
        }

        @android.webkit.JavascriptInterface
        fun getJsonNewMarkers(): String {
            return JsonMarkersObject.newMarkersJson
        }

        @android.webkit.JavascriptInterface
        fun getJsonDelMarkers(): String {
            return JsonMarkersObject.deletedMarkersIdJson
        }

        @android.webkit.JavascriptInterface
        fun getJsonAllMarkers(): String {
            // The brackets are added here, so allMarkersJson must hold comma-separated JSON
            // objects: {..},{..} becomes [{..},{..}].
            return "[" + JsonMarkersObject.allMarkersJson + "]"
        }

        @android.webkit.JavascriptInterface
        fun getCenterLatitude(): Double {
            return JsonMarkersObject.centerLatitude
        }

        @android.webkit.JavascriptInterface
        fun getCenterLongitude(): Double {
            return JsonMarkersObject.centerLongitude
        }

        @android.webkit.JavascriptInterface
        fun getActualPositionLatitude(): Double {
            return JsonMarkersObject.actualPositionLatitude
        }

        @android.webkit.JavascriptInterface
        fun getActualPositionLongitude(): Double {
            return JsonMarkersObject.actualPositionLongitude
        }

        @android.webkit.JavascriptInterface
        fun getIsCenterMap(): Boolean {
            return JsonMarkersObject.centerMap
        }
        /**
         * The page reads this flag and calls goToMarkerDone to reset it to false, so a set flag
         * stays set until the page acknowledges it.
         */
        @android.webkit.JavascriptInterface
        fun goToMarker(): Boolean {
            return JsonMarkersObject.goToMarker
        }
        @android.webkit.JavascriptInterface
        fun goToMarkerDone() {
            JsonMarkersObject.goToMarker = false
        }

        @android.webkit.JavascriptInterface
        fun getNawigujStr(): String {
            return JsonMarkersObject.nawigujStr
        }
        @android.webkit.JavascriptInterface
        fun getTwojaLokalizacjStr(): String {
            return JsonMarkersObject.twojaLokalizacjaStr
        }

        @android.webkit.JavascriptInterface
        fun  getClearAllMarkers(): Boolean {
            return JsonMarkersObject.clearAllMarkers
        }

        @android.webkit.JavascriptInterface
        fun  setClearAllMarkers(clearMarkers: Boolean): Boolean {
            JsonMarkersObject.clearAllMarkers = clearMarkers
            return true
        }

        @android.webkit.JavascriptInterface
        fun  setJsonMap(json: String): Boolean {
            JsonMarkersObject.jsonMapData = json
            return true
        }

        @android.webkit.JavascriptInterface
        fun  setPopup(isPopupOpen: Boolean, id: Long): Boolean {
            // Looks only at markers already in markersList; an unknown id or a null list is
            // ignored.
            val marker: Marker? = JsonMarkersObject.markersList?.firstOrNull { it.id == id }
            if (marker != null) marker.isPopupOpen = isPopupOpen
            return true
        }

        /**
         * Takes the id the page assigned to a marker created on the app side. The first marker in
         * newMarkers with a matching userUid gets that id and moves to markersList, which is
         * created if still null. For example, uid "u1" with id 7 moves that marker with id 7. If
         * no uid matches, both lists are left unchanged.
         */
        @android.webkit.JavascriptInterface
        fun  setMarkerId(id: Long, uid: String): Boolean {

            if (JsonMarkersObject.newMarkers != null) {
                val marker: Marker? = JsonMarkersObject.newMarkers?.firstOrNull { it.userUid == uid }
                if (marker != null)
                {
                    marker.id = id

                    if (JsonMarkersObject.markersList == null) JsonMarkersObject.markersList = java.util.ArrayList()
                    // Adds the marker to markersList before removing it from newMarkers, so the
                    // marker is never absent from both lists.
                    JsonMarkersObject.markersList!!.add(marker)
                    JsonMarkersObject.newMarkers?.remove(marker)
                }
            }
            return true
        }

        @android.webkit.JavascriptInterface
        fun  removeMarker(id: Long): Boolean {
            if (JsonMarkersObject.markersList != null) {
                val marker: Marker? = JsonMarkersObject.markersList?.firstOrNull{ it.id == id }
                // Removes only the first marker with this id, and both branches return true, so
                // the caller cannot tell whether anything was removed.
                if (marker != null)  JsonMarkersObject.markersList!!.remove(marker)
                return true
            }
            return true
        }

        @android.webkit.JavascriptInterface
        fun showToast(text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
}
