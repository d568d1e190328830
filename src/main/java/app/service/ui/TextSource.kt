/*
 * Converts each price that reaches this collector into the discounted-price label, reading the
 * dialog's service model afresh on every emission; the emitted value must be a Long.
 */
package app.service.ui

import app.util.DbUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Last stage of the discount dialog's price flow: shows the typed price less the service's
 * discount (discountType 1: a percentage, capped at discountCeiling; otherwise a fixed amount).
 */
class TextSource(val fragment: DiscountDialogFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val price = value as Long
        val model = fragment.serviceModel
        val off = if (model.discountType == 1) {
            val percentOff = price * model.discount / 100
            // Commas and spaces are dropped before parsing: with discount 10, price 200000 and
            // ceiling "15,000", the 20000 off is capped to 15000.
            val ceiling = model.discountCeiling?.replace(",", "")?.trim()?.toLongOrNull()
            if (ceiling == null) percentOff else minOf(percentOff, ceiling)
        } else {
            model.discount.toLong()
        }
        val discounted = maxOf(price - off, 0L)
        fragment.binding!!.tvDiscountedPrice.text =
            DbUtils.localizeDigits(DbUtils.formatAmount(discounted.toString())) + " \u062a\u0648\u0645\u0627\u0646"
    }
}
