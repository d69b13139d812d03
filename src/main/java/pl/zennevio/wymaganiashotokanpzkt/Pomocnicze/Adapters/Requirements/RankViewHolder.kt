/*
 * Holds one Stopien row and shows its nazwa as text. When kolor is set, it also shows a belt image
 * whose resource id comes from BetlDrawable.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.BetlDrawable
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Stopien
import pl.zennevio.wymaganiashotokanpzkt.R

class RankViewHolder: RecyclerView.ViewHolder {

    private var parent: ViewGroup? = null

    constructor(view: View) : super(view) {
    }

    constructor(view: View, parent: ViewGroup) : this(view) {
        this.parent = parent
    }

    fun bind(_rank: Stopien) {
        // Both views are looked up on each bind. The name is always overwritten, and the image
        // branch below resets the image in both cases, so nothing from an earlier rank remains.
        val tv = itemView.findViewById<TextView>(R.id.rankname)
        val iv = itemView.findViewById<ImageView>(R.id.imageViewBelt)

        tv.text = _rank.nazwa
        // With a null kolor the belt image is cleared, so a recycled row drops its previous belt.
        if (_rank.kolor !== null) {
            iv.setImageResource(BetlDrawable(_rank.kolor!!).imageResource)
        } else {
            iv.setImageDrawable(null)
        }

    }
}
