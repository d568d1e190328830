/*
 * A fun interface, so a Kotlin lambda that takes the key can serve as the factory.
 */
package factories

import entries.LookupValue
import keys.LookupKey

/** Makes the value for a key missing from AppComponent's kind-22 cache; null is not kept as a hit. */
fun interface LookupFactory {
    fun create(key: LookupKey): LookupValue?
}
