/*
 * Defines one row kind: its view type id, how to create and bind its holder, and which items it
 * claims. viewOf inflates a layout with the parent's layout params but without attaching it,
 * leaving that to RecyclerView.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class Cell<T> {
    abstract fun type(): Int
    abstract fun holder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bind(holder: RecyclerView.ViewHolder, item: T?, listener: AdapterListener?)
    abstract fun belongsTo(item: T?): Boolean

    protected fun ViewGroup.viewOf(@LayoutRes resource: Int) :View =
        LayoutInflater.from(context).inflate(resource, this, false)
}
