/*
 * Shows a list of ServiceModel trips in a RecyclerView, in one of two card layouts that is fixed
 * for the whole adapter when it is constructed. onCreateViewHolder inflates that layout, checks
 * that every required child view is present, and wraps the views in a binding and a holder.
 * onBindViewHolder fills each card from the item: chips, up to three destination rows parsed from
 * the JSON in destinationAddress, the status and reserve lines, and a bold, coloured
 * duration-and-distance line. The map layout also starts an asynchronous map load per item, and
 * the companion helpers build chips, parse stop JSON and fit a camera to two points. removeItem
 * and mergeItems change the data only through submitList, so DiffUtil works out the row updates.
 */
package app.adapters

import android.os.RemoteException
import android.support.v4.media.session.e_2
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickHandler
import app.callback.DispatchingFunction1
import app.di.VehicleDocumentApi
import app.floatwindow.ActionHandler
import app.model.AddressModel
import app.model.PointsModel
import app.model.ServiceModel
import app.network.callback.ResponseRunnable
import app.service.ui.BranchingFunction
import app.ui.base.CommonUtils
import app.ui.helper.CrashLogger
import bindings.DetailItemBinding
import bindings.TripItemBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.binding.FileUploader
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import ir.cybevik.taxi.custom_view.CustomLottieView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.roundToInt
import org.json.JSONArray
import app.util.DbUtils

/**
 * Every item uses the same layout, because the choice comes from the viewType field and not from
 * the position. The second constructor gives the map layout (0), and the first gives the chip
 * layout.
 */
class TripAdapter2 : androidx.recyclerview.widget.ListAdapter<ServiceModel, RecyclerView.ViewHolder> {
   /**
    * Set once by the constructor and read by both onCreateViewHolder and onBindViewHolder. Any
    * value other than 0 takes the chip-layout branch.
    */
   @JvmField
   val viewType :Int
   /**
    * Holds the first handler passed to the constructor: an ActionHandler or a
    * DispatchingFunction1.
    */
   @JvmField
   val primaryListener :Function1<*,*>
   /**
    * Holds the second handler passed to the constructor: an ActionHandler or a BranchingFunction.
    */
   @JvmField
   val secondaryListener :Function<*>

   /**
    * The third ActionHandler is not stored. This constructor builds its own ItemDiffCallback(3),
    * while the other one shares the companion DIFF_CALLBACK.
    */
   constructor(primary: ActionHandler, secondary: ActionHandler, unused: ActionHandler) : super(ItemDiffCallback(
       3 ) as DiffUtil.ItemCallback<ServiceModel>) {
      this.viewType = 1
      this.primaryListener = primary
      this.secondaryListener = secondary
   }

   /**
    * Selects the map layout (viewType 0). The diff callback is the shared companion instance.
    */
   constructor(primary: DispatchingFunction1, secondary: BranchingFunction) : super(DIFF_CALLBACK as DiffUtil.ItemCallback<ServiceModel>) {
      this.viewType = 0
      this.primaryListener = primary
      this.secondaryListener = secondary
   }

   /**
    * Holders are recycled, so each branch first resets the rows, texts and chips that a previous
    * item may have set, and then fills them from the item at this position. Click listeners are
    * replaced on every bind, so they always capture the current item.
    */
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      when (this.viewType) {
         0 -> {
            val mapHolder = holder as MapViewHolder
            val item = this.getItem(position) as ServiceModel
            val binding = mapHolder.binding
            val chipGroup = binding.chipGroup
            val address2 = binding.address2
            val address1 = binding.address1
            val row2 = binding.row2
            val row1 = binding.row1
            val priceBlock = binding.priceBlock
            val priceCard = priceBlock.cardView as CardView
            val statusText = binding.statusText
            val address0 = binding.address0
            val mapView = binding.mapView
            // Clears chips left over from the previous item bound to this recycled holder, before
            // any new chip is added below.
            chipGroup.removeAllViews()
            // The map is shown only when sourceHasLocation is exactly 1. onCreate and onResume are
            // forwarded to the MapView on every such bind before getMapAsync, and the
            // MapReadyHandler gets the holder, the item and this adapter.
            if (item.sourceHasLocation == 1) {
               mapView.setVisibility(View.VISIBLE)
               mapView.onCreate(null)
               mapView.onResume()
               mapView.getMapAsync(MapReadyHandler(mapHolder, item, this))
            } else {
               mapView.setVisibility(View.GONE)
            }

            // Extra destination rows start hidden and the address texts start empty. The stop loop
            // below shows only the rows it fills.
            row1.setVisibility(View.GONE)
            row2.setVisibility(View.GONE)
            address0.setText("")
            address1.setText("")
            address2.setText("")
            chipGroup.removeAllViews()
            // Only the listed stopTime values map to a text. Any other positive value still adds a
            // chip, with empty text, and 0 or below adds none.
            val waitTime = item.stopTime
            if (waitTime > 0) {
               val waitText = when (waitTime) {
                  5 -> "\u06f5 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  10 -> "\u06f1\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  20 -> "\u06f2\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  30 -> "\u06f3\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  40 -> "\u06f4\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  50 -> "\u06f5\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  60 -> "\u06f1 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  90 -> "\u06f1.\u06f5 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  120 -> "\u06f2 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  150 -> "\u06f2.\u06f5 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  180 -> "\u06f3 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  else -> ""
               }

               chipGroup.addView(createChip(mapHolder, waitText))
            }

            // Chips appear in this order: wait time, cargo, carrier, packaging, return flag,
            // weight, car type. Each text chip is added only when CrashLogger.lengthOf reports a
            // nonzero length.
            if (CrashLogger.lengthOf(item.cargoName) > 0) {
               chipGroup.addView(createChip(mapHolder, item.cargoName))
            }

            if (CrashLogger.lengthOf(item.carrierName) > 0) {
               chipGroup.addView(createChip(mapHolder, item.carrierName))
            }

            if (CrashLogger.lengthOf(item.packagingName) > 0) {
               chipGroup.addView(createChip(mapHolder, item.packagingName))
            }

            if (item.returnBack == 1) {
               chipGroup.addView(
                  createChip(mapHolder, "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0645\u0628\u062f\u0627 \u062f\u0627\u0631\u062f")
               )
            }

            if (CrashLogger.lengthOf(item.weightName) > 0) {
               chipGroup.addView(createChip(mapHolder, item.weightName))
            }

            // The car type chip is skipped whenever carTypeName contains the fixed marker string.
            if (!item.carTypeName.contains("\u0646\u0627\u0645\u0634\u062e\u0635")) {
               chipGroup.addView(createChip(mapHolder, item.carTypeName))
            }

            binding.title.setText(DbUtils.formatText(DbUtils.cleanText(item.sourceAddress)))
            // The value returned for the price text is kept and passed to ConfirmClickListener at
            // the end of this branch.
            val shouldShowTimer = CommonUtils.applyDiscount(item, binding.priceText)
            // The container is hidden (8 is GONE) when the description is empty or whitespace
            // only. The text is still set either way.
            binding.container.setVisibility(if (item.description.isBlank()) 8 else 0)
            binding.extraInfo.setText(DbUtils.formatText(item.description))

            // parseStops throws if the JSON is malformed or any entry lacks address, lat or long.
            // One bad entry therefore drops all stops: the exception is logged and the list
            // becomes empty.
            val stops: List<AddressModel> = try {
               parseStops(JSONArray(item.destinationAddress))
            } catch (exception: Exception) {
               CrashLogger.logException(exception, exception)
               emptyList()
            }

            // An empty stop list, whether parsed or caused by a failure, shows the fixed fallback
            // message in the first row.
            if (stops.isEmpty()) {
               address0.setText("\u0645\u0642\u0635\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062b\u0628\u062a \u0646\u0634\u062f\u0647")
            } else {
               // Only indices 0 to 2 are shown. A fourth or later stop is ignored.
               stops.forEachIndexed { index, stop ->
                  when (index) {
                     0 -> address0.setText(DbUtils.formatText(DbUtils.cleanText(stop.address)))
                     1 -> {
                        row1.setVisibility(View.VISIBLE)
                        address1.setText(DbUtils.formatText(DbUtils.cleanText(stop.address)))
                     }
                     2 -> {
                        row2.setVisibility(View.VISIBLE)
                        address2.setText(DbUtils.formatText(DbUtils.cleanText(stop.address)))
                     }
                  }
               }
            }

            // serviceTypeId 1 hides the status line. 2 shows a fixed message. Every other value shows
            // the item's own serviceTypeStr.
            if (item.serviceTypeId != 1) {
               statusText.setVisibility(View.VISIBLE)
               statusText.setText(
                  if (item.serviceTypeId == 2) "\u062f\u0631\u0627\u062e\u062a\u06cc\u0627\u0631\u060c \u0645\u0628\u0644\u063a \u062f\u0631 \u0627\u0646\u062a\u0647\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc\u0634\u0648\u062f."
                  else item.serviceTypeStr
               )
            } else {
               statusText.setVisibility(View.GONE)
            }

            val reserveText = binding.reserveText
            val reservable = item.isReserved
            val reserveDate = item.reserveDate
            // The reserve line appears only when isReserved is 1 and the normalized reserveDate is
            // not empty. The date is inserted into a fixed sentence.
            if (reservable != 1) {
               reserveText.setVisibility(View.GONE)
            } else {
               val text = DbUtils.normalizeText(reserveDate)
               if (text.length == 0) {
                  reserveText.setVisibility(View.GONE)
               } else {
                  reserveText.setVisibility(View.VISIBLE)
                  reserveText.setText(DbUtils.formatText("\u0631\u0632\u0631\u0648 \u0628\u0631\u0627\u06cc $text \u2014 \u0644\u0637\u0641\u0627 \u0631\u0627\u0633 \u0633\u0627\u0639\u062a \u062f\u0631 \u0645\u0628\u062f\u0623 \u0628\u0627\u0634\u06cc\u062f"))
               }
            }

            // toInt truncates the distance, so any value below 1 meter, such as 0.6, counts as
            // zero in the check below. && binds tighter than ||, so the test reads (no distance
            // and no duration) or type 2 or reserved.
            val meters = item.estimateDistance
            // The price card is hidden when both distance and duration are zero, when serviceTypeId
            // is 2, or when the item is reservable. Unlike the other layout, these cases use GONE
            // rather than INVISIBLE.
            if ((meters.toInt() == 0 && item.estimateDuration == 0 || item.serviceTypeId == 2) || item.isReserved == 1) {
               priceCard.setVisibility(View.GONE)
            } else {
               // estimateDistance is in meters. Example: 2500 meters
               // gives 2.5 before formatting.
               val rawKm = meters / 1000
               priceCard.setVisibility(View.VISIBLE)
               val priceText = priceBlock.priceText as TextView
               // The line is built as a label, a bold coloured duration, a second label, a bold
               // coloured kilometre value and a closing label. Each start index is taken before
               // the append, so the spans cover only the padded number.
               val builder = SpannableStringBuilder()
               builder.append(VehicleDocumentApi.getContext().getString(2131820789))
               // StyleSpan(1) is Typeface.BOLD. The same colour resource is used for both numbers.
               val durationStyle = StyleSpan(1)
               val durationStyleStart = builder.length
               val durationColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188)
               val durationColorSpan = ForegroundColorSpan(durationColor)
               val durationColorStart = builder.length
               builder.append(" " + DbUtils.formatText(item.estimateDuration.toString()) + " ")
               builder.setSpan(durationColorSpan, durationColorStart, builder.length, 17)
               builder.setSpan(durationStyle, durationStyleStart, builder.length, 17)
               builder.append(VehicleDocumentApi.getContext().getString(2131820788))
               val distanceStyle = StyleSpan(1)
               val distanceStyleStart = builder.length
               val distanceColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188)
               val distanceColorSpan = ForegroundColorSpan(distanceColor)
               val distanceColorStart = builder.length
               // roundToInt rounds to the nearest whole kilometre, and a tie goes up: 2.5 becomes
               // 3, and 1499 meters (1.499) becomes 1.
               builder.append(" " + DbUtils.formatText(rawKm.roundToInt().toString()) + " ")
               builder.setSpan(distanceColorSpan, distanceColorStart, builder.length, 17)
               builder.setSpan(distanceStyle, distanceStyleStart, builder.length, 17)
               builder.append(VehicleDocumentApi.getContext().getString(2131820790))
               // SpannedString makes an immutable copy of the builder's text and spans for the
               // view.
               priceText.setText(SpannedString(builder))
            }

            // The holder, the item, the result of applyDiscount and this adapter are captured when
            // the item is bound.
            binding.submitButton.setOnClickListener(ConfirmClickListener(mapHolder, item, shouldShowTimer, this))
            binding.moreButton.setOnClickListener(AdapterClickListener(1, mapHolder, this))
         }

         else -> {
            // Chip layout. Unlike the map branch, the stops are read straight from the JSON, only
            // the address field is used, and no map is shown.
            val chipHolder = holder as ChipViewHolder
            val item = this.getItem(position) as ServiceModel
            val binding = chipHolder.binding
            val adapterReference = chipHolder.adapter
            // Each card is made 85 percent of the screen width, for example 918 pixels on a
            // 1080-pixel screen. The height is -2 (WRAP_CONTENT). This is set again on every bind.
            val width = (VehicleDocumentApi.getContext().getResources().getDisplayMetrics().widthPixels
                  * 0.85).toInt()
            val itemView = chipHolder.itemView
            val params = itemView.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.width = width
            params.height = -2
            itemView.setLayoutParams(params)
            val chipGroup = binding.chipGroup
            val priceContainer = binding.priceBlock
            val priceCard = priceContainer.cardView as CardView

            chipGroup.removeAllViews()
            binding.title.setText(DbUtils.formatText(DbUtils.cleanText(item.sourceAddress)))
            val stopsJson = item.destinationAddress
            val address0 = binding.address0
            val row1 = binding.row1
            val address1 = binding.address1
            val row2 = binding.row2
            val address2 = binding.address2
            // A recycled holder may still show the rows of a previous item
            row1.setVisibility(View.GONE)
            address0.setText("")
            row2.setVisibility(View.GONE)

            // Coordinates are not read here. On any exception, rows set before the failing entry
            // stay as set. No fallback text is shown, so the first address stays empty.
            try {
               val stopsArray = JSONArray(stopsJson)
               if (stopsArray.length() > 0) {
                  address0.setText(
                     DbUtils.formatText(DbUtils.cleanText(stopsArray.getJSONObject(0).getString("address")))
                  )
               }

               if (stopsArray.length() > 1) {
                  row1.setVisibility(View.VISIBLE)
                  address1.setText(
                     DbUtils.formatText(DbUtils.cleanText(stopsArray.getJSONObject(1).getString("address")))
                  )
               }

               if (stopsArray.length() > 2) {
                  row2.setVisibility(View.VISIBLE)
                  address2.setText(
                     DbUtils.formatText(DbUtils.cleanText(stopsArray.getJSONObject(2).getString("address")))
                  )
               }
            } catch (exception: Exception) {
               CrashLogger.logException(exception, exception)
            }

            // Reservable items drop the price card entirely (GONE). The zero-distance and
            // serviceTypeId 2 cases use INVISIBLE (4), so the card keeps its space in the layout.
            if (item.isReserved == 1) {
               priceCard.setVisibility(View.GONE)
            } else if ((item.estimateDistance.toInt() == 0 && item.estimateDuration == 0) || item.serviceTypeId == 2
            ) {
               priceCard.setVisibility(View.INVISIBLE)
            } else {
               priceCard.setVisibility(View.VISIBLE)
               // The same meters-to-kilometres step as the map branch: 2500 gives 2.5, which is
               // shown as 3.
               val rawKm = item.estimateDistance / 1000
               val priceText = priceContainer.priceText as TextView
               val builder = SpannableStringBuilder()
               builder.append(VehicleDocumentApi.getContext().getString(2131820789))
               val durationStyle = StyleSpan(1)
               val durationStyleStart = builder.length
               val durationColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188)
               val durationColorSpan = ForegroundColorSpan(durationColor)
               val durationColorStart = builder.length
               builder.append(" " + DbUtils.formatText(item.estimateDuration.toString()) + " ")
               builder.setSpan(durationColorSpan, durationColorStart, builder.length, 17)
               builder.setSpan(durationStyle, durationStyleStart, builder.length, 17)
               builder.append(VehicleDocumentApi.getContext().getString(2131820788))
               val distanceStyle = StyleSpan(1)
               val distanceStyleStart = builder.length
               val distanceColor = ContextCompat.getColor(VehicleDocumentApi.getContext(), 2131034188)
               val distanceColorSpan = ForegroundColorSpan(distanceColor)
               val distanceColorStart = builder.length
               builder.append(
                  " " + DbUtils.formatText(rawKm.roundToInt().toString()) + " "
               )
               builder.setSpan(distanceColorSpan, distanceColorStart, builder.length, 17)
               builder.setSpan(distanceStyle, distanceStyleStart, builder.length, 17)
               builder.append(VehicleDocumentApi.getContext().getString(2131820790))
               priceText.setText(SpannedString(builder))
            }

            // Here applyDiscount gets the discount text view. Its result is passed to
            // SubmitClickListener below.
            val shouldShowTimer = CommonUtils.applyDiscount(item, binding.discountText)
            val waitTime = item.stopTime
            if (waitTime > 0) {
               val waitText = when (waitTime) {
                  5 -> "\u06f5 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  10 -> "\u06f1\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  20 -> "\u06f2\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  30 -> "\u06f3\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  40 -> "\u06f4\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  50 -> "\u06f5\u06f0 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0648\u0642\u0641"
                  60 -> "\u06f1 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  90 -> "\u06f1.\u06f5 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  120 -> "\u06f2 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  150 -> "\u06f2.\u06f5 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  180 -> "\u06f3 \u0633\u0627\u0639\u062a \u062a\u0648\u0642\u0641"
                  else -> ""
               }

               // This uses the holder's own createChip, not the companion one. As in the map
               // branch, an unlisted stopTime adds a chip with empty text.
               chipGroup.addView(chipHolder.createChip(waitText))
            }

            // This label is driven only by serviceTypeId, while the map branch shows
            // serviceTypeStr for unlisted types.
            val typeText = binding.typeText
            // The type label is hidden only for serviceTypeId 1. Values other than 2, 3 and 4 show it
            // with empty text.
            typeText.setVisibility(if (item.serviceTypeId == 1) 8 else 0)
            val stateType = item.serviceTypeId
            typeText.setText(
               when (stateType) {
                  2 -> "\u062f\u0631\u0627\u062e\u062a\u06cc\u0627\u0631\u060c \u0645\u0628\u0644\u063a \u062f\u0631 \u0627\u0646\u062a\u0647\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc\u0634\u0648\u062f."
                  3 -> "\u0628\u0627\u0646\u0648\u0627\u0646"
                  4 -> "\u062e\u062f\u0645\u0627\u062a\u06cc"
                  else -> ""
               }
            )

            val reserveText = binding.reserveText
            val reservable = item.isReserved
            val reserveDate = item.reserveDate
            if (reservable != 1) {
               reserveText.setVisibility(View.GONE)
            } else {
               val text = DbUtils.normalizeText(reserveDate)
               if (text.length == 0) {
                  reserveText.setVisibility(View.GONE)
               } else {
                  reserveText.setVisibility(View.VISIBLE)
                  reserveText.setText(DbUtils.formatText("\u0631\u0632\u0631\u0648 \u0628\u0631\u0627\u06cc $text \u2014 \u0644\u0637\u0641\u0627 \u0631\u0627\u0633 \u0633\u0627\u0639\u062a \u062f\u0631 \u0645\u0628\u062f\u0623 \u0628\u0627\u0634\u06cc\u062f"))
               }
            }

            // This check is on length only, so a description of spaces still shows the row, while
            // the map branch hides it for blank text.
            binding.subtitleRow.setVisibility(
               if (CrashLogger.lengthOf(item.description) == 0) 8 else 0
            )
            binding.fareText.setText(DbUtils.formatText(item.description))
            // Both toggles use the same listener class, told apart by 0 and 1. Both the toggles
            // and ClickHandler get the holder's adapter reference.
            binding.toggleView.setOnClickListener(ToggleClickListener(binding, adapterReference, 0))
            binding.detailsButton.setOnClickListener(ToggleClickListener(binding, adapterReference, 1))
            binding.submitButton.setOnClickListener(SubmitClickListener(binding, item, shouldShowTimer))
            binding.moreButton.setOnClickListener(ClickHandler(2, adapterReference))
            // The chip order here differs from the map branch: cargo, return flag, weight,
            // carrier, packaging, car type.
            val infoA = item.cargoName
            val returnText = if (item.returnBack == 1) "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0645\u0628\u062f\u0627 \u062f\u0627\u0631\u062f" else ""
            val infoD = item.weightName
            val infoB = item.carrierName
            val infoC = item.packagingName
            var destination: String? = item.carTypeName
            // A car type containing the marker string becomes null and then an empty string, which
            // the length filter below removes.
            if (item.carTypeName.contains("\u0646\u0627\u0645\u0634\u062e\u0635")) {
               destination = null
            }

            val chipTexts = arrayOf(infoA, returnText, infoD, infoB, infoC, destination ?: "")
            // Only texts with a nonzero length from CrashLogger.lengthOf become chips. The empty
            // return text of an item without a return trip is dropped here.
            val visibleTexts = chipTexts.filter { CrashLogger.lengthOf(it) > 0 }

            for (text in visibleTexts) {
               chipGroup.addView(chipHolder.createChip(text))
            }

            // Asks for a new layout pass after the chips and row visibility have changed.
            binding.root.requestLayout()
         }
      }
   }

   /**
    * The second parameter is not read. The layout comes from the viewType field.
    */
   override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
      when (this.viewType) {
         0 -> {
            val view = LayoutInflater.from(parent.getContext()).inflate(2131427444, parent, false)
            // missingId is updated before each lookup. A null result breaks out of the one-pass
            // loop, and the code after the loop turns the last missingId into its resource name
            // for the exception. If every view is found, the method returns from inside the loop.
            var missingId = 2131230840
            do {
               val submitButton = e_2.s(view, 2131230840) as Button? ?: break
               missingId = 2131230905
               val chipGroup = e_2.s(view, 2131230905) as ChipGroup? ?: break
               missingId = 2131231021
               val calculator = e_2.s<android.view.View>(view, 2131231021) ?: break
               // The view found for that id is passed to FileUploader.bind, and the result goes
               // into the binding in place of the raw view.
               val root = FileUploader.bind(calculator)
               missingId = 2131231203
               val priceBlock = e_2.s(view, 2131231203) as LinearLayout? ?: break
               missingId = 2131231263
               val textAddress = e_2.s(view, 2131231263) as LinearLayout? ?: break
               missingId = 2131231281
               val editBtn = e_2.s(view, 2131231281) as LinearLayout? ?: break
               missingId = 2131231289
               val layoutChip = e_2.s(view, 2131231289) as CustomLottieView? ?: break
               missingId = 2131231319
               val mapView = e_2.s(view, 2131231319) as MapView? ?: break
               missingId = 2131231692
               val address = e_2.s(view, 2131231692) as TextView? ?: break
               missingId = 2131231713
               val paymentLabel = e_2.s(view, 2131231713) as TextView? ?: break
               missingId = 2131231745
               val picto = e_2.s(view, 2131231745) as TextView? ?: break
               missingId = 2131231760
               val piPiAdapter = e_2.s(view, 2131231760) as TextView? ?: break
               missingId = 2131231770
               val titlePrice = e_2.s(view, 2131231770) as TextView? ?: break
               missingId = 2131231775
               val titleFirst = e_2.s(view, 2131231775) as TextView? ?: break
               missingId = 2131231781
               val titleLast = e_2.s(view, 2131231781) as TextView? ?: break
               missingId = 2131231789
               val confirmButton = e_2.s(view, 2131231789) as TextView? ?: break
               missingId = 2131231809
               val detailsButton = e_2.s(view, 2131231809) as TextView? ?: break
               missingId = 2131231838
               val flipper = e_2.s(view, 2131231838) as ViewFlipper? ?: break

               // The inflated root must be a LinearLayout. Any other root type throws
               // ClassCastException here, not the missing-view exception.
               val rootLayout = view as LinearLayout
               val binding = TripItemBinding(rootLayout, submitButton, chipGroup, root, priceBlock,
                  textAddress, editBtn, layoutChip, mapView, address, paymentLabel, picto,
                  piPiAdapter, titlePrice, titleFirst, titleLast, confirmButton, detailsButton,
                  flipper)
               e_2.J(rootLayout, VehicleDocumentApi.getMediumTypeface())
               return MapViewHolder(binding)
            } while (false)

            // Reached only through a break, so missingId names the lookup that returned null.
            val resourceName = view.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
         }

         else -> {
            val view = LayoutInflater.from(parent.getContext()).inflate(2131427460, parent, false)
            var missingId = 2131230844
            do {
               val toggleView = e_2.s(view, 2131230844) as Button? ?: break
               missingId = 2131230849
               val detailsButton = e_2.s(view, 2131230849) as Button? ?: break
               missingId = 2131230905
               val chipGroup = e_2.s(view, 2131230905) as ChipGroup? ?: break
               // The chip layout's root must be a CardView. The cast comes before the remaining
               // lookups, so a wrong root type fails before any missing child is reported.
               val rootCard = view as CardView
               missingId = 2131231021
               val root = e_2.s<android.view.View>(view, 2131231021) ?: break
               val calculator = FileUploader.bind(root)
               missingId = 2131231203
               val priceBlock = e_2.s(view, 2131231203) as LinearLayout? ?: break
               missingId = 2131231213
               // These two ids are only checked for presence. The views are not kept in the
               // binding.
               if (e_2.s(view, 2131231213) as LinearLayout? == null) {
                  break
               }
               missingId = 2131231239
               if (e_2.s(view, 2131231239) as LinearLayout? == null) {
                  break
               }
               missingId = 2131231263
               val textAddress = e_2.s(view, 2131231263) as LinearLayout? ?: break
               missingId = 2131231281
               val actionContainer = e_2.s(view, 2131231281) as LinearLayout? ?: break
               missingId = 2131231289
               val btnDetail = e_2.s(view, 2131231289) as CustomLottieView? ?: break
               missingId = 2131231318
               val flipper = e_2.s(view, 2131231318) as ViewFlipper? ?: break
               missingId = 2131231653
               val btn = e_2.s(view, 2131231653) as TextView? ?: break
               missingId = 2131231692
               val address = e_2.s(view, 2131231692) as TextView? ?: break
               missingId = 2131231713
               val paymentLabel = e_2.s(view, 2131231713) as TextView? ?: break
               missingId = 2131231744
               val variantLabel = e_2.s(view, 2131231744) as TextView? ?: break
               missingId = 2131231745
               val picto = e_2.s(view, 2131231745) as TextView? ?: break
               missingId = 2131231760
               val piPiAdapter = e_2.s(view, 2131231760) as TextView? ?: break
               missingId = 2131231775
               val titlePrice = e_2.s(view, 2131231775) as TextView? ?: break
               missingId = 2131231781
               val titleFirst = e_2.s(view, 2131231781) as TextView? ?: break
               missingId = 2131231786
               val upgradeButton = e_2.s(view, 2131231786) as TextView? ?: break
               missingId = 2131231789
               val confirmButton = e_2.s(view, 2131231789) as TextView? ?: break
               missingId = 2131231809
               val titleLast = e_2.s(view, 2131231809) as TextView? ?: break
               missingId = 2131231838
               val lastFlipper = e_2.s(view, 2131231838) as ViewFlipper? ?: break

               // The holder gets this adapter, which the bind branch later reads back as
               // adapterReference for the click listeners.
               return ChipViewHolder(
                  this,
                  DetailItemBinding(
                     rootCard, toggleView, detailsButton, chipGroup, calculator, priceBlock,
                     textAddress, actionContainer, btnDetail, flipper, btn, address, paymentLabel,
                     variantLabel, picto, piPiAdapter, titlePrice, titleFirst, upgradeButton,
                     confirmButton, titleLast, lastFlipper
                  )
               )
            } while (false)

            val resourceName = view.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
         }
      }
   }

   /**
    * An out-of-range position, negative or at least the list size, is ignored without calling the
    * function. currentList is read-only, so a copy is edited and submitted, and ResponseRunnable
    * is given as the commit callback with the function and the new list.
    */
   fun removeItem(position: Int, function: Function1<*, *>) {
      if (position >= 0) {
         if (position < currentList.size) {
            val list = currentList.toMutableList()
            list.removeAt(position)
            submitList(list, ResponseRunnable(2, function, list))
         }
      }
   }

   /**
    * An empty input returns early without submitting. associateBy keeps insertion order, so
    * existing ids stay in place with the new item, and new ids go to the end in input order.
    * Example: current [A1, B1] merged with [B2, C1] gives [A1, B2, C1]. Items in currentList that
    * share an id collapse into one entry.
    */
   fun mergeItems(items: ArrayList<ServiceModel>) {
      if (items.isEmpty()) {
         return
      }

      val map = this.currentList.associateBy { it.id }
         .toMutableMap()
      for (item in items) {
         map[item.id] = item
      }
      this.submitList(map.values.toList())
   }

   companion object {
      /**
       * Shared by every adapter built with the DispatchingFunction1 constructor.
       */
      @JvmField
      val DIFF_CALLBACK = ItemDiffCallback(0)

      @JvmStatic
      fun createChip(holder: MapViewHolder, text: String): Chip {
         val binding = holder.binding
         val chip = Chip(binding.root.getContext(), null)
         chip.setText(DbUtils.formatText(text))
         chip.setClickable(false)
         chip.setCheckable(false)
         val shapeBuilder = chip.getShapeAppearanceModel().toBuilder()
         shapeBuilder.setAllCornerSizes(10.0f)
         chip.setShapeAppearanceModel(shapeBuilder.build())
         chip.setTextColor(ContextCompat.getColor(binding.root.getContext(), 2131034247))
         chip.setChipBackgroundColor(ContextCompat.getColorStateList(binding.root.getContext(), 2131034251))
         val rootView = chip.getRootView()
         e_2.J(rootView, VehicleDocumentApi.getRegularTypeface())
         return chip
      }

      @JvmStatic
      fun parseStops(array: JSONArray): ArrayList<AddressModel> {
         val list = ArrayList<AddressModel>()
         val length = array.length()
         for (index in 0 until length) {
            val jsonObject = array.getJSONObject(index)
            val address = jsonObject.getString("address")
            val lat = jsonObject.getDouble("lat")
            val lng = jsonObject.getDouble("long")
            list.add(AddressModel(address, LatLng(lat, lng)))
         }
         return list
      }

      @JvmStatic
      fun fitCameraToBounds(
            mapController: GoogleMap, origin: PointsModel, destination: PointsModel
      ) {
         val startIcon = BitmapDescriptorFactory.fromResource(2131623959)
         val startOptions = MarkerOptions()
         startOptions.icon(startIcon)
         startOptions.position(LatLng(
            origin.lat.toDouble(), origin.lng.toDouble()
         ))
         mapController.addMarker(startOptions)!!
         val endIcon = BitmapDescriptorFactory.fromResource(2131623950)
         val endOptions = MarkerOptions()
         endOptions.icon(endIcon)
         endOptions.position(LatLng(
            destination.lat.toDouble(), destination.lng.toDouble()
         ))
         mapController.addMarker(endOptions)
         val builder = LatLngBounds.Builder()
         builder.include(LatLng(origin.lat.toDouble(), origin.lng.toDouble()))
         builder.include(
            LatLng(
               destination.lat.toDouble(), destination.lng.toDouble()
            )
         )
         val bounds = builder.build()
         val northeast = bounds.northeast
         val southwest = bounds.southwest
         // The centre latitude is the plain average of the two bounds latitudes.
         val latitudeSum = southwest.latitude + northeast.latitude
         val northeastLng = northeast.longitude
         val southwestLng = southwest.longitude
         // Bounds crossing the antimeridian need 360 added before averaging
         val centerLng = (if (southwestLng <= northeastLng) northeastLng + southwestLng else 360.0 + northeastLng + southwestLng) / 2.0
         val center = LatLng(latitudeSum / 2.0, centerLng)
         val latitudeSpan = Math.pow(northeast.latitude - southwest.latitude, 2.0)
         // The zoom is log2(120000 / d) - 10, where d is the straight-line span in degrees. A
         // 1-degree north-south span gives log2(120000) - 10, about 6.87. Halving the span raises
         // the zoom by 1.
         val zoom = (Math.log(
            120000.0 / Math.sqrt(Math.pow(northeastLng - southwestLng, 2.0) + latitudeSpan)
         ) / Math.log(2.0)).toFloat() - 10.0f

         // RemoteException from building the camera update is rethrown wrapped in
         // RuntimeRemoteException, so callers see one exception type.
         val update = try {
            CameraUpdateFactory.newLatLngZoom(center, zoom)
         } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
         }

         // moveCamera applies the update at once, without animation.
         try {
            mapController.moveCamera(update)
         } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
         }
      }
   }
}
