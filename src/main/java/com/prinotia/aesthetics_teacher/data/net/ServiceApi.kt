/*
 * Declares the server's HTTP endpoints as Retrofit suspend functions; each is a POST whose reply
 * is wrapped in ServerResult. Most send form fields through @FormUrlEncoded, two upload multipart
 * parts, two send a body object, and several send no parameters. Paths have no leading slash, so
 * Retrofit resolves them relative to BASE_URL, including its last path segment. The functions must
 * be called from a coroutine, and a non-2xx reply surfaces as a thrown HttpException rather than a
 * ServerResult.
 */
package com.prinotia.aesthetics_teacher.data.net

import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.net.been.AbilityBean
import com.prinotia.aesthetics_teacher.data.net.been.ClassPlan
import com.prinotia.aesthetics_teacher.data.net.been.Conversion
import com.prinotia.aesthetics_teacher.data.net.been.CourseInfo
import com.prinotia.aesthetics_teacher.data.net.been.CourseLesson
import com.prinotia.aesthetics_teacher.data.net.been.HeadImagBean
import com.prinotia.aesthetics_teacher.data.net.been.LoginInfo
import com.prinotia.aesthetics_teacher.data.net.been.NewCount
import com.prinotia.aesthetics_teacher.data.net.been.PageResult
import com.prinotia.aesthetics_teacher.data.net.been.ProgressFileImag
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSelectImag
import com.prinotia.aesthetics_teacher.data.net.been.ServerResult
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.data.net.been.SystemMessage
import com.prinotia.aesthetics_teacher.data.net.been.TypeAndReport
import com.prinotia.aesthetics_teacher.data.net.been.UserCourse
import com.prinotia.aesthetics_teacher.data.net.been.Version
import com.prinotia.aesthetics_teacher.data.net.been.VoiceComment
import com.prinotia.aesthetics_teacher.data.net.been.WorkComment
import com.prinotia.aesthetics_teacher.data.net.been.Works
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ServiceApi {
    @POST("teacher/login")
    @FormUrlEncoded
    suspend fun passwordLogin(@FieldMap map: HashMap<String, Any?>): ServerResult<LoginInfo>

    @POST("teacher/appVersion")
    @FormUrlEncoded
    suspend fun checkVersion(@Field("version") version: String, @Field("type") type: Int = 1): ServerResult<Version>

    @POST("auth/student/listCourseStudent")
    @FormUrlEncoded
    suspend fun studentList(@Field("searchWord") searchWord: String): ServerResult<List<Student>>

    @POST("auth/personal/updatePassword")
    @FormUrlEncoded
    suspend fun updateTeacherPassword(@Field("oldPwd") oldPwd: String, @Field("newPwd") newPwd: String): ServerResult<*>

    @POST("auth/course/listCourseLessonStudent")
    @FormUrlEncoded
    suspend fun courseStudentList(@Field("courseLessonId") courseLessonId: Int, @Field("courseId") courseId: Int): ServerResult<List<Student>>

    @POST("auth/course/getCourseInfo")
    @FormUrlEncoded
    suspend fun courseDetail(@Field("courseId") courseId: Int): ServerResult<CourseInfo>

    @POST("auth/course/listCourseLesson")
    @FormUrlEncoded
    suspend fun listCourseLesson(@Field("courseId") courseId: Int): ServerResult<List<CourseLesson>>

    @POST("auth/student/listStudentCourse")
    @FormUrlEncoded
    suspend fun studentCourseList(@Field("userId") userId: Int): ServerResult<List<UserCourse>>

    @POST("auth/news/deleteMessage")
    @FormUrlEncoded
    suspend fun deleteMessage(@Field("messageId") messageId: Int): ServerResult<*>

    @POST("auth/news/readNews")
    @FormUrlEncoded
    suspend fun readNews(@Field("messageId") messageId: Int): ServerResult<*>


    @POST("auth/news/getNewsCount")
    suspend fun getNewCount(): ServerResult<NewCount>

    @POST("auth/news/readAllNews")
    suspend fun readAllNews(): ServerResult<*>

    @POST("auth/personal/loginOut")
    suspend fun loginOut(): ServerResult<*>

    @POST("auth/evaluationAbility/listEvaluationAbility")
    suspend fun getAbilityList(): ServerResult<List<AbilityBean>>


    @POST("auth/student/listStudentWork")
    @FormUrlEncoded
    suspend fun studentWorksList(@Field("courseLessonId") courseLessonId: Int, @Field("userId") userId: Int): ServerResult<List<Works>>

    @POST("auth/student/checkCourseTypeAndReport")
    @FormUrlEncoded
    suspend fun getEvaluationReport(@Field("courseLessonId") courseLessonId: Int,@Field("userId") userId: Int): ServerResult<TypeAndReport>

    @POST("auth/student/getStudentWorkImgComment")
    @FormUrlEncoded
    suspend fun getWorksComment(@Field("userWorkImgId") userWorkImgId: Int): ServerResult<WorkComment>


    @POST("auth/student/saveTeacherComment")
    @FormUrlEncoded
    suspend fun saveTeacherComment(@FieldMap map: @JvmSuppressWildcards Map<String, Any?>): ServerResult<*>

    @POST("auth/student/deleteTeacherComment")
    @FormUrlEncoded
    suspend fun deleteTeacherComment(@Field("userWorkImgId") userWorkImgId: Int, @Field("type") type: Int): ServerResult<*>


    @Multipart
    @POST("voiceUpload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ServerResult<VoiceComment>

    @Multipart
    @POST("auth/personal/uploadHeadImg")
    suspend fun updateUserInfo(@Part file: MultipartBody.Part): ServerResult<HeadImagBean>

    @POST("auth/personal/courseConversion")
    @FormUrlEncoded
    suspend fun getConversion(@Field("month") month: String): ServerResult<Conversion>


    @POST("auth/news/getMessageList")
    @FormUrlEncoded
    suspend fun getMessageList(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int = PAGE_SIZE): ServerResult<PageResult<List<SystemMessage>>>


    @POST("auth/course/teacherCourse")
    @FormUrlEncoded
    suspend fun teacherCourseList(@Field("pageIndex") pageIndex: Int, @Field("ispublishType") ispublishType: Int): ServerResult<PageResult<List<UserCourse>>>


    @POST("auth/evaluationAbility/listEvaluationPlan")
    suspend fun getEvaluationPlan(): ServerResult<ClassPlan>

    @POST("auth/evaluationAbility/listCourseShowImg")
    suspend fun getList(): ServerResult<NewCount>

    @POST("auth/studentEvaluationReport/saveEvaluationReport")
    suspend fun saveEvaluationReport(@Body param: AbilityReportParam): ServerResult<*>

    @POST("auth/evaluationAbility/listProgressFile")
    suspend fun getProgressFileList(): ServerResult<List<ProgressFileImag>>

    @POST("auth/evaluationAbility/listRecommendSubjectImg")
    @FormUrlEncoded
    suspend fun getRecommandSubjetImgList(@Field("recommendSubjectId") recommendSubjectId: Int): ServerResult<List<RecommendSelectImag>>

    @POST("auth/studentEvaluationReport/previewEvaluationReport")
    suspend fun getpreviewEvaluationReport(@Body param: AbilityReportParam): ServerResult<*>
    companion object {
        // Read once when the companion loads. A server.url system property overrides the fallback,
        // and the value must end in "/", or Retrofit refuses it as a base URL.
        val BASE_URL: String = System.getProperty("server.url") ?: "https://api.example/msmxTeacher/"
        // Read only as the default pageSize of getMessageList; changing it affects later calls
        // that omit that argument.
        private var PAGE_SIZE = 10
    }
}
