/*
 * Stand-in for the app's API server (https://api.example, the 37 endpoints of the Retrofit
 * interfaces in epic/api), which can't be had. A small HTTP server on a port of this machine that
 * serves the same paths with the JSON shapes of the app's entity classes, from its own state: the
 * seed file beside this class (seed.json: days of stories with top stories, their extra info and
 * HTML pages, sections, users, comments, regions) and what clients write. It also serves the story
 * pages (/story/{id}), plain colour images (/images/{rrggbb}.png) and uploaded avatars
 * (/avatars/{user}/{version}); their absolute URLs are built from the request's Host header.
 * Requests that need a user carry "Authorization: Bearer <token>" with a token that anonymous
 * login or login issued; errors answer in the app's ApiResult shape {"status", "error_msg"}.
 * Start it in-process with ApiServer.start(port) (0 = a free port), or run main with a port.
 */
package com.zhihu.daily.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int PAGE_SIZE = 20;
    private static final int SECTION_PAGE_SIZE = 5;
    /** A comment of at least this many characters is listed among the long comments. */
    private static final int LONG_COMMENT_LENGTH = 100;
    private static final int TYPE_LIKE = 1;
    private static final int TYPE_REPLY = 2;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final LocalDate today = LocalDate.now();
    private long lastTime;

    private final List<JsonNode> regions = new ArrayList<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Story> stories = new LinkedHashMap<>();
    private final List<List<Long>> days = new ArrayList<>();
    private final List<Long> topStories = new ArrayList<>();
    private final Map<Long, Section> sections = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private long nextUserId = 1;
    private long nextCommentId = 1;
    private long nextNotificationId = 1;

    static final class User {
        long id;
        String name;
        String avatar;
        String loginKey;
        String phone;
        List<String> services = new ArrayList<>();
        boolean cancelled;
        int avatarVersion;
        byte[] avatarBytes;
        String avatarType;
        long notificationsSeen;
        Map<Long, Long> favorites = new HashMap<>();
        Map<String, String> smsCodes = new HashMap<>();

        boolean isGuest() {
            return name == null && avatar == null;
        }
    }

    static final class Story {
        long id;
        JsonNode seed;
        LocalDate date;
        long time;
        int popularity;
        Set<Long> voters = new LinkedHashSet<>();
    }

    static final class Section {
        long id;
        JsonNode seed;
        List<Long> storyIds = new ArrayList<>();
    }

    static final class Comment {
        long id;
        long storyId;
        long authorId;
        String content;
        long time;
        Long replyTo;
        boolean deleted;
        Set<Long> likers = new LinkedHashSet<>();
        Set<Long> reporters = new LinkedHashSet<>();

        boolean isLong() {
            return content.codePointCount(0, content.length()) >= LONG_COMMENT_LENGTH;
        }
    }

    static final class Notification {
        long id;
        long userId;
        int type;
        long objectId;
        String description;
        long time;
        Set<Long> actors = new LinkedHashSet<>();
    }

    /** An error answered in the app's ApiResult shape. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int status;

        ApiError(int code, int status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    record Reply(int code, String type, byte[] body) {
    }

    /** One request: its path values, body, the Host it was sent to and the Bearer token's user. */
    final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final byte[] body;
        final User user;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.user = bearerUser(exchange.getRequestHeaders().getFirst("Authorization"));
        }

        long id(int group) {
            try {
                return Long.parseLong(path.group(group));
            } catch (NumberFormatException e) {
                throw new ApiError(400, 400, "bad number: " + path.group(group));
            }
        }

        User requireUser() {
            if (user == null) {
                throw new ApiError(401, 401, "A valid access token is required");
            }
            return user;
        }

        JsonNode json() {
            try {
                return body.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(body);
            } catch (IOException e) {
                throw new ApiError(400, 400, "bad JSON body");
            }
        }

        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "localhost:" + port());
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    record Route(String method, Pattern path, Handler handler) {
    }

    private ApiServer(int port) throws IOException {
        loadSeed();
        addRoutes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        log("listening on http://localhost:" + server.port() + " (stories from " + server.today.format(DATE) + ")");
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    private static void log(String message) {
        System.out.println("[ApiServer] " + message);
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed() throws IOException {
        JsonNode seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = MAPPER.readTree(in);
        }
        seed.path("regions").forEach(regions::add);
        for (JsonNode node : seed.path("users")) {
            User user = new User();
            user.id = node.path("id").asLong();
            user.name = node.path("name").asText(null);
            user.avatar = node.path("avatar").asText(null);
            user.loginKey = node.path("login").asText(null);
            user.phone = node.path("phone").asText(null);
            node.path("services").forEach(service -> user.services.add(service.asText()));
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
        int dayIndex = 0;
        for (JsonNode day : seed.path("days")) {
            LocalDate date = today.minusDays(dayIndex++);
            List<Long> ids = new ArrayList<>();
            for (JsonNode node : day.path("stories")) {
                Story story = new Story();
                story.id = node.path("id").asLong();
                story.seed = node;
                story.date = date;
                story.time = date.atTime(node.path("hour").asInt(7), 0).atZone(ZoneId.systemDefault()).toEpochSecond();
                story.popularity = node.path("popularity").asInt();
                stories.put(story.id, story);
                ids.add(story.id);
            }
            day.path("top").forEach(id -> topStories.add(id.asLong()));
            days.add(ids);
        }
        for (JsonNode node : seed.path("sections")) {
            Section section = new Section();
            section.id = node.path("id").asLong();
            section.seed = node;
            node.path("stories").forEach(id -> section.storyIds.add(id.asLong()));
            section.storyIds.sort(Comparator.comparingLong((Long id) -> stories.get(id).time).reversed());
            sections.put(section.id, section);
        }
        long now = System.currentTimeMillis() / 1000;
        lastTime = now;
        for (JsonNode node : seed.path("users")) {
            int minutes = 0;
            for (JsonNode id : node.path("favorites")) {
                users.get(node.path("id").asLong()).favorites.put(id.asLong(), now - 60L * ++minutes);
            }
        }
        for (JsonNode node : seed.path("comments")) {
            Comment comment = new Comment();
            comment.id = node.path("id").asLong();
            comment.storyId = node.path("story").asLong();
            comment.authorId = node.path("author").asLong();
            comment.content = node.path("content").asText();
            comment.time = now - 60L * node.path("minutes_ago").asLong();
            comment.replyTo = node.hasNonNull("reply_to") ? node.path("reply_to").asLong() : null;
            comments.put(comment.id, comment);
            nextCommentId = Math.max(nextCommentId, comment.id + 1);
            if (comment.replyTo != null) {
                notify(comments.get(comment.replyTo), TYPE_REPLY, comment.authorId, comment.content, comment.time);
            }
            for (JsonNode liker : node.path("liked_by")) {
                comment.likers.add(liker.asLong());
                notify(comment, TYPE_LIKE, liker.asLong(), comment.content, Math.min(now, comment.time + 60));
            }
        }
    }

    // ------------------------------------------------------------------ routing

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void addRoutes() {
        // StoryApi
        route("GET", "/api/4/stories/latest", call -> feed(call, 0, true));
        route("GET", "/api/4/stories/before/([^/]+)", call -> {
            LocalDate date;
            try {
                date = LocalDate.parse(call.path.group(1), DATE);
            } catch (DateTimeParseException e) {
                throw new ApiError(400, 400, "bad date: " + call.path.group(1));
            }
            return feed(call, (int) ChronoUnit.DAYS.between(date.minusDays(1), today), false);
        });
        route("GET", "/api/4/story/(\\d+)", call -> storyJson(call, story(call.id(1))));
        route("GET", "/api/4/story-extra/(\\d+)", call -> storyExtra(story(call.id(1)), call.user));
        route("POST", "/api/4/favorite/(\\d+)", call -> {
            call.requireUser().favorites.put(story(call.id(1)).id, tick());
            return ok();
        });
        route("DELETE", "/api/4/favorite/(\\d+)", call -> {
            call.requireUser().favorites.remove(story(call.id(1)).id);
            return ok();
        });
        route("POST", "/api/4/vote/story/(\\d+)", call -> {
            User user = call.requireUser();
            Story story = story(call.id(1));
            String data = formField(call.body, "data");
            if ("1".equals(data)) {
                story.voters.add(user.id);
            } else if ("0".equals(data)) {
                story.voters.remove(user.id);
            } else {
                throw new ApiError(400, 400, "data must be 1 or 0");
            }
            return ok();
        });

        // CommentApi
        route("POST", "/api/7/report/comment/(\\d+)", call -> {
            User user = call.requireUser();
            Comment comment = comment(call.id(1));
            comment.reporters.add(user.id);
            log("comment " + comment.id + " reported by user " + user.id + " (" + comment.reporters.size() + " reports)");
            return ok();
        });
        route("GET", "/api/4/story/(\\d+)/(short|long)-comments(?:/before/(\\d+))?", call -> {
            Story story = story(call.id(1));
            boolean isLong = "long".equals(call.path.group(2));
            long before = call.path.group(3) != null ? call.id(3) : Long.MAX_VALUE;
            ArrayNode list = MAPPER.createArrayNode();
            page(comments.values(), c -> c.storyId == story.id && !c.deleted && c.isLong() == isLong && c.id < before,
                    Comparator.comparingLong((Comment c) -> c.id).reversed(), PAGE_SIZE)
                    .forEach(c -> list.add(commentJson(call, c)));
            return MAPPER.createObjectNode().set("comments", list);
        });
        route("GET", "/api/4/comment/(\\d+)/votes", call -> {
            Comment comment = comment(call.id(1));
            ObjectNode result = MAPPER.createObjectNode();
            result.set("comment", commentJson(call, comment));
            result.set("story", storyJson(call, stories.get(comment.storyId)));
            ArrayNode likers = result.putArray("users");
            comment.likers.forEach(id -> likers.add(userJson(call, users.get(id), false)));
            return result;
        });
        route("GET", "/api/4/comment/(\\d+)/replies(?:/before/(-?\\d+))?", call -> {
            Comment origin = comment(call.id(1));
            long before = call.path.group(2) != null ? call.id(2) : Long.MAX_VALUE;
            ObjectNode result = MAPPER.createObjectNode();
            result.set("origin_comment", commentJson(call, origin));
            ArrayNode list = result.putArray("replies");
            page(comments.values(), c -> Long.valueOf(origin.id).equals(c.replyTo) && !c.deleted && c.id < before,
                    Comparator.comparingLong((Comment c) -> c.id).reversed(), PAGE_SIZE)
                    .forEach(c -> list.add(commentJson(call, c)));
            result.set("story", storyJson(call, stories.get(origin.storyId)));
            return result;
        });
        route("POST", "/api/4/news/(\\d+)/comment", call -> {
            User user = call.requireUser();
            Story story = story(call.id(1));
            if (user.isGuest()) {
                throw new ApiError(403, 403, "Log in to comment");
            }
            if (user.phone == null) {
                throw new ApiError(403, 403, "Bind a phone number to comment");
            }
            JsonNode body = call.json();
            String content = body.path("content").asText("").trim();
            if (content.isEmpty()) {
                throw new ApiError(400, 400, "The comment is empty");
            }
            Comment comment = new Comment();
            comment.id = nextCommentId++;
            comment.storyId = story.id;
            comment.authorId = user.id;
            comment.content = content;
            comment.time = tick();
            if (body.hasNonNull("reply_to")) {
                Comment origin = comment(body.path("reply_to").asLong());
                comment.replyTo = origin.id;
                notify(origin, TYPE_REPLY, user.id, content, comment.time);
            }
            comments.put(comment.id, comment);
            return ok();
        });
        route("DELETE", "/api/4/comment/(\\d+)", call -> {
            User user = call.requireUser();
            Comment comment = comment(call.id(1));
            if (comment.authorId != user.id) {
                throw new ApiError(403, 403, "Only its author can delete a comment");
            }
            comment.deleted = true;
            return ok();
        });
        route("(POST|DELETE)", "/api/4/vote/comment/(\\d+)", call -> {
            User user = call.requireUser();
            Comment comment = comment(call.id(1));
            if ("POST".equals(call.exchange.getRequestMethod())) {
                if (comment.likers.add(user.id)) {
                    notify(comment, TYPE_LIKE, user.id, comment.content, tick());
                }
            } else {
                comment.likers.remove(user.id);
            }
            return MAPPER.createObjectNode().put("count", comment.likers.size());
        });

        // FavoritesApi
        route("GET", "/api/4/favorites/(?:before/(\\d+))?", call -> {
            User user = call.requireUser();
            long before = call.path.group(1) != null ? call.id(1) : Long.MAX_VALUE;
            List<Map.Entry<Long, Long>> items = page(user.favorites.entrySet(), e -> e.getValue() < before,
                    Map.Entry.<Long, Long>comparingByValue().reversed(), PAGE_SIZE);
            ObjectNode result = MAPPER.createObjectNode();
            ArrayNode list = result.putArray("stories");
            items.forEach(e -> list.add(storyJson(call, stories.get(e.getKey()))));
            result.put("count", user.favorites.size());
            result.put("last_time", items.isEmpty() ? 0 : items.get(items.size() - 1).getValue());
            return result;
        });

        // SectionApi
        route("GET", "/api/4/section/(\\d+)(?:/before/(\\d+))?", call -> {
            Section section = sections.get(call.id(1));
            if (section == null) {
                throw new ApiError(404, 404, "No such section");
            }
            long before = call.path.group(2) != null ? call.id(2) : Long.MAX_VALUE;
            List<Story> items = page(section.storyIds.stream().map(stories::get).toList(), s -> s.time < before,
                    Comparator.comparingLong((Story s) -> s.time).reversed(), SECTION_PAGE_SIZE);
            ObjectNode result = MAPPER.createObjectNode();
            result.put("id", section.id);
            result.put("name", section.seed.path("name").asText());
            result.put("description", section.seed.path("description").asText());
            result.put("thumbnail", call.base() + section.seed.path("thumbnail").asText());
            result.put("timestamp", items.isEmpty() ? -1 : items.get(items.size() - 1).time);
            ArrayNode list = result.putArray("stories");
            items.forEach(s -> list.add(storyJson(call, s)));
            return result;
        });

        // NotificationApi
        route("GET", "/api/4/notifications(?:/before/(\\d+))?", call -> {
            User user = call.requireUser();
            long before = call.path.group(1) != null ? call.id(1) : Long.MAX_VALUE;
            ObjectNode result = MAPPER.createObjectNode();
            result.put("last_time", user.notificationsSeen);
            ArrayNode list = result.putArray("notifications");
            for (Notification n : page(notifications, n -> n.userId == user.id && n.time < before,
                    Comparator.comparingLong((Notification n) -> n.time).reversed(), PAGE_SIZE)) {
                ObjectNode item = list.addObject();
                item.put("id", n.id);
                item.put("type", n.type);
                item.put("description", n.description);
                item.put("object_id", n.objectId);
                item.put("time", n.time);
                item.put("user_count", n.actors.size());
                ArrayNode actors = item.putArray("users");
                n.actors.forEach(id -> actors.add(userJson(call, users.get(id), false)));
            }
            if (call.path.group(1) == null) {
                user.notificationsSeen = tick();
            }
            return result;
        });
        route("GET", "/api/4/notifications/count", call -> {
            User user = call.requireUser();
            ObjectNode result = MAPPER.createObjectNode();
            // The count's keys are its own: "1" replies, "2" likes.
            for (int type : new int[] {TYPE_LIKE, TYPE_REPLY}) {
                result.put(type == TYPE_REPLY ? "1" : "2", notifications.stream()
                        .filter(n -> n.userId == user.id && n.type == type && n.time > user.notificationsSeen).count());
            }
            return result;
        });

        // SmsApi
        route("POST", "/api/4/sms/send", call -> {
            User user = call.requireUser();
            String phone = call.json().path("phone_no").asText("");
            if (regions.stream().noneMatch(r -> phone.startsWith(r.path("code").asText()))
                    || phone.length() <= 4) {
                throw new ApiError(400, 2, "Can't send a code to " + phone);
            }
            checkPhoneFree(phone, user);
            String code = String.format("%06d", random.nextInt(1_000_000));
            user.smsCodes.put(phone, code);
            log("SMS code for " + phone + " (user " + user.id + "): " + code);
            return MAPPER.createObjectNode().put("success", true);
        });
        route("POST", "/api/4/sms/verify", call -> {
            User user = call.requireUser();
            JsonNode body = call.json();
            String phone = body.path("phone_no").asText("");
            checkPhoneFree(phone, user);
            boolean success = user.smsCodes.containsKey(phone)
                    && user.smsCodes.get(phone).equals(body.path("digits").asText());
            if (success) {
                user.smsCodes.remove(phone);
                user.phone = phone;
                log("user " + user.id + " bound " + phone);
            }
            return MAPPER.createObjectNode().put("success", success);
        });
        route("GET", "/api/4/sms/supported_countries", call -> {
            ObjectNode result = MAPPER.createObjectNode();
            result.putArray("data").addAll(regions);
            return result;
        });
        route("POST", "/api/4/sms/unbind_phone_no", call -> {
            User user = call.requireUser();
            if (user.phone == null) {
                throw new ApiError(400, 1, "No phone number is bound");
            }
            user.phone = null;
            return MAPPER.createObjectNode().put("success", true);
        });

        // AccountApi, AccountCancelApi
        route("POST", "/api/7/anonymous-login", call -> {
            String device = call.json().path("data").asText("");
            if (device.isEmpty()) {
                throw new ApiError(400, 400, "data is required");
            }
            return login(call, "anonymous:" + device, null, null);
        });
        route("POST", "/api/7/login", call -> {
            JsonNode body = call.json();
            String source = body.path("source").asText("");
            String accessToken = body.path("access_token").asText("");
            String externalId = body.path("user_id").asText("");
            if (source.isEmpty() || accessToken.isEmpty()) {
                throw new ApiError(400, 400, "source and access token are required");
            }
            return login(call, source + ":" + (externalId.isEmpty() ? accessToken : externalId), source,
                    source + " user");
        });
        route("POST", "/api/4/logout", call -> {
            User user = call.requireUser();
            tokens.values().removeIf(id -> id == user.id);
            log("user " + user.id + " logged out (anonymous=" + call.exchange.getRequestURI().getQuery() + ")");
            return ok();
        });
        route("GET", "/api/7/account", call -> userJson(call, call.requireUser(), true));
        route("POST", "/api/4/name", call -> {
            User user = call.requireUser();
            String name = call.json().path("name").asText("").trim();
            if (name.isEmpty()) {
                throw new ApiError(400, 400, "The name is empty");
            }
            user.name = name;
            return userJson(call, user, true);
        });
        route("POST", "/api/4/avatar", call -> {
            User user = call.requireUser();
            if (call.body.length == 0) {
                throw new ApiError(400, 400, "The image is empty");
            }
            String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
            user.avatarBytes = call.body;
            user.avatarType = type != null ? type : "image/jpeg";
            user.avatar = "/avatars/" + user.id + "/" + ++user.avatarVersion;
            return userJson(call, user, true);
        });
        route("POST", "/api/7/cancel", call -> {
            User user = call.requireUser();
            user.cancelled = true;
            user.loginKey = null;
            user.phone = null;
            tokens.values().removeIf(id -> id == user.id);
            log("user " + user.id + " cancelled the account");
            return ok();
        });

        // pages and images that the JSON links to
        route("GET", "/story/(\\d+)", call -> {
            Story story = story(call.id(1));
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + story.seed.path("title").asText()
                    + "</title></head><body><h1>" + story.seed.path("title").asText() + "</h1><img src=\"" + call.base()
                    + image(story) + "\"><p class=\"hint\">" + story.seed.path("hint").asText() + "</p>"
                    + story.seed.path("body").asText() + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        route("GET", "/images/([0-9a-fA-F]{6})\\.png", call -> {
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = picture.createGraphics();
            graphics.setColor(new Color(Integer.parseInt(call.path.group(1), 16)));
            graphics.fillRect(0, 0, 64, 64);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        });
        route("GET", "/avatars/(\\d+)/(\\d+)", call -> {
            User user = users.get(call.id(1));
            if (user == null || user.avatarBytes == null) {
                throw new ApiError(404, 404, "No such avatar");
            }
            return new Reply(200, user.avatarType, user.avatarBytes);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            reply = null;
            boolean pathKnown = false;
            synchronized (this) {
                for (Route route : routes) {
                    Matcher matcher = route.path.matcher(path);
                    if (matcher.matches()) {
                        pathKnown = true;
                        if (method.matches(route.method)) {
                            reply = toReply(route.handler.handle(new Call(exchange, matcher, body)));
                            break;
                        }
                    }
                }
            }
            if (reply == null) {
                throw pathKnown ? new ApiError(405, 405, "Method not allowed") : new ApiError(404, 404, "Not found");
            }
        } catch (ApiError e) {
            reply = toReply(MAPPER.createObjectNode().put("status", e.status).put("error_msg", e.getMessage()));
            reply = new Reply(e.code, reply.type, reply.body);
        } catch (Exception e) {
            log("error on " + method + " " + path + ": " + e);
            reply = toReply(MAPPER.createObjectNode().put("status", 500).put("error_msg", String.valueOf(e)));
            reply = new Reply(500, reply.type, reply.body);
        }
        log(method + " " + exchange.getRequestURI() + " -> " + reply.code);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private static Reply toReply(Object result) throws IOException {
        if (result instanceof Reply reply) {
            return reply;
        }
        return new Reply(200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(result));
    }

    // ------------------------------------------------------------------ state helpers

    /** Seconds now, never the same value twice, so time cursors page without gaps. */
    private long tick() {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        return lastTime;
    }

    private static ObjectNode ok() {
        return MAPPER.createObjectNode().put("status", 0);
    }

    private static <T> List<T> page(Iterable<T> all, Predicate<T> filter, Comparator<T> order, int size) {
        List<T> result = new ArrayList<>();
        all.forEach(item -> {
            if (filter.test(item)) {
                result.add(item);
            }
        });
        result.sort(order);
        return result.size() > size ? new ArrayList<>(result.subList(0, size)) : result;
    }

    private User bearerUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Long id = tokens.get(authorization.substring("Bearer ".length()).trim());
        User user = id != null ? users.get(id) : null;
        return user != null && !user.cancelled ? user : null;
    }

    private Story story(long id) {
        Story story = stories.get(id);
        if (story == null) {
            throw new ApiError(404, 404, "No such story");
        }
        return story;
    }

    private Comment comment(long id) {
        Comment comment = comments.get(id);
        if (comment == null || comment.deleted) {
            throw new ApiError(404, 404, "The comment doesn't exist or was deleted");
        }
        return comment;
    }

    private void checkPhoneFree(String phone, User user) {
        boolean used = users.values().stream().anyMatch(u -> u != user && !u.cancelled && phone.equals(u.phone));
        if (used) {
            throw new ApiError(400, 1, "The phone number is bound to another account");
        }
    }

    /** Tells the author of a comment that someone replied to it or liked it; one unread item gathers them. */
    private void notify(Comment target, int type, long actorId, String description, long time) {
        if (target == null || target.authorId == actorId) {
            return;
        }
        User author = users.get(target.authorId);
        Notification notification = notifications.stream()
                .filter(n -> n.userId == target.authorId && n.type == type && n.objectId == target.id
                        && n.time > author.notificationsSeen)
                .findFirst().orElse(null);
        if (notification == null) {
            notification = new Notification();
            notification.id = nextNotificationId++;
            notification.userId = target.authorId;
            notification.type = type;
            notification.objectId = target.id;
            notifications.add(notification);
        }
        notification.actors.add(actorId);
        notification.description = description;
        notification.time = time;
    }

    private ObjectNode login(Call call, String loginKey, String service, String newName) {
        User user = users.values().stream()
                .filter(u -> !u.cancelled && loginKey.equals(u.loginKey)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.loginKey = loginKey;
            if (service != null) {
                user.services.add(service);
                user.name = newName + " " + user.id;
            }
            users.put(user.id, user);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.id);
        log("issued a token for user " + user.id + " (" + loginKey + ")");
        ObjectNode json = userJson(call, user, true);
        json.put("access_token", token);
        return json;
    }

    // ------------------------------------------------------------------ JSON shapes

    private static String formField(byte[] body, String name) {
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String image(Story story) {
        return "/images/" + story.seed.path("image_hue").asText().substring(2) + ".png";
    }

    private ObjectNode storyJson(Call call, Story story) {
        ObjectNode json = MAPPER.createObjectNode();
        json.put("id", story.id);
        json.put("title", story.seed.path("title").asText());
        json.put("url", call.base() + "/story/" + story.id);
        json.put("image", call.base() + image(story));
        json.putArray("images").add(call.base() + image(story));
        json.put("type", story.seed.path("type").asInt(0));
        json.put("hint", story.seed.path("hint").asText());
        json.put("display_date", story.date.format(DateTimeFormatter.ISO_LOCAL_DATE));
        json.put("ga_prefix", story.date.format(DateTimeFormatter.ofPattern("MMdd"))
                + String.format("%02d", story.seed.path("hour").asInt(7)));
        json.put("image_hue", story.seed.path("image_hue").asText());
        return json;
    }

    private ObjectNode feed(Call call, int dayIndex, boolean withTopStories) {
        ObjectNode json = MAPPER.createObjectNode();
        json.put("date", today.minusDays(dayIndex).format(DATE));
        ArrayNode list = json.putArray("stories");
        if (dayIndex >= 0 && dayIndex < days.size()) {
            days.get(dayIndex).forEach(id -> list.add(storyJson(call, stories.get(id))));
        }
        if (withTopStories) {
            ArrayNode top = json.putArray("top_stories");
            topStories.forEach(id -> top.add(storyJson(call, stories.get(id))));
        }
        return json;
    }

    private ObjectNode storyExtra(Story story, User user) {
        ObjectNode json = MAPPER.createObjectNode();
        json.put("vote_status", user != null && story.voters.contains(user.id) ? 1 : 0);
        json.put("popularity", story.popularity + story.voters.size());
        json.put("favorite", user != null && user.favorites.containsKey(story.id));
        long longCount = comments.values().stream().filter(c -> c.storyId == story.id && !c.deleted && c.isLong()).count();
        long shortCount = comments.values().stream().filter(c -> c.storyId == story.id && !c.deleted && !c.isLong()).count();
        json.put("long_comments", longCount);
        json.put("short_comments", shortCount);
        json.put("comments", longCount + shortCount);
        return json;
    }

    private ObjectNode commentJson(Call call, Comment comment) {
        User author = users.get(comment.authorId);
        ObjectNode json = MAPPER.createObjectNode();
        json.put("id", comment.id);
        json.put("author", author.name);
        json.put("avatar", author.avatar != null ? call.base() + author.avatar : null);
        json.put("content", comment.content);
        json.put("time", comment.time);
        json.put("likes", comment.likers.size());
        json.put("voted", call.user != null && comment.likers.contains(call.user.id));
        json.put("own", call.user != null && comment.authorId == call.user.id);
        if (comment.replyTo != null) {
            Comment origin = comments.get(comment.replyTo);
            ObjectNode replyTo = json.putObject("reply_to");
            replyTo.put("id", origin.id);
            replyTo.put("author", users.get(origin.authorId).name);
            if (origin.deleted) {
                replyTo.put("status", 1);
                replyTo.put("error_msg", "The comment was deleted");
            } else {
                replyTo.put("content", origin.content);
                replyTo.put("status", 0);
            }
        }
        return json;
    }

    private ObjectNode userJson(Call call, User user, boolean self) {
        ObjectNode json = MAPPER.createObjectNode();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("avatar", user.avatar != null ? call.base() + user.avatar : null);
        if (self) {
            ArrayNode services = json.putArray("bound_services");
            user.services.forEach(services::add);
            if (user.phone != null) {
                services.add("phone_no");
            }
            // Comments need a bound phone here (see the post rule), so only such a user may write.
            json.put("writable", !user.isGuest() && user.phone != null);
            json.put("profile_writable", !user.isGuest());
        }
        return json;
    }
}
