// Stand-in for the motivation API that the app reads at RestConstant.BASE_URL, which can't be had
// here. Under /motivationapp/api/ it serves getMotivationStatus, getMotivationStory and
// getMotivationImage, each built at the request from a data folder: quotes.txt (one
// "id|text|author" a line), stories.txt (one title a line) and the files in images/, which it
// serves as images/NAME. Run: java stubs/ApiServer.java PORT DATA_FOLDER
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

    private static final String API = "/motivationapp/api/";

    private static Path data;

    public static void main(String[] args) throws IOException {
        data = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext(API, ApiServer::handle);
        server.start();
        System.out.println("Serving " + data + " at http://127.0.0.1:" + args[0] + API);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(API.length());
        List<String> items = new ArrayList<>();
        String key;
        String what;
        if (name.equals("getMotivationStatus")) {
            key = "motivation_status";
            what = "quotes";
            for (String line : lines("quotes.txt")) {
                String[] fields = line.split("\\|", 3);
                items.add("{\"sts_id\":" + json(fields[0]) + ",\"status\":" + json(fields[1])
                        + ",\"author\":" + json(fields[2]) + "}");
            }
        } else if (name.equals("getMotivationStory")) {
            key = "motivation_story";
            what = "stories";
            for (String line : lines("stories.txt")) {
                items.add("{\"story_title\":" + json(line) + "}");
            }
        } else if (name.equals("getMotivationImage")) {
            key = "motivation_image";
            what = "images";
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + API + "images/";
            for (Path image : images()) {
                items.add("{\"img_url\":" + json(base + image.getFileName()) + "}");
            }
        } else {
            Path image = data.resolve("images").resolve(Paths.get(name).getFileName());
            if (name.startsWith("images/") && Files.isRegularFile(image)) {
                send(exchange, Files.readAllBytes(image), URLConnection.guessContentTypeFromName(name));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
            return;
        }
        String body = items.isEmpty()
                ? "{\"status\":\"False\",\"message\":\"No " + what + " found\"}"
                : "{\"status\":\"True\",\"message\":\"" + items.size() + " " + what + "\",\"response\":{\""
                        + key + "\":[" + String.join(",", items) + "]}}";
        send(exchange, body.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static List<String> lines(String file) throws IOException {
        Path path = data.resolve(file);
        if (!Files.exists(path)) {
            return Collections.emptyList();
        }
        return Files.readAllLines(path).stream().filter(line -> !line.trim().isEmpty()).collect(Collectors.toList());
    }

    private static List<Path> images() throws IOException {
        if (!Files.isDirectory(data.resolve("images"))) {
            return Collections.emptyList();
        }
        try (Stream<Path> files = Files.list(data.resolve("images"))) {
            return files.sorted().collect(Collectors.toList());
        }
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
