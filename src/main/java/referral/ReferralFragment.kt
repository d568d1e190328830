/*
 * Shows the referral screen, and its share button sends the description text through a chooser.
 * onViewCreated first calls loadReferral, which reads the stored "referral" JSON and, unless
 * statusReferring is 0, places one locally built plan at index 0 of rewards. It then requests the
 * referral prize list. onRewards appends each plan from the reply after that local entry.
 */
package referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import app.di.VehicleDocumentApi
import databinding.ButtonBinding
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import app.model.RewardCondition
import app.model.RewardPlanModel
import app.network.RequestBuilder
import org.json.JSONObject
import app.prefs.ApiEndpoints
import app.adapters.ArgumentCallback

class ReferralFragment : Fragment() {

    lateinit var binding: ButtonBinding
    /**
     * Assigned only in loadReferral, so calling clearRewards before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewards: ArrayList<RewardPlanModel>

    /** Empties the plan list before a reply rebuilds it. */
    fun clearRewards() = rewards.clear()

    fun loadReferral(
    ) {

        // Each call starts a fresh list, so a reload drops plans from earlier replies.
        rewards = ArrayList<RewardPlanModel>()

        val appContext: Context = MyApplication.appContext
        // An absent preference yields "" and JSONObject then throws JSONException; each getInt
        // below throws if its key is missing.
        val info = VehicleDocumentApi.getPrefManager().preferences.getString("referral", "").toString()
        val jsonInfo = JSONObject(info)
        val countServiceReferred = jsonInfo.getInt("countServiceReferred")
        val countAllService = jsonInfo.getInt("countAllService")
        val statusReferring = jsonInfo.getInt("statusReferring")
        val priceForReferred = jsonInfo.getInt("priceForReferred")
        val reminDayReferred = jsonInfo.getInt("reminDayReferred")

        // With status 0 the list stays empty, and only server plans will fill it.
        if (statusReferring == 0){
            return
        }

        val prizePlanStr1 = VehicleDocumentApi.getCurrentActivity().resources.getString(R.string.txt_MessageTo)
        // The price becomes a string here and is turned back into the same Int below.
        val prizePlanStr2 = priceForReferred.toString()

        // The two status-derived fields map as follows: status 1 gives 2 and 0, status 2 gives 2
        // and 1, status 3 gives 0 and 1, and any other value, such as 4, gives 4 and 0.
        val prizePlan = RewardPlanModel(0, 0, 0, 0, countAllService, if (statusReferring == 1 || statusReferring == 2) 2 else if (statusReferring == 3) 0 else 4, "0000-00-00T00:00:00.000Z", 0, VehicleDocumentApi.getCurrentActivity().resources.getString(R.string.txt_MessageTo), 0, "0000-00-00T00:00:00.000Z", "0000-00-00T00:00:00.000Z", "0000-00-00T00:00:00.000Z", "0000-00-00T00:00:00.000Z", if (statusReferring == 1) 0 else if (statusReferring == 2 || statusReferring == 3) 1 else 0, 0, 0, "", "پایان سرویس", 0, countServiceReferred, prizePlanStr2.toInt(), "", arrayListOf(
            RewardCondition(
                0,
                countServiceReferred,
                prizePlanStr2.toInt(),
                0,
                0
            )
        ), reminDayReferred, true, 0, 0, 0, 0, "", 0)

        // Index 0 keeps the local plan ahead of everything onRewards appends.
        rewards.add(0, prizePlan)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_button, container, false)
        binding = ButtonBinding.bind(view)

        val appContext: Context = MyApplication.appContext
        e_2.J(binding.root, VehicleDocumentApi.getMediumTypeface())
        e_2.J(binding.txtDescription, VehicleDocumentApi.getRegularTypeface())

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view ,savedInstanceState)

        binding.layoutBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.layoutShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, binding.txtDescription.text.toString())
            startActivity(Intent.createChooser(intent, null))
        }

        // Runs before the request is sent, so the local plan is in place before any reply can
        // append to the list.
        loadReferral()

        binding.viewFlipper.displayedChild = 0
        binding.lottie.startLoading()

        val request = RequestBuilder.forUrl(ApiEndpoints.referralPrizes)
        request.callback = rewardsListener
        request.send()

    }

    // The reply comes on the network thread; ArgumentCallback 15 hands it to the main thread.
    private val rewardsListener = ArgumentCallback(15, this)

    private fun onRewards(result: JSONObject) {

        // Switches to child 1 whatever the status, so a failed reply still leaves the loading
        // page.
        binding.viewFlipper.displayedChild = 1

        val status = result.getInt("status")
        if (status == 1) {

            val prize = result.getJSONArray("prize")
            val len = prize.length()

            (0..<len).forEach { i ->
                val item = prize.getJSONObject(i)
                // Each array element is re-serialised and mapped onto RewardPlanModel by field
                // name.
                rewards.add(Gson().fromJson(item.toString(), RewardPlanModel::class.java))
            }

        }

    }
}
