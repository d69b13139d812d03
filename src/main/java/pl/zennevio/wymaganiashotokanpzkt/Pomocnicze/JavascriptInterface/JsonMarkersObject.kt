/*
 * Keeps map state in one shared singleton and builds JSON array text from Marker objects by
 * joining strings by hand. createMarkers keeps newMarkers at one entry per userUid, then
 * serializes the whole list again through createOneMarker into newMarkersJson. createOneMarker
 * reads markersList to carry over popup state and, as a side effect, rewrites
 * deletedMarkersIdJson. createAccidentMarker must run before serialization for the accident type
 * to replace the actual user's marker type. The other fields are public mutable values with no
 * logic in this object.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Enum.MarkerTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Marker
import org.json.JSONObject

object JsonMarkersObject {

    var jsonMapData: String = ""
    var centerMap: Boolean = false
    var centerLatitude: Double = 0.0
    var centerLongitude: Double = 0.0
    var actualPositionLatitude: Double = 0.0
    var actualPositionLongitude: Double = 0.0
    /**
     * Markers already known. createOneMarker matches them by userUid to get popup state and ids;
     * when this is null, no lookup happens and deletedMarkersIdJson stays unchanged.
     */
    var markersList: ArrayList<Marker>? = null
    /**
     * Pending markers; createMarkers keeps one per userUid and builds newMarkersJson again from
     * all of them.
     */
    var newMarkers: ArrayList<Marker>? = null
    var newMarkersJson: String = ""
    var deletedMarkersIdJson: String = ""
    var allMarkersJson: String = ""

    /**
     * Example: with newMarkers [A(u1), B(u2)], adding C(u1) removes A and gives [B, C], so
     * newMarkersJson holds B then C. Because C is serialized last, deletedMarkersIdJson ends up
     * holding the known ids of user u1.
     */
    fun createMarkers(_marker: Marker) {
        if (newMarkers?.size != null && newMarkers!!.size > 0) {
            // find returns only the first match, so only one entry is removed. Entries added here
            // stay one per userUid, because each call removes a match before adding.
            val marker = newMarkers?.find { it.userUid == _marker.userUid }
            if (marker != null) {
                newMarkers?.remove(marker)
            }
        }

        if (newMarkers == null)
            newMarkers = ArrayList()

        newMarkers?.add(_marker)
        val pos = StringBuilder()
        newMarkers?.forEach { marker: Marker ->
            if (pos.isNotEmpty())
                pos.append(",")
            pos.append(createOneMarker(marker))
        }
        newMarkersJson = "[$pos]"
    }

    /**
     * Side effect: when markersList is set, deletedMarkersIdJson is overwritten with that user's
     * known ids ("[]" if none); when it is null, the previous value stays.
     */
    fun createOneMarker(_marker: Marker): String {
        var isPopupOpen = false
        if (markersList != null) {
            val markers = markersList!!.filter { it.userUid == _marker.userUid }
            if (markers.isNotEmpty()) {
                // When the user has several known markers, the popup state of the last one in the
                // list is used.
                val marker = markers.lastOrNull()
                isPopupOpen = marker?.isPopupOpen ?: false
            }

            // ids of the markers already known for this user
            val pos = StringBuilder()
            markers.forEach { marker: Marker ->
                if (pos.isNotEmpty())
                    pos.append(",")
                pos.append("{\n")
                pos.append("\"id\": \"" + marker.id + "\"")
                pos.append("\n}\n")
            }
            deletedMarkersIdJson = "[$pos]"

        }
        var markerType = _marker.markerType.toString()
        // The override applies only to the actual user and only after createAccidentMarker has
        // run. Nothing in this object resets isAccident, so it holds for every later call.
        if (_marker.isActualUser && isAccident) {
            markerType = markerAccidentType.toString()
        }
        // Only lat and lng are bare numbers; the booleans and id are emitted as quoted strings
        // such as "true". The name is quoted and escaped by JSONObject, so quotes or braces in it
        // stay text.
        return "{\n" +
                "\"id\": \"" + "${_marker.id}" + "\",\n" +
                "\"name\": " + JSONObject.quote(_marker.userName) + ",\n" +
                "\"userUid\": \"" + "${_marker.userUid}" + "\",\n" +
                "\"isPopupOpen\": \"" + "${isPopupOpen}" + "\",\n" +
                "\"isActualUser\": \"" + "${_marker.isActualUser}" + "\",\n" +
                "\"url\": \"https://" + "\",\n" +
                "\"lat\": " + _marker.latitude + ",\n" +
                "\"lng\": " + _marker.longitude + ",\n" +
                "\"data\": \"" + _marker.date + "\",\n" +
                "\"markerType\": \"" + markerType + "\"\n" +
                "}"

    }
    var markerAccidentType: MarkerTypeEnum?= null
    var isAccident = false
    fun createAccidentMarker(markerTypeEnum: MarkerTypeEnum){
        isAccident = true
        markerAccidentType = markerTypeEnum
    }

    /**
     * Builds newMarkersJson again from the given list alone, without id or isPopupOpen fields, and
     * leaves newMarkers and deletedMarkersIdJson untouched.
     */
    fun createMarkersOld(markersList: List<Marker>) {
        val pos = StringBuilder()
        markersList.forEach { marker: Marker ->
            if (pos.isNotEmpty())
                pos.append(",")
            pos.append("{\n")
            pos.append("\"name\": \"" + marker.userName + "\",\n")
            pos.append("\"userUid\": \"" + marker.userUid + "\",\n")
            pos.append("\"isActualUser\": \"" + marker.isActualUser + "\",\n")
            pos.append("\"url\": \"https://en.wikipedia.org/wiki/Canada\",\n")
            pos.append("\"lat\": " + marker.latitude + ",\n")
            pos.append("\"lng\": " + marker.longitude + ",\n")
            pos.append("\"data\": " + marker.date + ",\n")
            pos.append("\"markerType\": \"" + "${marker.markerType}" + "\"\n")
            pos.append("}")
        }

        newMarkersJson = "[$pos]"
    }

    var clearAllMarkers = false
    var goToMarker = false
    var nawigujStr: String = "NAWIGUJ"
    var twojaLokalizacjaStr: String = "Twoja obecna lokalizacja"


}
