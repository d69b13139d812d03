/*
 * Mutable data holder for one map marker; every field has a default, and each secondary
 * constructor fills only its own subset, leaving the rest at those defaults.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.JavascriptInterface.Model.Enum.MarkerTypeEnum

class Marker {
    var uid = ""
    var key = ""
    /**
     * userUid is the key JsonMarkersObject uses to match and replace markers for each user.
     */
    var userUid = ""
    var userName = ""
    var markerType = MarkerTypeEnum.AACTUAL_USER
    var date = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var isActualUser: Boolean = false
    var id: Long = 0
    /**
     * Read from markersList entries to carry popup state into the next marker JSON.
     */
    var isPopupOpen = false
    var lastPosition = false

    constructor()

    /**
     * markerType keeps its default here; the next constructor is the one that sets it.
     */
    constructor(
        _latitude: Double,
        _longitude: Double,
        _userUid: String,
        _userName: String,
        _date: String,
        _isActualUser: Boolean = false
    ) {
        latitude = _latitude
        longitude = _longitude
        userUid = _userUid
        userName = _userName
        isActualUser = _isActualUser
        date = _date
    }

    constructor(
        _latitude: Double,
        _longitude: Double,
        _userUid: String,
        _userName: String,
        _markerType: MarkerTypeEnum,
        _date: String,
        _isActualUser: Boolean = false
    ) {
        latitude = _latitude
        longitude = _longitude
        userUid = _userUid
        userName = _userName
        isActualUser = _isActualUser
        markerType = _markerType
        date = _date
    }

    /**
     * Only id, uid and key are stored; the password and version arguments are not kept, and
     * location, name and type keep their defaults.
     */
    constructor(_id: Long, _uid: String, _key: String, _password: String, _versionDb: Short) {
        id = _id
        uid = _uid
        key = _key
    }

}
