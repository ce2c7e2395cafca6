package com.melrerex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's remote API (the endpoints of com.melrerex.utils.GetDataService), which
 * can't be had here. It listens on 127.0.0.1 and keeps users, OTPs, login hashes, registrations
 * and uploads in memory; the news, tender, SPA, unit category and course lists come from
 * api-data.json beside it. Every answer is HTTP 200 with the outcome in its JSON status_code, as
 * the app reads it. approve, setCompletionDate and setFee are for a test or a run alone.
 */
public class ApiServer extends Dispatcher {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");

    static class User {
        String email, phone, username, password, completionDate;
        JsonObject registration;
        LocalDate registrationDate;
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject lists;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> logins = new HashMap<>();
    private final Map<String, Integer> otps = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int fee = 500;
    private static final int COURSE_DAYS = 30;

    public ApiServer() throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8)) {
            lists = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL that the app's calls resolve against. */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return base();
    }

    private String base() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public synchronized void approve(String username) {
        user(username).registration.addProperty("approved", "1");
    }

    /** Overrides the completion date (dd-MM-yyyy) that is otherwise the registration date plus the course length. */
    public synchronized void setCompletionDate(String username, String date) {
        user(username).completionDate = date;
    }

    public synchronized void setFee(int fee) {
        this.fee = fee;
    }

    /** The OTP last made for the phone, as the user would read it from the message sent to it. */
    public synchronized Integer otp(String phone) {
        return otps.get(phone);
    }

    public synchronized JsonObject registration(String username) {
        return user(username).registration;
    }

    private User user(String name) {
        for (User u : users) {
            if (u.username.equalsIgnoreCase(name) || u.email.equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String endpoint = url.encodedPath().replaceFirst("^/api/", "");
        String type = String.valueOf(request.getHeader("Content-Type"));
        HttpUrl fields = type.startsWith("application/x-www-form-urlencoded")
                ? HttpUrl.get("http://form/?" + request.getBody().readUtf8()) : url;
        try {
            switch (endpoint) {
                case "register-course-user": return register(fields);
                case "login-course-user": return login(fields);
                case "generate-otp": return generateOtp(fields);
                case "password-reset": return resetPassword(fields);
                case "course-enrollment": return enroll(request.getBody(), MediaType.get(type).parameter("boundary"));
                case "user-profile": return profile(fields);
                case "get-news": return answer(200, "OK", lists.get("news"));
                case "get-tenders": return answer(200, "OK", lists.get("tenders"));
                case "get-spa-list": return answer(200, "OK", lists.get("spas"));
                case "unit-categories": return answer(200, "OK", lists.get("unit_categories"));
                case "get-courses": return courses(fields);
                default:
                    if (uploads.containsKey(endpoint)) {
                        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(uploads.get(endpoint)));
                    }
                    return new MockResponse().setResponseCode(404);
            }
        } catch (MissingField e) {
            return answer(400, "Missing field: " + e.getMessage(), null);
        } catch (IOException | RuntimeException e) {
            return answer(400, "Bad request: " + e, null);
        }
    }

    private MockResponse register(HttpUrl f) throws MissingField {
        String email = required(f, "email"), phone = required(f, "phone"), username = required(f, "username");
        String password = required(f, "password");
        for (User u : users) {
            if (u.username.equalsIgnoreCase(username) || u.email.equalsIgnoreCase(email) || u.phone.equals(phone)) {
                return answer(409, "User already exists.", null);
            }
        }
        User u = new User();
        u.email = email;
        u.phone = phone;
        u.username = username;
        u.password = password;
        users.add(u);
        return answer(200, "User registered.", null);
    }

    private MockResponse login(HttpUrl f) throws MissingField {
        User u = user(required(f, "username"));
        if (u == null || !u.password.equals(required(f, "password"))) {
            return answer(401, "Invalid user credentials.", null);
        }
        String hash = new BigInteger(128, random).toString(16);
        logins.put(hash, u);
        JsonObject data = new JsonObject();
        data.addProperty("login_hash", hash);
        data.addProperty("registration_complete", u.registration != null);
        return answer(200, "Logged in.", data);
    }

    private MockResponse generateOtp(HttpUrl f) throws MissingField {
        String phone = required(f, "phone");
        int otp = 100000 + random.nextInt(900000);
        otps.put(phone, otp);
        JsonObject data = new JsonObject();
        data.addProperty("otp", otp);
        data.addProperty("sent", true);
        return answer("200", "Otp sent.", data);
    }

    private MockResponse resetPassword(HttpUrl f) throws MissingField {
        String phone = required(f, "phone"), password = required(f, "password");
        for (User u : users) {
            if (u.phone.equals(phone)) {
                u.password = password;
                return answer(201, "Password updated.", null);
            }
        }
        return answer(404, "No user has this phone.", null);
    }

    private MockResponse enroll(Buffer body, String boundary) throws IOException, MissingField {
        JsonObject registration = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = NAME.matcher(disposition);
                if (!name.find()) {
                    continue;
                }
                if (disposition.contains("filename=")) {
                    files.put(name.group(1), part.body().readByteArray());
                } else {
                    registration.addProperty(name.group(1), part.body().readUtf8());
                }
            }
        }
        User u = logins.get(registration.has("login_hash") ? registration.remove("login_hash").getAsString() : "");
        if (u == null) {
            return answer(401, "Unknown login hash.", null);
        }
        if (!files.containsKey("image")) {
            throw new MissingField("image");
        }
        registration.remove("secret_hash");
        int id = users.indexOf(u) + 1;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            String path = "uploads/" + id + "-" + file.getKey() + ".jpg";
            uploads.put(path, file.getValue());
            registration.addProperty(file.getKey(), base() + path);
        }
        u.registrationDate = LocalDate.now();
        registration.addProperty("registration_id", String.valueOf(id));
        registration.addProperty("course_user_id", String.valueOf(id));
        registration.addProperty("registration_date", u.registrationDate.format(DATE));
        registration.addProperty("approved", "0");
        u.registration = registration;

        JsonObject payment = new JsonObject();
        if (fee > 0) {
            payment.addProperty("order_id", "order_" + new BigInteger(48, random).toString(36));
            payment.addProperty("receipt_id", "receipt_" + id);
            payment.addProperty("amount", fee * 100);
        }
        JsonObject data = new JsonObject();
        data.add("registration", registration);
        data.add("payment", payment);
        return answer(200, "Registration saved.", data);
    }

    private MockResponse profile(HttpUrl f) throws MissingField {
        User u = logins.get(required(f, "login_hash"));
        if (u == null) {
            return answer(401, "Unknown login hash.", null);
        }
        if (u.registration == null) {
            return answer(404, "No registration yet.", null);
        }
        JsonObject data = new JsonObject();
        data.add("registration", u.registration);
        data.add("image", u.registration.get("image"));
        data.addProperty("registration_date", u.registrationDate.format(DATE));
        data.addProperty("completion_date", u.completionDate != null ? u.completionDate : u.registrationDate.plusDays(COURSE_DAYS).format(DATE));
        data.addProperty("enrollment", String.format("EEDP%05d", users.indexOf(u) + 1));
        return answer(200, "OK", data);
    }

    private MockResponse courses(HttpUrl f) throws MissingField {
        if (!logins.containsKey(required(f, "login_hash"))) {
            return answer(401, "Unknown login hash.", null);
        }
        String courseType = f.queryParameter("course_type");
        JsonArray data = new JsonArray();
        for (JsonElement course : lists.getAsJsonArray("courses")) {
            if (courseType == null || courseType.equals(course.getAsJsonObject().get("course_type").getAsString())) {
                data.add(course);
            }
        }
        return answer(200, "OK", data);
    }

    private static String required(HttpUrl fields, String name) throws MissingField {
        String value = fields.queryParameter(name);
        if (value == null || value.trim().isEmpty()) {
            throw new MissingField(name);
        }
        return value;
    }

    private static MockResponse answer(Object statusCode, String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.add("status_code", new Gson().toJsonTree(statusCode));
        json.addProperty("status_message", message);
        if (data != null) {
            json.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString());
    }

    static class MissingField extends Exception {
        MissingField(String name) {
            super(name);
        }
    }
}
