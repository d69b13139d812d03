/*
 * Binds one menu row: its icon, enabled state and label, plus a click handler that passes the
 * bound MenuBtn to the listener.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.RecyclerViews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.MenuBtn
import pl.zennevio.wymaganiashotokanpzkt.R

class MenuBtnsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val img_button_menu: ImageView = itemView.findViewById(R.id.img_button_menu)
    private val text_view_menu: TextView = itemView.findViewById(R.id.text_view_menu)

    fun bind(_btn: MenuBtn,_listener: OnMenuBtnClickListener){
        // A disabled ImageView does not deliver clicks, so the listener set below fires only for
        // enabled buttons.
        img_button_menu.isEnabled=_btn.isEnabled
        img_button_menu.setImageResource(_btn.drawable)
        img_button_menu.setOnClickListener({
            _listener.onItemClick(_btn)
        })
        text_view_menu.text=_btn.text
    }
}
