/*
 * A banner record that Gson maps through the keys in @SerializedName, while zdjecie and del carry
 * no annotation. Three constructors build an empty banner, a full one, or one from just an id and
 * a name. Property initializers run before any constructor body, so zdjecie starts as an empty
 * array and del as true whichever constructor is used.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model

import com.google.gson.annotations.SerializedName

class Banner {

    @SerializedName("id")
    var id: Long

    @SerializedName("wersja")
    var wersja: Int

    @SerializedName("nazwa")
    var nazwa: String = ""

    @SerializedName("czasTrwania")
    var czasTrwania: Int

    @SerializedName("link")
    var link: String = ""

    @SerializedName("tlumaczenie")
    var tlumaczenieId: Int

    @SerializedName("photo")
    var zdjecieUrl: String = ""

    constructor() {
        this.id = 0;
        this.wersja = 0;
        this.czasTrwania = 0;
        this.tlumaczenieId = 0;
    }

    /**
     * A null _zdjecieUrl leaves zdjecieUrl as the empty string.
     */
    constructor(_id: Long, _nazwa: String, _link : String , _czasTrwania : Int, _tlumaczenieId : Int, _wersja : Int,
                _zdjecieUrl : String?, _zdjecie: ByteArray) {
        this.id = _id;
        this.wersja = _wersja;
        this.nazwa = _nazwa;
        this.czasTrwania = _czasTrwania;
        this.link = _link;
        this.tlumaczenieId = _tlumaczenieId;
        if (_zdjecieUrl != null) {
            this.zdjecieUrl = _zdjecieUrl
        };
        this.zdjecie = _zdjecie;
    }

    /**
     * Leaves link and zdjecieUrl empty and the numeric fields at 0.
     */
    constructor(_id: Long, _nazwa: String) {
        this.id = _id;
        this.wersja = 0;
        this.nazwa = _nazwa;
        this.czasTrwania = 0;
        this.tlumaczenieId = 0;
    }

    var zdjecie: ByteArray = ByteArray(0)

    var del: Boolean = true;
}
