package app.network

import app.model.AuthenticationToken
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.AnimeVideoResponse
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.LargeImageResponse
import ixvelio.app.remove.network.model.RegisterTokenBody
import ixvelio.app.remove.network.model.RestyleImageResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's backend (base URL R.string.base_endpoint). Multipart parameters left null are not
 * sent.
 */
interface ApiService {

    /** Registers this install; the answer is an access token for the device. */
    @FormUrlEncoded
    @POST("api/v1/devices/register")
    suspend fun registerDevice(
        @Field("android_id") androidId: String?,
        @Field("ad_id") adId: String,
        @Field("install_time") installTime: String,
        @Field("source") source: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("model") model: String,
        @Field("country_code") countryCode: String,
        @Field("referrer") referrer: String?,
        @Field("is_from_play_store") isFromPlayStore: Boolean,
    ): AuthenticationToken

    /** A new access token for the device in [body]; expiredAt is in epoch milliseconds. */
    @POST("api/v1/auth/token")
    suspend fun getToken(@Body body: RegisterTokenBody): AuthenticationToken

    /**
     * Sends no parameters and reads the answer into IpInfoModel. A non-2xx status throws
     * retrofit2.HttpException instead of returning, as with every suspend call here that returns a
     * plain type; safeApiCall turns that into an Error carrying the status code.
     */
    @GET("api/v1/ip-info")
    suspend fun getIpInfo(): IpInfoModel

    /** Reports a purchase; checksum is the MD5 of the first eight fields joined with "|". */
    @FormUrlEncoded
    @POST("api/v1/transactions")
    suspend fun submitTransaction(
        @Field("device_id") deviceId: String?,
        @Field("platform") platform: String,
        @Field("transaction_id") transactionId: String,
        @Field("country") country: String,
        @Field("timestamp") timestamp: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("is_test") isTest: Int,
        @Field("checksum") checksum: String,
    )

    /** Finds the objects of the uploaded preview image, or of the session's image. */
    @Multipart
    @POST("api/v1/objects/scan")
    suspend fun scanObject(
        @Query("language") language: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
    ): ScanObjectResponse

    /** Erases what the masks cover; the answer carries the edited image and the mask so far. */
    @Multipart
    @POST("api/v5/objects/erase")
    suspend fun eraseObjectV5(
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part maskObjects: MultipartBody.Part?,
    ): EraseObjectResponseV5

    /** Applies the preview's edit to the full-size image. */
    @Multipart
    @POST("api/v1/objects/save-large-image")
    suspend fun saveLargeImage(
        @Part originalLargeImage: MultipartBody.Part?,
        @Part previewMask: MultipartBody.Part?,
        @Part previewImage: MultipartBody.Part?,
        @Part sessionId: MultipartBody.Part?,
    ): LargeImageResponse

    /** The same call as [saveLargeImage], in the order SaveLargeImageModel holds its parts. */
    @Multipart
    @POST("api/v1/objects/save-large-image")
    suspend fun saveImage(
        @Part sessionId: MultipartBody.Part?,
        @Part originalLargeImage: MultipartBody.Part?,
        @Part previewImage: MultipartBody.Part?,
        @Part previewMask: MultipartBody.Part?,
    ): LargeImageResponse

    /** Free enhancement (input_image, optional scale; 2x by default). */
    @Multipart
    @POST("api/v1/enhance")
    suspend fun enhanceImage(
        @Part inputImage: MultipartBody.Part,
        @Part scale: MultipartBody.Part?,
    ): EnhanceImageResponse

    /** Pro enhancement (input_image, optional scale; 4x by default). */
    @Multipart
    @POST("api/v1/pro/enhance")
    suspend fun enhanceImagePro(
        @Part inputImage: MultipartBody.Part,
        @Part scale: MultipartBody.Part?,
    ): EnhanceImageResponse

    /** The style list shared by restyle and anime. */
    @GET("api/v1/styles")
    suspend fun getRestyleEffects(): RestyleEffectsResponse

    /** Restyles image_id (an earlier upload) or input_image in the style of style. */
    @Multipart
    @POST("api/v1/restyle/transform")
    suspend fun restyleImage(
        @Part imageId: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
    ): RestyleImageResponse

    /** Turns image_id or input_image into n_results anime images of style. */
    @Multipart
    @POST("api/v1/anime/transform")
    suspend fun transformAnime(
        @Part imageId: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part,
        @Part nResults: MultipartBody.Part,
    ): AnimeResponse

    /** Makes a video of an anime result; the answer names where to download it. */
    @FormUrlEncoded
    @POST("api/v1/anime/video")
    suspend fun generateVideo(
        @Field("image_id") imageId: String,
        @Field("output_image_id") outputImageId: String,
        @Field("style") styleId: String,
    ): AnimeVideoResponse

    @Streaming
    @GET
    suspend fun downloadVideo(@Url url: String): Response<ResponseBody>
}
