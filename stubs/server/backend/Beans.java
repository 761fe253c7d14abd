// Stand-in for the app's backend (not available here): the JSON shapes the server answers with, one
// record per bean in the app's data/net/been package, with the same property names.
package backend;

import java.util.List;

final class Beans {
    private Beans() {}

    record LoginInfo(int teacherType, String headImg, String nickName, String stageName, int userId,
                     String token, String username, String telephone) {}

    /** Student: one letter group. */
    record StudentGroup(String group, List<StuList> stuList) {}

    record StuList(int userId, String nickname, String telephone, String headImg, int hasReport, int hasWork) {}

    record UserCourse(int courseType, int courseId, String courseName, String coverPath, String teacherName,
                      String endDate, String endTime, String coursePrice, String courseweek, String salePrice) {}

    record PageResult(int currentPage, int pageSize, int totalPage, List<?> result) {}

    record CourseInfo(int countgensee, int countvideo, int courseId, String courseName, int courseType,
                      String coverPath, String summary, String summaryHtml, String teacherName, String coursePrice,
                      String price, String sale, boolean isBuy, int ispublish, String subjectName, int subjectId,
                      String courseOutlineHtml, String startDate, String endDate, String isShow) {}

    record CourseLesson(int courseGenseeId, int courseLessonId, String courseLessonName, String courseLessonSn,
                        int courseVideoId, String endTime, int genseeStatus, String roomId, String reviewId,
                        String roomUrl, String startDate, String startTime, String teacherJoinCode,
                        int teachingMethod, String duration, String mp4, String vid, String studentToken,
                        String studentClientToken, int hasWork, boolean isLook) {}

    record Works(int userWorksId, int tag, String imgPath, String subjectName, String workIntroduction,
                 int userWorkImgId, String comment, String teacherName, String isSelect, int ifSelected,
                 String voice_comment) {}

    record TypeAndReport(int courseType, int hasReport) {}

    record WorkComment(String comment, String voiceComment) {}

    record VoiceComment(String voiceCommentMp3, String voiceComment) {}

    record HeadImagBean(String imgPath) {}

    record NewCount(int count) {}

    record Conversion(ResultMap resultMap) {}

    record ResultMap(String payAmount, String conversion, float experiencePer, float recordPer, int bigCount,
                     int recordCount, float formalPer, int experienceCount, int formalCount, float bigPer) {}

    record SystemMessage(String createTime, String message, int messageTplId, String title, int isread,
                         String infoId, int userMessageId, int messageTplNo, int studentId, int courseLessonId) {}

    record AbilityBean(int abilityId, String abilityName, List<AbilityItem> itemList) {}

    record AbilityItem(String ifClicked, int evaluationAbilityItemId, String abilityItemContent) {}

    record ClassPlan(CourseSystem courseSystem, List<Subject> majorRecommendSubjectList,
                     List<Subject> minorRecommendSubjectList, List<RecommendSubjectImg> courseShowImgs) {}

    record CourseSystem(int evaluationCoursePlanId, String courseSystem) {}

    /** MajorList and MinorList have the same properties (only their order differs). */
    record Subject(int evaluationRecommendSubjectId, String recommendSubjectName, int recommendSubjectId,
                   int recommendSubjectType, boolean showSubjectImg, int ifSelected,
                   RecommendSubjectImg recommendSubjectImg) {}

    record RecommendSubjectImg(int id, String imagePath) {}

    record RecommendSelectImag(int id, int ifSelected, String imagePath) {}

    record ProgressFileImag(int fid, String majorImage, String minorImage) {}
}
