package com.nornebex.developkit.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * PermissionManger().with(activity).request(permissions).callBack(callBack): success() when all are
 * granted (at once if they already are), otherwise fail() with the denied ones.
 */
class PermissionManger {

    interface PermissionCallBack {
        fun success()

        fun fail(permissions: ArrayList<String>)
    }

    fun hasPermission(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun with(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private var permissions = arrayOf<String>()

        fun request(permissions: Array<String>) = apply { this.permissions = permissions }

        fun callBack(callBack: PermissionCallBack) {
            if (PermissionManger().hasPermission(activity, permissions)) {
                callBack.success()
            } else {
                val fragment = PermissionFragment()
                fragment.permissions = permissions
                fragment.callBack = callBack
                activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Asks the system and reports the answer; it removes itself afterwards.
     */
    class PermissionFragment : Fragment() {
        var permissions = arrayOf<String>()
        var callBack: PermissionCallBack? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 17)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (denied.isEmpty()) callBack?.success() else callBack?.fail(ArrayList(denied))
        }
    }
}
