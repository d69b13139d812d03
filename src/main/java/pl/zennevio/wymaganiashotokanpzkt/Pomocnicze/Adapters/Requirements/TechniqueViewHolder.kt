/*
 * Fills one RecyclerView row with a technique's original name, its height and position
 * descriptions, and three icons for a picture, a video and references. All three icons are hidden
 * first and then shown only when the technique has that content. Because of this, a recycled row
 * never keeps icons left over from the item it showed before.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters.Requirements

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika
import pl.zennevio.wymaganiashotokanpzkt.R

internal class TechniqueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(_technique: Technika) {
        val nazwa = itemView.findViewById<TextView>(R.id.techniquename)
        val opisWysokosc = itemView.findViewById<TextView>(R.id.techniqueHeight)
        val opisPozycja = itemView.findViewById<TextView>(R.id.techniquePosition)
        val pic = itemView.findViewById<ImageView>(R.id.pic_iv_tech_list)
        val video = itemView.findViewById<ImageView>(R.id.video_iv_tech_list)
        val learn = itemView.findViewById<ImageView>(R.id.learn_iv_tech_list)
        //ukrycie ikonek
        pic.visibility = View.GONE
        video.visibility = View.GONE
        learn.visibility = View.GONE

        //ustawienie tekstu
        nazwa.text = _technique.nazwaOrgin
        opisWysokosc.text = _technique.opisWysokosc
        opisPozycja.text = _technique.opisPozycja

        //ukrwanie opisu wysokosci i pozycji
        //gdy jest puste
        if (_technique.opisWysokosc.isNullOrEmpty()) {
            // A null or empty description is hidden instead of being left as a blank line. Both
            // branches set visibility because a reused row may still carry the state of its
            // earlier item.
            opisWysokosc.visibility = View.GONE
        } else opisWysokosc.visibility = View.VISIBLE
        // The position text follows the same rule: it is GONE when null or empty and VISIBLE
        // otherwise.
        if (_technique.opisPozycja.isNullOrEmpty()) {
            opisPozycja.visibility = View.GONE
        } else opisPozycja.visibility = View.VISIBLE

        //ukrywanie/pokazywanie ikonek
        if (!_technique.zdjecie.isNullOrEmpty()) pic.visibility = View.VISIBLE
        if (!_technique.youtubeUrl.isNullOrEmpty()) video.visibility = View.VISIBLE
        // The learn icon depends on the arereferences flag, not on a non-empty string the way the
        // other two icons do.
        if (_technique.arereferences) learn.visibility = View.VISIBLE
    }
}
