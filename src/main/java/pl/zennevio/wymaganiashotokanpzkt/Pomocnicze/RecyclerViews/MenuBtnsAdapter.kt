/*
 * Shows a list of MenuBtn entries in a RecyclerView. Each row is inflated from item_menu_btn, held
 * by MenuBtnsViewHolder and bound to the button at its position and the one listener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MenuBtn
import pl.zennevio.wymaganiashotokanpzkt.R

class MenuBtnsAdapter(private var itemsList: List<MenuBtn>, var listener: OnMenuBtnClickListener) : RecyclerView.Adapter<MenuBtnsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuBtnsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MenuBtnsViewHolder(layoutInflater.inflate(R.layout.item_menu_btn, parent, false))
    }

    override fun onBindViewHolder(holder: MenuBtnsViewHolder, position: Int) {
        // Positions stay below itemsList.size, so the lookup stays in range.
        holder.bind(itemsList[position], listener)
    }

    override fun getItemCount(): Int = itemsList.size
}
