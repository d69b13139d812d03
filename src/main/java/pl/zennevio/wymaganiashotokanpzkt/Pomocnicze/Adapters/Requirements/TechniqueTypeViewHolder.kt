/*
 * Fills one RecyclerView row with a technique type's name, followed by its typStr in parentheses
 * when one is present.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.RodzajTechniki
import pl.zennevio.wymaganiashotokanpzkt.R

internal class TechniqueTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(_techniqueType: RodzajTechniki) {
        val typeName = itemView.findViewById<TextView>(R.id.rankTypeName)
        // For example, nazwa "Kihon" with typStr "A" shows "Kihon (A)", while a null or empty
        // typStr shows the name alone.
        val typ: String =
            if (_techniqueType.typStr.isNullOrEmpty()) "" else " (" + _techniqueType.typStr + ")"
        typeName.text = _techniqueType.nazwa + typ
    }
}
