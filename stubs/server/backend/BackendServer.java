// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 that answers
// every endpoint of the app's ServiceApi under /msmxTeacher/ with real logic over in-memory data
// seeded from stubs/server/data.json, and serves seed images (stubs/server/files/) and uploaded
// files back by GET. Tests in the same JVM use the public state below directly.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final String PREFIX = "/msmxTeacher/";

    // ---- State a test may read or change directly. Requests run one at a time under this object's
    // lock, so hold synchronized (server) for changes that span several records. ----

    /** Teachers, courses, lessons, students, works, abilities, plan, messages, orders... */
    public final Seed data;
    /** What teacher/appVersion answers for type 1 (Android). */
    public volatile Seed.Version latestVersion;
    /** Issued tokens: token -> teacher userId. auth/personal/loginOut removes one. */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Teacher comments: userWorkImgId -> comment. */
    public final Map<Integer, Seed.Comment> comments = new ConcurrentHashMap<>();
    /** Saved class reports: reportKey(courseLessonId, userId) -> report. */
    public final Map<String, Seed.Report> reports = new ConcurrentHashMap<>();
    /** The report last sent to previewEvaluationReport, or null. */
    public volatile Seed.Report latestPreview;
    /** Seed images, served as /msmxTeacher/<path under this directory>. */
    public final Path filesDir;
    /** Uploaded files, served as /msmxTeacher/upload/<path under this directory>. */
    public final Path uploadDir;

    private int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Endpoints endpoints = new Endpoints(this);
    private HttpServer server;
    private ExecutorService executor;

    /** dataFile and the files/ directory beside it resolve against the working directory unless absolute. */
    public BackendServer(String dataFile, int port) {
        try {
            Path dataPath = Path.of(dataFile).toAbsolutePath();
            data = gson.fromJson(Files.readString(dataPath, StandardCharsets.UTF_8), Seed.class);
            filesDir = dataPath.getParent().resolve("files");
            uploadDir = Files.createTempDirectory("backend-upload");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        requestedPort = port;
        latestVersion = data.version;
        for (Seed.Comment c : data.comments) comments.put(c.userWorkImgId, c);
        for (Seed.Report r : data.reports) reports.put(reportKey(r.courseLessonId, r.userId), r);
    }

    public static String reportKey(int courseLessonId, int userId) {
        return courseLessonId + ":" + userId;
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "backend-request");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        requestedPort = port(); // a later start() comes back on the same port
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** The teacher a token belongs to, or null when the server never issued it or it was revoked. */
    public Seed.Teacher teacherForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : endpoints.teacher(id);
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else {
                answer(exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(exchange, 500, failure("500", "服务器错误"));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String path) throws IOException {
        if (!endpoints.exists(path)) {
            sendJson(exchange, 404, failure("404", "接口不存在"));
            return;
        }
        Seed.Teacher teacher = null;
        String token = null;
        if (path.startsWith("auth/")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            teacher = teacherForToken(token);
            if (teacher == null) {
                sendJson(exchange, 401, failure("401", "登录已失效，请重新登录"));
                return;
            }
        }
        Request request = Request.read(exchange);
        request.token = token;
        Map<String, Object> result;
        try {
            Object content;
            synchronized (this) {
                content = endpoints.call(path, request, teacher);
            }
            result = new LinkedHashMap<>();
            result.put("statusCode", "0");
            result.put("success", true);
            if (content != null) result.put("content", content);
        } catch (Request.ApiError e) {
            result = failure(e.code, e.getMessage());
        }
        sendJson(exchange, 200, result);
    }

    private static Map<String, Object> failure(String code, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", false);
        result.put("statusCode", code);
        result.put("errorMsg", message);
        return result;
    }

    /** /upload/... comes from uploadDir, anything else from filesDir; 404 when there is no such file. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Path base = path.startsWith("upload/") ? uploadDir : filesDir;
        String rest = path.startsWith("upload/") ? path.substring("upload/".length()) : path;
        Path file = base.resolve(rest).normalize();
        if (rest.isEmpty() || !file.startsWith(base) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".aac")) return "audio/aac";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
    }

    /** Starts on args[0] (default 0 = a free port) with stubs/server/data.json and runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer("stubs/server/data.json", port);
        backend.start();
        System.out.println("BackendServer listening on " + backend.baseUrl());
    }
}
