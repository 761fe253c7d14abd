/*
 * Configures the OkHttp client under the Retrofit base class with a disk response cache in the app
 * cache directory's "responses" folder. It then adds CacheInterceptor and ParamsInterceptor as
 * application interceptors, in that order.
 */
package com.prinotia.aesthetics_teacher.data.net

import com.nornebex.developkit.net.BaseRetrofitClient
import com.nornebex.developkit.net.CacheInterceptor
import com.prinotia.aesthetics.data.net.ParamsInterceptor
import com.prinotia.aesthetics_teacher.app.MyApp
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

class AppServer:BaseRetrofitClient() {
    override fun configOkHttpBuilder(builder: OkHttpClient.Builder) {
        //配置缓存
        val cacheDir = File(MyApp.app.cacheDir, "responses")
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        val cache = Cache(cacheDir, 10 * 1024 * 1024)
        builder.cache(cache)
            .addInterceptor(CacheInterceptor(MyApp.app))
            .addInterceptor(ParamsInterceptor())
    }
}
