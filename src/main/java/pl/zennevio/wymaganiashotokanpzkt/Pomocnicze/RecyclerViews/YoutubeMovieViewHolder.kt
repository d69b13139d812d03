/*
 * Shows one YouTube film row: a thumbnail fetched by Picasso from an address built from the film
 * id, with taps on it passed to the listener. Bind handles both a present and an empty id, so a
 * recycled row never keeps another film's picture.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeMovie
import pl.zennevio.wymaganiashotokanpzkt.R

class YoutubeMovieViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nazwa: TextView = itemView.findViewById(R.id.tv_movie_name)
    private val youtubeImageView= itemView.findViewById<ImageView>(R.id.youtubeImageView)

    fun bind(_youtubemovie: YoutubeMovie,_listener: OnYoutubeMovieClickListener) {

        nazwa.text="";
        // This handler is replaced on each bind, so a reused row reports the film it now shows.
        youtubeImageView.setOnClickListener({
            _listener.onItemClick(_youtubemovie)
        })
        // Calling into() on the same view replaces any earlier Picasso request for it, so this
        // branch needs no explicit cancel.
        if(_youtubemovie.youtubeId.length>0)
        {
            // miniatura filmu z serwera obrazkow YouTube
            Picasso.get().load("https://i1.ytimg.com/vi/"+_youtubemovie.youtubeId+"/0.jpg").into(youtubeImageView);
        }
        else
        {
            // no film id: a recycled row drops the previous film's thumbnail
            Picasso.get().cancelRequest(youtubeImageView)
            youtubeImageView.setImageDrawable(null)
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
