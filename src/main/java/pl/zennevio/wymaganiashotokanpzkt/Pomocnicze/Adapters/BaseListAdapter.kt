/*
 * Draws a RecyclerView list of mixed row kinds by handing each item to the first registered Cell
 * that claims it, and adds text filtering. Items go through submitList and DiffUtil
 * (BASE_DIFF_CALLBACK), then into getItemViewType, onCreateViewHolder and onBindViewHolder, which
 * all resolve the Cell through cellTypes. Filtering keeps a full snapshot in currentlistAllData,
 * computes a subset on the filter thread and submits it when results are published.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.Technika

/**
 * Items are the same when their ids match, and unchanged when they are equal.
 */
private val BASE_DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecyclerItem>() {
    override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) = oldItem == newItem
}

abstract class BaseListAdapter(types: Array<Cell<RecyclerItem>>, private val listener: AdapterListener? = null) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(BASE_DIFF_CALLBACK), Filterable {

    private var cellTypes = CellTypes(*types)
    /**
     * Kept apart from cellTypes so a filter run always has the full registration set to publish,
     * whatever cellTypes holds.
     */
    private val cellTypesAll =  CellTypes(*types)

    /**
     * The view type is the matched Cell's type(), and an item no Cell claims throws
     * NoSuchRecyclerItemTypeException.
     */
    override fun getItemViewType(position: Int): Int {
        return cellTypes.of(getItem(position)).type()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return cellTypes.of(viewType).holder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        return cellTypes.of(item).bind(holder, item, listener)
    }

    /**
     * Unfiltered snapshot of the list. Filtering reads this instead of currentList, so a narrowed
     * list can be widened again.
     */
    var currentlistAllData: ArrayList<RecyclerItem> = arrayListOf()
    // The list a filter run picked, handed to submitList on the main thread in publishResults.
    private var filteredList: List<RecyclerItem>? = null
    override fun getFilter(): Filter {
        return object :Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The snapshot is taken only while this list is empty, so a list submitted after
                // the first filter run is seen only if this field is cleared or replaced.
                if(currentlistAllData.size == 0)
                    currentlistAllData = currentList.toCollection(arrayListOf())

                val resultString = constraint?.toString()?.lowercase() ?: ""
                val filterResults = FilterResults()

                // A null or empty constraint restores the full snapshot.
                if (resultString == null || resultString.isEmpty()) {
                    filteredList = currentlistAllData
                    filterResults.values = cellTypesAll
                    return filterResults
                }
                // Only Technika items can match, by case-insensitive substring of nazwaOrgin, and
                // every other item type is dropped. For example, the constraint "GERI" becomes
                // "geri" and keeps a Technika whose nazwaOrgin is "Mae Geri".
                val filterproductList: List<RecyclerItem>? = currentlistAllData?.filter {r -> when(r) {
                    is Technika -> r.nazwaOrgin.lowercase().contains(resultString)
                    else -> false
                } }

                // performFiltering runs on a worker thread, so the list is only kept here and
                // submitted in publishResults.
                filteredList = filterproductList

                filterResults.values = cellTypesAll
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                try {
                    cellTypes = results.values as CellTypes<RecyclerItem>
                }  catch (ex: Exception) {

                }
                // submitList diffs against the current list asynchronously, and
                // notifyDataSetChanged then makes every visible row rebind with the published
                // cellTypes.
                submitList(filteredList)
                notifyDataSetChanged()
            }
        }
    }
}
