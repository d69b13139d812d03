package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Events

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.R

/**
 * Holds one Event row: an image loaded by Picasso, plus the date text.
 */
class EventViewHolder: RecyclerView.ViewHolder {

    private var parent: ViewGroup? = null

    constructor(view: View) : super(view) {
    }

    constructor(view: View, parent: ViewGroup) : this(view) {
        this.parent = parent
    }

    fun bind(_event: Event) {
        val imageView = itemView.findViewById<ImageView>(R.id.eventImageView)
        val dataView = itemView.findViewById<TextView>(R.id.tv_data)

        // An image is loaded only for a non-null, non-empty zdjecie. Otherwise a load still
        // pending for a recycled row is cancelled and its image cleared.
        if (_event.zdjecie !== null && _event.zdjecie!!.length > 0) {
            Picasso.get().load(_event.zdjecie).into(imageView)
        } else {
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(null)
        }

        dataView.text = _event.dataStr

    }
}
