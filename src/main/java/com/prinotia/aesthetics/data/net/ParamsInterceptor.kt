/*
 * Adds a bearer Authorization header to each request when the repository holds a non-empty token,
 * and adds no URL query parameters.
 */
package com.prinotia.aesthetics.data.net

import com.nornebex.developkit.net.BaseParamsInterceptor
import com.prinotia.aesthetics_teacher.data.RepositoryManger

import okhttp3.HttpUrl
import okhttp3.Request


class ParamsInterceptor : BaseParamsInterceptor() {
    override fun addParams(builder: HttpUrl.Builder) {

    }

    override fun addHeadParams(builder: Request.Builder) {
        // With an empty token the request goes out with no Authorization header at all.
        if (RepositoryManger.shareManger.getToken().isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer ${RepositoryManger.shareManger.getToken()}")
        }
    }
}
