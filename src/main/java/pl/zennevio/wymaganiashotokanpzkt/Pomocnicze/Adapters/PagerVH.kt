/*
 * Plain view holder for pager pages; child views are looked up when binding.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerVH(itemView: View): RecyclerView.ViewHolder(itemView)
