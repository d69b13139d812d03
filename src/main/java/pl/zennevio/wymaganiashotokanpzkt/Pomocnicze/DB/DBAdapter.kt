/*
 * Stores the app's exam-requirement data in local SQLite tables and reads it back: requirement
 * sets, degree kinds, degrees, techniques, main techniques, technique kinds, martial-art and
 * federation records, two text tables and banners. DBAdapter turns model objects into
 * ContentValues rows and answers reads with raw Cursors, all over the one SQLiteDatabase that
 * open() takes from DbHelper. Writes come in three shapes: Add methods that query by id first and
 * insert only when nothing matches, Add methods that insert without checking, and
 * AddMartialArtInfo, which empties two tables before its insert. The Delete methods clear whole
 * tables so that a caller can reload them; DeleteBaner removes rows by id. Every Add method shows
 * a caught exception as a Toast on the given Context and returns 0, while an insert that runs
 * returns the new row id, or -1 if SQLite rejects the row.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.widget.Toast
import kotlin.properties.Delegates
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.ABOUTMARTIAL_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.BANNERS_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.CZASDO
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.CZASOD
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.CZASTRWANIA
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.CZYPRZYGTECH
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.CZYREFERENCJE
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.FEDERACJA
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.INFO_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.KOLEJNOSC
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.KOLOR
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.LINK
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.NAZWA
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.NAZWAORGIN
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.NAZWAPL
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.OPIS
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.OPIS_POZYCJA
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.OPIS_WYSOKOSC
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.RODZAJID
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.RODZAJSTOPNIA_ID
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.RODZAJTECHNIKI_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.ROW_ID
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.STOPIEN_ID
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.STOPNIERODZAJE_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.STOPNIE_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.SZTUKI_WALKI_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.TECHNIKI_GLOWNE_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.TECHNIKI_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.TLUMACZENIE
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.TYP
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.WERSJA
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.WYMAGANIAEGZ_TB
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.WYMAGANIA_ID
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.YOUTUBEURL
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.ZDJECIE
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.ConstansDB.ZDJECIEURL
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.AboutMartial
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Banner
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Info
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MartialArtInfo
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania

/**
 * Thin wrapper over the SQLite tables named in ConstansDB. Call open() before any other method.
 * Every Get* method returns an open Cursor that the caller is responsible for closing; the Add*
 * methods close the cursor of their existence check once they have its count.
 */
class DBAdapter(val context: Context) {

    /**
     * The helper owns the connection; open() asks it for the database and close() releases it
     * through the same helper.
     */
    private val dbHelper = DbHelper(context)

    /**
     * Delegates.notNull makes any method that reaches db before the first open() throw
     * IllegalStateException instead of failing on a null reference.
     */
    private var db: SQLiteDatabase by Delegates.notNull()

    fun open() :DBAdapter{
        // writableDatabase may create or upgrade the database through DbHelper, so the first
        // open() can be slow. Call it again after close() to reuse the adapter. Opens are taken one
        // at a time, so two adapters (the banner download runs on another thread) never both
        // create the tables of a new database.
        db = synchronized(DbHelper::class.java) { dbHelper.writableDatabase }

        return this
    }

    fun close()
    {
        // Closing the helper closes the database it handed out, but db still points at that closed
        // object, so every query, insert or delete fails until open() assigns a fresh one.
        dbHelper.close()
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the row, and 0 both when the check finds
     * rows and when an exception is caught, so 0 only means that nothing was inserted.
     */
    fun AddWymagania(_wymagania: Wymagania, _context: Context) : Long {

        try {

            // The check reads the whole table, not the row with this id, so the insert happens
            // only while the table is empty. With a row of id 1 stored, adding id 2 finds a count
            // of 1 and returns 0.
            val cursor = GetWymagania()

            // use closes the cursor right after count is read, whichever branch follows, so the
            // existence check leaves no cursor open.
            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _wymagania.id)
                cv.put(NAZWA, _wymagania.nazwa)
                cv.put(OPIS, _wymagania.opis)
                cv.put(WERSJA, _wymagania.wersja)
                // Passing the table name as nullColumnHack matters only for an empty
                // ContentValues, which cannot occur here because put keeps a key even when its
                // value is null.
                return db.insert(WYMAGANIAEGZ_TB, WYMAGANIAEGZ_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun GetWymagania() : Cursor? {

        // WERSJA is left out of this list; a version is read through GetWymaganiaWersja.
        val columns = arrayOf(ROW_ID, NAZWA, OPIS)
        return db.query(WYMAGANIAEGZ_TB, columns, null, null, null, null, null)
    }

    fun GetWymaganiaWersja(_wymaganiaId: Long) : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, WERSJA, OPIS)
        val selectionArgs = arrayOf(_wymaganiaId.toString())
        // The id is bound as a ? argument rather than written into the SQL text, so SQLite reads
        // it only as a value.
        return db.query(WYMAGANIAEGZ_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }

    fun AddRodzajStopnia(_rodzaj: RodzajeStopni, _context: Context) : Long {

        try {

            // Unlike AddWymagania, this check is by id, so many degree kinds can be stored and
            // only an id that is already present is skipped.
            val cursor = GetRodzajStopnia(_rodzaj.id.toLong())

            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _rodzaj.id.toLong())
                cv.put(NAZWA, _rodzaj.nazwa)
                cv.put(OPIS, _rodzaj.opis)
                cv.put(WYMAGANIA_ID, _rodzaj.wymaganiaId)

                return db.insert(STOPNIERODZAJE_TB, STOPNIERODZAJE_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun GetAllRodzajeStopni() : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS)
        return db.query(STOPNIERODZAJE_TB, columns, null, null, null, null, null)
    }

    fun GetRodzajStopnia(_rodzajStopniaId: Long?) : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS)
        // A null id becomes the text "null" through toString(), which never equals SQL NULL, so
        // this query cannot select rows whose ROW_ID is NULL.
        val selectionArgs = arrayOf(_rodzajStopniaId.toString())
        return db.query(STOPNIERODZAJE_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }

    fun AddStopnie(_stopien: Stopien, _rodzajStopniaId: Long, _context: Context) : Long {

        try {

            val cursor = GetStopien(_stopien.id.toLong())

            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _stopien.id.toLong())
                cv.put(NAZWA, _stopien.nazwa)
                cv.put(OPIS, _stopien.opis)
                // The kind link comes from _rodzajStopniaId, not from _stopien. Because the check
                // above uses the id alone, a degree id already stored under one kind is skipped,
                // returning 0, when it is offered under another.
                cv.put(RODZAJSTOPNIA_ID, _rodzajStopniaId)
                cv.put(KOLOR, _stopien.kolor)

                return db.insert(STOPNIE_TB, STOPNIE_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun GetStopnie(_rodzajStopniaId: Long?) : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS, KOLOR)

        val selectionArgs = arrayOf(_rodzajStopniaId.toString())
        // Lists the degrees of one kind by RODZAJSTOPNIA_ID, while GetStopien selects a single id
        // and also returns the kind column.
        return db.query(STOPNIE_TB, columns, "$RODZAJSTOPNIA_ID=?", selectionArgs, null, null, null)
    }

    fun GetStopien(_stopienId: Long?) : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS, RODZAJSTOPNIA_ID, KOLOR)

        val selectionArgs = arrayOf(_stopienId.toString())
        return db.query(STOPNIE_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }

    fun AddTechnikaGlowna(_technika: Technika, _context: Context) : Long {

        try {

            // The lookup takes the id as a String, and the toLong() below throws
            // NumberFormatException for a non-numeric id, which the catch turns into a Toast and a
            // 0 result.
            val cursor = GetTechnikaGlowna(_technika.id)

            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _technika.id.toLong())
                cv.put(NAZWAORGIN, _technika.nazwaOrgin)
                cv.put(NAZWAPL, _technika.nazwaPl)
                cv.put(OPIS, _technika.opis)
                cv.put(YOUTUBEURL, _technika.youtubeUrl)
                cv.put(CZASOD, _technika.sekundaOd)
                cv.put(CZASDO, _technika.sekundaDo)
                cv.put(ZDJECIEURL, _technika.zdjecie)
                cv.put(LINK, _technika.link)
                cv.put(KOLEJNOSC, _technika.kolejnosc)
                cv.put(TYP, _technika.typ)
                cv.put(CZYREFERENCJE, _technika.arereferences)

                // When rodzaj is null the column is omitted, so the row gets the column's default
                // instead of an explicit value.
                if (_technika.rodzaj != null) {
                    cv.put(RODZAJID, _technika.rodzaj?.id)
                }

                // This method writes no STOPIEN_ID, CZYPRZYGTECH, OPIS_WYSOKOSC or OPIS_POZYCJA;
                // AddTechnika writes those for TECHNIKI_TB.
                return db.insert(TECHNIKI_GLOWNE_TB, TECHNIKI_GLOWNE_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun AddTechnika(_technika: Technika, _stopnienId: Long, _context: Context) : Long {

        try {

            // The id check spans all of TECHNIKI_TB, so a technique id already stored under degree
            // 3 is skipped, returning 0, when it is offered again for degree 4.
            val cursor = GetTechnika(_technika.id)

            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _technika.id.toLong())
                cv.put(NAZWAORGIN, _technika.nazwaOrgin)
                cv.put(NAZWAPL, _technika.nazwaPl)
                cv.put(OPIS, _technika.opis)
                cv.put(OPIS_WYSOKOSC, _technika.opisWysokosc)
                cv.put(OPIS_POZYCJA, _technika.opisPozycja)
                cv.put(YOUTUBEURL, _technika.youtubeUrl)
                cv.put(CZASOD, _technika.sekundaOd)
                cv.put(CZASDO, _technika.sekundaDo)
                cv.put(ZDJECIEURL, _technika.zdjecie)
                // Stored as 1 or 0; GetTechniki() without arguments selects the rows whose value
                // is 0.
                cv.put(CZYPRZYGTECH, if (_technika.czyPrzygotowanieTechniczne) 1 else 0)

                if (_technika.rodzaj != null) {
                    cv.put(RODZAJID, _technika.rodzaj?.id)
                }

                // A degree id of 0 is taken to mean no degree: the column is then left to its
                // default rather than set to 0.
                if (_stopnienId != 0L) {
                    cv.put(STOPIEN_ID, _stopnienId)
                }

                cv.put(LINK, _technika.link)
                cv.put(KOLEJNOSC, _technika.kolejnosc)
                cv.put(TYP, _technika.typ)
                cv.put(CZYREFERENCJE, _technika.arereferences)

                return db.insert(TECHNIKI_TB, TECHNIKI_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun AddRodzajTechniki(_technikaRodzaj: RodzajTechniki, _context: Context) : Long {

        try {

            val cursor = GetRodzajTechniki(_technikaRodzaj.id)

            if ((cursor == null) || (cursor.use { it.count } == 0)) {

                val cv = ContentValues()
                cv.put(ROW_ID, _technikaRodzaj.id.toLong())
                cv.put(NAZWA, _technikaRodzaj.nazwa)
                cv.put(OPIS, _technikaRodzaj.opis)

                return db.insert(RODZAJTECHNIKI_TB, RODZAJTECHNIKI_TB, cv)
            }

        } catch (e : Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun DeleteData()
    {
        // Clears the requirement, degree-kind, degree, technique and technique-kind tables.
        // TECHNIKI_GLOWNE_TB, the martial-art, federation, about, info and banner tables are not
        // touched here and are cleared by their own Delete methods.
        db.delete(TECHNIKI_TB, null,null)
        db.delete(RODZAJTECHNIKI_TB, null,null)
        db.delete(STOPNIE_TB, null,null)
        db.delete(STOPNIERODZAJE_TB, null,null)
        db.delete(WYMAGANIAEGZ_TB, null,null)
    }

    fun DeleteDataTechniki()
    {
        db.delete(TECHNIKI_TB, null,null)
    }

    fun DeleteDataTechnikiGlowne()
    {
        db.delete(TECHNIKI_GLOWNE_TB, null,null)
    }

    fun DeleteMartialArtsData()
    {
        // Federations go together with the martial-art row, matching the pair that
        // AddMartialArtInfo empties.
        db.delete(FEDERACJA, null,null)
        db.delete(SZTUKI_WALKI_TB, null,null)
    }

    fun DeleteAboutMartial()
    {
        db.delete(ABOUTMARTIAL_TB, null,null)
    }

    fun DeleteInfo()
    {
        db.delete(INFO_TB, null,null)
    }


    fun GetTechniki(_stopienId: Long?) : Cursor? {

        // Each name's position in columns is its index in the returned Cursor, so reordering
        // shifts any reader that uses fixed indexes. This list has the height and position texts
        // and KOLEJNOSC but not CZASOD, CZASDO or LINK, which GetTechnika returns.
        val columns = arrayOf(ROW_ID, NAZWAORGIN, NAZWAPL, OPIS, YOUTUBEURL, RODZAJID, OPIS_WYSOKOSC, OPIS_POZYCJA, KOLEJNOSC, TYP, CZYREFERENCJE,ZDJECIEURL)

        val selectionArgs = arrayOf(_stopienId.toString())
        return db.query(TECHNIKI_TB, columns, "$STOPIEN_ID=?", selectionArgs, null, null, null)
    }

    fun GetTechnikiGlowne() : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWAORGIN, NAZWAPL, OPIS, YOUTUBEURL, RODZAJID, TYP, KOLEJNOSC, CZYREFERENCJE, ZDJECIEURL)

        // No orderBy is passed, so rows come back in SQLite's own order; KOLEJNOSC is only
        // returned, not used to sort.
        return db.query(TECHNIKI_GLOWNE_TB, columns, null, null, null, null, null, null)
    }

    fun GetTechniki() : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWAORGIN, NAZWAPL, OPIS, YOUTUBEURL, RODZAJID, TYP, CZYREFERENCJE)

        // No STOPIEN_ID filter is applied, so this returns the techniques of every degree,
        // including rows saved without a degree, as long as CZYPRZYGTECH is 0.
        val selectionArgs = arrayOf("0")
        return db.query(TECHNIKI_TB, columns, "$CZYPRZYGTECH=?", selectionArgs, null, null, null)
    }

    fun GetTechnika(_technikaId: String) : Cursor {

        val columns = arrayOf(ROW_ID, NAZWAORGIN, NAZWAPL, OPIS, YOUTUBEURL, RODZAJID, CZASOD, CZASDO, ZDJECIEURL, LINK, CZYREFERENCJE)
        val selectionArgs = arrayOf(_technikaId)
        // AddTechnika treats a result with no rows as the signal to insert.
        return db.query(TECHNIKI_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }

    fun GetTechnikaGlowna(_technikaId: String) : Cursor {

        val columns = arrayOf(ROW_ID, NAZWAORGIN, NAZWAPL, OPIS, YOUTUBEURL, RODZAJID, CZASOD, CZASDO, ZDJECIEURL, LINK, CZYREFERENCJE)
        val selectionArgs = arrayOf(_technikaId)
        // Serves as the existence check for AddTechnikaGlowna, with the same columns as
        // GetTechnika but read from the main-technique table.
        return db.query(TECHNIKI_GLOWNE_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }

    fun GetRodzajTechniki(_rodzajTechnikiId: String) : Cursor {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS)

        val selectionArgs = arrayOf(_rodzajTechnikiId)
        // Serves as the existence check for AddRodzajTechniki.
        return db.query(RODZAJTECHNIKI_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }


    //Art sztuk walki
    fun GetMartialArtInfo() : Cursor {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS, WERSJA)
        // After a successful AddMartialArtInfo this table holds only the row that was inserted.
        return db.query(SZTUKI_WALKI_TB, columns, null, null, null, null, null)
    }

    fun AddMartialArtInfo(_martialArtInfo: MartialArtInfo, _context: Context) : Long {

        try {

            // Both tables are emptied before the insert, federations included, so AddFederacja has
            // to be called after this method or its rows are removed. No transaction is opened
            // here, so if the insert returns -1 the deleted rows are not restored.
            db.delete(FEDERACJA, null,null)
            db.delete(SZTUKI_WALKI_TB, null,null)

            val cv = ContentValues()
            cv.put(ROW_ID, _martialArtInfo.id)
            cv.put(NAZWA, _martialArtInfo.nazwa)
            cv.put(OPIS, _martialArtInfo.opis)
            cv.put(WERSJA, _martialArtInfo.wersja)

            return db.insert(SZTUKI_WALKI_TB, SZTUKI_WALKI_TB, cv)
        } catch (e: Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    //Federacja

    fun GetFederacja(_federacjaId: Long) : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS, WYMAGANIA_ID)

        val selectionArgs = arrayOf(_federacjaId.toString())
        // The argument is matched against WYMAGANIA_ID, not ROW_ID, so this returns every
        // federation linked to that requirement id, which may be several rows or none.
        return db.query(FEDERACJA, columns, "$WYMAGANIA_ID=?", selectionArgs, null, null, null)
    }

    fun GetFederacja() : Cursor? {

        val columns = arrayOf(ROW_ID, NAZWA, OPIS, WYMAGANIA_ID)

        return db.query(FEDERACJA, columns, null, null, null, null, null)
    }


    fun AddFederacja(_federacja: Federacja, _context: Context) : Long {

        try {

            // There is no existence check: a repeated id is left to the table's constraints, and
            // insert reports a rejected row as -1 rather than throwing, so that case never reaches
            // the Toast.
            val cv = ContentValues()
            cv.put(ROW_ID, _federacja.id)
            cv.put(NAZWA, _federacja.nazwa)
            cv.put(OPIS, _federacja.opis)
            cv.put(WYMAGANIA_ID, _federacja.wymaganiaId)

            return db.insert(FEDERACJA, FEDERACJA, cv)
        } catch (e: Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }


    // info o dzialajcei


    fun GetAboutMartialArt() : Cursor {

        val columns = arrayOf(OPIS, TLUMACZENIE, WERSJA)
        return db.query(ABOUTMARTIAL_TB, columns, null, null, null, null, null)
    }

    fun AddAboutMartialArt(_aboutMartial: AboutMartial, _context: Context) : Long {

         try {

            // No ROW_ID is written, so each call adds another row; running DeleteAboutMartial
            // first makes the new text replace the old one instead of adding to it.
            val cv = ContentValues()
            cv.put(OPIS, _aboutMartial.opis)
            cv.put(TLUMACZENIE, _aboutMartial.tlumaczenieId)
            cv.put(WERSJA, _aboutMartial.wersjaId)

            return db.insert(ABOUTMARTIAL_TB, ABOUTMARTIAL_TB, cv)
        } catch (e: Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    // info o autorze

    fun GetInfo() : Cursor {

        val columns = arrayOf(OPIS, TLUMACZENIE, WERSJA)
        return db.query(INFO_TB, columns, null, null, null, null, null)
    }

    fun AddInfo(_info: Info, _context: Context) : Long {

        try {

            // As with AddAboutMartialArt, each call appends a row, and DeleteInfo is the way to
            // start over.
            val cv = ContentValues()
            cv.put(OPIS, _info.opis)
            cv.put(TLUMACZENIE, _info.tlumaczenieId)
            cv.put(WERSJA, _info.wersjaId)

            return db.insert(INFO_TB, INFO_TB, cv)
        } catch (e: Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    // Banners

    fun AddBanner(_baner: Banner, _context: Context) : Long {

        try {

            // Like AddFederacja, this inserts without checking; a banner that is already stored is
            // replaced by calling DeleteBaner for its id and then inserting it again.
            val cv = ContentValues()
            cv.put(ROW_ID, _baner.id)
            cv.put(NAZWA, _baner.nazwa)
            cv.put(LINK, _baner.link)
            cv.put(CZASTRWANIA, _baner.czasTrwania)
            cv.put(TLUMACZENIE, _baner.tlumaczenieId)
            cv.put(WERSJA, _baner.wersja)
            cv.put(ZDJECIEURL, _baner.zdjecieUrl)
            cv.put(ZDJECIE, _baner.zdjecie)

            return db.insert(BANNERS_TB, BANNERS_TB, cv)
        } catch (e: Exception) {
            Toast.makeText(_context, e.message, Toast.LENGTH_LONG).show()
        }

        return 0
    }

    fun DeleteBaners() {
        // Removes every banner, while DeleteBaner removes only the rows with one id.
        db.delete(BANNERS_TB, null, null)
    }

    fun GetBanners() : Cursor {

        val columns = arrayOf(ROW_ID, NAZWA, LINK, CZASTRWANIA, TLUMACZENIE, WERSJA, ZDJECIEURL, ZDJECIE)
        return db.query(BANNERS_TB, columns, null, null, null, null, null)
    }

    fun GetBannerWersion(_bannerId: Long) : Cursor {

        // Only WERSJA is read. A banner that is not stored yields an empty cursor rather than an
        // error, so a caller must check the row count before reading a version.
        val columns = arrayOf(WERSJA)
        val selectionArgs = arrayOf(_bannerId.toString())
        return db.query(BANNERS_TB, columns, "$ROW_ID=?", selectionArgs, null, null, null)
    }


    fun DeleteBaner(_bannerId: Long) {
        val selectionArgs = arrayOf(_bannerId.toString())
        // The same id binding as the lookups, applied to a delete, so only rows with exactly this
        // ROW_ID are removed.
        db.delete(BANNERS_TB, "$ROW_ID=?", selectionArgs)
    }


}
