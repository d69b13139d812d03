/*
 * Fills one event row of a list with a date, a name, a circular photo loaded by Picasso and a
 * country flag. IventAdapter creates a holder for each inflated row and calls bind for every
 * position it shows. A holder is reused for other events, so bind must reset every view an earlier
 * event may have set.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Event
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.FlagDrawable
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Transform.CircleTransform
import pl.zennevio.wymaganiashotokanpzkt.R

class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val data: TextView = itemView.findViewById(R.id.tv_date)
    private val eventflag:ImageView=itemView.findViewById(R.id.imv_flag)
    private val nazwa: TextView = itemView.findViewById(R.id.tv_repo_name)
    private val eventImageView= itemView.findViewById<ImageView>(R.id.eventImageView)
    fun bind(_event: Event,_listener: OnEventClickListener){
        data.text=_event.dataStr
        nazwa.text=_event.nazwa;
        // The listener is attached to the photo only, not the whole row. It is replaced on every
        // bind, so a recycled row reports the event it now shows rather than an earlier one.
        eventImageView.setOnClickListener({
            _listener.onItemClick(_event)
        })
        // The photo is requested only when zdjecie is both non-null and non-empty, and
        // CircleTransform crops it to a circle; a recycled row first drops the previous event's
        // photo and flag, and any load still pending for it.
        Picasso.get().cancelRequest(eventImageView)
        eventImageView.setImageDrawable(null)
        eventflag.setImageDrawable(null)
        if(_event.zdjecie!=null){
            if(_event.zdjecie!!.length>0){
                Picasso.get().load(_event.zdjecie).transform(CircleTransform()).into(eventImageView)
            }
        }
        // The flag is set only when the location, its country and a non-empty iso2 code are all
        // present. For example, a null kraj or an empty iso2 leaves the flag cleared by the reset
        // above.
        if(_event.lokalizacja!=null && _event.lokalizacja?.kraj!=null)
        {
            val skrot:String?=_event.lokalizacja?.kraj?.iso2
            if(!skrot.isNullOrEmpty())
            {
                eventflag.setImageResource(FlagDrawable(skrot).imageResource);
            }

        }
    }

    private fun bindOrHideTextView(textView: TextView, data: String?) {
        if (data == null) {
            textView.visibility = View.GONE
        } else {
            textView.text = data
            textView.visibility = View.VISIBLE
        }
    }
}
