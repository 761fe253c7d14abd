/*
 * Tests changing the head image from settings. A ContentProvider registered under the MediaStore
 * authority serves one generated photo as the gallery, so the image picker lists it. Picking the
 * photo opens the crop screen, whose result passes back through the picker to the profile screen,
 * and confirming uploads the crop. Pixels are checked with native graphics. The photo is blue only
 * in its centre square, so blue at the corners of the upload shows that a centred square was
 * cropped. The second test covers confirming without a photo, refused permissions, and an image
 * file that cannot be read.
 */
package com.prinotia.aesthetics_teacher

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.permission.PermissionManger
import com.nornebex.imagepicker.crop.CropActivity
import com.nornebex.imagepicker.crop.PickerImageView
import com.nornebex.imagepicker.ui.ImageListActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import com.prinotia.aesthetics_teacher.ui.UpdateUserInfoActivity
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The device's gallery as MediaStore answers it: one image row per file. */
private class Gallery : ContentProvider() {
    /**
     * Every query returns each file as one row of path and display name; the projection, selection
     * and order arguments are ignored.
     */
    val files = ArrayList<File>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME))
            .apply { files.forEach { addRow(arrayOf(it.path, it.name)) } }
    override fun getType(uri: Uri) = "image/*"
    /**
     * Nothing is written: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Changing the head image from the settings screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {
    /**
     * This colour passes isBlue, since its blue is 220 > 180 and its red is 30 < 80.
     */
    private val blue = Color.rgb(30, 60, 220)

    /** A 600×300 photo: blue in the middle square, red at both sides. */
    private fun photo(): File {
        // In the 600×300 photo the middle square spans x 150 to 450, exactly the 300×300 square
        // that a centred crop of the full height takes.
        val bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.RED); clipRect(150, 0, 450, 300); drawColor(blue) }
        // Saved as lossless PNG in the cache dir, whose path the gallery row gives.
        return File(app.cacheDir, "photo.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * A loose check that survives scaling and compression: pure red fails it and the photo's blue
     * passes.
     */
    private fun isBlue(pixel: Int) = Color.blue(pixel) > 180 && Color.red(pixel) < 80

    private fun centre(iv: ImageView): Int? {
        val bitmap = (iv.drawable as? BitmapDrawable)?.bitmap ?: return null
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * Walks from the main screen to the mine tab, then to settings, then to the head button, so
     * the profile screen is the one started from settings.
     */
    private fun profile(main: MainActivity): UpdateUserInfoActivity {
        main.binding.tvMine.performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitFor("mine tab") { mine.isResumed }
        mine.binding.tvSet.performClick()
        val setting = follow(main, SettingActivity::class.java)
        setting.binding.tvFixHead.performClick()
        return follow(setting, UpdateUserInfoActivity::class.java)
    }

    /**
     * Moves the looper on ten times by 20 ms, so that layout and posted frames run.
     */
    private fun layoutFrames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun aPickedAndCroppedPhotoIsUploadedAndBecomesTheHead() {
        login()
        // Granting storage and camera permissions up front lets a tap on the head go straight to
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // setupContentProvider registers the provider for MediaStore.AUTHORITY and returns the
        // instance, whose files then get the photo.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY).files += photo()
        val main = launch(MainActivity::class.java)
        val profile = profile(main)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()

        profile.binding.rlHead.performClick()
        val list = follow(profile, ImageListActivity::class.java)
        layoutFrames()
        val rv = list.findViewById<RecyclerView>(R.id.rv_image)
        assertEquals(1, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cropIntent = shadowOf(list).peekNextStartedActivityForResult()
        // The picker starts the crop screen for a result, with request code 17.
        assertEquals(17, cropIntent.requestCode)
        val crop = follow(list, CropActivity::class.java)
        waitFor("photo in the crop screen") { crop.findViewById<FrameLayout>(R.id.fl_image).childCount == 1 }
        layoutFrames()
        assertTrue(crop.findViewById<FrameLayout>(R.id.fl_image).getChildAt(0) is PickerImageView)
        crop.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertTrue(crop.isFinishing)
        // The crop result is handed to the picker by hand, and the picker must then finish.
        shadowOf(list).receiveResult(cropIntent.intent, Activity.RESULT_OK, null)
        assertTrue(list.isFinishing)

        // the cropped square shows as the head
        waitFor("cropped head") { centre(profile.binding.ivHead)?.let(::isBlue) == true }

        profile.binding.tvConfirm.performClick()
        waitForToast("信息修改成功")
        val teacher = server.data.teachers.first { it.userId == 1001 }
        assertTrue(teacher.headImg.startsWith("/upload/head/"))
        // The stored path is relative to the server's upload dir once "/upload/" is removed.
        val bytes = File(server.uploadDir.toFile(), teacher.headImg.removePrefix("/upload/")).readBytes()
        val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The upload must be square to within one pixel of rounding, with blue at both corners 2
        // pixels in, which only a crop inside x 150 to 450 gives.
        assertTrue(abs(uploaded.width - uploaded.height) <= 1)
        assertTrue(isBlue(uploaded.getPixel(2, 2)) && isBlue(uploaded.getPixel(uploaded.width - 3, uploaded.height - 3)))
        // The stored head URL is the server path passed through addServerHead.
        assertEquals(teacher.headImg.addServerHead(), RepositoryManger.shareManger.getImageHead())
        assertTrue(profile.isFinishing)
        // the mine tab reloads the head (event UPDATE_USER_INFO)
        waitFor("new head on the mine tab") { centre(mine.binding.ivHead)?.let(::isBlue) == true }
    }

    @Test
    fun withoutAPhotoOrPermissionNothingIsUploaded() {
        login()
        val profile = launch(SettingActivity::class.java).let {
            it.binding.tvFixHead.performClick()
            follow(it, UpdateUserInfoActivity::class.java)
        }
        // Confirming with no photo chosen must show no dialog, must stay open, and must leave the
        // seeded head path.
        profile.binding.tvConfirm.performClick()
        settle(300)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        assertFalse(profile.isFinishing)
        assertEquals("/img/head1.png", server.data.teachers.first { it.userId == 1001 }.headImg)

        // permissions refused: no picker, the app's settings page instead
        profile.binding.rlHead.performClick()
        // single() expects exactly the one permission request fragment that the head tap added.
        val ask = profile.supportFragmentManager.fragments.filterIsInstance<PermissionManger.PermissionFragment>().single()
        @Suppress("DEPRECATION")
        ask.onRequestPermissionsResult(17, ask.permissions, IntArray(ask.permissions.size) { PackageManager.PERMISSION_DENIED })
        waitForToast("未获取权限，请前往设置开启")
        // Drains every started intent; one must open the app's details settings page, and none may
        // open the picker.
        val started = generateSequence { shadowOf(profile).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        assertTrue(started.none { it.component?.className == ImageListActivity::class.java.name })

        // an image that can't be compressed: a message, and the screen stays usable
        EventBus.getDefault().post(EventSimple(17, File(app.cacheDir, "gone.jpg").path))
        profile.binding.tvConfirm.performClick()
        waitForToast("图片格式不合法，换张图片试试吧～")
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        assertFalse(profile.isFinishing)
    }
}
