/*
 * Holds the SQLite schema as string constants: column names shared by several tables, and for each
 * table its name, a CREATE TABLE statement and a DROP TABLE IF EXISTS statement. Each statement is
 * built by concatenating the column constants, so changing one constant changes every table that
 * uses it. Foreign keys link techniques to technique types and ranks, ranks to rank types, and
 * rank types to exam requirements.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB

object ConstansDB {
    //elementy wspolne//
    val ROW_ID = "id"
    val NAZWA = "nazwa"
    val OPIS = "opis"
    val WERSJA = "wersja"

    //tabela sztukiwalki//
    val SZTUKI_WALKI_TB = "sztukiwalki"
    /**
     * Because id is an INTEGER PRIMARY KEY without AUTOINCREMENT, it aliases the SQLite rowid, so
     * an id freed by deleting the highest row can be reused.
     */
    val CREATE_TB_SZTUKIWALKI = ("CREATE TABLE $SZTUKI_WALKI_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL," + WERSJA + " INTEGER NOT NULL)")
    /**
     * IF EXISTS lets this drop, and each drop below, run even on a database where the table was
     * never created.
     */
    val DROP_TB_SZTUKIWALKI = "DROP TABLE IF EXISTS $SZTUKI_WALKI_TB"

    //tabela federacja//
    val FEDERACJA = "federacja"
    /**
     * Federacja uses this column as a required value with no foreign key, while stopnierodzaje
     * uses it as a nullable reference to wymaganiaegz.
     */
    val WYMAGANIA_ID = "wymagania_id"
    val CREATE_TB_FEDERACJA = ("CREATE TABLE $FEDERACJA(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL," + WYMAGANIA_ID + " INTEGER NOT NULL)")
    val DROP_TB_FEDERACJA = "DROP TABLE IF EXISTS $FEDERACJA"

    //tabela wymaganiaegz//
    val WYMAGANIAEGZ_TB = "wymaganiaegz"
    val CREATE_TB_WYMAGANIAEGZ = ("CREATE TABLE $WYMAGANIAEGZ_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL," + WERSJA + " INTEGER NOT NULL)")
    val DROP_TB_WYMAGANIAEGZ = "DROP TABLE IF EXISTS $WYMAGANIAEGZ_TB"

    //tabela stopnieRodzaje//
    val STOPNIERODZAJE_TB = "stopnierodzaje"
    /**
     * A rank type may point to an exam requirement set; it may also have none, since the column is
     * nullable.
     */
    val CREATE_TB_STOPNIERODZAJE = ("CREATE TABLE $STOPNIERODZAJE_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL,"
            + WYMAGANIA_ID + " INTEGER NULL,"
            + "FOREIGN KEY(" + WYMAGANIA_ID
            + ") REFERENCES " + WYMAGANIAEGZ_TB + "(" + ROW_ID + "))")
    val DROP_TB_STOPNIERODZAJE = "DROP TABLE IF EXISTS $STOPNIERODZAJE_TB"

    //tabela stopnie//
    val STOPNIE_TB = "stopnie"
    /**
     * This holds the same column text as RODZAJID. In stopnie it refers to stopnierodzaje, while
     * in both technique tables RODZAJID refers to rodzajtechniki.
     */
    val RODZAJSTOPNIA_ID = "rodzaj_id"
    val KOLOR = "kolor"
    val CREATE_TB_STOPNIE = ("CREATE TABLE $STOPNIE_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL,"
            + KOLOR + " INTEGER NULL,"
            + RODZAJSTOPNIA_ID + " INTEGER NULL,"
            + "FOREIGN KEY(" + RODZAJSTOPNIA_ID
            + ") REFERENCES " + STOPNIERODZAJE_TB + "(" + ROW_ID + "))")
    val DROP_TB_STOPNIE = "DROP TABLE IF EXISTS $STOPNIE_TB"

    //tabela rodzaj techniki//
    val RODZAJTECHNIKI_TB = "rodzajtechniki"
    val CREATE_TB_RODZAJTECHNIKI = ("CREATE TABLE $RODZAJTECHNIKI_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY, " + NAZWA + " TEXT NULL,"
            + OPIS + " TEXT NULL)")
    val DROP_TB_RODZAJTECHNIKI = "DROP TABLE IF EXISTS $RODZAJTECHNIKI_TB"

    //tabela Techniki//
    val TECHNIKI_TB = "techniki"
    val STOPIEN_ID = "stopien_id"
    val NAZWAORGIN = "nazwaorgin"
    val NAZWAPL = "nazwapl"
    val YOUTUBEURL = "youtubeurl"
    val RODZAJID = "rodzaj_id"
    val CZASOD = "czas_od"
    val CZASDO = "czas_do"
    /**
     * This constant is declared among the technique columns, but only the banners table uses it.
     */
    val CZASTRWANIA = "czas_trwania"
    val ZDJECIEURL = "zdjecie_url"
    val CZYPRZYGTECH = "czy_przyg_tech"
    val OPIS_WYSOKOSC = "opis_wysokosc"
    val OPIS_POZYCJA = "opis_pozycja"
    val LINK = "link"
    val KOLEJNOSC = "kolejnosc"
    val TYP = "typ"
    val CZYREFERENCJE = "czy_ref"
    /**
     * A technique must have a technique type, since rodzaj_id is NOT NULL, but its rank is
     * optional. The czy_ columns are INTEGER because SQLite has no boolean type.
     */
    val CREATE_TB_TECHNIKI = ("CREATE TABLE $TECHNIKI_TB($ROW_ID INTEGER PRIMARY KEY, " +
            "$NAZWAORGIN TEXT NULL,$NAZWAPL TEXT NULL,$OPIS TEXT NULL,$OPIS_WYSOKOSC TEXT NULL," +
            "$OPIS_POZYCJA TEXT NULL,$YOUTUBEURL TEXT NULL,$RODZAJID INTEGER NOT NULL," +
            "$CZASOD INTEGER NULL,$CZASDO INTEGER NULL,$ZDJECIEURL TEXT NULL," +
            "$LINK TEXT NULL,$CZYPRZYGTECH INTEGER NULL,$STOPIEN_ID INTEGER NULL," +
            "$KOLEJNOSC INTEGER NULL,$TYP INTEGER NULL,$CZYREFERENCJE INTEGER NULL," +
            "FOREIGN KEY(" + RODZAJID + ") REFERENCES " +
            RODZAJTECHNIKI_TB + "(" + ROW_ID + "),FOREIGN KEY(" +
            STOPIEN_ID + ") REFERENCES " + STOPNIE_TB + "(" + ROW_ID + "))")
    val DROP_TB_TECHNIKI = "DROP TABLE IF EXISTS $TECHNIKI_TB"

    //tabela techniki glowne//
    val TECHNIKI_GLOWNE_TB = "techniki_glowne"
    /**
     * Unlike techniki, ids here are AUTOINCREMENT and rodzaj_id is nullable. The table has no
     * columns for rank, height, position or preparation.
     */
    val CREATE_TB_TECHNIKI_GLOWNE = ("CREATE TABLE $TECHNIKI_GLOWNE_TB($ROW_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$NAZWAORGIN TEXT NULL,$NAZWAPL TEXT NULL,$OPIS TEXT NULL," +
            "$YOUTUBEURL TEXT NULL,$RODZAJID INTEGER NULL," +
            "$CZASOD INTEGER NULL,$CZASDO INTEGER NULL,$ZDJECIEURL TEXT NULL," +
            "$LINK TEXT NULL,$KOLEJNOSC INTEGER NULL,$TYP INTEGER NULL,$CZYREFERENCJE INTEGER NULL," +
            "FOREIGN KEY(" + RODZAJID + ") REFERENCES " +
            RODZAJTECHNIKI_TB + "(" + ROW_ID + "))")
    val DROP_TB_TECHNIKI_GLOWNE = "DROP TABLE IF EXISTS $TECHNIKI_GLOWNE_TB"

    //tabela about martial//
    val ABOUTMARTIAL_TB = "aboutmartial"
    val TLUMACZENIE = "tlumaczenie"
    /**
     * The about table and the info table have the same columns, and in both, tlumaczenie and
     * wersja are required.
     */
    val CREATE_TB_ABOUT_MARTIAL = ("CREATE TABLE $ABOUTMARTIAL_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + OPIS + " TEXT NULL,"
            + TLUMACZENIE + " INTEGER NOT NULL,"
            + WERSJA + " INTEGER NOT NULL)")
    val DROP_TB_ABOUT_MARTIAL = "DROP TABLE IF EXISTS $ABOUTMARTIAL_TB"

    //tabela info//
    val INFO_TB = "info"
    val CREATE_TB_INFO = ("CREATE TABLE $INFO_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + OPIS + " TEXT NULL,"
            + TLUMACZENIE + " INTEGER NOT NULL,"
            + WERSJA + " INTEGER NOT NULL)")
    val DROP_TB_INFO = "DROP TABLE IF EXISTS $INFO_TB"

    //tabela banners//
    val BANNERS_TB = "banners"
    val ZDJECIE = "zdjecie"
    /**
     * Each banner must store its image bytes in a required BLOB, next to an optional image URL; a
     * name and a duration are also required.
     */
    val CREATE_TB_BANNERS = ("CREATE TABLE $BANNERS_TB(" + ROW_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAZWA + " TEXT NOT NULL,"
            + LINK + " TEXT NULL,"
            + CZASTRWANIA + " INTEGER NOT NULL,"
            + TLUMACZENIE + " INTEGER NOT NULL,"
            + WERSJA + " INTEGER NOT NULL,"
            + ZDJECIEURL + " TEXT NULL,"
            + ZDJECIE + " BLOB NOT NULL)")
    val DROP_TB_BANNERS = "DROP TABLE IF EXISTS $BANNERS_TB"
}
