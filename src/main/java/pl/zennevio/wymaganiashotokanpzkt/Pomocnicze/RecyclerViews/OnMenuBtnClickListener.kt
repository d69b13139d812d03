/*
 * Receives the MenuBtn whose icon was tapped in a menu row.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MenuBtn

interface OnMenuBtnClickListener {
    fun onItemClick(item: MenuBtn?)
}
