/*
 * Lets the user choose what a new widget shows and stores that choice under the widget's id.
 * onCreate reads the id, loads rank types and main techniques from the database, and wires the
 * spinners: the widget type toggles which group of fields is visible, and a rank type or technique
 * type refills the spinner beneath it. The add button reads the selections, save writes type,
 * title, object id and belt id to one SharedPreferences file, updateAppWidget draws the widget
 * from them, and the id is returned as the result. Every key is a prefix followed by the widget
 * id.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.WidgetTypeEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajeStopni
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.databinding.GuideAppWidgetConfigureBinding

/**
 * Sets up a new widget: a rank of the stored requirements or a main technique. The result stays
 * CANCELED, so the widget is not added, until the add button saves the choice.
 */
class GuideAppWidgetConfigureActivity : AppCompatActivity() {
    private lateinit var binding: GuideAppWidgetConfigureBinding
    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries an id; save appends it to
     * every preference key.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    private var rankTypes: List<RodzajeStopni> = emptyList()
    /**
     * Replaced each time a rank type is chosen, in the same order as the rank spinner's items, so
     * a spinner position indexes it directly.
     */
    private var ranks: List<Stopien> = emptyList()
    /**
     * One pair per technique type name, in the order the types first occur in the database list;
     * both technique spinners index into it by position.
     */
    private var techniquesByType: List<Pair<String, List<Technika>>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that the finish on a missing id below, and leaving with back, both return
        // this value to the host.
        setResult(RESULT_CANCELED)

        binding = GuideAppWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        rankTypes = DbServices.pobierzListeRodzajowStopni(this)
        techniquesByType = DbServices.pobierzListeTechnikGlownych(this, false, true)
            .groupBy { it.rodzaj?.nazwa ?: "" }.toList()

        // Labels are the enum values in declaration order, so position n maps back to values()[n],
        // here and in addWidget.
        fill(binding.spinnerWidgetType, WidgetTypeEnum.values().map { it.toString() }) { showType(WidgetTypeEnum.values()[it]) }
        fill(binding.spinnerRankType, rankTypes.map { it.nazwa }) { position ->
            ranks = DbServices.pobierzListeStopni(this, rankTypes[position].id.toLong())
            fill(binding.spinnerRank, ranks.map { it.nazwa })
        }
        fill(binding.spinnerTechniqueType, techniquesByType.map { it.first }) { position ->
            fill(binding.spinnerTechnique, techniquesByType[position].second.map { it.nazwaOrgin })
        }

        binding.addButton.setOnClickListener { addWidget() }
    }

    /**
     * Replaces both adapter and listener on every call. With an empty list the spinner reports
     * INVALID_POSITION, which addWidget turns into a null lookup and an early return.
     */
    private fun fill(spinner: Spinner, items: List<String>, onSelected: (Int) -> Unit = {}) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun showType(type: WidgetTypeEnum) {
        val requirements = if (type == WidgetTypeEnum.REQIREMENTS) View.VISIBLE else View.GONE
        val technique = if (type == WidgetTypeEnum.TECHNIQUE) View.VISIBLE else View.GONE
        listOf(binding.rankTypetv, binding.spinnerRankType, binding.rankTv, binding.spinnerRank).forEach { it.visibility = requirements }
        listOf(binding.techniqueTypeTv, binding.spinnerTechniqueType, binding.techniqueTv, binding.spinnerTechnique).forEach { it.visibility = technique }
    }

    private fun addWidget() {
        // Every type other than REQIREMENTS takes the technique branch below.
        val type = WidgetTypeEnum.values()[binding.spinnerWidgetType.selectedItemPosition]
        if (type == WidgetTypeEnum.REQIREMENTS) {
            // With no rank at that position, e.g. an empty list, nothing is saved, the activity
            // stays open and the result stays canceled.
            val rank = ranks.getOrNull(binding.spinnerRank.selectedItemPosition) ?: return
            // A rank without kolor saves belt id 0, which updateAppWidget shows as the red image.
            save(type, rank.nazwa, rank.id.toLong(), rank.kolor ?: 0)
        } else {
            val technique = techniquesByType.getOrNull(binding.spinnerTechniqueType.selectedItemPosition)
                ?.second?.getOrNull(binding.spinnerTechnique.selectedItemPosition) ?: return
            // Techniques always save belt id 0, so their widgets show the red image.
            save(type, technique.nazwaOrgin, technique.id.toLong(), 0)
        }

        // save uses apply(), which updates the in-memory preferences at once, so this draw already
        // reads the new title and belt id.
        updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId)
        // The widget host reads the id from the result extras to know which widget was configured.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    /**
     * The type is stored as the enum's toString.
     */
    private fun save(type: WidgetTypeEnum, title: String, objectId: Long, beltId: Int) {
        saveTypePref(this, appWidgetId, type.toString())
        saveTitlePref(this, appWidgetId, title)
        saveObjIdPref(this, appWidgetId, objectId)
        saveRankBeltIdPref(this, appWidgetId, beltId)
    }
}

/**
 * One file holds the values of all widgets; for example, widget 7's title is under the key
 * appwidgettext_7.
 */
private const val PREFS_NAME = "pl.zennevio.wymaganiashotokanpzkt.GuideAppWidget"
private const val PREF_PREFIX_KEY_TEXT = "appwidgettext_"
private const val PREF_PREFIX_KEY_OBJECT_ID = "appwidgetobjectid_"
private const val PREF_PREFIX_KEY_RANK_BELT_ID ="appwidgetrankbeltid_"
private const val PREF_PREFIX_KEY_WIDGET_TYPE = "appwidgettype_"


// Write the object id to the SharedPreferences object for this widget
fun saveObjIdPref(context: Context, appWidgetId: Int, id: Long) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putLong(PREF_PREFIX_KEY_OBJECT_ID + appWidgetId, id)
    // apply() writes to disk in the background and reports no failure.
    prefs.apply()
}

// Read the object id from the SharedPreferences object for this widget.
// If there is no preference saved, 0 is returned
fun loadObjIdPref(context: Context, appWidgetId: Int): Long {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getLong(PREF_PREFIX_KEY_OBJECT_ID + appWidgetId,0)
}
/**
 * Stores the id updateAppWidget hands to BetlDrawable; 0 selects the red image instead.
 */
fun saveRankBeltIdPref(context: Context, appWidgetId: Int, id: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putInt(PREF_PREFIX_KEY_RANK_BELT_ID + appWidgetId, id)
    prefs.apply()
}
fun loadRankBeltIdPref(context: Context, appWidgetId: Int): Int {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    // Defaults to 0, so a widget with nothing saved shows the red image.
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
 * Called from the provider's onDeleted; once the title key is gone, loadTitlePref returns the
 * default string for that id.
 */
fun deleteTitlePref(context: Context, appWidgetId: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.remove(PREF_PREFIX_KEY_TEXT + appWidgetId)
    prefs.apply()
}
