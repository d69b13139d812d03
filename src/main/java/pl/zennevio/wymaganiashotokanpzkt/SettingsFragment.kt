/*
 * Builds the settings screen from the preference XML and wires two list preferences to the
 * federations stored in the local database. Choosing a requirements federation saves its id and
 * name and shows the name as the action bar subtitle. It then starts a download chain through
 * MainViewModel: requirements first, then the technique-type dictionary once they have been
 * stored. The events preference shows or hides a second federation list whose values are
 * federation ids rather than requirement ids. pobraneFederacje is shared by both preferences, so
 * the initial fill reuses one database read when the requirements list exists.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.DB.DbServices
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers.PreferenceHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Enums.ShowedEventsEnum
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Federacja
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Wymagania
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.ApiHelper
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.RetrofitBuilder
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Services.Status
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.MainViewModel
import pl.zennevio.wymaganiashotokanpzkt.ViewModel.ViewModelFactory

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        // Null until the database is read, and it stays null if pobierzFederacje returns null; the
        // requirements listener uses it later to find the picked name.
        var pobraneFederacje: List<Federacja>? = null
        //podpinanie pod kontrolkę "Federacja" zdarzenia onPreferenceChange
        val federacjaPref: ListPreference? = findPreference("FEDERACJA_ID_STR")
        federacjaPref?.let { it ->
            pobraneFederacje =
                DbServices.pobierzFederacje(requireContext())?.filter { it.wymaganiaId != 0L }
            pobraneFederacje?.let {
                federacjaPref.entries = it.map { it.nazwa }.toTypedArray()
                // The stored value is the requirements id as text, e.g. 5 becomes "5"; the
                // listener turns it back into a Long with toLong.
                federacjaPref.entryValues = it.map { it.wymaganiaId.toString() }.toTypedArray()
            }
            it.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { it, new ->
                    if (new.toString().isNotEmpty()) {
                        // Stored as a Long under its own key, apart from the String value that the
                        // ListPreference itself persists.
                        PreferenceHelper.setLongPreference(
                            requireContext(),
                            "FEDERACJA_ID",
                            new.toString().toLong()
                        )
                        // Scoped to this fragment, so every change while the fragment lives gets
                        // the same MainViewModel.
                        val viewModel = ViewModelProviders.of(
                            this,
                            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
                        ).get(MainViewModel::class.java)
                        // entryValues were built from this same list, so a picked value has a
                        // matching federation; first would throw if none matched.
                        val federacja = pobraneFederacje?.first { it.wymaganiaId == new.toString().toLong() }
                        federacja?.let {
                            ((activity as MainActivity).supportActionBar)?.subtitle =
                                federacja.nazwa
                            PreferenceHelper.setStringPreference(
                                requireContext(),
                                "FEDERACJA_NAZWA",
                                federacja.nazwa
                            )
                        }

                        // Local data is replaced only once the new requirements have arrived, so a
                        // failed download keeps what is stored; the technique types are requested
                        // after that, into the emptied dictionary.
                        setupWymaganiaObservers(viewModel, new.toString().toLong())
                    }
                    true
                }
        }
        //wypełnianie kontrolki wyboru federacji dla wydarzeń
        val federacjaEventsPref: ListPreference? = findPreference("FEDERACJA_EVENT_ID_STR")
        val eventsPref: ListPreference? = findPreference("schowed_news")
        eventsPref?.let {
            if (it.value == ShowedEventsEnum.FEDERATION.toString()) {
                federacjaEventsPref?.isVisible = true
                if (federacjaEventsPref != null) {
                    // When the requirements list was filled above, its filtered list (without
                    // wymaganiaId 0) is reused here; otherwise all federations are read.
                    if (pobraneFederacje == null) {
                        pobraneFederacje = DbServices.pobierzFederacje(requireContext())
                    }
                    pobraneFederacje?.let {
                        federacjaEventsPref.entries = it.map { it.nazwa }.toTypedArray()
                        // Unlike the requirements list, the values here are federation ids, not
                        // wymaganiaId.
                        federacjaEventsPref.entryValues = it.map { it.id.toString() }.toTypedArray()
                    }
                }
            } else
                federacjaEventsPref?.isVisible = false
            it.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { it, new ->
                    federacjaEventsPref?.isVisible=new.toString() == ShowedEventsEnum.FEDERATION.toString()
                    if (federacjaEventsPref != null) {
                        val list=DbServices.pobierzFederacje(requireContext())
                        // The list is refilled from a fresh, unfiltered read, but only when
                        // pobraneFederacje was loaded earlier.
                        if (pobraneFederacje != null) {
                            federacjaEventsPref.entries = list?.map { it.nazwa }?.toTypedArray()
                            federacjaEventsPref.entryValues = list?.map { it.id.toString() }?.toTypedArray()
                        }
                    }
                    true
                }
        }

    }//onCreatePreferences

    /**
     * Observes the requirements download for the given id. On success it replaces the stored data
     * and then chains the technique-type download; on error it shows the message. Any other status
     * is ignored.
     */
    private fun setupWymaganiaObservers(viewModel: MainViewModel, wymaganiaId: Long) {
        viewModel.getRequirements("api/requirements/$wymaganiaId")
            .observe(this) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { wymagania ->
                                aktualizujWymagania(wymagania)
                                setupSlwRodzajeTechnikObservers(viewModel)
                            }
                        }
                        Status.ERROR -> {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                        }
                        else -> {}
                    }
                }
            }
    }//setupWymaganiaObservers

    private fun aktualizujWymagania(wymagania: Wymagania) {
        try {
            // Deleting first leaves only the new set stored. An exception from either call is
            // caught and shown as a toast, and the caller still goes on to fetch technique types
            // afterwards.
            DbServices.DeleteData(requireContext())
            DbServices.zapiszWymagania(requireContext(), wymagania)
            Toast.makeText(requireContext(), getString(R.string.db_was_updated), Toast.LENGTH_LONG)
                .show()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * czyUpdateDB is passed unchanged to zapiszRodzajeTechnik; the call from
     * setupWymaganiaObservers leaves it null.
     */
    private fun setupSlwRodzajeTechnikObservers(viewModel: MainViewModel, czyUpdateDB: Boolean? = null) {
        viewModel.getSlwTechniquesType().observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { slwTechniquesType -> aktualizujSlwTechniquesType(slwTechniquesType,czyUpdateDB) }
                    }
                    Status.ERROR -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }//setupSlwRodzajeTechnikObservers


    private fun aktualizujSlwTechniquesType(rodzajeTechnik: List<RodzajTechniki>,czyUpdateDB: Boolean? = null) {
        DbServices.zapiszRodzajeTechnik(requireContext(), rodzajeTechnik,czyUpdateDB)
        Toast.makeText(requireContext(), "Słownik rodzajów technik został zaktualizowany", Toast.LENGTH_LONG).show()
    }
}//SettingsFragment
