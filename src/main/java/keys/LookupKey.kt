package keys

/** A key of AppComponent's kind-22 cache, which keeps its keys in a TreeMap without a comparator. */
typealias LookupKey = Comparable<*>
