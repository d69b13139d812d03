/*
 * Connects a list of YoutubeMovie items to a RecyclerView. Each row is inflated from
 * item_youtubemovie, wrapped in YoutubeMovieViewHolder and bound to the movie at its position.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeMovie
import pl.zennevio.wymaganiashotokanpzkt.R

class YouTubeMovieAdapter (private var itemsList: List<YoutubeMovie>, var listener: OnYoutubeMovieClickListener) : RecyclerView.Adapter<YoutubeMovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeMovieViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return YoutubeMovieViewHolder(layoutInflater.inflate(R.layout.item_youtubemovie, parent, false))
    }

    override fun onBindViewHolder(holder: YoutubeMovieViewHolder, position: Int) {
        // Every row gets the same listener instance, and bind swaps in a fresh click handler.
        holder.bind(itemsList[position], listener)
    }

    override fun getItemCount(): Int = itemsList.size
}
