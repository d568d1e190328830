/*
 * Runs one of many small tasks, chosen by an integer kind, on whatever thread executes it. The
 * kinds cover three groups: running a wrapped task and logging its failure, forwarding scope
 * values to a PersistingScopeObserver, and turning JSON responses from network calls into screen
 * updates, stored preferences and callbacks. The two constructor values, source and target, are
 * untyped, and each branch casts them to the types that kind expects. Those casts sit outside the
 * try blocks, so a wrong pairing throws out of run() instead of being logged. Response branches
 * parse the first array element's toString() as JSON and use its boolean "success" field to decide
 * what work is done.
 */
package io.sentry.android.replay.util

import app.floatwindow.ActionHandler
import app.adapters.ItemAdapter
import app.adapters.OfferAdapter
import app.adapters.ResultCallback
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.di.VehicleDocumentApi
import kotlin.Pair as ArgPair
import app.callback.DispatchingFunction1
import app.callback.TaskRunnable
import app.ui.base.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui.helper.CrashLogger
import app.ui.DetailAdapterHolder
import app.service.ui.ButtonModel
import app.service.ui.GeneralDialog
import app.nearby.ServiceCategoryFragment
import io.sentry.Breadcrumb
import io.sentry.E1
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.cache.PersistingScopeObserver
import io.sentry.Sentry
import io.sentry.protocol.Contexts
import io.sentry.protocol.Request
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.custom_view.CustomLottieView
import ir.cybevik.taxi.fragment.news.NewsDetailsFragment
import ir.cybevik.taxi.webServices.AcceptService
import ir.cybevik.taxi.webServices.UpdateCharge
import app.model.ErrorResult
import app.model.FinishedModel
import app.model.HelpCategory
import app.model.NewsModel
import app.model.RewardCondition
import app.model.RewardPlanModel
import app.model.SuccessResult
import app.model.SupportContentModel
import timer.FragmentLauncher
import app.network.RequestBuilder
import app.network.ShowDialogTask
import app.ui.news.NewsListHelper
import referral.ReferralFragment
import repository.DbUtils
import app.holder.AppComponent
import app.maps.MapsLoader
import app.driver.info.DriverCarsCallback
import app.callback2.decrementServiceNumber
import app.callback2.DriverDataParser
import app.callback2.incrementServiceNumber
import app.callback2.saveActiveServiceNumber
import kotlinx.coroutines.launch
import app.callback2.DriverDataParser as ServiceStatusEvent
import app.callback2.UserScopeCallback
import app.dispatch.AppUpdateCallback
import voice.VoiceDownloadListener
import app.util.BundleFactory
import app.vehicle.AddVehicleCallback
import java.io.File
import java.io.IOException
import org.json.JSONObject

class d_2(
    @JvmField val taskType: Int,
    @JvmField val source: Any?,
    @JvmField val target: Any?
) : Runnable {

    /**
     * The roles of source and target change from kind to kind. For kinds 11, 13, 14, 15, 16 and
     * 17, source is the screen or helper object and target is the data. For kind 12, kinds 18 to
     * 28 and the fallback branch, source is the response array and target is the object that
     * receives the result.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val task = source as Runnable
                val options = target as SentryOptions
                // The try catches Throwable, so a failing task is logged at ERROR through the
                // SentryOptions passed as target and is then dropped. Neither the executing thread
                // nor the caller sees the exception.
                try {
                    task.run()
                } catch (t2: Throwable) {
                    options.getLogger()
                        .log(
                            SentryLevel.ERROR,
                            "Failed to execute task ReplayIntegration.finalize_previous_replay",
                            t2
                        )
                }
            }

            /* Left out: copies Sentry replay's executor task wrapper (replay internals); nothing creates kind 1.
            1 -> {
                val runnable = source as Runnable
                val ref = target as j_2
                try {
                    runnable.run()
                } catch (t2: Throwable) {
                    // The task label comes from k_2.a only when the runnable is a k_2. Otherwise
                    // the message ends with an empty label.
                    ref.b.getLogger()
                        .log(
                            SentryLevel.ERROR,
                            "Failed to execute task ${if (runnable is k_2) runnable.a else ""}",
                            t2
                        )
                }
            }
            */

            2 -> (source as PersistingScopeObserver).setReplayId(target as SentryId)
            // This kind uses the same log-and-drop pattern as kind 0, but no options object comes
            // with it. The logger is looked up from Sentry's current global scopes only when a
            // failure happens.
            3 -> {
                val cache = source as PersistingScopeObserver
                val runnable = target as Runnable
                try {
                    runnable.run()
                } catch (e2: Throwable) {
                    Sentry.getCurrentScopes().getOptions().getLogger().log(SentryLevel.ERROR, "Serialization task failed", e2)
                }
            }

            4 -> {
                val cache = source as PersistingScopeObserver
                // The observer's setter deletes the file for a null value and stores it otherwise.
                // The same holds for user, level and request.
                val transaction = target as String?
                cache.setTransaction(transaction)
            }

            // The nullable casts used by kinds 4 to 7 accept a null target and pass it through to
            // the setter. A non-null target of the wrong type still throws ClassCastException
            // before the setter is called.
            5 -> {
                val cache = source as PersistingScopeObserver
                val user = target as User?
                cache.setUser(user)
            }

            6 -> {
                val cache = source as PersistingScopeObserver
                val level = target as SentryLevel?
                cache.setLevel(level)
            }

            7 -> {
                val cache = source as PersistingScopeObserver
                val request = target as Request?
                cache.setRequest(request)
            }

            // The cast to Collection<String> is unchecked because of type erasure. Only the
            // collection type is verified here, so a non-String element only fails later, when the
            // observer reads it.
            8 -> (source as PersistingScopeObserver).setFingerprint(
                target as Collection<String>
            )

            9 -> {
                val cache = source as PersistingScopeObserver
                val breadcrumb = target as Breadcrumb
                // Only IOException is caught here. Any other exception thrown by addBreadcrumb
                // propagates out of run().
                try {
                    cache.addBreadcrumb(breadcrumb)
                } catch (e2: IOException) {
                    Sentry.getCurrentScopes().getOptions().getLogger()
                        .log(
                            SentryLevel.ERROR,
                            "Failed to add breadcrumb to file queue",
                            e2
                        )
                }
            }

            // Kinds 2, 8 and 10 use non-null casts, so a null target throws instead of being
            // forwarded the way kinds 4 to 7 forward it.
            10 -> (source as PersistingScopeObserver).setContexts(target as Contexts)
            // Fills a news screen from a list response. Flipper child 1 means "no items", child 2
            // means "error" and child 3 means "list shown". Kinds 13 and 14 use the same three
            // indices.
            11 -> {
                val helper = source as NewsListHelper
                val params = target as Array<*>
                val binding = helper.binding
                val items = helper.items
                // The loading animation is hidden before parsing starts, so it stops even when
                // parsing fails or "success" is false.
                binding.loadingView.hideLoading()
                try {
                    // The shared list is cleared on every response, before "success" is checked. A
                    // response with "success" false therefore leaves the list empty while the
                    // views keep their old state.
                    items.clear()
                    val jsonObject = JSONObject(params[0].toString())
                    // When "success" is false, no view is touched beyond the loading animation,
                    // and the flipper stays on whichever child it already showed.
                    if (jsonObject.getBoolean("success")) {
                        val optJSONArray = jsonObject.getJSONArray("data")
                        val numItems = optJSONArray.length()
                        for (x in 0 until numItems) {
                            val item = optJSONArray.getJSONObject(x)
                            // Every field uses get* rather than opt*. One missing key in any item
                            // throws JSONException, and the catch below switches the screen to the
                            // error child. Items added before that point stay in the list.
                            val news = NewsModel().apply {
                                id = item.getInt("id")
                                image = item.getString("image")
                                saveDate = item.getString("saveDate")
                                title = item.getString("title")
                                newMessage = item.getInt("newMessage")
                                pin = item.getInt("pin")
                            }
                            items.add(news)
                        }
                        // The parsed list is split in two: featured entries go to a separate strip
                        // and the rest go to the main list. For example, five items of which two
                        // count as featured give a visible strip of two and a main list of three,
                        // shown on child 3.
                        val adsNewsList = NewsListHelper.getFeaturedNews(items)
                        val newsList = NewsListHelper.excludeFeatured(items)
                        // The featured strip is set to GONE when it has no entries, so it takes no
                        // space. Otherwise it is made visible and given an adapter.
                        if (adsNewsList.size == 0) {
                            binding.featuredList.setVisibility(View.GONE)
                        } else {
                            binding.featuredList.setVisibility(View.VISIBLE)
                            // Each adapter receives a fresh ArrayList copy of its sublist. Later
                            // changes to the shared items list therefore do not reach an adapter
                            // that is already attached. The second adapter argument is 1 here and
                            // 0 for the main list below.
                            binding.featuredList.setAdapter(OfferAdapter(ArrayList(adsNewsList), 1))
                        }
                        // Only the non-featured entries decide between the empty child and the
                        // list child. A response that contains only featured items shows child 1
                        // under a visible featured strip.
                        if (newsList.size == 0) {
                            binding.stateFlipper.setDisplayedChild(1)
                        } else {
                            binding.stateFlipper.setDisplayedChild(3)
                            binding.newsList.setAdapter(OfferAdapter(ArrayList(newsList), 0))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, from malformed JSON to a missing key, is logged and then
                    // shown to the user as flipper child 2.
                    CrashLogger.log(e, e)
                    binding.stateFlipper.setDisplayedChild(2)
                }
            }

            // Turns a response into a single result for the callback. It yields
            // SuccessResult(true) only when the top-level "success" is true and data.status equals
            // 1. Every other outcome yields an ErrorResult.
            12 -> {
                val params = source as Array<*>
                val callback = target as DispatchingFunction1
                try {
                    val jsonObject = JSONObject(params[0].toString())
                    val status = jsonObject.getBoolean("success")
                    // "message" is read before the branch. A response without it throws even when
                    // "success" is true, and the catch then delivers an ErrorResult with an empty
                    // message.
                    val message = jsonObject.getString("message")
                    if (status) {
                        val jsonObjectData = jsonObject.getJSONObject("data")
                        // For example, success true with data.status 0 gives an ErrorResult that
                        // carries the top-level message, the same result as success false.
                        if (jsonObjectData.getInt("status") == 1) {
                            callback.invoke(SuccessResult(true))
                        } else {
                            callback.invoke(ErrorResult(message, null))
                        }
                    } else {
                        callback.invoke(ErrorResult(message, null))
                    }

                } catch (e2: Exception) {
                    // On an exception the error is printed, captured by Sentry and reported under
                    // a fixed tag, and the callback still gets an ErrorResult with an empty
                    // message. The caller always receives exactly one result.
                    e2.printStackTrace()
                    Sentry.getCurrentScopes().captureException(e2)
                    callback.invoke(ErrorResult("", null))
                    CommonUtils.reportError(e2, "RegisterRequestRepository,register")
                }
            }

            // Rebuilds the fragment's reward plan list from the response. It then toggles the
            // active-plans card and shows the pending plans in the list.
            13 -> {
                val fragment = source as ReferralFragment
                val params = target as Array<*>
                val binding = fragment.binding
                (binding.loadingView as CustomLottieView).hideLoading()
                try {
                    val jsonObject = JSONObject(params[0].toString())
                    val jsonSuccess = jsonObject.getBoolean("success")
                    if (jsonSuccess) {
                        // Old plans are cleared only when "success" is true, just before new ones
                        // are added. A failed response leaves the earlier list in place.
                        fragment.clearRewards()
                        val jsonArray = jsonObject.getJSONArray("data")
                        for (y in 0 until jsonArray.length()) {
                            val jsonObjectRewardPlan = jsonArray.getJSONObject(y)
                            // Each plan's condition list is built in full before its
                            // RewardPlanModel, because the model takes the finished list as a
                            // constructor argument.
                            val rules = arrayListOf<RewardCondition>()
                            val jsonArrayRules = jsonObjectRewardPlan.getJSONArray("conditions")
                            for (j in 0 until jsonArrayRules.length()) {
                                val jsonObjectRule = jsonArrayRules.getJSONObject(j)
                                rules.add(
                                    RewardCondition(
                                        id = jsonObjectRule.getInt("id"),
                                        condition = jsonObjectRule.getInt("condition"),
                                        reward = jsonObjectRule.getInt("reward"),
                                        rewardPlanId = jsonObjectRule.getInt("rewardPlanId"),
                                        ceiling = jsonObjectRule.getInt("ceiling"),
                                    )
                                )
                            }
                            // The arguments are positional, so their order must match the
                            // RewardPlanModel constructor exactly. The 0 and false in the middle
                            // are fixed values, not taken from the JSON.
                            val rewards = RewardPlanModel(
                                jsonObjectRewardPlan.getInt("id"),
                                jsonObjectRewardPlan.getInt("rewardPlanId"),
                                jsonObjectRewardPlan.getInt("companyId"),
                                jsonObjectRewardPlan.getInt("driverId"),
                                jsonObjectRewardPlan.getInt("counter"),
                                jsonObjectRewardPlan.getInt("rewardPlanConditionId"),
                                jsonObjectRewardPlan.getString("saveDate"),
                                jsonObjectRewardPlan.getInt("rewardPlanTemplateId"),
                                jsonObjectRewardPlan.getString("rewardPlanName"),
                                jsonObjectRewardPlan.getInt("rewardPlanArchive"),
                                jsonObjectRewardPlan.getString("startDate"),
                                jsonObjectRewardPlan.getString("finishDate"),
                                jsonObjectRewardPlan.getString("effectiveHourStart"),
                                jsonObjectRewardPlan.getString("effectiveHourFinish"),
                                jsonObjectRewardPlan.getInt("status"),
                                jsonObjectRewardPlan.getInt("carClassId"),
                                jsonObjectRewardPlan.getInt("scopeId"),
                                jsonObjectRewardPlan.getString("description"),
                                jsonObjectRewardPlan.getString("scopeName"),
                                jsonObjectRewardPlan.getInt("type"),
                                jsonObjectRewardPlan.getInt("condition"),
                                jsonObjectRewardPlan.getInt("reward"),
                                jsonObjectRewardPlan.getString("typeName"),
                                rules,
                                0,
                                false,
                                jsonObjectRewardPlan.getInt("rewardType"),
                                jsonObjectRewardPlan.getInt("rewardAmountForm"),
                                jsonObjectRewardPlan.getInt("recurringCondition"),
                                jsonObjectRewardPlan.getInt("stationCode"),
                                jsonObjectRewardPlan.getString("stationName"),
                                jsonObjectRewardPlan.getInt("stationPosition"),
                            )
                            // Plans are added one by one as they are parsed. If a later plan is
                            // malformed, the plans before it stay in fragment.rewards and the
                            // screen switches to the error child.
                            fragment.rewards.add(rewards)
                        }

                        // Plans are sorted only by status. Status 0 goes to the list and status 1
                        // turns the card on. Plans with any other status are kept in rewards but
                        // shown nowhere. For example, statuses [0, 1, 2] give a visible card and a
                        // list of one plan.
                        val rewardsPending = fragment.rewards.filter { it.status == 0 }
                        val planActivePlans = fragment.rewards.filter { it.status == 1 }
                        if (planActivePlans.size > 0) {
                            (binding.activePlansCard as CardView).setVisibility(View.VISIBLE)
                        } else {
                            (binding.activePlansCard as CardView).setVisibility(View.GONE)
                        }
                        // The empty check counts only pending plans, so a response that holds
                        // nothing but active plans shows child 1 with the active-plans card
                        // visible.
                        if (rewardsPending.size == 0) {
                            (binding.stateFlipper as ViewFlipper).setDisplayedChild(1)
                        } else {
                            (binding.stateFlipper as ViewFlipper).setDisplayedChild(3)
                            (binding.recyclerView as RecyclerView).setAdapter(
                                OfferAdapter(fragment.rewards.filter { it.status == 0 })
                            )
                        }
                    }
                } catch (e: Exception) {
                    // The view casts inside the try also land here when they fail, so a binding
                    // whose views have unexpected types shows the error child.
                    CrashLogger.log(e, e)
                    (binding.stateFlipper as ViewFlipper).setDisplayedChild(2)
                }
            }

            // Kind 14 is handled by serviceHistoryCallBack, which reads the fragment from source
            // and the response from target.
            14 -> serviceHistoryCallBack()
            // Starts a lookup only when enough time has passed since the holder's last request.
            // For example, with lastRequestTime 10000 and requestInterval 2000, a run at 12000
            // does nothing and a run at 12001 proceeds.
            15 -> {
                val holder = source as DetailAdapterHolder
                val input = target as String
                // This branch reads lastRequestTime but never updates it, so the throttle relies
                // on some other code setting that field.
                if (System.currentTimeMillis() > holder.lastRequestTime + holder.requestInterval) {
                    val binding = holder.binding
                    (binding.stateFlipper as ViewFlipper).setDisplayedChild(1)
                    (binding.loadingView as CustomLottieView).showLoading()
                    // The load runs with the input string, and its result comes back through a
                    // ResultCallback built around the same holder. This branch does not wait for
                    // it.
                    DbUtils.load(0, input, ResultCallback(10, holder))
                }
            }

            // Shows an error dialog for a request only when the builder allows errors and
            // RequestBuilder.canShowDialog() agrees. Otherwise the error string is dropped without
            // a trace.
            16 -> {
                val builder = source as RequestBuilder
                val errorString = target as String
                if (builder.showErrors && RequestBuilder.canShowDialog()) {
                    try {
                        // The dialog is not built here. A ShowDialogTask is posted to
                        // MyApplication.handler, and only a failure to post is caught and
                        // reported.
                        MyApplication.handler.post(ShowDialogTask(builder, errorString))
                    } catch (t: Exception) {
                        t.printStackTrace()
                        CommonUtils.reportError(t, "RequestHelper class, showError method ");
                    }
                }
            }

            17 -> {
                val uploader = source as VoiceDownloadListener
                val file = target as File
                // Uri.fromFile builds a file-scheme Uri from the file's path. The branch passes
                // that Uri to the listener's callback and then makes one more static call.
                val u = Uri.fromFile(file)
                uploader.callback.b(u)
                okhttp3.c_2.d()
            }

            // Handles an accept-service response. When typeOut is 1, it records one more service,
            // publishes an event, stops the push service if it was running and reports success.
            // Any other typeOut is reported as a failure that carries the server message.
            18 -> {
                val params = source as Array<*>
                val callback = target as AppComponent
                try {
                    val jsonObject = JSONObject(params[0].toString())
                    if (jsonObject.getBoolean("success")) {
                        val jsonObjectData = jsonObject.getJSONObject("data")
                        val message = jsonObjectData.getString("message")
                        if (jsonObjectData.getInt("typeOut") == 1) {
                            // The increment runs in a new CoroutineScope on Dispatchers.IO and is
                            // not awaited. onSuccess below can run before the stored count has
                            // changed.
                            CoroutineScope(Dispatchers.IO).launch { incrementServiceNumber() }
                            io.sentry.internal.debugmeta.b_2(25).p(ServiceStatusEvent(1))
                            // The push service is stopped, and its flag cleared, only when the
                            // stored flag says it is running. A stale false flag leaves a running
                            // service alone.
                            if (VehicleDocumentApi.prefs().isServiceRunning()) {
                                VehicleDocumentApi.prefs().setServiceRunning(false)
                                MapsLoader.stopPushService(VehicleDocumentApi.getAppContext())
                            }
                            (callback.listener as AcceptService.Listener).onSuccess(message)
                        } else {
                            (callback.listener as AcceptService.Listener).onFailure(message)
                        }
                    }
                } catch (e: Exception) {
                    CrashLogger.log(e, e)
                }
            }

            // Kinds 19 to 28 go to private handlers. Each handler reads source as the response
            // array and target as its own callback type.
            19 -> onAddVehicleResponse()

            20 -> onCancelServiceResponse()
            21 -> onDriverInfoResponse()
            22 -> onNewsDetailResponse()
            // Passes the "data" object, serialized back to a JSON string, to the listener. On
            // "success" false or on any exception the listener is not called.
            23 -> {
                val params = source as Array<*>
                val callback = target as AppComponent
                try {
                    val jsonObject = JSONObject(params[0].toString())
                    if (jsonObject.getBoolean("success")) {
                        val jsonObjectData = jsonObject.getJSONObject("data")
                        (callback.listener as DispatchingFunction1).invoke(jsonObjectData.toString())
                    }
                } catch (e: Exception) {
                    CrashLogger.log(e, e)
                }
            }

            24 -> onMarkCarRequestSeenResponse()
            25 -> onSetActiveVehicleResponse()
            26 -> onSupportContentResponse()
            27 -> onActionResponse()
            28 -> onSyncResponse()
            else -> {
                // This branch handles every kind not listed above, so a mistyped kind ends up here
                // and fails at the cast to b_2. On success it stores the charge and chargeStatus
                // and hands both the charge and the raw data to the listener.
                val params = source as Array<*>
                val callback = target as io.sentry.internal.debugmeta.b_2
                try {
                    val jsonObject = JSONObject(params[0].toString())
                    val jsonSuccess = jsonObject.getBoolean("success")
                    if (jsonSuccess) {
                        val jsonObjectData = jsonObject.getJSONObject("data")
                        // The charge string is committed before chargeStatus is read. If
                        // "chargeStatus" is missing, the new charge is already saved, yet the
                        // catch still reports getCharge("", "").
                        val charge = jsonObjectData.getString("charge")
                        (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("charge", charge); commit() }
                        val chargeStatus = jsonObjectData.getInt("chargeStatus")
                        (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("chargeStatus", chargeStatus); commit() }
                        (callback.b_3 as UpdateCharge.ChargeListener).getCharge(charge, jsonObjectData.toString())
                    } else {
                        (callback.b_3 as UpdateCharge.ChargeListener).getCharge("", "");
                    }
                } catch (e: Exception) {
                    // Both failure paths, "success" false and an exception, end in getCharge with
                    // two empty strings. The listener is always called exactly once.
                    CrashLogger.log(e, e)
                    (callback.b_3 as UpdateCharge.ChargeListener).getCharge("", "");
                }
            }
        }
    }

    /**
     * Kind 28 hands the sync outcome to the api object. "message" goes through optString, so a
     * missing message arrives as an empty string. A missing or non-boolean "success" throws and
     * takes the fallback below.
     */
    private fun onSyncResponse() {
        val params = source as Array<*>
        val api = target as VehicleDocumentApi
        try {
            val result = JSONObject(params[0].toString())
            api.onSyncResult(
                result.getBoolean("success"),
                result.optString("message")
            )
        } catch (e: Exception) {
            // Any parsing failure is reported as false with a fixed message string. The exception
            // itself is not logged.
            api.onSyncResult(
                false,
                "\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u062e \u062f\u0627\u062f."
            )
        }
    }

    /**
     * Kind 20 handles a cancel-service response and shows the server message in a dialog. It calls
     * cancel on the object returned by k(), with true only on the path where data.result is true;
     * every other path, including the catch, passes false.
     */
    private fun onCancelServiceResponse() {
        val params = source as Array<*>
        val callback = target as io.sentry.internal.debugmeta.b_2
        // The progress indicator is hidden before anything else, so it closes even when parsing
        // fails.
        BundleFactory.hideProgress()
        try {
            val jsonObject = JSONObject(params[0].toString())
            // The request type comes from the second array element. The cast sits inside the try,
            // so a missing or non-Int element ends in the catch and leads to cancel(false).
            val requestType = params[1] as Int
            val jsonSuccess = jsonObject.getBoolean("success")
            // The top-level "message" is required even on the success paths that later use
            // data.message. Its absence sends the response to the catch.
            val message = jsonObject.getString("message")
            if (jsonSuccess) {
                // Request type 12 stops after the dialog, without reading "data". It passes
                // cancel(false) even though the server reported success.
                if (requestType == 12) {
                    val dialog = GeneralDialog()
                    dialog.message = message
                    dialog.firstButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
                    dialog.show()
                    callback.k().cancel(false)
                    return
                }
                val jsonObjectData = jsonObject.getJSONObject("data")
                val resultMessage = jsonObjectData.getString("message")
                // Only this path decrements the service count, again on an unawaited IO coroutine,
                // and publishes an event. Success dialogs use firstButton and failure dialogs use
                // secondButton.
                if (jsonObjectData.getBoolean("result")) {
                    val dialog = GeneralDialog()
                    dialog.message = resultMessage
                    dialog.firstButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
                    dialog.show()
                    CoroutineScope(Dispatchers.IO).launch { decrementServiceNumber() }
                    callback.k().cancel(true)
                    io.sentry.internal.debugmeta.b_2(25).p(ServiceStatusEvent(2))
                    return
                }
                val dialog = GeneralDialog()
                dialog.message = resultMessage
                dialog.secondButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
                dialog.show()
                callback.k().cancel(false)
                return
            }
            val dialog = GeneralDialog()
            dialog.message = message
            dialog.secondButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
            dialog.show()
            callback.k().cancel(false)
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.getCurrentScopes().captureException(e)
            callback.k().cancel(false)
        }
    }

    /**
     * Kind 21 copies the driver profile from "data", plus car fields from the top-level "car"
     * object, into preferences. It then decides between a blocked-account dialog, an update prompt
     * and plain success.
     */
    private fun onDriverInfoResponse() {
        val params = source as Array<*>
        val callback = target as AppUpdateCallback
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            if (jsonSuccess) {
                val jsonObjectData = jsonObject.getJSONObject("data")
                // "car" is read from the top level of the response, not from "data". A response
                // without it fails here, before anything is stored.
                val carData = jsonObject.getJSONObject("car")
                val isActive = jsonObjectData.getInt("isActive")
                val lockStatus = jsonObjectData.getInt("isLock")
                val lockDesc = jsonObjectData.getString("reasonDescription")
                val isUpdate = jsonObjectData.getInt("updateAvialable")
                val forceAppUpdate =
                    jsonObjectData.getInt("forceUpdate") // 0:no 1:yes
                val appUrl = jsonObjectData.getString("updateUrl")
                val driverId = jsonObjectData.getInt("driverId")
                val driverName =  jsonObjectData.getString("firstName") + " " + jsonObjectData.getString("lastName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("userName", driverName); commit() }
                // The active service number is saved from the data object on an unawaited IO
                // coroutine. It may finish after the listener has already been told the outcome.
                CoroutineScope(Dispatchers.IO).launch { saveActiveServiceNumber(jsonObjectData) }
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("LockStatus", lockStatus); commit() }
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("lockReasons", lockDesc); commit() }
                // "sentry" is the one optional field here. When it is absent, an empty string is
                // stored as sentry_dsn instead of the old value being kept.
                val sentryDsn = jsonObjectData.optString("sentry")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("sentry_dsn", sentryDsn); commit() }
                val ibanPrefs = VehicleDocumentApi.prefs()
                val userIban = jsonObjectData.getString("IBAN")
                (ibanPrefs.editor as SharedPreferences.Editor).apply { putString(ibanPrefs.getIbanNumber(), userIban); commit() }
                val userCharge = jsonObjectData.getString("charge")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("charge", userCharge); commit() }
                var nationalCode = jsonObjectData.getString("nationalCode")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("nationlCode", nationalCode); commit() }
                val pushId = jsonObjectData.getInt("pushId")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("AvaPID", pushId); commit() }
                val pushToken = jsonObjectData.getString("pushToken")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("AvaToken", pushToken); commit() }
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("driverId", driverId); commit() }
                // The server's news count is stored as countNotification. onNewsDetailResponse
                // reads that key and decrements it.
                val countNews = jsonObjectData.getInt("countNews")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("countNotification", countNews); commit() }

                val isEnter = jsonObjectData.getInt("isEnter")
                VehicleDocumentApi.prefs().setDriverStatus(isEnter == 1)

                val accountCard = jsonObjectData.getString("accountCard")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("cardNumber", accountCard); commit() }
                val accountName = jsonObjectData.getString("accountName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("cardName", accountName); commit() }
                val pricing = jsonObjectData.getInt("pricing")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("pricing", pricing); commit() }
                val phoneNumberSupport = jsonObjectData.getString("phoneNumberSupport")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("supportNumber", phoneNumberSupport); commit() }
                val onlineUrl = jsonObjectData.getString("onlineUrl")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("onlineUrl", onlineUrl); commit() }
                val aboutUs = jsonObjectData.getString("aboutUs")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("aboutUs", aboutUs); commit() }
                val pushUrl = jsonObjectData.getString("pushUrl")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("pushUrl", pushUrl); commit() }
                val reasonCancel = jsonObjectData.getString("reasonCancel")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("cancelReason", reasonCancel); commit() }
                val gpsInterval = jsonObjectData.getInt("gpsInterval")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("gpsInterval", gpsInterval); commit() }
                val getStatusInterval = jsonObjectData.getInt("statusInterval")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("getStatusInterval", getStatusInterval); commit() }
                val countDayLock = jsonObjectData.getInt("countDayLock")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("lockDays", countDayLock); commit() }
                val chargeStatus = jsonObjectData.getInt("chargeStatus")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("chargeStatus", chargeStatus); commit() }
                val gender = jsonObjectData.getInt("gender")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("gender", gender); commit() }
                val hireType = jsonObjectData.getString("hireType")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("hireTypeId", hireType); commit() }
                val carClassId = jsonObjectData.getInt("carClassId")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("carClassId", carClassId); commit() }
                val refreshTokenFlag = jsonObjectData.getInt("refreshTokenFlag")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("refreshTokenFlag", refreshTokenFlag); commit() }
                val driverReferral = jsonObjectData.getInt("driverReferral")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("driverReferral", driverReferral); commit() }
                val driverSmsSupport = jsonObjectData.getString("driverSmsSupport")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("driverSmsSupport", driverSmsSupport); commit() }
                // These server flags arrive as integers and are stored as booleans. Only the value
                // 1 counts as true, so 2 is stored as false.
                val pay2CardStatus = jsonObjectData.getInt("driverPayCardToCard")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putBoolean("driverPayCardToCard", pay2CardStatus == 1); commit() }
                val payOnlineStatus = jsonObjectData.getInt("driverPayOnline")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putBoolean("driverPayOnline", payOnlineStatus == 1); commit() }
                val contactNumber2 = jsonObjectData.getString("mobileDriver2")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("mobileDriver2", contactNumber2); commit() }
                val contactNumber1 = jsonObjectData.getString("mobileDriver")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("mobileDriver", contactNumber1); commit() }
                val fullAddress = jsonObjectData.getInt("fullAddress")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("fullAddress", fullAddress); commit() }
                val carTitle = carData.getString("name")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("carTypeName", carTitle); commit() }
                val carPlaque = carData.getString("plaque")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("carPlaque", carPlaque); commit() }

                // activeCarId is written only when the car object has an "id". Otherwise the
                // previously stored car id stays in place.
                if (carData.has("id")) {
                    val carId = carData.getInt("id")
                    (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("activeCarId", carId); commit() }
                }

                val hasRewardPlan = jsonObjectData.getInt("hasRewardPlan")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("hasRewardPlan", hasRewardPlan); commit() }

                val ibanNumber = jsonObjectData.getString("IBAN")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("IBANNumber", ibanNumber); commit() }

                val instantSettlement = jsonObjectData.getInt("instantSettlement") == 1
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putBoolean("instantSettlement", instantSettlement); commit() }

                val accessChatBot = jsonObjectData.getInt("accessChatBot")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("accessChatBot", accessChatBot); commit() }

                val accessRewardPlans = jsonObjectData.getInt("accessRewardPlans")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("accessRewardPlans", accessRewardPlans); commit() }

                val accessDriverFinance = jsonObjectData.getInt("accessDriverFinance")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("accessDriverFinance", accessDriverFinance); commit() }

                val referralCode = jsonObjectData.getString("referral")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("referral", referralCode); commit() }
                val companyId = jsonObjectData.getInt("companyId")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("companyId", companyId); commit() }

                var cityId = jsonObjectData.getInt("cityId")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("cityId", cityId); commit() }

                val cancelServiceRingtone = jsonObjectData.getString("cancelRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("cancelServiceRingtone", cancelServiceRingtone); commit() }
                val freeServiceRingtone = jsonObjectData.getString("freeServiceRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("freeServiceRingtone", freeServiceRingtone); commit() }
                val messageRingtone = jsonObjectData.getString("msgPushRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("messageRingtone", messageRingtone); commit() }
                val newServiceRingtone = jsonObjectData.getString("normalServiceRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("newServiceRingtone", newServiceRingtone); commit() }
                val editServiceRingtone = jsonObjectData.getString("editServiceRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("editServiceRingtone", editServiceRingtone); commit() }
                val onlinePaymentRingtone = jsonObjectData.getString("onlinePayRingtoneName")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("onlinePaymentRingtone", onlinePaymentRingtone); commit() }
                val mapProvider = jsonObjectData.getString("mapProvider")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putString("mapProvider", mapProvider); commit() }
                val sendServiceType = jsonObjectData.getInt("sendServiceType")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("sendServiceType", sendServiceType); commit() }
                val allowManualService = jsonObjectData.getInt("allowManualService")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("allowManualService", allowManualService); commit() }
                val allowManualLocation = jsonObjectData.getInt("allowManualLocation")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply { putInt("allowManualLocation", allowManualLocation); commit() }

                // decreasePercent is read from the car object, not from data.
                val decreasePercent = carData.getInt("decreasePercent")
                (VehicleDocumentApi.prefs().editor as SharedPreferences.Editor).apply {
                    putInt(
                        "decreasePercent", if (decreasePercent == 0) {
                            1
                        } else {
                            decreasePercent
                        }
                    )
                    commit()
                }

                val packageNames = jsonObjectData.getString("filterPackageNames")
                AppUpdateCallback.setFilterPackageNames(packageNames)

                // Sets the Sentry scope with a UserScopeCallback built from the driver id.
                val userContext = UserScopeCallback(driverId)
                Sentry.getCurrentScopes().configureScope(null, userContext)
                // The flag is read back from preferences rather than from the local value parsed
                // above. With the synchronous commit earlier, both hold the value from this
                // response.
                val storedRefreshTokenFlag =
                    (VehicleDocumentApi.prefs().preferences as SharedPreferences).getInt("refreshTokenFlag", 0)
                if (storedRefreshTokenFlag == 1) {
                    // When the flag is 1, a TaskRunnable of kind 23 is started on a new plain
                    // thread, separate from this runnable's thread.
                    Thread(TaskRunnable(23)).start()
                }
                // The checks run in this order. An inactive account wins over an available update,
                // and the early return skips everything after it. For example, isActive 0 with
                // updateAvialable 1 shows only the blocked dialog and reports false.
                if (isActive == 0) {
                    val dialog = GeneralDialog()
                    dialog.message =
                        "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0633\u06cc\u0633\u062a\u0645 \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a"
                    dialog.setSecondButton(
                        TaskRunnable(24),
                        "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647"
                    )
                    dialog.show()
                    callback.getListener().isSuccess(false)
                    return
                } else if (isUpdate == 1) {
                    // Only forceUpdate equal to 1 forces the update. For example, isActive 1,
                    // updateAvialable 1 and forceUpdate 0 lead to showUpdate(appUrl, false).
                    var forceUpdate = false
                    if (forceAppUpdate == 1) {
                        forceUpdate = true
                    }
                    // On the update path the listener's isSuccess is never called. Whatever
                    // follows the update prompt is left to showUpdate.
                    callback.showUpdate(appUrl, forceUpdate)
                } else {
                    callback.getListener().isSuccess(true)
                }
            } else {
                callback.getListener().isSuccess(false)
            }
        } catch (e: Exception) {
            // Any failure, including a missing key halfway through the stores above, is captured
            // by Sentry and reported as isSuccess(false).
            e.printStackTrace()
            Sentry.getCurrentScopes().captureException(e)
            callback.getListener().isSuccess(false)
        }
    }

    /**
     * Kind 22 lowers the unread count, tells the callback the request worked, and opens a details
     * screen with the news fields.
     */
    private fun onNewsDetailResponse() {
        val params = source as Array<*>
        @Suppress("UNCHECKED_CAST")
        val callback = target as Function1<Any?, Any?>
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            if (jsonSuccess) {
                val jsonObjectData = jsonObject.getJSONObject("data")
                val newsCount =
                    (VehicleDocumentApi.prefs().preferences as SharedPreferences).getInt("countNotification", 0)
                // The count is lowered only when it is above zero, so it never goes negative. For
                // example, 3 becomes 2 and 0 stays 0.
                if (newsCount > 0) {
                    val prefs = VehicleDocumentApi.prefs()
                    val count =
                        (VehicleDocumentApi.prefs().preferences as SharedPreferences).getInt("countNotification", 0) - 1
                    (prefs.editor as SharedPreferences.Editor).apply { putInt("countNotification", count); commit() }
                }
                // The callback gets true before link, title, message and saveDate are read. A
                // missing field then throws after the callback has already been told true, and no
                // screen is shown.
                callback.invoke(true)
                val activity = VehicleDocumentApi.getCurrentActivity()
                val link = jsonObjectData.getString("link")
                val title = jsonObjectData.getString("title")
                val text = jsonObjectData.getString("message")
                val date = jsonObjectData.getString("saveDate")
                // The four fields travel to the fragment as bundle arguments under these exact
                // keys, so the fragment must read the same names.
                val newsDetailsFragment = NewsDetailsFragment()
                newsDetailsFragment.setArguments(
                    BundleFactory.bundleOf(
                        ArgPair("link", link),
                        ArgPair("title", title),
                        ArgPair("text", text),
                        ArgPair("saveDate", date)
                    ))
                // The fragment is shown over whatever activity getCurrentActivity returns when
                // this line runs.
                FragmentLauncher.create(activity, newsDetailsFragment).show()
            }
        } catch (e: Exception) {
            // Exceptions are only logged. When "success" is false, or parsing fails before the
            // invoke above, the callback is never called.
            CrashLogger.log(e, e)
        }
    }

    /**
     * Kind 26 builds the help categories and most-frequent articles. It delivers them in one
     * callback: the two lists with an empty message on success, or two nulls with a message
     * otherwise.
     */
    private fun onSupportContentResponse() {
        val params = source as Array<*>
        val callback = target as DriverCarsCallback
        // The lists are local, so an exception partway through discards everything parsed so far.
        // The callback then receives nulls instead of partial lists.
        val categoryList = mutableListOf<HelpCategory>()
        val articleList = mutableListOf<SupportContentModel>()
        try {
            val jsonObjectMain = JSONObject(params[0].toString())
            val jsonSuccess = jsonObjectMain.getBoolean("success")
            // "message" is read before the success check. A response without it takes the
            // exception path and delivers an empty message.
            val message = jsonObjectMain.getString("message")
            if (jsonSuccess) {
                val jsonObjectData = jsonObjectMain.getJSONObject("data")
                val categories = jsonObjectData.getJSONArray("categories")
                val mostFrequent = jsonObjectData.getJSONArray("mostFrequentContents")
                for (y in 0 until categories.length()) {
                    val jsonObjectCategory = categories.getJSONObject(y)
                    val category = HelpCategory(
                        title = jsonObjectCategory.getString("title"),
                        id = jsonObjectCategory.getInt("id"),
                        description = jsonObjectCategory.getString("description"),
                    )
                    categoryList.add(category)
                }

                for (y in 0 until mostFrequent.length()) {
                    val jsonObjectContent = mostFrequent.getJSONObject(y)
                    // The content fields are positional and must follow SupportContentModel's
                    // constructor order.
                    val content = SupportContentModel(
                        jsonObjectContent.getInt("id"),
                        jsonObjectContent.getInt("categoryId"),
                        jsonObjectContent.getString("categoryTitle"),
                        jsonObjectContent.getString("title"),
                        jsonObjectContent.getString("content"),
                        jsonObjectContent.getInt("likeCounter"),
                        jsonObjectContent.getInt("dislikeCounter"),
                        jsonObjectContent.getInt("chatBotAction"),
                        jsonObjectContent.getInt("callSupportAction"),
                        jsonObjectContent.getInt("supportRequestAction"),
                        jsonObjectContent.getInt("isNew"),
                    )
                    articleList.add(content)
                }
                callback.invoke(categoryList, articleList, "")
            } else {
                callback.invoke(null, null, message)
            }
        } catch (e: Exception) {
            CrashLogger.log(e, e)
            // On an exception the message is empty. This is how the callback can tell a parse
            // failure from a server refusal, which carries the server's message.
            callback.invoke(null, null, "")
        }
    }

    /**
     * Kind 27 reports the boolean result to the callback first. It then shows the server message
     * in a dialog with firstButton on success or secondButton on failure.
     */
    private fun onActionResponse() {
        val params = source as Array<*>
        val callback = target as ActionHandler
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            // "message" must be present before the callback is invoked. If it is missing, the
            // callback gets false from the catch even when "success" was true, and no dialog
            // appears.
            val message = jsonObject.getString("message")
            callback.invoke(jsonSuccess)
            if (jsonSuccess) {
                val dialog = GeneralDialog()
                dialog.message = message
                dialog.firstButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
                dialog.show()
            } else {
                val dialog = GeneralDialog()
                dialog.message = message
                dialog.secondButton = ButtonModel(E1(), "\u0628\u0627\u0634\u0647")
                dialog.show()
            }
        } catch (e: Exception) {
            CrashLogger.log(e, e)
            callback.invoke(false)
        }
    }

    /**
     * Kind 19 reports the add-vehicle outcome with an optional request id. Only "success" is
     * required; the other fields fall back to defaults.
     */
    private fun onAddVehicleResponse() {
        val params = source as Array<*>
        val callback = target as AddVehicleCallback
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            // The id becomes null when "data" is absent, and optInt gives 0 when the key is
            // absent. For example, {"requestId":57} yields 57, while a missing data object or a
            // requestId of 0 yields null after the takeIf below.
            val requestId = jsonObject.optJSONObject("data")?.optInt("requestId",0)
            val message = jsonObject.optString("message","");
            callback.invoke(jsonSuccess, message, requestId?.takeIf { it > 0 })

        } catch (e: Exception) {
            // A failure is logged, reported with a fixed tag and delivered as false with an empty
            // message and no id. The callback is called exactly once either way.
            CrashLogger.log(e, e)
            CommonUtils.reportError(e, "AddVehicle, onResponse");
            callback.invoke(false, "", null)
        }
    }

    /**
     * Kind 24 passes the success flag and an optional message, defaulting to "", to the callback.
     * A missing "success" ends as false with an empty message.
     */
    private fun onMarkCarRequestSeenResponse() {
        val params = source as Array<*>
        val callback = target as ResultCallback
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            val message = jsonObject.optString("message","");
            callback.invoke(jsonSuccess, message)

        } catch (e: Exception) {
            CrashLogger.log(e, e)
            CommonUtils.reportError(e, "MarkCarRequestSeen, onResponse");
            callback.invoke(false, "")
        }
    }

    /**
     * Kind 25 has the same shape as kind 24, with its own error tag. The callback always gets
     * exactly one call.
     */
    private fun onSetActiveVehicleResponse() {
        val params = source as Array<*>
        val callback = target as ResultCallback
        try {
            val jsonObject = JSONObject(params[0].toString())
            val jsonSuccess = jsonObject.getBoolean("success")
            val message = jsonObject.optString("message","");
            callback.invoke(jsonSuccess, message)

        } catch (e: Exception) {
            CrashLogger.log(e, e)
            CommonUtils.reportError(e, "SetActiveVehicle, onResponse");
            callback.invoke(false, "")
        }
    }

    /**
     * Kind 14 appends finished services from the response to the fragment's list and shows either
     * the empty child, the list or the error child.
     */
    private fun serviceHistoryCallBack() {
        val fragment = source as ServiceCategoryFragment
        val params = target as Array<*>
        val binding = fragment.binding
        val services = fragment.services
        // The loading animation is hidden before parsing, so it stops on every outcome.
        binding.loadingView.hideLoading()
        try {
            val jsonObject = JSONObject(params[0].toString())
            if (jsonObject.getBoolean("success")) {
                val jsonArray = jsonObject.getJSONArray("data")

                // The fragment's list is not cleared here, so entries from earlier responses stay
                // and new ones are added after them. A malformed item stops the loop, and the
                // items already added remain.
                for (x in 0 until jsonArray.length()) {
                    val tmpObj = jsonArray.getJSONObject(x)
                    val obj = FinishedModel().apply {
                        id = tmpObj.getInt("id")
                        customerId = tmpObj.getInt("customerId")
                        customerName = tmpObj.getString("name")
                        sourceAddressId = tmpObj.getInt("sourceAddressId")
                        saveDate = tmpObj.getString("saveDate")
                        status = tmpObj.getInt("status")
                        finishDate = tmpObj.getString("finishDate")
                        acceptDate = tmpObj.getString("acceptDate")
                        price = tmpObj.getString("price")
                        statusDes = tmpObj.getString("statusDes")
                        sourceAddress = tmpObj.getString("sourceAddress")
                        destinationAddress = tmpObj.getString("destinationAddress")
                        cancelDate = tmpObj.getString("cancelDate")
                    }
                    services.add(obj)
                }

                // The empty check counts the whole list, earlier entries included, so child 1
                // appears only when nothing has ever been added.
                if (services.size == 0) binding.stateFlipper.setDisplayedChild(1) else {
                    binding.stateFlipper.setDisplayedChild(3)
                    // The adapter receives the fragment's list itself, not a new ArrayList copy as
                    // in kind 11. The second argument here is 2.
                    val adapter = ItemAdapter(services, 2)
                    binding.recyclerView.setAdapter(adapter)
                }
            }
        } catch (t: Exception) {
            // A failure is logged, switches the screen to the error child and is reported under
            // the fragment's name. When "success" is false, nothing changes besides the hidden
            // loading animation.
            CrashLogger.log(t, t)
            binding.stateFlipper.setDisplayedChild(2)
            CommonUtils.reportError(t, "ServiceHistoryFragment,serviceHistoryCallBack")
        }
    }

}
