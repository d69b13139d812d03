/*
 * Feeds a pager with LearnPage entries that repeat without end. It reports Int.MAX_VALUE items and
 * maps each position back to a page index. Each bind looks up its views on the holder again, then
 * fills the title, description, image, order number and background from that page.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.LearnPage
import pl.zennevio.wymaganiashotokanpzkt.R

class ViewPagerLearnFragmentAdapter(private var _pages: List<LearnPage>): RecyclerView.Adapter<PagerVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_learn_fragment, parent, false)

        return PagerVH(view)
    }

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
        val title: AppCompatTextView = holder.itemView.findViewById(R.id.tvTitle)
        val about: TextView = holder.itemView.findViewById(R.id.tvAbout)
        val image: ImageView = holder.itemView.findViewById(R.id.ivImage)
        val container: ConstraintLayout = holder.itemView.findViewById(R.id.container)
        val number: AppCompatTextView = holder.itemView.findViewById(R.id.numberTextView)
        // the pager reports an endless item count, so positions wrap around the pages
        val spos = if (_pages.size > 0) position % _pages.size

        else 0
        if (_pages.size > spos){
            title.text = _pages[spos].nazwa
            about.text = _pages[spos].opis
            // A non-empty URL is loaded with Picasso; otherwise a load still pending for a
            // recycled holder is cancelled, and a local drawable is used when zdjecieId is
            // nonzero, else the image is cleared.
            when ((_pages[spos].zdjecieUrl.isNullOrEmpty())){
                true -> {
                    Picasso.get().cancelRequest(image)
                    if(_pages[spos].zdjecieId != 0 ){
                        image.setImageResource(_pages[spos].zdjecieId)
                    } else image.setImageDrawable(null)
                }
                else ->  Picasso.get().load(_pages[spos].zdjecieUrl).into(image)
            }
            // Only a positive kolejnosc is shown, and zero or a negative value clears the text so
            // a recycled holder shows no stale number.
            if(_pages[spos].kolejnosc > 0)
                number.text = _pages[spos].kolejnosc.toString()
            else
                number.text = ""
            // colorId is passed as a resource id, so it must name a drawable or color resource.
            container.setBackgroundResource( _pages[spos].colorId)
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
}
