/*
 * Wraps OkHttp's callback-style asynchronous calls as suspending functions that return a Result.
 * Both the GET and the multipart POST path build a Request, run it on one shared client, and
 * resume the coroutine with the Response or the IOException. Cancelling the coroutine cancels the
 * underlying Call.
 */
package app.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object NetworkClient {

    /**
     * Built on the first read of value and then reused by both request functions.
     */
    val client = lazy<OkHttpClient> {
        OkHttpClient.Builder()
            .build()
    }

    suspend fun fetchUrl(url: String): Result<Response> = suspendCancellableCoroutine { cont ->
        val request = Request.Builder().apply {
            url(url)
            get()
        }.build()
        val call = client.value.newCall(request)

        // Registered before enqueue, so cancelling the coroutine at any later point aborts the
        // HTTP call.
        cont.invokeOnCancellation { call.cancel() }

        call.enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resume(Result.failure(e))
                }

                // Any status code, including 4xx or 5xx, counts as success here; the caller gets
                // the unread Response and must close its body.
                override fun onResponse(call: Call, response: Response) {
                    cont.resume(Result.success(response))
                }
            }
        )
    }

    /**
     * The file part is always labelled image/jpeg, whatever the file actually contains.
     */
    suspend fun uploadFile(
        url: String,
        fileKey: String,
        file: File,
        extraParts: Map<String, String>,
    ): Result<Response> = suspendCancellableCoroutine { cont ->
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg")!!, file)

        // Create multipart body
        val multipart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .let { builder ->
                extraParts.forEach { (k, v) -> builder.addFormDataPart(k, v) }
                // The file part goes after every text field; for example, extraParts {"a":"1"}
                // yields part a first, then fileKey.
                builder.addFormDataPart(fileKey, file.name, requestBody)
                builder
            }
            .build()

        val request = Request.Builder()
            .url(url)
            .post(multipart)
            .build()

        val call = client.value.newCall(request)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resume(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    cont.resume(Result.success(response))
                }
            }
        )
    }
}
