package app.status

/** What the charge status means on the home screen: whether the code stays unlocked, its icon and an optional warning. */
class ChargeInfo(val unlocked: Boolean, val iconRes: Int, val message: String?)
