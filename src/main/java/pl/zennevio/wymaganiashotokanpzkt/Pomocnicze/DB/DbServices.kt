/*
 * Saves and reads the app's requirement data through DBAdapter: grade types, grades, techniques,
 * main techniques, technique kinds, federations, martial-art info, about texts and banners. Most
 * save methods open a fresh adapter, clear a table first when an update flag is true, insert each
 * item and close. zapiszWymagania instead opens one adapter and hands it down the hierarchy
 * through the overloads that take a DBAdapter, and those overloads never close it. Read methods
 * open an adapter, walk a cursor by fixed column index, map each row into a model object and close
 * the adapter. Every column index used here must match the column order of the query DBAdapter
 * returns.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB

import android.content.Context

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.TechniqueTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Info
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MartialArtInfo
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania

/**
 * Holds no fields; every call creates its own DBAdapter or uses the one passed in, so nothing is
 * shared between calls.
 */
object DbServices {

    /***** LOAD *****/
    fun zapiszWymagania(_context: Context, _wymagania: Wymagania)
    {
        // Saves the whole requirements tree on one adapter: the Wymagania row first, then each
        // grade type, then its grades and their techniques through zapiszStopnie and
        // zapiszTechniki, and a single close at the end.
        val db = DBAdapter(_context)
        db.open()
        db.AddWymagania(_wymagania, _context)

        // A null list or null entries are skipped. A grade type with a null or empty stopnieList
        // is still stored; only the nested call is skipped.
        _wymagania.rodzajeStopniList?.forEach {
            it?.let {
                db.AddRodzajStopnia(it, _context)
                if (it.stopnieList!=null && it.stopnieList!!.isNotEmpty())
                    // The grade type is added first, and its id is then passed as the parent id
                    // for each of its grades.
                    zapiszStopnie(db, it.stopnieList, it.id.toLong(), _context)
            }
        }
        db.close()
    }

    fun zapiszStopnie(_db: DBAdapter, _stopnie: List<Stopien>?, _rodzajStopniaId: Long, _context: Context): Int
    {
        // Runs on the caller's open adapter and does not close it. Each grade is added under
        // _rodzajStopniaId, then its techniques are added under the grade's own id. Returns 0 in
        // every case, including a null list.
        _stopnie?.forEach {
            _db.AddStopnie(it, _rodzajStopniaId, _context)

            if (it.techniki!=null && it.techniki!!.isNotEmpty())
                zapiszTechniki(_db, it.techniki, it.id.toLong(), _context)
        }
        return 0
    }

    fun zapiszTechniki(_context: Context, _techniki: List<Technika>?, _czyUpdateDB: Boolean? = null)
    {
        // Opens its own adapter and stores each technique with 0 as the grade id, unlike the
        // overload below that takes the parent grade's id. Only _czyUpdateDB == true clears first,
        // so null and false both append.
        val db = DBAdapter(_context)
        db.open()
        if (_czyUpdateDB == true)   //gdy true czyscimy techniki i dodajemy zaktualizowane
            db.DeleteDataTechniki()

        _techniki?.forEach {
                db.AddTechnika(it, 0, _context)
        }
        db.close()
    }

    fun zapiszTechnikiGlowne(_context: Context, _techniki: List<Technika>?, _czyUpdateDB: Boolean? = null)
    {
        // Same flow as zapiszTechniki, but for main techniques, through DeleteDataTechnikiGlowne
        // and AddTechnikaGlowna. AddTechnikaGlowna takes no grade id.
        val db = DBAdapter(_context)
        db.open()
        if (_czyUpdateDB == true)   //gdy true czyscimy techniki i dodajemy zaktualizowane
            db.DeleteDataTechnikiGlowne()

        _techniki?.forEach {
            db.AddTechnikaGlowna(it, _context)
        }
        db.close()
    }

    fun zapiszTechniki(_db: DBAdapter, _techniki: List<Technika>?, _stopienId: Long, _context: Context): Int
    {
        // Overload for the nested save: it uses the caller's adapter and leaves it open. It
        // returns 0 always.
        _techniki?.forEach {
            _db.AddTechnika(it, _stopienId, _context) }
        return 0
    }

    fun zapiszRodzajeTechnik(_context: Context, _rodzajeTechnik: List<RodzajTechniki>?, _czyUpdateDB: Boolean? = null)
    {
        // With the flag true, DeleteData runs before the kinds are inserted. DeleteData(_context)
        // further down calls the same adapter method.
        val db = DBAdapter(_context)
        db.open()
        if (_czyUpdateDB == true)   //gdy true czyscimy dane i dodajemy zaktualizowane
            db.DeleteData()

        _rodzajeTechnik?.forEach {
            db.AddRodzajTechniki(it, _context) }
        db.close()
    }

    /***** GET *****/
    fun pobierzListeRodzajowStopni(context: Context): MutableList<RodzajeStopni>
    {
        val db = DBAdapter(context)
        db.open()
        val rodzajeStopni = mutableListOf<RodzajeStopni>()

        val cursor = db.GetAllRodzajeStopni()
        // cursor!! throws NullPointerException if the adapter returns no cursor. Column 0 is the
        // id, 1 the name and 2 the description, and a null description becomes an empty string.
        while(cursor!!.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            // The requirements id is not read from the query and is always 0 here.
            val wymaganiaId = 0
            val opis = cursor.getString(2) ?: ""
            rodzajeStopni.add(RodzajeStopni(id.toString(), wymaganiaId, nazwa, opis))
        }
        db.close()
        return rodzajeStopni
    }

    fun pobierzListeStopni(context: Context, _rodzajStopniaId: Long): MutableList<Stopien>
    {
        val db = DBAdapter(context)
        db.open()
        val stopnie = mutableListOf<Stopien>()

        // Reads the grades of one grade type. Columns 0 to 3 are id, name, description and colour
        // as Int, and the second constructor argument is passed as 0.
        val cursor = db.GetStopnie(_rodzajStopniaId)
        while(cursor!!.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val opis = cursor.getString(2)
            val kolor = cursor.getInt(3)
            stopnie.add(Stopien(id.toString(),0, nazwa,opis,kolor))
        }
        db.close()

        return stopnie
    }

    fun pobierzListeTechnik(context: Context, _stopienId: Long): List<Technika>
    {
        val db = DBAdapter(context)
        db.open()
        val techniki = mutableListOf<Technika>()

        val cursor = db.GetTechniki(_stopienId)
        // Columns 0 to 11 are mapped in order. Name, Polish name, description and YouTube URL fall
        // back to an empty string when null. Height, position and photo are only overwritten when
        // not null, otherwise they keep the Technika defaults.
        while(cursor!!.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val nazwaPl = cursor.getString(2)
            val opis = cursor.getString(3) ?: ""
            val youtubeUrl = cursor.getString(4)
            val rodzajId = cursor.getLong(5)
            val opisWysokosc = cursor.getString(6)
            val opisPozycja = cursor.getString(7)
            val kolejnosc = cursor.getInt(8)
            val typ = cursor.getInt(9)
            val arereferences = cursor.getInt(10)
            val zdjecie = cursor.getString(11)

            val technika = Technika(id.toString(),nazwa ?: "", nazwaPl ?: "",
                opis, youtubeUrl ?: "", _rodzaj = rodzajId.toString())

            if (opisWysokosc!=null)
                technika.opisWysokosc = opisWysokosc
            if (opisPozycja!=null)
                technika.opisPozycja = opisPozycja
            technika.kolejnosc = kolejnosc
            technika.typ = typ
            // The stored flag is an integer. Only 1 gives true; any other value, such as 0 or 2,
            // gives false.
            technika.arereferences = arereferences==1

            if (zdjecie!=null)
                technika.zdjecie = zdjecie
            techniki.add(technika)
        }
        db.close()

        // Kind lookups run after the first adapter is closed, each through pobierzRodzajTechniki
        // with its own adapter. The id of the kind built from rodzajId fetches the full row, and
        // the kind becomes null when no row matches.
        techniki.forEach { technika ->
            technika.rodzaj?.let {
                technika.rodzaj = pobierzRodzajTechniki(context, it.id)
            }
        }
        // sortedBy returns a new list in ascending kolejnosc and keeps equal values in read order.
        // For example, kolejnosc 3, 1, 2 comes back as 1, 2, 3.
        return techniki.sortedBy { it.kolejnosc }
    }

    fun pobierzListeTechnikGlownych(context: Context, czyKata: Boolean, czyWszystkie: Boolean = false): MutableList<Technika>
    {
        val db = DBAdapter(context)
        db.open()
        val techniki = mutableListOf<Technika>()

        val cursor = db.GetTechnikiGlowne()
        // Main techniques use a different column order from grade techniques: typ is at 6 and
        // kolejnosc at 7.
        while(cursor!!.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val nazwaPl = cursor.getString(2)
            val opis = cursor.getString(3) ?: ""
            val youtubeUrl = cursor.getString(4)
            val rodzajId = cursor.getLong(5)
            val typ = cursor.getInt(6)
            val kolejnosc = cursor.getInt(7)
            val arereferences = cursor.getInt(8)
            val zdjecie = cursor.getString(9)

            val technika = Technika(id.toString(), nazwa ?: "", nazwaPl ?: "",
                opis, youtubeUrl ?: "",_rodzaj = rodzajId.toString())
            technika.typ = typ
            technika.kolejnosc = kolejnosc
            technika.arereferences = arereferences==1

            if (zdjecie!=null)
                technika.zdjecie = zdjecie

            //filtrujemy czy kata czy technika
            if (!czyWszystkie) {
                // With czyWszystkie true every row is kept. Otherwise czyKata true keeps rows
                // whose typ equals the KATA value, and false keeps every other typ. For example,
                // rows typed KATA, KATA and another type give two items for true and one for
                // false.
                if (czyKata && typ == TechniqueTypeEnum.KATA.getValue())
                    techniki.add(technika)
                else if (!czyKata && typ != TechniqueTypeEnum.KATA.getValue())
                    techniki.add(technika)
            }
            else
                techniki.add(technika)
        }
        db.close()

        techniki.forEach { technika ->
            technika.rodzaj?.let {
                technika.rodzaj = pobierzRodzajTechniki(context, it.id)
            }
        }
        // The list is returned in read order, not sorted by kolejnosc.
        return techniki
    }

    //pobieranie wszystkich technik  - sekcja technik
    fun pobierzListeTechnik(context: Context, czyKata: Boolean): List<Technika>
    {
        val db = DBAdapter(context)
        db.open()
        val techniki = mutableListOf<Technika>()

        // Reads every technique without a grade filter. Only columns 0 to 7 are read, so kolejnosc
        // and zdjecie keep the values the Technika constructor sets.
        val cursor = db.GetTechniki()
        while(cursor!!.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val nazwaPl = cursor.getString(2)
            val opis = cursor.getString(3) ?: ""
            val youtubeUrl = cursor.getString(4)
            val rodzajId = cursor.getLong(5)
            val typ = cursor.getInt(6)
            val arereferences = cursor.getInt(7)

            val technika = Technika(id.toString(),nazwa ?: "", nazwaPl ?: "",
                opis, youtubeUrl ?: "", _rodzaj = rodzajId.toString())
            technika.typ = typ
            technika.arereferences = arereferences==1

            //filtrujemy czy kata czy technika
            if (czyKata && typ == TechniqueTypeEnum.KATA.getValue())
                techniki.add(technika)
            else if (!czyKata && typ != TechniqueTypeEnum.KATA.getValue())
                techniki.add(technika)
        }
        db.close()

        // Same kind replacement as in the readers above; the result is not sorted.
        techniki.forEach { technika ->
            technika.rodzaj?.let {
                technika.rodzaj = pobierzRodzajTechniki(context, it.id)
            }
        }

        return techniki
    }

    fun pobierzRodzajTechniki(context: Context, _rodzajId: String): RodzajTechniki?
    {
        // Returns null when the query yields no rows. With several rows the last one wins, because
        // each pass overwrites rodzajTechnik. wymaganiaId is passed as 0.
        val db = DBAdapter(context)
        db.open()
        var rodzajTechnik: RodzajTechniki? = null
        val cursor = db.GetRodzajTechniki(_rodzajId)
        while(cursor.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val wymaganiaId = 0
            val opis = cursor.getString(2) ?: ""
            rodzajTechnik = RodzajTechniki(id.toString(), wymaganiaId, nazwa, opis)
        }
        db.close()

        return rodzajTechnik
    }

    fun pobierzTechnike(context: Context, _technikaId: String): Technika?
    {
        // Single-technique read with a wider column set: seconds from and to at 6 and 7, photo at
        // 8 and link at 9. Returns null when nothing matches; otherwise the last row wins. A null
        // photo is passed to the constructor as an empty string.
        val db = DBAdapter(context)
        db.open()
        var technika: Technika? = null
        val cursor = db.GetTechnika(_technikaId)
        while(cursor.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val nazwaPl = cursor.getString(2)
            val opis = cursor.getString(3) ?: ""
            val youtubeUrl = cursor.getString(4)
            val rodzajId = cursor.getLong(5)
            val sekundaOd = cursor.getInt(6)
            val sekundaDo = cursor.getInt(7)
            val zdjecie = cursor.getString(8)
            val link = cursor.getString(9)
            val arereferences = cursor.getInt(10)

            technika = Technika(id.toString(),nazwa ?: "", nazwaPl ?: "",
                opis, youtubeUrl ?: "", _rodzaj = rodzajId.toString(),
                sekundaOd, sekundaDo, zdjecie ?: "")

            // link is set only when it has text, so a null or empty stored link leaves the
            // Technika default in place.
            if (!link.isNullOrEmpty())
                technika.link = link
            technika.arereferences = arereferences == 1
        }
        db.close()
        return technika
    }

    fun pobierzTechnikeGlowna(context: Context, _technikaId: String): Technika?
    {
        // Same mapping as pobierzTechnike, read through GetTechnikaGlowna, so both queries must
        // return the same column order.
        val db = DBAdapter(context)
        db.open()
        var technika: Technika? = null
        val cursor = db.GetTechnikaGlowna(_technikaId)
        while(cursor.moveToNext())
        {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val nazwaPl = cursor.getString(2)
            val opis = cursor.getString(3) ?: ""
            val youtubeUrl = cursor.getString(4)
            val rodzajId = cursor.getLong(5)
            val sekundaOd = cursor.getInt(6)
            val sekundaDo = cursor.getInt(7)
            val zdjecie = cursor.getString(8)
            val link = cursor.getString(9)
            val arereferences = cursor.getInt(10)

            technika = Technika(id.toString(),nazwa ?: "", nazwaPl ?: "",
                opis, youtubeUrl ?: "", _rodzaj = rodzajId.toString(),
                sekundaOd, sekundaDo, zdjecie ?: "")

            if (!link.isNullOrEmpty())
                technika.link = link
            technika.arereferences = arereferences == 1
        }
        db.close()
        return technika
    }

    fun pobierzWymaganiaWersja(_wynaganiaId: Long, context: Context): Wymagania?
    {
        val db = DBAdapter(context)
        db.open()
        var wymagania: Wymagania? = null
        // Here the cursor is closed explicitly before the adapter. The last row wins, and a null
        // or empty description becomes an empty string.
        val cursor = db.GetWymaganiaWersja(_wynaganiaId)
        while (cursor!!.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val wersja = cursor.getInt(2)
            var opis = cursor.getString(3)
            opis = if (!opis.isNullOrEmpty()) opis else ""

            wymagania = Wymagania(id, wersja, nazwa, opis)
        }
        cursor.close()
        db.close()

        return wymagania
    }

    fun pobierzMartialArtsInfo(context: Context): MartialArtInfo?
    {
        val db = DBAdapter(context)
        db.open()
        var martialArtInfo: MartialArtInfo? = null
        // The column order differs from the Wymagania read: the description is at 2 and the
        // version at 3.
        val cursor = db.GetMartialArtInfo()
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            var opis = cursor.getString(2)
            val wersja = cursor.getInt(3)
            opis = if (!opis.isNullOrEmpty()) opis else ""

            martialArtInfo = MartialArtInfo(id, nazwa,opis,wersja)
        }
        cursor.close()
        db.close()

        return martialArtInfo
    }

    fun pobierzFederacje(_wymaganiaId: Long, context: Context): Federacja?
    {
        val db = DBAdapter(context)
        db.open()
        // Starts from a default Federacja(), so when no row matches the caller receives that
        // object rather than null.
        var federacja = Federacja()

        val cursor = db.GetFederacja(_wymaganiaId)
        while (cursor!!.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            var opis = cursor.getString(2)
            val wymaganiaId = cursor.getLong(3)

            opis = if (!opis.isNullOrEmpty()) opis else ""

            federacja = Federacja(id, nazwa,opis,wymaganiaId)
        }
        db.close()

        return federacja
    }

    fun pobierzFederacje(context: Context): MutableList<Federacja>
    {
        val db = DBAdapter(context)
        db.open()
        val listaFederacji = mutableListOf<Federacja>()

        // Reads all federations; each row adds one item, so an empty table gives an empty list.
        val cursor = db.GetFederacja()
        while (cursor!!.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            var opis = cursor.getString(2)
            val wymaganiaId = cursor.getLong(3)

            opis = if (!opis.isNullOrEmpty()) opis else ""

            listaFederacji.add(Federacja(id, nazwa,opis,wymaganiaId))
        }
        db.close()

        return listaFederacji
    }

    fun zapiszMartialartsInfo(_context: Context, _martialartsInfo: MartialArtInfo, _czyAkktualizacja: Boolean = false) {
        // When _czyAkktualizacja is true, DeleteMartialArtsData runs first. Then the info row and
        // each non-null federation are inserted. Any exception is caught and discarded, so the
        // caller gets no signal either way.
        try {
            val db = DBAdapter(_context)
            db.open()
            if (_czyAkktualizacja)
                db.DeleteMartialArtsData()

            db.AddMartialArtInfo(_martialartsInfo, _context)

            _martialartsInfo.federacje?.forEach {
                if (null != it) {
                    db.AddFederacja(it, _context)
                }
            }
            db.close()
        } catch (ex: Exception) {
        }
    }

    fun DeleteData(_context: Context) {
        // Calls the same DeleteData that zapiszRodzajeTechnik uses when its update flag is true.
        val db = DBAdapter(_context)
        db.open()

        db.DeleteData()
        db.close()
    }

/******************************** ABOUT MARTIAL ART    *************************************************/
    fun pobierzAboutMartial(context: Context): MutableList<AboutMartial>
    {
        val db = DBAdapter(context)
        db.open()
        val listaObiektow = mutableListOf<AboutMartial>()

        // Column 0 is the description, 1 the translation id and 2 the version. A null or empty
        // description becomes an empty string.
        val cursor = db.GetAboutMartialArt()
        while (cursor.moveToNext()) {
            var opis = cursor.getString(0)
            val tlumaczenie = cursor.getInt(1)
            val wersja = cursor.getInt(2)

            opis = if (!opis.isNullOrEmpty()) opis else ""

            listaObiektow.add(AboutMartial(opis,tlumaczenie, wersja))
        }
        db.close()

        return listaObiektow
    }

    fun zapiszAboutMartial(_context: Context, _aboutMartial: AboutMartial, _czyAkktualizacja: Boolean = false) {
        // Deletes then inserts when the flag is true; with the flag false the row is added without
        // clearing first. Exceptions are discarded.
        try {
            val db = DBAdapter(_context)
            db.open()
            if (_czyAkktualizacja)
                db.DeleteAboutMartial()

            db.AddAboutMartialArt(_aboutMartial, _context)

            db.close()
        } catch (ex: Exception) {
        }
    }

    /******************** ABOUT APPLICATION INFO *************************************************/
    fun pobierzInfo(context: Context): MutableList<Info>
    {
        val db = DBAdapter(context)
        db.open()
        val listaObiektow = mutableListOf<Info>()

        // Same column layout and mapping as pobierzAboutMartial, applied to application info rows.
        val cursor = db.GetInfo()
        while (cursor.moveToNext()) {
            var opis = cursor.getString(0)
            val tlumaczenie = cursor.getInt(1)
            val wersja = cursor.getInt(2)

            opis = if (!opis.isNullOrEmpty()) opis else ""

            listaObiektow.add(Info(opis,tlumaczenie, wersja))
        }
        db.close()

        return listaObiektow
    }

    fun zapiszInfo(_context: Context, _info: Info, _czyAkktualizacja: Boolean = false) {
        try {
            // Same flow as zapiszAboutMartial, using DeleteInfo and AddInfo; exceptions are
            // discarded.
            val db = DBAdapter(_context)
            db.open()
            if (_czyAkktualizacja)
                db.DeleteInfo()

            db.AddInfo(_info, _context)
            db.close()
        } catch (ex: Exception) {
        }
    }

    /*********** BANNERY *********************************/
    fun zapiszBannery(_context: Context, _listaBannerow: List<Banner>?)
    {
        try {
            val db = DBAdapter(_context)
            db.open()

            // Existing banners are read on the same open adapter through the overload below, which
            // does not close it.
            val odczytaneBannery = pobierzBanery(_context, db)

            // Each incoming banner is matched by id against the stored ones. If nothing is stored,
            // every banner is added. A match with a different wersja is deleted and re-added, a
            // match with the same wersja is left in place, and an unmatched banner is inserted.
            // Every matched stored entry gets del = false.
            _listaBannerow?.forEach {newBanner->
                if (odczytaneBannery.isNullOrEmpty())
                    db.AddBanner(newBanner, _context)
                else {
                    val old = odczytaneBannery.firstOrNull { it.id == newBanner.id }
                    // For example, with stored ids 1 (wersja 2) and 2 (wersja 1) and incoming 1
                    // (wersja 3) and 3: banner 1 is replaced and 3 is inserted. Banner 2 is never
                    // matched and keeps the del value it was read with for the final loop.
                    if (old!=null && (old.wersja != newBanner.wersja))
                    {
                        db.DeleteBaner(newBanner.id)
                        db.AddBanner(newBanner, _context)
                        odczytaneBannery?.firstOrNull { it.id == newBanner.id }?.apply {
                            this.del = false
                        }
                    }
                    else if (old!=null && (old.wersja == newBanner.wersja)) {
                        odczytaneBannery?.firstOrNull { it.id == newBanner.id }?.apply {
                            this.del = false
                        }
                    }
                    else
                        db.AddBanner(newBanner, _context)
                }
            }

            // bannery nieobecne w nowej liscie sa usuwane
            odczytaneBannery?.forEach {
                // Newly inserted banners are not in odczytaneBannery, so only entries read at the
                // start can be deleted here.
                if (it.del)
                    db.DeleteBaner(it.id)
            }

            db.close()
        } catch (ex: Exception) {
        }
    }

    fun usunBannery(_context: Context)
    {
        try {
            // Removes all banners through DeleteBaners; any exception is discarded.
            val db = DBAdapter(_context)
            db.open()
            db.DeleteBaners()
            db.close()
        } catch (ex: Exception) {
        }
    }

    fun zapiszBanner(_context: Context, _banner: Banner)
    {
        try {
            val db = DBAdapter(_context)
            // Inserts one banner with no id or version check, unlike zapiszBannery.
            db.open()

            db.AddBanner(_banner, _context)

            db.close()
        } catch (ex: Exception) {
        }
    }

    fun pobierzBanery(context: Context): MutableList<Banner>?
    {
        // Opens and closes its own adapter. Columns 0 to 7 map to id, name, link, duration,
        // translation id, version, image URL and image bytes read as a blob. It never returns null
        // despite the nullable type; an empty table gives an empty list.
        val db = DBAdapter(context)
        db.open()

        val bannerList = mutableListOf<Banner>()
        val cursor = db.GetBanners()

        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val link = cursor.getString(2)
            val czasTrwania = cursor.getInt(3)
            val tlumaczenieId = cursor.getInt(4)
            val wersja = cursor.getInt(5)
            val zdjecieUrl = cursor.getString(6)
            val zdjecie = cursor.getBlob(7)
            val banner = Banner(id, nazwa, link, czasTrwania, tlumaczenieId, wersja, zdjecieUrl, zdjecie)
            bannerList.add(banner)
        }

        db.close()
        return bannerList    }

    fun pobierzBanery(context: Context, db: DBAdapter): MutableList<Banner>?
    {
        // Same mapping, but it uses the caller's adapter and leaves it open, which zapiszBannery
        // relies on before writing.
        val bannerList = mutableListOf<Banner>()
        val cursor = db.GetBanners()

        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            val nazwa = cursor.getString(1)
            val link = cursor.getString(2)
            val czasTrwania = cursor.getInt(3)
            val tlumaczenieId = cursor.getInt(4)
            val wersja = cursor.getInt(5)
            val zdjecieUrl = cursor.getString(6)
            val zdjecie = cursor.getBlob(7)
            val banner = Banner(id, nazwa, link, czasTrwania, tlumaczenieId, wersja, zdjecieUrl, zdjecie)
            bannerList.add(banner)
        }

        return bannerList    }

}
