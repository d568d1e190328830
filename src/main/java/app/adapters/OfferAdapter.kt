package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.VehicleDocumentApi
import app.image.ImageLoader
import app.model.NewsModel
import app.model.RewardPlanModel
import app.ui.view.applyFont
import app.util.DbUtils
import ir.cybevik.taxi.R

/**
 * The news lists of the news screen: mode 1 the pinned (featured) news, mode 0 the rest. A row
 * shows image, title, date and a "new" mark for unread news; a tap asks for the item's details
 * through ClickHandler (its kind is the mode), which records the row in selectedPosition so the
 * mark can be cleared once the details arrive. A list of reward plans gets a plan row each.
 */
class OfferAdapter @JvmOverloads constructor(
    @JvmField val items: List<*>,
    @JvmField val mode: Int = 0,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var selectedPosition = -1

    class NewsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.newsImage)
        val title: TextView = view.findViewById(R.id.newsRowTitle)
        val date: TextView = view.findViewById(R.id.newsRowDate)
        val newMark: View = view.findViewById(R.id.newsNewMark)
    }

    /** A reward plan (ReferralFragment's and ServiceListFragment's lists): its name, time and conditions. */
    class RewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.rewardPlanName)
        val description: TextView = view.findViewById(R.id.rewardPlanDescription)
        val period: TextView = view.findViewById(R.id.rewardPlanPeriod)
        val counter: TextView = view.findViewById(R.id.rewardPlanCounter)
        val conditions: RecyclerView = view.findViewById(R.id.rewardPlanConditions)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is RewardPlanModel) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_reward_plan, parent, false)
            row.applyFont(VehicleDocumentApi.getRegularTypeface())
            return RewardHolder(row)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
        view.applyFont(VehicleDocumentApi.getRegularTypeface())
        return NewsHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardHolder) {
            val plan = items[position] as RewardPlanModel
            holder.name.text = plan.rewardPlanName
            holder.description.text = plan.description
            holder.period.text = DbUtils.toPersianDigits(DbUtils.formatDate(plan.startDate) + " - " + DbUtils.formatDate(plan.finishDate))
            holder.counter.text = DbUtils.toPersianDigits(plan.counter.toString())
            holder.conditions.adapter = PeriodPriceAdapter(plan, ArrayList(plan.conditions),
                ContextCompat.getColor(holder.itemView.context, R.color.fin_highlight))
            return
        }
        holder as NewsHolder
        val news = items[position] as NewsModel
        holder.title.text = news.title
        holder.date.text = DbUtils.formatText(news.saveDate)
        holder.newMark.visibility = if (news.newMessage == 1) View.VISIBLE else View.GONE
        if (!news.image.isNullOrBlank()) ImageLoader.get().load(news.image).into(holder.image)
        holder.itemView.setOnClickListener(ClickHandler(this, news, position, mode))
    }
}
