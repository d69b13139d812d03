/*
 * Opens the app's SQLite database "shotokanpzktdb" at schema version 31 and builds its tables by
 * running SQL strings held in ConstansDB. SQLiteOpenHelper calls onCreate when the file does not
 * exist yet and onUpgrade when the stored version is lower than 31. Both methods only execute
 * those statements in sequence, so the schema itself is defined entirely by ConstansDB.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The version 31 passed to the superclass is what triggers onUpgrade, so raising it makes every
 * installed copy rebuild its tables on the next open.
 */
class DbHelper(context: Context)
    :
    SQLiteOpenHelper(context, "shotokanpzktdb", null, 31){
    /**
     * Runs once, inside the helper's transaction, when the database file is first created; a
     * statement that throws aborts creation, so no partly built schema is kept.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(ConstansDB.CREATE_TB_WYMAGANIAEGZ)
        db.execSQL(ConstansDB.CREATE_TB_STOPNIERODZAJE)
        db.execSQL(ConstansDB.CREATE_TB_STOPNIE)
        db.execSQL(ConstansDB.CREATE_TB_RODZAJTECHNIKI)
        db.execSQL(ConstansDB.CREATE_TB_TECHNIKI)
        db.execSQL(ConstansDB.CREATE_TB_SZTUKIWALKI)
        db.execSQL(ConstansDB.CREATE_TB_FEDERACJA)
        db.execSQL(ConstansDB.CREATE_TB_TECHNIKI_GLOWNE)
        db.execSQL(ConstansDB.CREATE_TB_ABOUT_MARTIAL)
        db.execSQL(ConstansDB.CREATE_TB_INFO)
        db.execSQL(ConstansDB.CREATE_TB_BANNERS)
    }

    /**
     * Upgrades by dropping every table and recreating it, so all stored rows are lost whatever
     * oldVersion was. A failed statement throws, so SQLiteOpenHelper rolls the upgrade back and
     * keeps the old version, and the rebuild runs again at the next open.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every table is dropped before any is recreated, so no CREATE statement runs while a
        // table from the old schema still exists.
        db.execSQL(ConstansDB.DROP_TB_TECHNIKI_GLOWNE)
        db.execSQL(ConstansDB.DROP_TB_TECHNIKI)
        db.execSQL(ConstansDB.DROP_TB_RODZAJTECHNIKI)
        db.execSQL(ConstansDB.DROP_TB_STOPNIE)
        db.execSQL(ConstansDB.DROP_TB_STOPNIERODZAJE)
        db.execSQL(ConstansDB.DROP_TB_WYMAGANIAEGZ)
        db.execSQL(ConstansDB.DROP_TB_FEDERACJA)
        db.execSQL(ConstansDB.DROP_TB_SZTUKIWALKI)
        db.execSQL(ConstansDB.DROP_TB_ABOUT_MARTIAL)
        db.execSQL(ConstansDB.DROP_TB_INFO)
        db.execSQL(ConstansDB.DROP_TB_BANNERS)
        db.execSQL(ConstansDB.CREATE_TB_WYMAGANIAEGZ)
        db.execSQL(ConstansDB.CREATE_TB_STOPNIERODZAJE)
        db.execSQL(ConstansDB.CREATE_TB_STOPNIE)
        db.execSQL(ConstansDB.CREATE_TB_TECHNIKI)
        db.execSQL(ConstansDB.CREATE_TB_RODZAJTECHNIKI)
        db.execSQL(ConstansDB.CREATE_TB_SZTUKIWALKI)
        db.execSQL(ConstansDB.CREATE_TB_FEDERACJA)
        db.execSQL(ConstansDB.CREATE_TB_TECHNIKI_GLOWNE)
        db.execSQL(ConstansDB.CREATE_TB_ABOUT_MARTIAL)
        db.execSQL(ConstansDB.CREATE_TB_INFO)
        db.execSQL(ConstansDB.CREATE_TB_BANNERS)
    }
}
