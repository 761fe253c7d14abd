/*
 * Keeps a token, user fields, a recent-search list and a few other values in a private
 * SharedPreferences file, each value under its own string key. Every write goes through apply(),
 * so it takes effect in memory at once and reaches disk in the background. Getters fall back to an
 * empty string when a key is absent. cleanData wipes this file but not the separate GUIDE store.
 */
package com.prinotia.aesthetics_teacher.data

import android.content.Context
import android.text.TextUtils
import com.prinotia.aesthetics_teacher.app.MyApp

class ShareManger {

    /**
     * Created on first use from the application context, so MyApp.app must be set before any
     * method here runs.
     */
    private val spf by lazy {
        MyApp.app.getSharedPreferences("AESTHETICS_TEACHER_DATA", Context.MODE_PRIVATE)
    }

    private val guideSpf by lazy {
        MyApp.app.getSharedPreferences("GUIDE", Context.MODE_PRIVATE)
    }

    /**
     * The !! holds because a missing key yields the "" default, and Android treats putString with
     * null as removing the key, so after setToken(null) this reads back "".
     */
    fun getToken(): String {
        return spf.getString("token", "")!!
    }

    fun setToken(token: String?) {
        spf.edit().putString("token", token).apply()
    }

    fun getUserId(): String {
        return spf.getString("userId", "")!!
    }

    fun setUserId(userId: String?) {
        spf.edit().putString("userId", userId).apply()
    }

    fun getNickName(): String {
        return spf.getString("nickName", "")!!
    }

    fun setNickName(nickName: String?) {
        spf.edit().putString("nickName", nickName).apply()
    }

    fun getUserName(): String? {
        return spf.getString("userName", "")
    }

    fun setUserName(userName: String) {
        spf.edit().putString("userName", userName).apply()
    }

    fun getImageHead(): String {
        return spf.getString("imageHead", "")!!
    }

    fun setImageHead(imageHead: String?) {
        spf.edit().putString("imageHead", imageHead).apply()
    }


    /**
     * Keeps up to ten tags, newest first, as one comma-joined string, and moves a repeated tag to
     * the front. Example: stored "a,b,c", adding "b" removes it from index 1, inserts it at 0 and
     * saves "b,a,c".
     */
    fun addSearchTag(tag: String) {
        val searchTag = getSearchTag()
        // Handled apart because splitting "" yields one empty element, which would otherwise be
        // saved as a blank tag.
        if (searchTag.isEmpty()) {
            spf.edit().putString("searchTags", tag).apply()
            return
        }
        val split = searchTag.split(",")
        val searchTags = ArrayList(split)
        if (!searchTags.isEmpty()) {
            // Move an existing tag to the front instead of keeping a duplicate
            for ((index, s) in searchTags.withIndex()) {
                if (TextUtils.equals(s, tag)) {
                    searchTags.removeAt(index)
                    break
                }
            }
            searchTags.add(0, tag)
            // Only one entry can be over the limit, because the list this method last saved held
            // ten or fewer before the insert.
            if (searchTags.size > 10) {
                searchTags.removeAt(searchTags.size - 1)
            }
            val buffer = StringBuffer()
            searchTags.forEach {
                buffer.append("$it,")
            }
            // Drops the trailing comma left by the loop.
            buffer.delete(buffer.length - 1, buffer.length)
            spf.edit().putString("searchTags", buffer.toString()).apply()
        } else {
            spf.edit().putString("searchTags", tag).apply()
        }
    }

    fun getSearchTag(): String {
        return spf.getString("searchTags", "")!!
    }

    fun cleanSearchTag() {
        return spf.edit().putString("searchTags", "").apply()
    }


    fun cleanData() {
        spf.edit().clear().apply()
    }

    fun setPhoneNum(phone: String) {
        spf.edit().putString("phone", phone).apply()
    }

    fun getPhoneNum(): String? {
        return spf.getString("phone", "")
    }

    fun setSelectedWorksImagUp(WorksImagUp: String) {
        spf.edit().putString("WorksImagUp", WorksImagUp).apply()
    }

    fun getSelectedWorksImag(): String? {
        return spf.getString("WorksImag", "")
    }

    fun setSelectedWorksImag(WorksImag: String) {
        spf.edit().putString("WorksImag", WorksImag).apply()
    }

    fun getSelectedWorksImagUp(): String? {
        return spf.getString("WorksImagUp", "")
    }


    fun getIgnoreVersion(): String {
        return spf.getString("version", "")!!
    }

    fun setIgnoreVersion(version: String?) {
        spf.edit().putString("version", version).apply()
    }

}
