package pl.zennevio.wymaganiashotokanpzkt

import android.content.Context
import android.content.SharedPreferences

/**
 * Every widget instance shares this one preferences file; keys are told apart by the appWidgetId
 * suffix.
 */
private const val PREFS_NAME = "pl.zennevio.wymaganiashotokanpzkt.GuideAppWidget"
/**
 * Key prefix plus appWidgetId, e.g. "appwidgettext_" + 12 gives "appwidgettext_12".
 */
private const val PREF_PREFIX_KEY_TEXT = "appwidgettext_"
private const val PREF_PREFIX_KEY_OBJECT_ID = "appwidgetobjectid_"
private const val PREF_PREFIX_KEY_RANK_BELT_ID ="appwidgetrankbeltid_"
private const val PREF_PREFIX_KEY_WIDGET_TYPE = "appwidgettype_"


// Write the object id to the SharedPreferences object for this widget
fun saveObjIdPref(context: Context, appWidgetId: Int, id: Long) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putLong(PREF_PREFIX_KEY_OBJECT_ID + appWidgetId, id)
    // apply() writes asynchronously, so a read straight afterwards still sees the new value
    // through the in-memory copy.
    prefs.apply()
}

// Read the object id from the SharedPreferences object for this widget.
// If there is no preference saved, 0 is returned
fun loadObjIdPref(context: Context, appWidgetId: Int): Long {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    // 0 serves both as "not set" and as a stored id of 0, and the two cannot be told apart.
    return prefs.getLong(PREF_PREFIX_KEY_OBJECT_ID + appWidgetId,0)
}
/**
 * Stores the rank belt id; updateAppWidget treats 0 as "no belt" and shows the red image.
 */
fun saveRankBeltIdPref(context: Context, appWidgetId: Int, id: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putInt(PREF_PREFIX_KEY_RANK_BELT_ID + appWidgetId, id)
    prefs.apply()
}
fun loadRankBeltIdPref(context: Context, appWidgetId: Int): Int {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    // Returns 0 when no value was saved, which selects the no-belt layout.
    return prefs.getInt(PREF_PREFIX_KEY_RANK_BELT_ID + appWidgetId,0)
}


// Write the widget type to the SharedPreferences object for this widget
fun saveTypePref(context: Context, appWidgetId: Int, text: String) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putString(PREF_PREFIX_KEY_WIDGET_TYPE + appWidgetId, text)
    prefs.apply()
}

// Read the widget type from the SharedPreferences object for this widget.
// If there is no preference saved, get the default from a resource
fun loadTypePref(context: Context, appWidgetId: Int): String {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val titleValue = prefs.getString(PREF_PREFIX_KEY_WIDGET_TYPE + appWidgetId, null)
    // Widget type falls back to the same default string resource as the title.
    return titleValue ?: context.getString(R.string.appwidget_text)
}




// Write the title to the SharedPreferences object for this widget
fun saveTitlePref(context: Context, appWidgetId: Int, text: String) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putString(PREF_PREFIX_KEY_TEXT + appWidgetId, text)
    prefs.apply()
}

// Read the title from the SharedPreferences object for this widget.
// If there is no preference saved, get the default from a resource
fun loadTitlePref(context: Context, appWidgetId: Int): String {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val titleValue = prefs.getString(PREF_PREFIX_KEY_TEXT + appWidgetId, null)
    return titleValue ?: context.getString(R.string.appwidget_text)
}

/**
 * Only the title key is removed; the object id, belt id and type entries for this widget stay in
 * the file.
 */
fun deleteTitlePref(context: Context, appWidgetId: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.remove(PREF_PREFIX_KEY_TEXT + appWidgetId)
    prefs.apply()
}
