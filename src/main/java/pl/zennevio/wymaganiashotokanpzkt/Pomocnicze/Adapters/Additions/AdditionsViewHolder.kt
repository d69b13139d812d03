/*
 * Holds one Additions row and copies an item's nazwa and drawable into its text and image views on
 * each bind.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Additions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Additions
import pl.zennevio.wymaganiashotokanpzkt.R

class AdditionsViewHolder: RecyclerView.ViewHolder {

    private var parent: ViewGroup? = null

    constructor(view: View) : super(view) {
    }

    constructor(view: View, parent: ViewGroup) : this(view) {
        this.parent = parent
    }

    fun bind(_addition: Additions) {

        itemView.findViewById<TextView>(R.id.additionname).text = _addition.nazwa
        // drawable is used as a drawable resource id, not as an image object.
        itemView.findViewById<ImageView>(R.id.imageViewaddition).setImageResource(_addition.drawable)
    }
}
