/*
 * Shows a news screen. onCreateView binds the required views, shows flipper child 0 with the
 * loading animation playing, and sends a request to the NEWS endpoint whose response goes to
 * loadCallback. The companion helpers split a news list into at most four pinned items and the
 * rest. excludeFeatured reuses getFeaturedNews, so an item taken as featured is left out of the
 * remainder.
 */
package app.ui.news

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import app.viewbinding.NewsListBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ArgumentCallback
import app.callback.ClickHandler
import app.model.NewsModel
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.di.VehicleDocumentApi as BaseActivity
import ir.cybevik.taxi.custom_view.CustomLottieView
import app.ui.view.ViewUtils

class NewsListHelper : Fragment() {

    val items = ArrayList<NewsModel>()

    lateinit var binding: NewsListBinding

    /**
     * Created with this fragment and attached to the news request in onCreateView.
     */
    private val loadCallback = ArgumentCallback(13, this)

    override fun onCreateView(inflater: LayoutInflater, vg: ViewGroup?, sis: Bundle?): View {
        val view = inflater.inflate(2131427419, vg, false)
        // every required child view is looked up; the last id tried is reported when one is missing
        var missingId = 2131231056
        // The ImageView and the RelativeLayout are only checked for presence and are not passed
        // into NewsListBinding.
        binding = run bind@{
            val recyclerView1 = e_2.s(view, missingId) as RecyclerView? ?: return@bind null
            missingId = 2131231093
            e_2.s(view, missingId) as ImageView? ?: return@bind null
            missingId = 2131231169
            val recyclerView2 = e_2.s(view, missingId) as RecyclerView? ?: return@bind null
            missingId = 2131231180
            val layout = e_2.s(view, missingId) as LinearLayout? ?: return@bind null
            missingId = 2131231303
            val lottieView = e_2.s(view, missingId) as CustomLottieView? ?: return@bind null
            missingId = 2131231474
            e_2.s(view, missingId) as RelativeLayout? ?: return@bind null
            missingId = 2131231812
            val textView = e_2.s(view, missingId) as TextView? ?: return@bind null
            missingId = 2131231854
            val flipper = e_2.s(view, missingId) as ViewFlipper? ?: return@bind null
            NewsListBinding(view as LinearLayout, recyclerView1, recyclerView2, layout, lottieView, textView, flipper)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        e_2.I(binding.root)
        ViewUtils.setTypeface(binding.titleText, BaseActivity.mediumTypeface)
        binding.backLayout.setOnClickListener(
            ClickHandler(27, this)
        )


        // Child 0, with the animation playing, is the state shown while the request below is
        // pending.
        binding.stateFlipper.displayedChild = 0

        binding.loadingView.play()

        val request = RequestBuilder.create(ApiEndpoints.NEWS)
        // The callback is set before execute, so the request has its handler before it runs.
        request.callback = loadCallback
        request.execute()
        return binding.root
    }

    companion object {
        /**
         * Keeps items with pin == 1 in list order and returns at most the first four; with pins 1,
         * 0, 1, 1, 1, 1 the five pinned items are cut to the first four. Four or fewer pinned
         * items come back as a copy, and none gives a new empty ArrayList.
         */
        @JvmStatic
        fun getFeaturedNews(allNews: ArrayList<NewsModel>): List<NewsModel> {
            val filterNews = ArrayList<NewsModel>()

            // گام 1: فیلتر کردن اخبار با pin == 1
            for (newsItem in allNews) {
                if (newsItem.pin == 1) {
                    filterNews.add(newsItem)
                }
            }

            // گام 2: اعمال take(4) فقط در صورت نیاز
            val take =
                if (4 < filterNews.size) {
                    val list = ArrayList<NewsModel>(4)
                    var count = 0
                    for (item in filterNews) {
                        list.add(item)
                        count++
                        if (count == 4) break
                    }
                    list
                }
                else {
                    filterNews.toList()
                }

            // گام 3: تصمیم‌گیری برای listOf یا toList
            val statusList = when (take.size) {
                0 -> emptyList<NewsModel>()
                1 -> listOf(take[0])
                else -> take
            }

            return if (statusList.isEmpty()) ArrayList() else statusList
        }

        /**
         * Keeps every item except pinned ones that also appear in the featured list, so a fifth or
         * later pinned item stays here; with pinned A to E and unpinned F, the result is E and F.
         * Membership is tested with NewsModel's equals.
         */
        @JvmStatic
        fun excludeFeatured(allNews: ArrayList<NewsModel>): ArrayList<NewsModel> {
            val featuredNews = getFeaturedNews(allNews)

            // گام 1: ساخت لیست (بدون take)
            val list = ArrayList<NewsModel>()
            for (newsItem in allNews) {
                if (newsItem.pin == 1 && newsItem in featuredNews) {
                    continue
                }
                list.add(newsItem)
            }

            return if (list.isEmpty()) ArrayList() else list
        }
    }
}
