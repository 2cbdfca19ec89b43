package com.zhihu.daily.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ApiServerTest {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private final HttpClient client = HttpClient.newHttpClient();
    private final ObjectMapper mapper = new ObjectMapper();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpResponse<String> send(String method, String path, String token, String type, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + server.port() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (type != null) {
            request.header("Content-Type", type);
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private JsonNode get(String path, String token) throws Exception {
        HttpResponse<String> response = send("GET", path, token, null, null);
        assertEquals(200, response.statusCode());
        return mapper.readTree(response.body());
    }

    @Test
    public void latestStoriesAreTodaysWithTopStories() throws Exception {
        JsonNode feed = get("/api/4/stories/latest", null);
        assertEquals(LocalDate.now().format(DATE), feed.path("date").asText());
        assertTrue(feed.path("stories").size() > 0);
        assertTrue(feed.path("top_stories").size() > 0);
    }

    @Test
    public void storiesBeforeADateAreThoseOfTheDayBefore() throws Exception {
        JsonNode latest = get("/api/4/stories/latest", null);
        JsonNode before = get("/api/4/stories/before/" + latest.path("date").asText(), null);
        assertEquals(LocalDate.now().minusDays(1).format(DATE), before.path("date").asText());
        assertTrue(before.path("stories").size() > 0);
        assertNotEquals(latest.path("stories").get(0).path("id"), before.path("stories").get(0).path("id"));
    }

    @Test
    public void voteChangesStoryExtra() throws Exception {
        HttpResponse<String> login = send("POST", "/api/7/anonymous-login", null, "application/json", "{\"data\":\"device-1\"}");
        String token = mapper.readTree(login.body()).path("access_token").asText();
        long storyId = get("/api/4/stories/latest", null).path("stories").get(0).path("id").asLong();
        JsonNode extra = get("/api/4/story-extra/" + storyId, token);
        assertEquals(0, extra.path("vote_status").asInt());

        HttpResponse<String> vote = send("POST", "/api/4/vote/story/" + storyId, token,
                "application/x-www-form-urlencoded", "data=1");
        assertEquals(200, vote.statusCode());

        JsonNode voted = get("/api/4/story-extra/" + storyId, token);
        assertEquals(1, voted.path("vote_status").asInt());
        assertEquals(extra.path("popularity").asInt() + 1, voted.path("popularity").asInt());
    }

    @Test
    public void writesWithoutAnIssuedTokenAreRefused() throws Exception {
        HttpResponse<String> response = send("POST", "/api/4/vote/story/9101", "not-issued",
                "application/x-www-form-urlencoded", "data=1");
        assertEquals(401, response.statusCode());
        JsonNode error = mapper.readTree(response.body());
        assertNotEquals(0, error.path("status").asInt());
        assertTrue(error.path("error_msg").asText().length() > 0);
    }
}
