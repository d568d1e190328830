/*
 * Top-level Kotlin wrappers that forward each call straight to the matching DbUtils formatter and
 * add no logic of their own.
 */
package app.util

/** The screens' Kotlin spelling of the digit helpers of DbUtils. */
fun formatDigits(text: String?): String = DbUtils.toPersianDigits(text)

fun formatCardNumber(card: String): String = DbUtils.formatCardNumber(card)

fun String.toPersianDigits(): String = DbUtils.toPersianDigits(this)

/** Thousands separators, as DbUtils.formatAmount: "1234567" gives "1,234,567". */
fun String.withSeparators(): String = DbUtils.formatAmount(this)
