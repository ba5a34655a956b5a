package client

import app.network.ApiService
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A backend client for another base address (the anime endpoint of the remote config); with none
 * given, the app's own base_endpoint.
 */
fun createClient(endpoint: String?): ApiService =
    Retrofit.Builder()
        .baseUrl(endpoint?.ifEmpty { null } ?: IxveLioApplication.instance.getString(R.string.base_endpoint))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
