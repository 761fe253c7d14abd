/*
 * Companion holds two lazily built shared instances: a Retrofit ServiceApi bound to
 * ServiceApi.BASE_URL, and one ShareManger.
 */
package com.prinotia.aesthetics_teacher.data

import com.prinotia.aesthetics_teacher.data.net.AppServer
import com.prinotia.aesthetics_teacher.data.net.ServiceApi

class RepositoryManger {
    companion object {
        val service: ServiceApi by lazy {
            AppServer().getRetrofit(ServiceApi::class.java, ServiceApi.BASE_URL)
        }

        val shareManger by lazy {
            ShareManger()
        }
    }
}
