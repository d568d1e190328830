package app.model

/** One driver in a station's queue: full name, 1-based place, organisation code and driver id. */
class LengthCollectContinuation(
    @JvmField val name: String,
    @JvmField val position: Int,
    @JvmField val organizationCode: Int,
    @JvmField val driverId: Int
)
