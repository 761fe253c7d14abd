/*
 * Holds user profile data: one nested student record whose avatar and nickname are mutable and
 * start empty.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * desc   : 用户信息
 */
data class UserInfo(val studentInfo: StudentInfo) {
    /**
     * A plain class, not a data class, so equality is by reference.
     */
    class StudentInfo {
        //用户头像
        var headImg: String = ""
        //用户昵称
        var nickName: String = ""
    }
}
