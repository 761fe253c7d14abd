package com.prinotia.aesthetics_teacher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionUtil {

    /**
     * Opens the system settings page of this app, where the user can grant permissions.
     */
    fun gotoPermission(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        )
    }
}
