/*
 * Fills the news layout straight from the fragment's arguments. It styles the root, puts the
 * regular typeface on the whole view and then the medium one on the title. The link button shows
 * only for a non-blank link and opens it with ACTION_VIEW. Back goes through the activity's
 * dispatcher. The host is asked to refresh its count on each view creation.
 */
package ir.cybevik.taxi.fragment.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.VehicleDocumentApi
import app.ui.view.applyFont
import app.ui.view.applyRootStyle
import app.util.DbUtils
import ir.cybevik.taxi.R

/**
 * One news item, opened from the news list after its detail request (args link, title, text,
 * saveDate). The host activity is told to refresh its unread-news count, which the detail request
 * has just lowered.
 */
class NewsDetailsFragment : Fragment() {

    /** The host's unread-news badge. */
    interface RefreshNotificationCount {
        fun refreshNotification()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_news_details, container, false)
        view.applyRootStyle()
        // The regular font is applied to the whole tree first, so the medium font set on the title
        // just after it wins.
        view.applyFont(VehicleDocumentApi.getRegularTypeface())
        val args = requireArguments()
        view.findViewById<TextView>(R.id.newsTitle).apply {
            text = args.getString("title")
            applyFont(VehicleDocumentApi.getMediumTypeface())
        }
        // saveDate goes through DbUtils.formatText before display, and a missing argument is
        // passed on as null.
        view.findViewById<TextView>(R.id.newsDate).text = DbUtils.formatText(args.getString("saveDate"))
        view.findViewById<TextView>(R.id.newsText).text = args.getString("text")
        // Trimming makes a link of only spaces count as empty: "  " becomes "", and the button is
        // hidden.
        val link = args.getString("link").orEmpty().trim()
        val linkButton = view.findViewById<View>(R.id.newsLink)
        linkButton.visibility = if (link.isEmpty()) View.GONE else View.VISIBLE
        linkButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        view.findViewById<View>(R.id.newsBack).setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run, just as with
            // the system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        (activity as? RefreshNotificationCount)?.refreshNotification()
        return view
    }
}
