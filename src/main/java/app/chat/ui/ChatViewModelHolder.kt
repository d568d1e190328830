/*
 * A Fragment that shows a chat screen. It inflates the layout, binds its child views into
 * BindingContent, obtains a ChatViewModel, fills the model's message list from the chat DAO when
 * the list is empty, and observes it for the view's lifetime. On first creation it adds the
 * message argument to the model and sends it to the server. onStart and onStop record in shared
 * preferences whether the chat is open. onCreateView must run before sendMessage or any read of
 * chatViewModel, because both lateinit fields are assigned there.
 */
package app.chat.ui

import app.adapters.ArgumentCallback
import app.adapters.ChatMessageSender
import app.di.VehicleDocumentApi
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.ui.helper.CrashLogger
import app.ui.view.ViewUtils
import app.viewbinding.BindingContent
import app.room.Chat

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import ir.cybevik.taxi.custom_view.CustomLottieView

class ChatViewModelHolder : Fragment() {
    lateinit var binding: BindingContent

    @JvmField var chatAdapter: ChatMessageSender? = null
    @JvmField var items: List<Chat?> = emptyList()
    /**
     * Computed on first read and then cached for this fragment instance; title works the same way
     * with index 1.
     */
    val message: String? by lazy(ArgumentTextProvider(this, 0) as () -> String?)
    val title: String? by lazy(ArgumentTextProvider(this, 1) as () -> String?)
    val requestListener = ArgumentCallback(1, this)
    /**
     * Together with the savedInstanceState check, this stops the argument message from being sent
     * again when the view is recreated.
     */
    private var messageSent = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework attaches the returned view; the root is
        // later cast to RelativeLayout.
        val view = inflater.inflate(2131427402, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = 0
        // Any null lookup leaves the block with null, so the throw below reports whatever
        // missingId holds at that moment. Lookups whose result is discarded only check that the
        // view is present.
        binding = run lookup@{
            missingId = 2131230994
            val inputView = e_2.s(view, missingId) as EditText? ?: return@lookup null
            missingId = 2131231093
            e_2.s(view, missingId) as ImageView? ?: return@lookup null
            missingId = 2131231123
            val primaryView = e_2.s(view, missingId) as ImageView? ?: return@lookup null
            missingId = 2131231160
            val contentView = e_2.s(view, missingId) as RecyclerView? ?: return@lookup null
            missingId = 2131231176
            e_2.s(view, missingId) as RelativeLayout? ?: return@lookup null
            missingId = 2131231180
            val containerView = e_2.s(view, missingId) as LinearLayout? ?: return@lookup null
            missingId = 2131231218
            e_2.s(view, missingId) as LinearLayout? ?: return@lookup null
            missingId = 2131231312
            val animationView = e_2.s(view, missingId) as CustomLottieView? ?: return@lookup null
            missingId = 2131231717
            val firstLabel = e_2.s(view, missingId) as TextView? ?: return@lookup null
            missingId = 2131231723
            e_2.s(view, missingId) as TextView? ?: return@lookup null
            missingId = 2131231743
            e_2.s(view, missingId) as TextView? ?: return@lookup null
            missingId = 2131231749
            e_2.s(view, missingId) as TextView? ?: return@lookup null
            missingId = 2131231804
            val secondLabel = e_2.s(view, missingId) as TextView? ?: return@lookup null
            missingId = 2131231866
            val footerView = e_2.s(view, missingId) as ViewFlipper? ?: return@lookup null
            BindingContent(
                view as RelativeLayout, inputView, primaryView, contentView, containerView,
                animationView, firstLabel, secondLabel, footerView
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        // Resolve the shared chat view model under the default key of its class.
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        // The key matches the default key that ViewModelProvider.get(Class) uses, so both calls
        // return the same instance. The store belongs to this fragment, so the model outlives view
        // recreation, and the companion field holds the latest instance.
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = ChatViewModel::class
        // qualifiedName is null for local and anonymous classes, so such classes can't form a key.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        chatViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass
        ) as ChatViewModel

        val rootView = binding.rootView as RelativeLayout
        ViewUtils.applyEdgeToEdge(rootView)
        val listener = ChatListObserver(this)
        binding.subtitleView.text = title
        // The title view is shown only when the DAO's useGuide() returns false.
        if (VehicleDocumentApi.database.getChatDao().useGuide()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
        }
        (binding.contentView as RecyclerView).itemAnimator = DefaultItemAnimator()
        (binding.contentView as RecyclerView).addOnLayoutChangeListener(
            LayoutChangeListener(0, this)
        )
        (binding.container as LinearLayout).setOnClickListener(ChatClickListener(this, 0))
        binding.titleView.setOnClickListener(ChatClickListener(this, 1))
        (binding.primaryView as ImageView).setOnClickListener(ChatClickListener(this, 2))
        // The list is read from the database only when the LiveData has no value. A model that
        // survived recreation keeps its current list, which may include messages not yet saved.
        val messages = chatViewModel.messages
        if (messages.value == null) messages.value = (ArrayList<Chat?>(
            VehicleDocumentApi.database.getChatDao().getChats()
        ))
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and recreated views don't add duplicate observers.
        messages.observe(viewLifecycleOwner, listener)
        if (savedInstanceState == null && !messageSent && CrashLogger.length(message) > 0) {
            messageSent = true
            // The message is added to the model with type 1 before the request goes out, so it
            // appears in the list without waiting for the server.
            chatViewModel.addMessage(1, message!!)
            sendMessage(message!!)
        }
        return binding.rootView as RelativeLayout
    }

    /**
     * Needs binding to be set. It switches the footer flipper to child 1 and starts the animation,
     * then sends the text as the "message" parameter; the response goes to requestListener.
     */
    fun sendMessage(string: String) {
        (binding.footerView as ViewFlipper).displayedChild = 1
        (binding.animationView as CustomLottieView).playAnimation()
        val request = RequestBuilder.create(ApiEndpoints.SEND_MESSAGE)
        request.listener = requestListener
        request.addParam("message", string)
        request.send()
    }

    override fun onStart() {
        super.onStart()
        // commit writes synchronously and its boolean result is ignored; onStop writes false with
        // the same key.
        val edit = VehicleDocumentApi.prefManager.editor as SharedPreferences.Editor
        edit.putBoolean("isChatOpen", true)
        edit.commit()
    }

    override fun onStop() {
        super.onStop()
        val edit = VehicleDocumentApi.prefManager.editor as SharedPreferences.Editor
        edit.putBoolean("isChatOpen", false)
        edit.commit()
    }

    companion object {
        lateinit var chatViewModel: ChatViewModel
    }
}
