/*
 * Gson-mapped description text tied to a wersja id and a tlumaczenie id. The constructor never
 * sets sztukaWalkiId, so it stays 0 unless Gson or a caller fills it.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class Info(_opis:String, _wersjaId:Int, _tlumaczenieId:Int)
{
    @SerializedName("sztukaWalki")
    var sztukaWalkiId:Int = 0

    @SerializedName("opis")
    var opis:String = ""

    @SerializedName("wersja")
    var wersjaId:Int = 0

    @SerializedName("tlumaczenie")
    var tlumaczenieId:Int = 0

    init
    {
        opis = _opis
        wersjaId = _wersjaId
        tlumaczenieId = _tlumaczenieId
    }
}
