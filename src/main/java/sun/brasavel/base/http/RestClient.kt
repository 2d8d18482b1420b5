package sun.brasavel.base.http

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sun.brasavel.base.util.ContextHolder
import sun.brasavel.base.util.MiMoPreferencesUtils

/**
 * Base of every *Api client: builds the Retrofit service for serviceClass against baseUrl (Gson
 * converter, RxJava2 call adapter) and hands it to initService once, while the client is built.
 * Requests run on the io scheduler and their results arrive on the main thread through
 * ApiSubscriber.
 */
abstract class RestClient(serviceClass: Class<*>, baseUrl: String) {

    init {
        initService(buildRetrofit(baseUrl).create(serviceClass))
    }

    /** Receives the Retrofit service made from the serviceClass given to the constructor. */
    abstract fun initService(service: Any?)

    /**
     * Subscribes observable on the io scheduler and delivers its result on the main thread to
     * callBack, through ApiSubscriber (which sorts the result codes into onNext and onError).
     */
    fun <T> baseObservableSetting(
        context: Context?,
        observable: Observable<out T>,
        callBack: IApiSubscriberCallBack<T>
    ) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber<T>(context, callBack))
    }

    companion object {
        /** The header that carries the stored access token. */
        const val AUTHORIZATION = "Authorization"

        /** Preference key (MiMoPreferencesUtils) under which the log-in stores the access token. */
        private const val ACCESS_TOKEN_KEY = "access_token"

        /** One connection pool for all clients. */
        val okHttpClient: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(TokenInterceptor())
                .build()
        }

        fun buildRetrofit(baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /** The stored access token, or "" when no one is logged in. */
        fun storedAccessToken(): String {
            return try {
                MiMoPreferencesUtils.getParam(ContextHolder.getContext(), ACCESS_TOKEN_KEY, "") as String? ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Adds "Authorization: <token>" to each request while a token is stored, unless the request
     * already names one.
     */
    class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val token = storedAccessToken()
            if (token.isEmpty() || request.header(AUTHORIZATION) != null) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
        }
    }
}
