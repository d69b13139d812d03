/*
 * Receives the YoutubeMovie whose thumbnail was tapped in a row.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.YoutubeMovie

interface OnYoutubeMovieClickListener {
    fun onItemClick(item: YoutubeMovie?)
}
