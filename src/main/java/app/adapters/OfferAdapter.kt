package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.VehicleDocumentApi
import app.image.ImageLoader
import app.model.NewsModel
import app.ui.view.applyFont
import app.util.DbUtils
import ir.cybevik.taxi.R

/**
 * The news lists of the news screen: mode 1 the pinned (featured) news, mode 0 the rest. A row
 * shows image, title, date and a "new" mark for unread news; a tap asks for the item's details
 * through ClickHandler (its kind is the mode), which records the row in selectedPosition so the
 * mark can be cleared once the details arrive.
 */
class OfferAdapter @JvmOverloads constructor(
    @JvmField val items: List<*>,
    @JvmField val mode: Int = 0,
) : RecyclerView.Adapter<OfferAdapter.NewsHolder>() {

    @JvmField
    var selectedPosition = -1

    class NewsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.newsImage)
        val title: TextView = view.findViewById(R.id.newsRowTitle)
        val date: TextView = view.findViewById(R.id.newsRowDate)
        val newMark: View = view.findViewById(R.id.newsNewMark)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
        view.applyFont(VehicleDocumentApi.getRegularTypeface())
        return NewsHolder(view)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        val news = items[position] as NewsModel
        holder.title.text = news.title
        holder.date.text = DbUtils.formatText(news.saveDate)
        holder.newMark.visibility = if (news.newMessage == 1) View.VISIBLE else View.GONE
        if (!news.image.isNullOrBlank()) ImageLoader.get().load(news.image).into(holder.image)
        holder.itemView.setOnClickListener(ClickHandler(this, news, position, mode))
    }
}
