/*
 * Requests the status endpoint with the index appended as a path segment. The reply goes to a
 * failure dispatcher that holds a listener for that index and a list holder that starts out empty.
 */
package app.request

import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.service.ui.FailureDispatcher
import kotlin.jvm.internal.Ref

class SendStatusJob(
    private val client: StatsViewModel,
    private val index: Int
) {
    suspend fun run() {
        val callback = StateListener(index, client)

        val listRef = util.ServiceListHolder()
        listRef.items = emptyList<Any?>() // مقداردهی اولیه

        val builder = RequestBuilder.create(ApiEndpoints.STATUS)
        builder.appendPath(index.toString())
        builder.callback = FailureDispatcher(2, listRef, callback)
        builder.send()
    }
}
