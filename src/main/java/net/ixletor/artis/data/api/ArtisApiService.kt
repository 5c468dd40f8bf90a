/*
 * Declares the Retrofit calls: one fetch of a fixed JSON resource, resolved against the base URL,
 * as a Single, and one download of any absolute URL.
 */
package net.ixletor.artis.data.api

import io.reactivex.Observable
import io.reactivex.Single
import net.ixletor.artis.data.StoryResponseObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ArtisApiService {

    @GET("9.json")
    fun getStory(): Single<StoryResponseObject>

    @Streaming
    @GET
    fun download(
                @Url url: String,
                @Header("DOWNLOAD_IDENTIFIER_HEADER") downloadIdentifier: String): Observable<Response<ResponseBody>>

}
