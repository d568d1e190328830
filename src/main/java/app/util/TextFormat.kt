package app.util

/** The screens' Kotlin spelling of the digit helpers of DbUtils. */
fun formatDigits(text: String?): String = DbUtils.toPersianDigits(text)

fun formatCardNumber(card: String): String = DbUtils.formatCardNumber(card)
