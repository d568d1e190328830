/*
 * Shows one support content item. onCreateView inflates card_help_details and requires sixteen
 * view ids to resolve, keeping ten of them with the root in a CardBinding. It then reports a view
 * of the item to ApiEndpoints.CONTENT_VIEW and fills the screen from the SupportContentModel that
 * viewModel yields. The item's HTML body is wrapped in a styled page for the WebView, and three
 * action rows are shown or hidden by flags on the model. Feedback goes through sendFeedback to
 * ApiEndpoints.CONTENT_FEEDBACK. sendFeedback reads binding, so it needs onCreateView to have
 * completed first.
 */
package app.ui

import app.floatwindow.ClickHandler
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.prefs.ApiEndpoints
import app.service.ui.BranchingFunction
import app.service.ui.ResponseCallback
import databinding.CardBinding
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import app.model.SupportContentModel
import app.network.RequestBuilder
import app.util.DbUtils

class ContentDetailFragment : Fragment() {
    /**
     * Assigned only in onCreateView, after every view check has passed. Reading it earlier, as
     * sendFeedback does, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardBinding
    /**
     * The value is computed on the first read and then cached for this fragment instance, so every
     * later read of details sees the same object.
     */
    val viewModel: Lazy<Any?> = lazy(BranchingFunction(14, this))

    val details: SupportContentModel
        get() {
            // The cast runs on each read. If the lazy value is not a SupportContentModel, the
            // first read throws ClassCastException; in onCreateView that first read comes only
            // after binding has been assigned.
            return viewModel.value as SupportContentModel
        }

    /**
     * The value i is sent unchanged as "feedback". Nothing here checks its range, so its meaning
     * is set by the callers.
     */
    fun sendFeedback(i: Int) {
        (binding.likeCheck as CheckBox).setEnabled(false)
        (binding.dislikeCheck as CheckBox).setEnabled(false)
        // This is the same supportId that onCreateView sends as contentId in the view report, so
        // feedback and views refer to the same item.
        val contentId: Int = details.supportId
        val builder: RequestBuilder = RequestBuilder.create(ApiEndpoints.CONTENT_FEEDBACK)
        builder.put("contentId", contentId)
        builder.put("feedback", i)
        // A progress indicator is requested while the call runs. The response is handled by
        // ResponseCallback(6), not by this fragment.
        builder.showProgress = true
        builder.callback = ResponseCallback(6)
        // All fields, including showProgress and callback, are set before send, so the request
        // goes out fully configured.
        builder.send()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, inflate returns the layout's own root rather than the
        // container. The fragment then attaches the returned view itself.
        val inflate: View = inflater.inflate(R.layout.card_help_details, container, false)
        // i always holds the id about to be checked, and each branch updates it before its lookup.
        // When a null check fails, the throw at the end names that id. For example, if the result
        // for R.id.layout_phone is null, i equals R.id.layout_phone and the message carries its
        // resource name.
        var i: Int = R.id.action_like
        val checkBox: CheckBox? = e_2.s(inflate, R.id.action_like) as CheckBox?
        if (checkBox != null) {
            i = R.id.action_unlike
            val checkBox2: CheckBox? = e_2.s(inflate, R.id.action_unlike) as CheckBox?
            if (checkBox2 != null) {
                i = R.id.content_text
                val webView: WebView? = e_2.s(inflate, R.id.content_text) as WebView?
                if (webView != null) {
                    i = R.id.icon
                    // The result for icon is only null-checked, never kept. The same holds for
                    // safe_zone, txt_chat_bot, txt_dislike, txt_dislike_title and txt_like, so
                    // these six ids must exist in the layout even though CardBinding never holds
                    // them.
                    if ((e_2.s(inflate, R.id.icon) as ImageView?) != null) {
                        i = R.id.main_layout
                        val linearLayout: LinearLayout? = e_2.s(inflate, R.id.main_layout) as LinearLayout?
                        if (linearLayout != null) {
                            i = R.id.layout_dislike
                            val linearLayout2: LinearLayout? = e_2.s(inflate, R.id.layout_dislike) as LinearLayout?
                            if (linearLayout2 != null) {
                                i = R.id.layout_like
                                val linearLayout3: LinearLayout? = e_2.s(inflate, R.id.layout_like) as LinearLayout?
                                if (linearLayout3 != null) {
                                    i = R.id.layout_phone
                                    val linearLayout4: LinearLayout? = e_2.s(inflate, R.id.layout_phone) as LinearLayout?
                                    if (linearLayout4 != null) {
                                        i = R.id.safe_zone
                                        if ((e_2.s(inflate, R.id.safe_zone) as RelativeLayout?) != null) {
                                            i = R.id.txt_chat_bot
                                            if ((e_2.s(inflate, R.id.txt_chat_bot) as TextView?) != null) {
                                                i = R.id.txt_dislike
                                                if ((e_2.s(inflate, R.id.txt_dislike) as TextView?) != null) {
                                                    i = R.id.txt_dislike_title
                                                    if ((e_2.s(inflate, R.id.txt_dislike_title) as TextView?) != null) {
                                                        i = R.id.txt_email_support
                                                        val textView: TextView? = e_2.s(inflate, R.id.txt_email_support) as TextView?
                                                        if (textView != null) {
                                                            i = R.id.txt_like
                                                            if ((e_2.s(inflate, R.id.txt_like) as TextView?) != null) {
                                                                i = R.id.txt_required_action
                                                                val textView2: TextView? = e_2.s(inflate, R.id.txt_required_action) as TextView?
                                                                if (textView2 != null) {
                                                                    i = R.id.txt_title
                                                                    val textView3: TextView? = e_2.s(inflate, R.id.txt_title) as TextView?
                                                                    if (textView3 != null) {
                                                                        // If the layout's root is not a LinearLayout, this
                                                                        // cast throws ClassCastException instead of the
                                                                        // NullPointerException below.
                                                                        val rootLayout = inflate as LinearLayout
                                                                        // This point is reached only when all sixteen checks
                                                                        // are non-null. From here on, binding is initialized
                                                                        // and sendFeedback can use it.
                                                                        this.binding =
                                                                            CardBinding(
                                                                                rootLayout,
                                                                                checkBox,
                                                                                checkBox2,
                                                                                webView,
                                                                                linearLayout,
                                                                                linearLayout2,
                                                                                linearLayout3,
                                                                                linearLayout4,
                                                                                textView,
                                                                                textView2,
                                                                                textView3
                                                                            )
                                                                        val appContext: Context? = MyApplication.context
                                                                        e_2.J(
                                                                            rootLayout,
                                                                            VehicleDocumentApi.getMediumTypeface()
                                                                        )
                                                                        e_2.I(binding.headerTitle)
                                                                        // The view report is sent every time onCreateView
                                                                        // runs. A recreated view, such as one shown again
                                                                        // from the back stack, sends another CONTENT_VIEW
                                                                        // request for the same contentId.
                                                                        val contentId: Int = details.supportId
                                                                        val builder: RequestBuilder =
                                                                            RequestBuilder.create(ApiEndpoints.CONTENT_VIEW)
                                                                        builder.put("contentId", contentId)
                                                                        builder.showProgress = true
                                                                        builder.callback = ResponseCallback(5)
                                                                        builder.send()
                                                                        (binding.mainLayout as LinearLayout)
                                                                            .setOnClickListener(ActionClickListener(this, 0))
                                                                        // The category is shown twice, here and in
                                                                        // headerTitle below.
                                                                        binding.categoryText.setText(
                                                                            details.category
                                                                        )
                                                                        // Only the exact value 1 shows the chat row. A
                                                                        // chatBotAction of 0, 2 or any other value sets
                                                                        // GONE, which also removes the row's space from the
                                                                        // layout.
                                                                        if (details.chatBotAction == 1) {
                                                                            (binding.chatLayout as LinearLayout).setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                        } else {
                                                                            (binding.chatLayout as LinearLayout).setVisibility(
                                                                                View.GONE
                                                                            )
                                                                        }
                                                                        // Same rule for the call row: a callSupportAction of
                                                                        // 1 makes it VISIBLE, and any other value makes it
                                                                        // GONE.
                                                                        if (details.callSupportAction == 1) {
                                                                            (binding.callLayout as LinearLayout).setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                        } else {
                                                                            (binding.callLayout as LinearLayout).setVisibility(
                                                                                View.GONE
                                                                            )
                                                                        }
                                                                        // Same rule for the request row, driven by
                                                                        // supportRequestAction.
                                                                        if (details.supportRequestAction == 1) {
                                                                            (binding.requestLayout as LinearLayout).setVisibility(
                                                                                View.VISIBLE
                                                                            )
                                                                        } else {
                                                                            (binding.requestLayout as LinearLayout).setVisibility(
                                                                                View.GONE
                                                                            )
                                                                        }
                                                                        (binding.callLayout as LinearLayout).setOnClickListener(
                                                                            ClickHandler(9)
                                                                        )
                                                                        (binding.chatLayout as LinearLayout).setOnClickListener(
                                                                            ActionClickListener(this, 1)
                                                                        )
                                                                        (binding.requestLayout as LinearLayout).setOnClickListener(
                                                                            ActionClickListener(this, 2)
                                                                        )
                                                                        (binding.contentWeb as WebView).setBackgroundColor(
                                                                            0
                                                                        )
                                                                        // headerTitle is set to the same category text as
                                                                        // categoryText.
                                                                        binding.headerTitle.setText(
                                                                            details.category
                                                                        )
                                                                        (binding.titleText as TextView).setText(
                                                                            DbUtils.formatTitle(
                                                                                details.title
                                                                            )
                                                                        )
                                                                        // The page is laid out right to left, uses a font
                                                                        // file from the app's assets, and scales images to
                                                                        // full width. Text color follows the theme: #eeeeee
                                                                        // when isDarkTheme is true, otherwise #000000.
                                                                        // details.content is inserted into the body as-is,
                                                                        // so its markup renders as HTML. Because the WebView
                                                                        // background was set to color 0, which is fully
                                                                        // transparent, the layout behind the page shows
                                                                        // through.
                                                                        val str2: String =
                                                                            "\n                      <html dir=\"rtl\">\n                       <head>\n                          <style>\n                              @font-face {font-family: 'iranSans'; src: url('file:///android_asset/fonts/IRANSans.otf');}\n                              body {font-family: 'iranSans'; line-height: 2em; font-size: 1.5em; color: " + (if (VehicleDocumentApi.getPrefManager().isDarkTheme()) "#eeeeee" else "#000000") + ";}\n                              img {width:100%;}\n                          </style>\n                       </head>\n                       <body>\n                          " + details.content + "\n                       </body>\n                      </html>\n                    "
                                                                        (binding.contentWeb as WebView).loadDataWithBaseURL("", str2, "text/html", "utf-8", "")
                                                                        (binding.likeCheck as CheckBox).setOnCheckedChangeListener(
                                                                            CheckedChangeListener(this, 0)
                                                                        )
                                                                        (binding.dislikeCheck as CheckBox).setOnCheckedChangeListener(
                                                                            CheckedChangeListener(this, 1)
                                                                        )
                                                                        // Returns the inflated LinearLayout root held by the
                                                                        // binding.
                                                                        return binding.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed. getResourceName(i) turns the id last stored in i
        // into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(i))
    }
}
