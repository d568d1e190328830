package app.driver.info

/** Order of the suggested stations of SortFilterFragment, one per sort radio button. */
enum class SortMode { BY_DRIVER_COUNT, BY_SERVICE_COUNT, BY_STATION_CODE }
