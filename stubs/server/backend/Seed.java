// Stand-in for the app's backend (not available here): the in-memory records the server works on,
// loaded once from stubs/server/data.json. Every field is public and mutable so a test can read or
// change the data directly (hold the server's lock for changes that span several records).
package backend;

import java.util.ArrayList;
import java.util.List;

public class Seed {
    public List<Teacher> teachers = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Lesson> lessons = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    /** Comments that exist at start; the server moves them into BackendServer.comments. */
    public List<Comment> comments = new ArrayList<>();
    /** Reports that exist at start; the server moves them into BackendServer.reports. */
    public List<Report> reports = new ArrayList<>();
    public List<Ability> abilities = new ArrayList<>();
    public Plan plan = new Plan();
    public List<SubjectImage> recommendImages = new ArrayList<>();
    public List<ProgressFile> progressFiles = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** The latest release; the server moves it into BackendServer.latestVersion. */
    public Version version;

    public static class Teacher {
        public int userId;
        public String telephone;      // the login name
        public String password;
        public String username;
        public String nickName;
        public String stageName;
        public String headImg;        // server path, e.g. /img/head1.png
        public int teacherType;
    }

    public static class Course {
        public int courseId;
        public int teacherId;
        public String courseName;
        public int courseType;        // 1 = experience course (the one with a class report)
        public int ispublish;         // 1 = current, 0 = past
        public String coverPath;
        public String startDate;
        public String endDate;
        public String endTime;
        public String courseweek;
        public String coursePrice;
        public String salePrice;
        public int subjectId;
        public String subjectName;
        public String summary;
    }

    public static class Lesson {
        public int courseLessonId;
        public int courseId;
        public String courseLessonName;
        public String courseLessonSn;
        public String startDate;
        public String startTime;
        public String endTime;
        public String duration;
        public String teacherJoinCode;
        public int teachingMethod;    // 1 = live class, 2 = recorded video
    }

    public static class Student {
        public int userId;
        public String nickname;
        public String pinyin;
        public String telephone;
        public String headImg;        // "" when the student has none
        public List<Integer> courseIds = new ArrayList<>();
    }

    /** One image of a student's work in a lesson. */
    public static class Work {
        public int userWorkImgId;
        public int userWorksId;
        public int courseLessonId;
        public int userId;
        public String imgPath;
        public String workIntroduction;
        public int tag;
    }

    /** The teacher's comment on one work image. */
    public static class Comment {
        public int userWorkImgId;
        public String comment = "";
        public String voiceComment = "";
        public String voiceCommentMp3 = "";
    }

    /** A class report as the app sends it (AbilityReportParam). */
    public static class Report {
        public int courseLessonId;
        public int userId;
        public int userWorkImgId;
        public List<AbilityChoice> evaluationAbilityList = new ArrayList<>();
        public int evaluationCoursePlanId;
        public int recommendMajorSubjectId;
        public int recommendMajorSubjectImageId;
        public int recommendMinorSubjectId;
        public int recommendMinorSubjectImageId;
        public int parameter1;
        public int parameter2;
        public int parameter3;
        public int parameter4;
    }

    public static class AbilityChoice {
        public int evaluationAbilityId;
        public int evaluationAbilityItemId;
    }

    public static class Ability {
        public int abilityId;
        public String abilityName;
        public List<AbilityItem> itemList = new ArrayList<>();
    }

    public static class AbilityItem {
        public int evaluationAbilityItemId;
        public String abilityItemContent;
    }

    public static class Plan {
        public int evaluationCoursePlanId;
        public String courseSystem;
        public List<Subject> subjects = new ArrayList<>();
        public List<Image> courseShowImgs = new ArrayList<>();
    }

    public static class Subject {
        public int evaluationRecommendSubjectId;
        public int recommendSubjectId;
        public String recommendSubjectName;
        public int recommendSubjectType;   // 1 = major, 2 = minor
        public boolean showSubjectImg;
    }

    public static class Image {
        public int id;
        public String imagePath;
    }

    /** A recommended image of one subject. */
    public static class SubjectImage {
        public int id;
        public int recommendSubjectId;
        public String imagePath;
    }

    public static class ProgressFile {
        public int fid;
        public String majorImage;
        public String minorImage;
    }

    public static class Message {
        public int userMessageId;
        public int teacherId;
        public String createTime;
        public String title;
        public String message;
        public int messageTplId;
        public int messageTplNo;      // 9 = a student's work to look at (studentId, courseLessonId)
        public int isread;
        public String infoId;
        public int studentId;
        public int courseLessonId;
    }

    public static class Order {
        public int orderId;
        public int teacherId;
        public int studentId;
        public String type;           // record, big, formal or experience
        public double amount;
        public boolean paid;
        public String createTime;     // yyyy-MM-dd HH:mm:ss
    }

    public static class Version {
        public String version;
        public String url;
        public int isupdate;          // 1 = forced update
        public String remark;
    }
}
