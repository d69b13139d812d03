package pl.zennevio.wymaganiashotokanpzkt

import android.appwidget.AppWidgetManager
import android.content.Intent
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
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    private var rankTypes: List<RodzajeStopni> = emptyList()
    private var ranks: List<Stopien> = emptyList()
    private var techniquesByType: List<Pair<String, List<Technika>>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        val type = WidgetTypeEnum.values()[binding.spinnerWidgetType.selectedItemPosition]
        if (type == WidgetTypeEnum.REQIREMENTS) {
            val rank = ranks.getOrNull(binding.spinnerRank.selectedItemPosition) ?: return
            save(type, rank.nazwa, rank.id.toLong(), rank.kolor ?: 0)
        } else {
            val technique = techniquesByType.getOrNull(binding.spinnerTechniqueType.selectedItemPosition)
                ?.second?.getOrNull(binding.spinnerTechnique.selectedItemPosition) ?: return
            save(type, technique.nazwaOrgin, technique.id.toLong(), 0)
        }

        updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    private fun save(type: WidgetTypeEnum, title: String, objectId: Long, beltId: Int) {
        saveTypePref(this, appWidgetId, type.toString())
        saveTitlePref(this, appWidgetId, title)
        saveObjIdPref(this, appWidgetId, objectId)
        saveRankBeltIdPref(this, appWidgetId, beltId)
    }
}
