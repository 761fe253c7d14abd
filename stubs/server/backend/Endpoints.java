// Stand-in for the app's backend (not available here): what each ServiceApi endpoint does with the
// server's in-memory data. Each method gets the parsed request and the logged-in teacher (null for
// the endpoints outside auth/) and returns the "content" of a success answer, or throws ApiError.
package backend;

import backend.Request.ApiError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Endpoints {
    private interface Handler {
        Object handle(Request r, Seed.Teacher t);
    }

    private static final int COURSE_PAGE_SIZE = 10;
    private static final List<String> ORDER_TYPES = List.of("record", "big", "formal", "experience");

    private final BackendServer s;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger uploadNumber = new AtomicInteger();
    private final Gson gson = new Gson();

    Endpoints(BackendServer server) {
        s = server;
        routes.put("teacher/login", (r, t) -> login(r));
        routes.put("teacher/appVersion", (r, t) -> appVersion(r));
        routes.put("voiceUpload", (r, t) -> voiceUpload(r));
        routes.put("auth/personal/loginOut", this::loginOut);
        routes.put("auth/personal/updatePassword", this::updatePassword);
        routes.put("auth/personal/uploadHeadImg", this::uploadHeadImg);
        routes.put("auth/personal/courseConversion", this::courseConversion);
        routes.put("auth/course/teacherCourse", this::teacherCourse);
        routes.put("auth/course/getCourseInfo", this::courseInfo);
        routes.put("auth/course/listCourseLesson", this::listCourseLesson);
        routes.put("auth/course/listCourseLessonStudent", this::listCourseLessonStudent);
        routes.put("auth/student/listCourseStudent", this::listCourseStudent);
        routes.put("auth/student/listStudentCourse", this::listStudentCourse);
        routes.put("auth/student/listStudentWork", this::listStudentWork);
        routes.put("auth/student/checkCourseTypeAndReport", this::checkCourseTypeAndReport);
        routes.put("auth/student/getStudentWorkImgComment", this::getComment);
        routes.put("auth/student/saveTeacherComment", this::saveComment);
        routes.put("auth/student/deleteTeacherComment", this::deleteComment);
        routes.put("auth/news/getMessageList", this::messageList);
        routes.put("auth/news/readNews", this::readNews);
        routes.put("auth/news/readAllNews", this::readAllNews);
        routes.put("auth/news/deleteMessage", this::deleteMessage);
        routes.put("auth/news/getNewsCount", this::newsCount);
        routes.put("auth/evaluationAbility/listEvaluationAbility", this::abilities);
        routes.put("auth/evaluationAbility/listEvaluationPlan", this::plan);
        routes.put("auth/evaluationAbility/listRecommendSubjectImg", this::recommendImages);
        routes.put("auth/evaluationAbility/listProgressFile", this::progressFiles);
        routes.put("auth/evaluationAbility/listCourseShowImg", this::courseShowCount);
        routes.put("auth/studentEvaluationReport/saveEvaluationReport", this::saveReport);
        routes.put("auth/studentEvaluationReport/previewEvaluationReport", this::previewReport);
    }

    boolean exists(String path) {
        return routes.containsKey(path);
    }

    Object call(String path, Request request, Seed.Teacher teacher) {
        return routes.get(path).handle(request, teacher);
    }

    // ---------------------------------------------------------------- login, version, personal

    private Object login(Request r) {
        String phone = r.str("username").trim();
        String password = r.str("password");
        Seed.Teacher t = s.data.teachers.stream()
                .filter(x -> x.telephone.equals(phone) && x.password.equals(password))
                .findFirst().orElseThrow(() -> new ApiError("账号或密码错误"));
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        s.tokens.put(token, t.userId);
        return new Beans.LoginInfo(t.teacherType, t.headImg, t.nickName, t.stageName, t.userId, token,
                t.username, t.telephone);
    }

    private Object appVersion(Request r) {
        if (r.str("version").isBlank()) throw new ApiError("缺少版本号");
        if (r.num("type", 1) != 1 || s.latestVersion == null) throw new ApiError("暂无版本信息");
        if (!newer(s.latestVersion.version, r.str("version"))) throw new ApiError("已是最新版本");
        return s.latestVersion;
    }

    /** Whether dotted version a is newer than b, comparing the parts as numbers (a missing part is 0). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    private Object loginOut(Request r, Seed.Teacher t) {
        s.tokens.remove(r.token);
        return null;
    }

    private Object updatePassword(Request r, Seed.Teacher t) {
        String oldPwd = r.str("oldPwd");
        String newPwd = r.str("newPwd");
        if (!t.password.equals(oldPwd)) throw new ApiError("原密码错误");
        if (newPwd.isBlank()) throw new ApiError("新密码不能为空");
        t.password = newPwd;
        return null;
    }

    private Object uploadHeadImg(Request r, Seed.Teacher t) {
        requireFile(r);
        String name = r.fileName.toLowerCase(Locale.ROOT);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        t.headImg = store(r, "head", uploadNumber.incrementAndGet() + ext);
        return new Beans.HeadImagBean(t.headImg);
    }

    /** Stores a copy of the voice as .aac and .mp3. The stand-in does not transcode: both hold the same bytes. */
    private Object voiceUpload(Request r) {
        requireFile(r);
        int n = uploadNumber.incrementAndGet();
        String aac = store(r, "voice", n + ".aac");
        String mp3 = store(r, "voice", n + ".mp3");
        return new Beans.VoiceComment(mp3, aac);
    }

    private static void requireFile(Request r) {
        if (r.file == null || r.file.length == 0) throw new ApiError("请选择上传的文件");
    }

    /** Writes the request's "file" part to uploadDir/dir/name and returns its server path. */
    private String store(Request r, String dir, String name) {
        try {
            Path target = s.uploadDir.resolve(dir).resolve(name);
            Files.createDirectories(target.getParent());
            Files.write(target, r.file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "/upload/" + dir + "/" + name;
    }

    private Object courseConversion(Request r, Seed.Teacher t) {
        String month = r.str("month");
        if (!month.matches("\\d{4}-\\d{2}")) throw new ApiError("月份格式错误");
        List<Seed.Order> orders = s.data.orders.stream()
                .filter(o -> o.teacherId == t.userId && o.createTime.startsWith(month)).toList();
        double paid = orders.stream().filter(o -> o.paid).mapToDouble(o -> o.amount).sum();
        Map<String, Integer> counts = new HashMap<>();
        for (String type : ORDER_TYPES) counts.put(type, (int) orders.stream().filter(o -> o.type.equals(type)).count());
        Set<Integer> tried = new HashSet<>();
        Set<Integer> stayed = new HashSet<>();
        for (Seed.Order o : orders) {
            if (o.type.equals("experience")) tried.add(o.studentId);
        }
        for (Seed.Order o : orders) {
            if (!o.type.equals("experience") && tried.contains(o.studentId)) stayed.add(o.studentId);
        }
        double conversion = tried.isEmpty() ? 0 : 100.0 * stayed.size() / tried.size();
        int total = orders.size();
        return new Beans.Conversion(new Beans.ResultMap(
                String.format(Locale.ROOT, "%.2f", paid),
                String.format(Locale.ROOT, "%.2f", conversion),
                percent(counts.get("experience"), total), percent(counts.get("record"), total),
                counts.get("big"), counts.get("record"), percent(counts.get("formal"), total),
                counts.get("experience"), counts.get("formal"), percent(counts.get("big"), total)));
    }

    private static float percent(int part, int total) {
        return total == 0 ? 0f : Math.round(10000f * part / total) / 100f;
    }

    // ---------------------------------------------------------------- courses and lessons

    private Object teacherCourse(Request r, Seed.Teacher t) {
        int pageIndex = r.num("pageIndex");
        int publish = r.num("ispublishType");
        List<Beans.UserCourse> all = s.data.courses.stream()
                .filter(c -> c.teacherId == t.userId && c.ispublish == publish)
                .map(c -> userCourse(c, t)).toList();
        return page(all, pageIndex, COURSE_PAGE_SIZE);
    }

    private Object courseInfo(Request r, Seed.Teacher t) {
        Seed.Course c = course(r.num("courseId"), t);
        List<Seed.Lesson> lessons = lessonsOf(c.courseId);
        StringBuilder outline = new StringBuilder("<h3>课程大纲</h3><ol>");
        for (Seed.Lesson l : lessons) outline.append("<li>").append(l.courseLessonName).append("</li>");
        outline.append("</ol>");
        int live = (int) lessons.stream().filter(l -> l.teachingMethod == 1).count();
        return new Beans.CourseInfo(live, lessons.size() - live, c.courseId, c.courseName, c.courseType,
                c.coverPath, c.summary, "<p>" + c.summary + "</p>", t.stageName, c.coursePrice, c.salePrice,
                c.salePrice, false, c.ispublish, c.subjectName, c.subjectId, outline.toString(), c.startDate,
                c.endDate, "1");
    }

    private Object listCourseLesson(Request r, Seed.Teacher t) {
        Seed.Course c = course(r.num("courseId"), t);
        List<Beans.CourseLesson> result = new ArrayList<>();
        for (Seed.Lesson l : lessonsOf(c.courseId)) {
            boolean live = l.teachingMethod == 1;
            int hasWork = s.data.works.stream().anyMatch(w -> w.courseLessonId == l.courseLessonId) ? 1 : 0;
            result.add(new Beans.CourseLesson(live ? l.courseLessonId : 0, l.courseLessonId, l.courseLessonName,
                    l.courseLessonSn, live ? 0 : l.courseLessonId, l.endTime, 0, null, "", "", l.startDate,
                    l.startTime, l.teacherJoinCode, l.teachingMethod, l.duration, "", "", "", "", hasWork, false));
        }
        return result;
    }

    // ---------------------------------------------------------------- students

    private Object listCourseStudent(Request r, Seed.Teacher t) {
        String word = r.str("searchWord", "").trim().toLowerCase(Locale.ROOT);
        List<Seed.Course> mine = coursesOf(t);
        List<Seed.Lesson> lessons = s.data.lessons.stream()
                .filter(l -> mine.stream().anyMatch(c -> c.courseId == l.courseId)).toList();
        List<Seed.Student> found = s.data.students.stream()
                .filter(st -> mine.stream().anyMatch(c -> st.courseIds.contains(c.courseId)))
                .filter(st -> word.isEmpty() || st.nickname.toLowerCase(Locale.ROOT).contains(word)
                        || st.pinyin.toLowerCase(Locale.ROOT).contains(word) || st.telephone.contains(word))
                .toList();
        return groups(found, st -> {
            int works = (int) s.data.works.stream().filter(w -> w.userId == st.userId
                    && lessons.stream().anyMatch(l -> l.courseLessonId == w.courseLessonId)).count();
            int reports = (int) lessons.stream()
                    .filter(l -> s.reports.containsKey(BackendServer.reportKey(l.courseLessonId, st.userId))).count();
            return new int[] {works, reports};
        });
    }

    private Object listCourseLessonStudent(Request r, Seed.Teacher t) {
        Seed.Course c = course(r.num("courseId"), t);
        Seed.Lesson l = lesson(r.num("courseLessonId"), t);
        if (l.courseId != c.courseId) throw new ApiError("课节不属于该课程");
        List<Seed.Student> enrolled = s.data.students.stream().filter(st -> st.courseIds.contains(c.courseId)).toList();
        return groups(enrolled, st -> new int[] {
                (int) s.data.works.stream().filter(w -> w.userId == st.userId && w.courseLessonId == l.courseLessonId).count(),
                s.reports.containsKey(BackendServer.reportKey(l.courseLessonId, st.userId)) ? 1 : 0});
    }

    /** Groups students by the first letter of their pinyin, A-Z, then "#" for the rest. */
    private List<Beans.StudentGroup> groups(List<Seed.Student> students,
                                            java.util.function.Function<Seed.Student, int[]> workAndReport) {
        Map<String, List<Seed.Student>> byLetter = new TreeMap<>(Comparator
                .comparing((String g) -> g.equals("#")).thenComparing(g -> g));
        for (Seed.Student st : students) {
            char first = st.pinyin.isEmpty() ? '#' : Character.toUpperCase(st.pinyin.charAt(0));
            String group = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            byLetter.computeIfAbsent(group, g -> new ArrayList<>()).add(st);
        }
        List<Beans.StudentGroup> result = new ArrayList<>();
        byLetter.forEach((group, list) -> {
            List<Beans.StuList> rows = new ArrayList<>();
            list.stream().sorted(Comparator.comparing(st -> st.pinyin.toLowerCase(Locale.ROOT))).forEach(st -> {
                int[] wr = workAndReport.apply(st);
                rows.add(new Beans.StuList(st.userId, st.nickname, st.telephone, st.headImg, wr[1], wr[0]));
            });
            result.add(new Beans.StudentGroup(group, rows));
        });
        return result;
    }

    private Object listStudentCourse(Request r, Seed.Teacher t) {
        Seed.Student st = student(r.num("userId"));
        List<Beans.UserCourse> result = new ArrayList<>();
        for (Seed.Course c : coursesOf(t)) {
            if (st.courseIds.contains(c.courseId)) result.add(userCourse(c, t));
        }
        return result;
    }

    // ---------------------------------------------------------------- works and comments

    private Object listStudentWork(Request r, Seed.Teacher t) {
        Seed.Lesson l = lesson(r.num("courseLessonId"), t);
        Seed.Student st = student(r.num("userId"));
        Seed.Course c = course(l.courseId, t);
        List<Beans.Works> result = new ArrayList<>();
        for (Seed.Work w : s.data.works) {
            if (w.courseLessonId != l.courseLessonId || w.userId != st.userId) continue;
            Seed.Comment cm = s.comments.getOrDefault(w.userWorkImgId, new Seed.Comment());
            result.add(new Beans.Works(w.userWorksId, w.tag, w.imgPath, c.subjectName, w.workIntroduction,
                    w.userWorkImgId, cm.comment, t.stageName, "0", 0, cm.voiceComment));
        }
        return result;
    }

    private Object checkCourseTypeAndReport(Request r, Seed.Teacher t) {
        Seed.Lesson l = lesson(r.num("courseLessonId"), t);
        Seed.Student st = student(r.num("userId"));
        int hasReport = s.reports.containsKey(BackendServer.reportKey(l.courseLessonId, st.userId)) ? 1 : 0;
        return new Beans.TypeAndReport(course(l.courseId, t).courseType, hasReport);
    }

    private Object getComment(Request r, Seed.Teacher t) {
        Seed.Work w = work(r.num("userWorkImgId"), t);
        Seed.Comment cm = s.comments.getOrDefault(w.userWorkImgId, new Seed.Comment());
        return new Beans.WorkComment(cm.comment, cm.voiceComment);
    }

    /** Changes only the keys the request sends. */
    private Object saveComment(Request r, Seed.Teacher t) {
        Seed.Work w = work(r.num("userWorkImgId"), t);
        Seed.Comment cm = s.comments.computeIfAbsent(w.userWorkImgId, id -> {
            Seed.Comment c = new Seed.Comment();
            c.userWorkImgId = id;
            return c;
        });
        if (r.has("comment")) cm.comment = r.str("comment");
        if (r.has("voiceComment")) cm.voiceComment = r.str("voiceComment");
        if (r.has("voiceCommentMp3")) cm.voiceCommentMp3 = r.str("voiceCommentMp3");
        return null;
    }

    /** type 1 clears the text, type 2 the voice (both of its files). */
    private Object deleteComment(Request r, Seed.Teacher t) {
        Seed.Work w = work(r.num("userWorkImgId"), t);
        int type = r.num("type");
        Seed.Comment cm = s.comments.get(w.userWorkImgId);
        if (type != 1 && type != 2) throw new ApiError("评论类型错误");
        if (cm == null) throw new ApiError("该作品还没有评论");
        if (type == 1) {
            cm.comment = "";
        } else {
            cm.voiceComment = "";
            cm.voiceCommentMp3 = "";
        }
        return null;
    }

    // ---------------------------------------------------------------- messages

    private Object messageList(Request r, Seed.Teacher t) {
        int pageIndex = r.num("pageIndex");
        int pageSize = r.num("pageSize", 10);
        if (pageSize <= 0) throw new ApiError("参数格式错误 pageSize");
        List<Beans.SystemMessage> all = messagesOf(t).stream()
                .sorted(Comparator.comparing((Seed.Message m) -> m.createTime)
                        .thenComparing(m -> m.userMessageId).reversed())
                .map(m -> new Beans.SystemMessage(m.createTime, m.message, m.messageTplId, m.title, m.isread,
                        m.infoId, m.userMessageId, m.messageTplNo, m.studentId, m.courseLessonId))
                .toList();
        return page(all, pageIndex, pageSize);
    }

    private Object readNews(Request r, Seed.Teacher t) {
        message(r.num("messageId"), t).isread = 1;
        return null;
    }

    private Object readAllNews(Request r, Seed.Teacher t) {
        messagesOf(t).forEach(m -> m.isread = 1);
        return null;
    }

    private Object deleteMessage(Request r, Seed.Teacher t) {
        s.data.messages.remove(message(r.num("messageId"), t));
        return null;
    }

    private Object newsCount(Request r, Seed.Teacher t) {
        return new Beans.NewCount((int) messagesOf(t).stream().filter(m -> m.isread == 0).count());
    }

    // ---------------------------------------------------------------- class report

    private Object abilities(Request r, Seed.Teacher t) {
        List<Beans.AbilityBean> result = new ArrayList<>();
        for (Seed.Ability a : s.data.abilities) {
            List<Beans.AbilityItem> items = a.itemList.stream()
                    .map(i -> new Beans.AbilityItem("0", i.evaluationAbilityItemId, i.abilityItemContent)).toList();
            result.add(new Beans.AbilityBean(a.abilityId, a.abilityName, items));
        }
        return result;
    }

    private Object plan(Request r, Seed.Teacher t) {
        Seed.Plan p = s.data.plan;
        return new Beans.ClassPlan(new Beans.CourseSystem(p.evaluationCoursePlanId, p.courseSystem),
                subjects(1), subjects(2),
                p.courseShowImgs.stream().map(i -> new Beans.RecommendSubjectImg(i.id, i.imagePath)).toList());
    }

    /** The plan's subjects of one type; each shows its first recommended image. */
    private List<Beans.Subject> subjects(int type) {
        List<Beans.Subject> result = new ArrayList<>();
        for (Seed.Subject sub : s.data.plan.subjects) {
            if (sub.recommendSubjectType != type) continue;
            Beans.RecommendSubjectImg first = s.data.recommendImages.stream()
                    .filter(i -> i.recommendSubjectId == sub.recommendSubjectId)
                    .map(i -> new Beans.RecommendSubjectImg(i.id, i.imagePath))
                    .findFirst().orElse(new Beans.RecommendSubjectImg(0, ""));
            result.add(new Beans.Subject(sub.evaluationRecommendSubjectId, sub.recommendSubjectName,
                    sub.recommendSubjectId, sub.recommendSubjectType, sub.showSubjectImg, 0, first));
        }
        return result;
    }

    private Object recommendImages(Request r, Seed.Teacher t) {
        int subjectId = r.num("recommendSubjectId");
        if (s.data.plan.subjects.stream().noneMatch(sub -> sub.recommendSubjectId == subjectId)) {
            throw new ApiError("推荐科目不存在");
        }
        return s.data.recommendImages.stream().filter(i -> i.recommendSubjectId == subjectId)
                .map(i -> new Beans.RecommendSelectImag(i.id, 0, i.imagePath)).toList();
    }

    private Object progressFiles(Request r, Seed.Teacher t) {
        return s.data.progressFiles.stream()
                .map(f -> new Beans.ProgressFileImag(f.fid, f.majorImage, f.minorImage)).toList();
    }

    private Object courseShowCount(Request r, Seed.Teacher t) {
        return new Beans.NewCount(s.data.plan.courseShowImgs.size());
    }

    private Object saveReport(Request r, Seed.Teacher t) {
        Seed.Report report = report(r, t);
        s.reports.put(BackendServer.reportKey(report.courseLessonId, report.userId), report);
        return null;
    }

    private Object previewReport(Request r, Seed.Teacher t) {
        s.latestPreview = report(r, t);
        return null;
    }

    /** The JSON body as a report whose lesson (one of the teacher's) and student exist. */
    private Seed.Report report(Request r, Seed.Teacher t) {
        Seed.Report report;
        try {
            report = gson.fromJson(r.json, Seed.Report.class);
        } catch (JsonParseException e) {
            throw new ApiError("报告数据格式错误");
        }
        if (report == null) throw new ApiError("报告数据为空");
        lesson(report.courseLessonId, t);
        student(report.userId);
        return report;
    }

    // ---------------------------------------------------------------- lookups

    Seed.Teacher teacher(int userId) {
        return s.data.teachers.stream().filter(x -> x.userId == userId).findFirst().orElse(null);
    }

    private List<Seed.Course> coursesOf(Seed.Teacher t) {
        return s.data.courses.stream().filter(c -> c.teacherId == t.userId).toList();
    }

    private Seed.Course course(int courseId, Seed.Teacher t) {
        return coursesOf(t).stream().filter(c -> c.courseId == courseId).findFirst()
                .orElseThrow(() -> new ApiError("课程不存在"));
    }

    private List<Seed.Lesson> lessonsOf(int courseId) {
        return s.data.lessons.stream().filter(l -> l.courseId == courseId).toList();
    }

    /** A lesson of one of the teacher's courses. */
    private Seed.Lesson lesson(int courseLessonId, Seed.Teacher t) {
        Seed.Lesson l = s.data.lessons.stream().filter(x -> x.courseLessonId == courseLessonId).findFirst()
                .orElseThrow(() -> new ApiError("课节不存在"));
        course(l.courseId, t);
        return l;
    }

    private Seed.Student student(int userId) {
        return s.data.students.stream().filter(st -> st.userId == userId).findFirst()
                .orElseThrow(() -> new ApiError("学员不存在"));
    }

    /** A work image in one of the teacher's lessons. */
    private Seed.Work work(int userWorkImgId, Seed.Teacher t) {
        Seed.Work w = s.data.works.stream().filter(x -> x.userWorkImgId == userWorkImgId).findFirst()
                .orElseThrow(() -> new ApiError("作品不存在"));
        lesson(w.courseLessonId, t);
        return w;
    }

    private List<Seed.Message> messagesOf(Seed.Teacher t) {
        return s.data.messages.stream().filter(m -> m.teacherId == t.userId).toList();
    }

    private Seed.Message message(int userMessageId, Seed.Teacher t) {
        return messagesOf(t).stream().filter(m -> m.userMessageId == userMessageId).findFirst()
                .orElseThrow(() -> new ApiError("消息不存在"));
    }

    private Beans.UserCourse userCourse(Seed.Course c, Seed.Teacher t) {
        return new Beans.UserCourse(c.courseType, c.courseId, c.courseName, c.coverPath, t.stageName, c.endDate,
                c.endTime, c.coursePrice, c.courseweek, c.salePrice);
    }

    /** Page pageIndex (from 1) of the list; totalPage = ceil(total / pageSize), 0 when empty. */
    private static Beans.PageResult page(List<?> all, int pageIndex, int pageSize) {
        if (pageIndex < 1) throw new ApiError("参数格式错误 pageIndex");
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        int from = Math.min((pageIndex - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return new Beans.PageResult(pageIndex, pageSize, totalPage, new ArrayList<>(all.subList(from, to)));
    }
}
