/*
 * Holds a text with version and translation ids, which Gson maps through the JSON keys named in
 * each @SerializedName.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class AboutMartial(_opis: String, _wersjaId: Int, _tlumaczenieId: Int) {

    /**
     * The constructor does not set this, so it stays 0 unless assigned.
     */
    @SerializedName("sztukaWalki")
    var sztukaWalkiId : Int = 0

    @SerializedName("opis")
    public var opis : String = _opis


    @SerializedName("wersja")
    public var wersjaId : Int = _wersjaId

    @SerializedName("tlumaczenie")
    public var tlumaczenieId : Int = _tlumaczenieId
}
