package entries

/** What AppComponent's kind-22 cache holds for a key: whatever its LookupFactory made. */
typealias LookupValue = Any
