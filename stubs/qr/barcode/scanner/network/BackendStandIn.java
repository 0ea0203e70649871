// Stand-in for the app's AI/recognition backend (the server behind BuildConfig.SERVER_BASE_URL), which can't be had here.
package qr.barcode.scanner.network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on the loopback, port from the setting "scanner.server.port" (system
 * property, else env SCANNER_SERVER_PORT; the app's BuildConfig reads the same setting). It answers
 * the app's own request formats (LoggingClient: POST /name with a JSON body) from what each request
 * carries; nothing is canned. No model runs here: "identify" describes the image it is sent (size,
 * mean colour, content hash) under the category the request names, as an AutoLayoutPlan in the
 * envelope {"planId", "data"}, with the displayMode that the setting "scanner.server.displayMode"
 * gives (default 0); "plan" answers the text asked from the content it is given (for
 * image_info also the page's components, built from the recognition it carries; and follow-up
 * questions made from an answer it is sent); "like" and "opAction" echo what they were
 * sent; "explore" streams, in parts, an answer made from the question and the recognised object it
 * is sent, then the suggested-questions marker and follow-up questions as JSON (the form the explore
 * chat reads). Each answer's planId is a hash of the request body.
 */
public final class BackendStandIn {
    public static final String SETTING = "scanner.server.port";
    /** How the plans it answers are to be drawn (the server's choice): 0 by hand, above 0 by the renderer. */
    public static final String DISPLAY_MODE = "scanner.server.displayMode";

    private static HttpServer server;

    private BackendStandIn() {
    }

    /** Starts the server on the setting's port when the setting is given; answers the port, or -1. */
    public static synchronized int startFromSetting() throws IOException {
        String port = System.getProperty(SETTING);
        if (port == null || port.isEmpty()) {
            port = System.getenv("SCANNER_SERVER_PORT");
        }
        if (port == null || port.trim().isEmpty()) {
            return -1;
        }
        return start(Integer.parseInt(port.trim()));
    }

    /** Starts the server on the loopback (port 0 picks a free one) and writes the port into the setting. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", BackendStandIn::handle);
            s.start();
            server = s;
            System.setProperty(SETTING, String.valueOf(s.getAddress().getPort()));
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            JSONObject request = new JSONObject(body.isEmpty() ? "{}" : body);
            if (name.equals("explore")) {
                stream(exchange, explore(request));
                return;
            }
            String planId = hash(body.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
            JSONObject envelope = new JSONObject().put("planId", planId);
            switch (name) {
                case "identify":
                    envelope.put("data", identify(request, planId));
                    break;
                case "plan":
                    envelope.put("data", plan(request));
                    break;
                case "like":
                case "opAction":
                case "keyEvent":
                    envelope.put("data", new JSONObject().put("received", request));
                    break;
                default:
                    status = 404;
                    envelope.put("error", "no function " + name);
            }
            answer = envelope.toString();
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            answer = "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends the text in parts of a few words, each flushed before the next is written. */
    private static void stream(HttpExchange exchange, String text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            String[] words = text.split("(?<= )");
            for (int i = 0; i < words.length; i += 4) {
                StringBuilder part = new StringBuilder();
                for (int j = i; j < Math.min(words.length, i + 4); j++) {
                    part.append(words[j]);
                }
                out.write(part.toString().getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** An answer about the object to the question (the conversation so far in "turns"), then follow-up questions. */
    private static String explore(JSONObject request) throws JSONException {
        String question = request.optString("question", "").trim();
        if (question.isEmpty()) {
            throw new IllegalArgumentException("no question in the request");
        }
        String entity = request.optString("entity", "this object");
        String category = request.optString("category", "object");
        String description = request.optString("description", "");
        List<String> keys = keywords(question);
        StringBuilder answer = new StringBuilder();
        answer.append("You asked \"").append(question).append("\" about ").append(entity)
                .append(", a ").append(category).append(". ");
        String subtitle = request.optString("subtitle", "");
        if (!subtitle.isEmpty()) {
            answer.append("It was recognised as ").append(subtitle).append(". ");
        }
        // The sentence of the description that speaks of most of the question's words.
        String matching = "";
        int best = 0;
        for (String sentence : description.split("(?<=[.!?])\\s+")) {
            int hits = 0;
            for (String key : keys) {
                hits += sentence.toLowerCase(Locale.ROOT).contains(key) ? 1 : 0;
            }
            if (hits > best) {
                best = hits;
                matching = sentence;
            }
        }
        if (!matching.isEmpty()) {
            answer.append("On ").append(String.join(", ", keys)).append(": ").append(matching).append(' ');
        } else if (!description.isEmpty()) {
            answer.append("What is known of it: ").append(description).append(' ');
        }
        JSONArray turns = request.optJSONArray("turns");
        if (turns != null && turns.length() > 0) {
            answer.append("This follows ").append(turns.length()).append(" earlier messages of this chat. ");
        }
        if ("pro".equals(request.optString("mode"))) {
            answer.append("In depth: the ").append(category).append(" traits above are what the photo shows. ");
        }
        JSONArray followUps = new JSONArray();
        for (String key : keys) {
            followUps.put("What else about the " + key + " of " + entity + "?");
        }
        followUps.put("How is " + entity + " told apart from other " + category + "s?");
        return answer.toString().trim() + "\n---SUGGESTED_QUESTIONS---" + new JSONObject().put("questions", followUps);
    }

    /** The words of a text that carry its meaning (longer than three letters), in order, without repeats. */
    private static List<String> keywords(String text) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
            if (word.length() > 3 && !word.matches("what|when|where|which|does|this|that|with|about|there|have|from|your|tell|asked|known")) {
                words.add(word);
            }
        }
        return new ArrayList<>(words).subList(0, Math.min(3, words.size()));
    }

    /** The recognition of one image: its measured traits under the requested category. */
    private static JSONObject identify(JSONObject request, String planId) throws IOException, JSONException {
        JSONObject content = request.optJSONObject("content");
        if (content == null) {
            content = new JSONObject();
        }
        String category = content.optString("category", "");
        if (category.isEmpty()) {
            category = request.optString("templateId", "object");
        }
        byte[] image;
        String base64 = request.optString("image_base64_content", "");
        if (!base64.isEmpty()) {
            image = Base64.getMimeDecoder().decode(base64);
        } else if (!request.optString("image_url", "").isEmpty()) {
            try (InputStream in = new URL(request.getString("image_url")).openStream()) {
                image = in.readAllBytes();
            }
        } else {
            throw new IllegalArgumentException("no image in the request");
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            throw new IllegalArgumentException("the image can't be read");
        }
        int[] mean = meanColour(picture);
        String colour = colourName(mean);
        String entity = Character.toUpperCase(colour.charAt(0)) + colour.substring(1) + " " + category;
        String hex = String.format(Locale.ROOT, "#%02X%02X%02X", mean[0], mean[1], mean[2]);

        JSONObject object = new JSONObject()
                .put("category", category)
                .put("entity", entity)
                .put("subtitle", picture.getWidth() + " x " + picture.getHeight() + " px, mostly " + colour)
                .put("description", "A " + colour + " " + category + " photo of " + picture.getWidth() + " by "
                        + picture.getHeight() + " pixels; its mean colour is " + hex + ".")
                .put("tags", new JSONArray()
                        .put(new JSONObject().put("name", category).put("title", "Category").put("content", category))
                        .put(new JSONObject().put("name", colour).put("title", "Colour").put("content", colour)))
                .put("qaItems", new JSONArray().put("What is a " + colour + " " + category + "?")
                        .put("Where is a " + colour + " " + category + " found?"))
                .put("timestamp", System.currentTimeMillis())
                .put("planId", planId);
        JSONArray rows = new JSONArray()
                .put(new JSONArray().put("Category").put(category))
                .put(new JSONArray().put("Size").put(picture.getWidth() + " x " + picture.getHeight()))
                .put(new JSONArray().put("Mean colour").put(hex))
                .put(new JSONArray().put("Bytes").put(String.valueOf(image.length)));
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.equals("category")) {
                rows.put(new JSONArray().put(key).put(content.optString(key)));
            }
        }
        JSONArray components = new JSONArray()
                .put(new JSONObject().put("type", "text").put("title", entity).put("content", object.getString("description")))
                .put(new JSONObject().put("type", "table").put("title", "Image").put("headers", new JSONArray().put("Trait").put("Value")).put("rows", rows));
        for (JSONObject component : categoryComponents(category, colour, mean, picture)) {
            components.put(component);
        }
        return new JSONObject()
                .put("recognizeObject", object)
                .put("components", components)
                .put("version", 1)
                .put("planId", planId)
                .put("originCategory", category)
                .put("displayMode", Integer.getInteger(DISPLAY_MODE, 0));
    }

    /**
     * The components a category's page holds, in the kinds the app's views draw (text, table, list,
     * qa, md), filled from the image's measures: plants get questions and a care list; stones their
     * physical properties and composition; animals similar breeds; other categories questions and a
     * markdown note.
     */
    private static JSONObject[] categoryComponents(String category, String colour, int[] mean, BufferedImage picture)
            throws JSONException {
        int brightness = (mean[0] + mean[1] + mean[2]) / 3;
        int percent = brightness * 100 / 255;
        String thing = colour + " " + category;
        JSONObject qa = new JSONObject().put("type", "qa").put("title", "Questions").put("items", new JSONArray()
                .put(new JSONObject().put("question", "What is a " + thing + "?")
                        .put("answer", "A " + category + " whose photo is mostly " + colour + " (mean brightness " + percent + "%)."))
                .put(new JSONObject().put("question", "How large is the photo?")
                        .put("answer", picture.getWidth() + " by " + picture.getHeight() + " pixels.")));
        switch (category) {
            case "plant":
                return new JSONObject[]{qa,
                        new JSONObject().put("type", "list").put("title", "Care").put("ordered", true).put("items", new JSONArray()
                                .put("Light: " + (percent > 50 ? "bright, as in the photo" : "shade, as in the photo") + " (" + percent + "%)")
                                .put("Leaf colour: " + colour))};
            case "stone":
                int hardness = 1 + brightness * 9 / 255;
                return new JSONObject[]{
                        new JSONObject().put("type", "table").put("title", "Physical properties").put("headers", new JSONArray().put("Property").put("Value"))
                                .put("rows", new JSONArray()
                                        .put(new JSONArray().put("Mohs hardness").put(String.valueOf(hardness)))
                                        .put(new JSONArray().put("Lustre").put(percent > 60 ? "vitreous" : percent > 30 ? "dull" : "earthy"))
                                        .put(new JSONArray().put("Streak").put(colour))),
                        new JSONObject().put("type", "list").put("title", "Composition")
                                .put("items", new JSONArray().put("red " + mean[0] * 100 / 255 + "%").put("green " + mean[1] * 100 / 255 + "%").put("blue " + mean[2] * 100 / 255 + "%")),
                        qa};
            case "animal":
                return new JSONObject[]{qa,
                        new JSONObject().put("type", "list").put("title", "Similar breeds").put("items", new JSONArray()
                                .put(thing + " (" + (100 - percent / 2) + "%)")
                                .put("light " + category + " (" + percent / 2 + "%)"))};
            default:
                return new JSONObject[]{qa,
                        new JSONObject().put("type", "md").put("title", "Notes")
                                .put("content", "## " + thing + "\n\n- width: " + picture.getWidth() + "\n- height: " + picture.getHeight() + "\n- brightness: " + percent + "%")};
        }
    }

    /** Text asked about a recognised object (image_info, md_info) or a query (learn_more), or questions. */
    private static JSONObject plan(JSONObject request) throws JSONException {
        JSONObject content = request.optJSONObject("content");
        if (content == null) {
            content = new JSONObject();
        }
        String endpoint = request.optString("endpoint", "");
        String subject = content.has("data") ? content.optString("data") : content.optString("category", "object");
        String info = content.optString("image_info", "");
        JSONArray questions = new JSONArray();
        if (content.has("answer")) {
            // Follow-up questions on what an answer spoke of.
            for (String key : keywords(content.optString("answer"))) {
                questions.put("Tell me more about " + key + ".");
            }
        } else {
            questions.put("What is " + subject + "?").put("Where is " + subject + " found?");
        }
        JSONObject answer = new JSONObject()
                .put("endpoint", endpoint)
                .put("text", "# " + subject + "\n\n" + (info.isEmpty() ? "Asked: " + subject : info))
                .put("language", content.optString("language", ""))
                .put("questions", questions);
        if (endpoint.endsWith("image_info")) {
            answer.put("components", infoComponents(info));
        }
        return answer;
    }

    /**
     * The page of a recognition told in image_info (its category, entity, description and tags): a
     * text, the tags as a list and questions about the entity. A request without it is refused.
     */
    private static JSONArray infoComponents(String info) throws JSONException {
        if (info.isEmpty()) {
            throw new IllegalArgumentException("no image_info in the request");
        }
        JSONObject recognised = new JSONObject(info);
        String entity = recognised.optString("entity", "object");
        JSONArray tags = recognised.optJSONArray("tags");
        return new JSONArray()
                .put(new JSONObject().put("type", "text").put("title", entity).put("content", recognised.optString("description", entity)))
                .put(new JSONObject().put("type", "list").put("title", "Tags").put("items", tags == null ? new JSONArray() : tags))
                .put(new JSONObject().put("type", "qa").put("title", "Questions").put("items", new JSONArray()
                        .put(new JSONObject().put("question", "What is " + entity + "?")
                                .put("answer", entity + " is a " + recognised.optString("category", "object") + "."))));
    }

    private static int[] meanColour(BufferedImage picture) {
        long r = 0, g = 0, b = 0;
        int step = Math.max(1, Math.min(picture.getWidth(), picture.getHeight()) / 64);
        long n = 0;
        for (int y = 0; y < picture.getHeight(); y += step) {
            for (int x = 0; x < picture.getWidth(); x += step) {
                int rgb = picture.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    private static String colourName(int[] c) {
        int max = Math.max(c[0], Math.max(c[1], c[2]));
        int min = Math.min(c[0], Math.min(c[1], c[2]));
        if (max - min < 32) {
            return max < 64 ? "black" : max > 192 ? "white" : "grey";
        }
        if (max == c[0]) {
            return c[1] > c[2] + 64 && c[1] > max / 2 ? "yellow" : "red";
        }
        return max == c[1] ? "green" : "blue";
    }

    private static String hash(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                sb.append(String.format(Locale.ROOT, "%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
