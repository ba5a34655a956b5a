/*
 * Stand-in for the app's own backend (the server behind R.string.base_endpoint), which can't be
 * had. It answers every call of app.network.ApiService on this machine, computing each answer
 * from the request: tokens, IP country, purchase reports, object scan, erase, full-size save,
 * enhance, the style list with its thumbnails, restyle, anime images, and a video made from them.
 * Tests read what it received (requests()) and can make a path fail (failPath).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** How long an access token lasts. */
    public static final long TOKEN_LIFETIME_MS = 30 * 60 * 1000L;
    /** Most regions a scan reports. */
    static final int MAX_OBJECTS = 20;
    /** Enhancement models applied to each face. */
    static final int FACE_MODELS = 3;

    /** One request as received: method, path, its text fields (query and form) and file parts. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final Map<String, byte[]> files;
        public final String json;
        public final String authorization;
        public volatile int status;

        Request(String method, String path, FormData form, String authorization) {
            this.method = method;
            this.path = path;
            this.fields = Collections.unmodifiableMap(form.fields);
            this.files = Collections.unmodifiableMap(form.files);
            this.json = form.json;
            this.authorization = authorization;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + " -> " + status;
        }
    }

    /** A style of the list: name, id, category, the colour of its filter, and whether it is premium. */
    static final class Style {
        final String name, id, category;
        final int colour;
        final boolean premium;

        Style(String name, String id, String category, int colour, boolean premium) {
            this.name = name; this.id = id; this.category = category; this.colour = colour; this.premium = premium;
        }
    }

    static final List<Style> STYLES = List.of(
            new Style("Sepia", "sepia", "Classic", 0x704214, false),
            new Style("Noir", "noir", "Classic", 0x202020, false),
            new Style("Sunset", "sunset", "Warm", 0xFF7E33, false),
            new Style("Rose", "rose", "Warm", 0xE75480, true),
            new Style("Ocean", "ocean", "Cool", 0x1E6FD9, false),
            new Style("Mint", "mint", "Cool", 0x3EB489, true),
            new Style("Violet", "violet", "Cool", 0x7F3FBF, true));

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An editing session: the preview it works on and, once sent, the full-size original. */
    private static final class Session {
        BufferedImage preview;
        BufferedImage large;
    }

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] tokenKey = new byte[32];
    private final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, BufferedImage> images = new ConcurrentHashMap<>();
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private final List<Map<String, String>> transactions = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean requireToken;
    private volatile String country;
    private HttpServer server;
    private ExecutorService executor;

    /** A server for the given port; 0 takes a free one. */
    public BackendServer(int port) {
        this.requestedPort = port;
        random.nextBytes(tokenKey);
        String own = Locale.getDefault().getCountry();
        this.country = own == null || own.isEmpty() ? "US" : own;
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app as base_endpoint, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The requests to one path ("api/v1/enhance" or "/api/v1/enhance"). */
    public List<Request> requests(String path) {
        String p = normalize(path);
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(p)) out.add(r);
        return out;
    }

    /** The latest request to the path, or null. */
    public Request lastRequest(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** From now on, requests to the path are answered with this HTTP status and an error body. */
    public void failPath(String path, int status) {
        failures.put(normalize(path), status);
    }

    public void clearFailures() {
        failures.clear();
    }

    /** When on, backend calls other than registration, token and IP look-up need a valid bearer token (else 401). */
    public void setRequireToken(boolean on) {
        requireToken = on;
    }

    /** The country the IP look-up answers for this machine's callers. */
    public void setCountry(String countryCode) {
        country = countryCode;
    }

    /** The purchase reports accepted so far. */
    public List<Map<String, String>> transactions() {
        synchronized (transactions) {
            return new ArrayList<>(transactions);
        }
    }

    /** Runs the stand-in alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = null;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String path = exchange.getRequestURI().getPath();
            FormData form = FormData.parse(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
            request = new Request(exchange.getRequestMethod(), path, form,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            log.add(request);
            Integer failure = failures.get(path);
            if (failure != null) throw new HttpError(failure, "failure set for " + path);
            if (requireToken && path.startsWith("/api/") && !path.equals("/api/v1/devices/register")
                    && !path.equals("/api/v1/auth/token") && !path.equals("/api/v1/ip-info")
                    && !validToken(request.authorization)) {
                throw new HttpError(401, "missing or expired token");
            }
            if (path.startsWith("/thumbnails/") && path.endsWith(".png")) {
                Style style = style(path.substring("/thumbnails/".length(), path.length() - 4));
                send(exchange, request, 200, "image/png", Images.png(Images.solid(style.colour, 96, 96)));
                return;
            }
            if (path.startsWith("/videos/")) {
                byte[] video = videos.get(path.substring("/videos/".length()));
                if (video == null) throw new HttpError(404, "no such video");
                send(exchange, request, 200, "video/mp4", video);
                return;
            }
            Object answer = route(exchange.getRequestMethod(), path, form);
            send(exchange, request, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            sendError(exchange, request, e.status, e.getMessage());
        } catch (Exception e) {
            // Unreadable images, bad numbers or JSON: the request was at fault.
            sendError(exchange, request, 400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private Object route(String method, String path, FormData form) throws Exception {
        switch (method + " " + path) {
            case "POST /api/v1/devices/register": return registerDevice(form);
            case "POST /api/v1/auth/token": return token(form);
            case "GET /api/v1/ip-info": return map("country", country);
            case "POST /api/v1/transactions": return submitTransaction(form);
            case "POST /api/v1/objects/scan": return scan(form);
            case "POST /api/v5/objects/erase": return erase(form);
            case "POST /api/v1/objects/save-large-image": return saveLargeImage(form);
            case "POST /api/v1/enhance": return enhance(form, 2);
            case "POST /api/v1/pro/enhance": return enhance(form, 4);
            case "GET /api/v1/styles": return styles();
            case "POST /api/v1/restyle/transform": return restyle(form);
            case "POST /api/v1/anime/transform": return anime(form);
            case "POST /api/v1/anime/video": return video(form);
            default: throw new HttpError(404, "no route " + method + " " + path);
        }
    }

    private void send(HttpExchange exchange, Request request, int status, String type, byte[] bytes) throws IOException {
        if (request != null) request.status = status;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendError(HttpExchange exchange, Request request, int status, String message) throws IOException {
        send(exchange, request, status, "application/json; charset=utf-8",
                gson.toJson(map("error", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private String newId(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** A signed token (JWT, HS256) for the subject, valid TOKEN_LIFETIME_MS from now. */
    private Map<String, Object> issueToken(String subject) throws Exception {
        long now = System.currentTimeMillis(), expiredAt = now + TOKEN_LIFETIME_MS;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(gson.toJson(map("sub", subject, "iat", now / 1000, "exp", expiredAt / 1000))
                .getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + "." + b64.encodeToString(sign(header + "." + payload));
        return map("token", token, "expiredAt", expiredAt);
    }

    private byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private boolean validToken(String authorization) {
        try {
            if (authorization == null || !authorization.startsWith("Bearer ")) return false;
            String[] parts = authorization.substring(7).trim().split("\\.");
            if (parts.length != 3) return false;
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return false;
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.get("exp").getAsLong() * 1000 > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    private Object registerDevice(FormData form) throws Exception {
        String androidId = form.field("android_id");
        if (androidId == null || androidId.isEmpty()) throw new HttpError(400, "android_id is missing");
        devices.put(androidId, new LinkedHashMap<>(form.fields));
        return issueToken(androidId);
    }

    private Object token(FormData form) throws Exception {
        JsonObject body = form.json == null ? null : JsonParser.parseString(form.json).getAsJsonObject();
        JsonElement deviceId = body == null ? null : body.get("deviceId");
        if (deviceId == null || deviceId.isJsonNull() || deviceId.getAsString().isEmpty()) {
            throw new HttpError(400, "deviceId is missing");
        }
        return issueToken(deviceId.getAsString());
    }

    /** Accepts a purchase report whose checksum is the MD5 of its first eight fields joined with "|". */
    private Object submitTransaction(FormData form) throws Exception {
        StringBuilder joined = new StringBuilder();
        String[] names = {"device_id", "platform", "transaction_id", "country", "timestamp", "phone_name", "os_version", "app_version"};
        for (int i = 0; i < names.length; i++) {
            if (i > 0) joined.append('|');
            joined.append(form.fields.getOrDefault(names[i], "null"));
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
        String expected = String.format("%032x", new BigInteger(1, digest));
        if (!expected.equals(form.field("checksum"))) throw new HttpError(400, "checksum mismatch");
        transactions.add(new LinkedHashMap<>(form.fields));
        return map("accepted", true, "transaction_id", form.field("transaction_id"));
    }

    // ---- remove objects -----------------------------------------------------------------------

    /** The session named by session_id, or a new one for an uploaded image. */
    private String session(FormData form, String imageField) throws Exception {
        String id = form.field("session_id");
        byte[] upload = form.files.get(imageField);
        if (upload != null) {
            if (id == null || id.isEmpty()) id = newId("s");
            Session s = sessions.computeIfAbsent(id, k -> new Session());
            s.preview = Images.decode(upload);
            return id;
        }
        if (id == null || !sessions.containsKey(id) || sessions.get(id).preview == null) {
            throw new HttpError(400, "unknown session and no image");
        }
        return id;
    }

    private Object scan(FormData form) throws Exception {
        String sessionId = session(form, "original_preview_image");
        BufferedImage image = sessions.get(sessionId).preview;
        List<Object> objects = new ArrayList<>();
        int index = 0;
        for (Images.Region r : Images.findRegions(image, MAX_OBJECTS)) {
            String type = r.type();
            objects.add(map(
                    "accuracy", String.format(Locale.US, "%.2f", r.contrast()),
                    "mask_id", String.valueOf(index++),
                    "mask", Images.base64Png(Images.regionMask(r, image.getWidth())),
                    "object_type", type,
                    "object_description", type.equals("person") ? "person" : Images.colourName(r.meanRgb()) + " object",
                    "box", List.of((float) r.x0, (float) r.y0, (float) r.x1, (float) r.y1)));
        }
        return map("event_id", newId("e"), "session_id", sessionId, "detected_objects", objects);
    }

    /** Erases, from the session's preview, the union of mask_base, mask_brush and mask_objects. */
    private Object erase(FormData form) throws Exception {
        String sessionId = session(form, "original_preview_image");
        BufferedImage image = sessions.get(sessionId).preview;
        int w = image.getWidth(), h = image.getHeight();
        boolean[] mask = new boolean[w * h];
        for (String name : new String[] {"mask_base", "mask_brush"}) {
            byte[] file = form.files.get(name);
            if (file != null) Images.addMask(mask, w, h, Images.decode(file), 0, 0, w, h);
        }
        String objects = form.field("mask_objects");
        if (objects != null && !objects.isEmpty()) {
            JsonArray list = JsonParser.parseString(objects).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                JsonArray box = o.getAsJsonArray("box");
                Images.addMask(mask, w, h, Images.decodeBase64(o.get("mask").getAsString()),
                        box.get(0).getAsInt(), box.get(1).getAsInt(), box.get(2).getAsInt(), box.get(3).getAsInt());
            }
        }
        BufferedImage edited = Images.erase(image, mask);
        String imageId = newId("img");
        images.put(imageId, edited);
        return map("session_id", sessionId, "event_id", newId("e"), "edited_image", map(
                "image_id", imageId,
                "image", Images.base64Jpeg(edited),
                "mask", Images.base64Png(Images.maskImage(mask, w, h))));
    }

    /** Erases at full size what the preview mask covers, scaled up to the original. */
    private Object saveLargeImage(FormData form) throws Exception {
        String sessionId = form.field("session_id");
        Session s = sessionId == null ? null : sessions.get(sessionId);
        byte[] upload = form.files.get("original_large_image");
        BufferedImage large = upload != null ? Images.decode(upload) : s != null ? (s.large != null ? s.large : s.preview) : null;
        if (large == null) throw new HttpError(400, "no original image for the session");
        if (s != null && upload != null) s.large = large;
        int w = large.getWidth(), h = large.getHeight();
        boolean[] mask = new boolean[w * h];
        byte[] previewMask = form.files.get("preview_mask_to_save");
        if (previewMask != null) Images.addMask(mask, w, h, Images.decode(previewMask), 0, 0, w, h);
        BufferedImage result = Images.erase(large, mask);
        String imageId = newId("img");
        String b64 = Images.base64Jpeg(result);
        return map("session_id", sessionId, "image_id", imageId, "event_id", newId("e"),
                "large_edited_image_base64", b64, "large_image_to_save", b64);
    }

    // ---- enhance ------------------------------------------------------------------------------

    /** Scales input_image by scale (or the endpoint's factor) and hands back each region as a face. */
    private Object enhance(FormData form, int defaultFactor) throws Exception {
        byte[] upload = form.files.get("input_image");
        if (upload == null) throw new HttpError(400, "input_image is missing");
        BufferedImage image = Images.decode(upload);
        int factor = form.field("scale") != null ? Integer.parseInt(form.field("scale").trim()) : defaultFactor;
        if (factor < 1 || factor > 8) throw new HttpError(400, "scale must be 1 to 8");
        BufferedImage out = Images.scale(image, image.getWidth() * factor, image.getHeight() * factor);
        List<Object> faces = new ArrayList<>();
        List<Images.Region> regions = Images.findRegions(image, MAX_OBJECTS);
        for (int i = 0; i < regions.size(); i++) {
            Images.Region r = regions.get(i);
            int x0 = r.x0 * factor, y0 = r.y0 * factor, x1 = r.x1 * factor, y1 = r.y1 * factor;
            BufferedImage face = Images.crop(out, x0, y0, x1, y1);
            List<String> models = List.of(Images.base64Png(face), Images.base64Png(Images.smooth(face)),
                    Images.base64Png(Images.stretchContrast(face)));
            faces.add(map("face_id", i, "box", List.of(x0, y0, x1, y1), "png", models));
        }
        return map("output_images", List.of(Images.base64Jpeg(out)), "faces", faces,
                "num_face_models", FACE_MODELS, "num_total_faces", regions.size());
    }

    // ---- styles, restyle, anime ---------------------------------------------------------------

    private Style style(String id) throws HttpError {
        for (Style s : STYLES) if (s.id.equals(id)) return s;
        throw new HttpError(400, "unknown style " + id);
    }

    private Object styles() {
        List<Object> list = new ArrayList<>();
        for (Style s : STYLES) {
            list.add(map("name", s.name, "style_id", s.id, "thumbnail_url", baseUrl() + "thumbnails/" + s.id + ".png",
                    "category", s.category, "premium", s.premium));
        }
        return map("styles", list);
    }

    /** The image named by image_id, or input_image stored under a new id; returns the id. */
    private String inputImage(FormData form) throws Exception {
        String id = form.field("image_id");
        if (id != null && !id.isEmpty()) {
            if (!images.containsKey(id)) throw new HttpError(404, "unknown image_id " + id);
            return id;
        }
        byte[] upload = form.files.get("input_image");
        if (upload == null) throw new HttpError(400, "image_id or input_image is needed");
        id = newId("img");
        images.put(id, Images.decode(upload));
        return id;
    }

    private Object restyle(FormData form) throws Exception {
        Style style = style(form.field("style"));
        String imageId = inputImage(form);
        BufferedImage out = Images.colourFilter(images.get(imageId), style.colour, 0.85);
        return map("output_image", Images.base64Jpeg(out), "image_id", imageId);
    }

    /** n_results images in the style's filter, each a little weaker than the one before. */
    private Object anime(FormData form) throws Exception {
        Style style = style(form.field("style"));
        String imageId = inputImage(form);
        String n = form.field("n_results");
        int count = n == null || n.isEmpty() ? 1 : Integer.parseInt(n.trim());
        if (count < 1 || count > 8) throw new HttpError(400, "n_results must be 1 to 8");
        List<Object> outputs = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            BufferedImage out = Images.colourFilter(images.get(imageId), style.colour, 1.0 - 0.1 * k);
            String outId = newId("img");
            images.put(outId, out);
            outputs.add(map("image", Images.base64Jpeg(out), "image_id", outId));
        }
        return map("image_id", imageId, "output_images", outputs);
    }

    /** A short MP4 video (what the app's player plays) that fades from image_id into output_image_id. */
    private Object video(FormData form) throws Exception {
        BufferedImage source = images.get(String.valueOf(form.field("image_id")));
        BufferedImage result = images.get(String.valueOf(form.field("output_image_id")));
        if (source == null || result == null) throw new HttpError(404, "unknown image_id or output_image_id");
        double shrink = Math.min(1.0, 320.0 / Math.max(result.getWidth(), result.getHeight()));
        int w = Math.max(16, (int) (result.getWidth() * shrink) / 16 * 16), h = Math.max(16, (int) (result.getHeight() * shrink) / 16 * 16);
        BufferedImage from = Images.scale(source, w, h), to = Images.scale(result, w, h);
        List<BufferedImage> frames = new ArrayList<>();
        for (int k = 0; k < 10; k++) frames.add(Images.blend(from, to, k / 9.0));
        String videoId = newId("v") + ".mp4";
        videos.put(videoId, Mp4.h264(frames, 12));
        return map("image_id", form.field("image_id"), "output_video_url", baseUrl() + "videos/" + videoId);
    }
}
