/*
 * Declares a Retrofit GET that streams a file from any URL, sending start as the RANGE header, "0"
 * by default.
 */
package cn.telveza.recruit.updater.core

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MyDownloadService {
    @Streaming
    @GET
    suspend fun download(
        @Header("RANGE") start: String? = "0",
        @Url url: String?
    ): Response<ResponseBody>
}
