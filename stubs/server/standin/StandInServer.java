// Plain stand-in for the image API and its CDN: one HTTPS server on 127.0.0.1:443 for both hosts.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import io.jsonwebtoken.Jwts;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public final class StandInServer {
   // Colours closer than this (sum of channel differences) to the top-left corner are background.
   static final int NEAR = 60;
   static final Path DATA = Paths.get("stubs/server/data");

   // Images the api calls made, served back under results/
   final Map<String, byte[]> results = new ConcurrentHashMap<>();
   final String apiKey;

   StandInServer(String apiKey) {
      this.apiKey = apiKey;
   }

   static final Path LOG = Paths.get("target/standin.log");

   // Starts the server in its own JVM (the test sandbox's security providers break the JDK's TLS
   // server), on the class path of this one, and waits until it listens. Paths are relative to the
   // project's base dir, the working dir of its tests.
   public static synchronized void start() throws Exception {
      if (System.getProperty("standin.started") != null) {
         return;
      }
      Files.deleteIfExists(LOG);
      Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
            System.getProperty("java.class.path"), StandInServer.class.getName()).inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
      for (int i = 0; !Files.exists(LOG); i++) {
         if (i == 300 || !server.isAlive()) {
            throw new IllegalStateException("stand-in server did not start");
         }
         Thread.sleep(100);
      }
      System.setProperty("standin.started", "true");
   }

   // Serves until its standard input closes, i.e. until the JVM that started it ends.
   public static void main(String[] args) throws Exception {
      Matcher key = Pattern.compile("name=\"api_key\"[^>]*>([^<]+)<").matcher(Files.readString(Paths.get("src/main/res/values/strings_net.xml")));
      key.find();
      StandInServer standIn = new StandInServer(key.group(1).trim());
      char[] password = "standin".toCharArray();
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (InputStream in = Files.newInputStream(Paths.get("stubs/standin.p12"))) {
         keys.load(in, password);
      }
      KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
      keyManagers.init(keys, password);
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(keyManagers.getKeyManagers(), null, null);
      HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.createContext("/", standIn::handle);
      server.setExecutor(Executors.newCachedThreadPool());
      server.start();
      Files.createDirectories(LOG.getParent());
      Files.write(LOG, new byte[0]);
      while (System.in.read() >= 0) {
      }
      System.exit(0);
   }

   // What each request carried and got, for tests: "POST /api/rmbg/v1 200 [Bearer ...]"
   public static List<String> log() throws IOException {
      return Files.readAllLines(LOG);
   }

   void handle(HttpExchange exchange) throws IOException {
      String path = exchange.getRequestURI().getPath();
      int code = 200;
      Object answer;
      if (!path.startsWith("/api/")) {
         Path file = DATA.resolve(path.substring(1));
         answer = path.startsWith("/results/") ? results.get(path) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
      } else if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
         code = 401;
         answer = Map.of("error", "unauthorized");
      } else {
         BufferedImage image = uploadedImage(exchange);
         answer = image == null ? null : switch (path) {
            case "/api/object_removal/v6/ai_detection", "/api/object_removal/v5/onetouch_suggest" -> detect(image);
            case "/api/object_removal/v6/erase" -> erase(image, exchange);
            case "/api/sky/v1" -> Map.of("mask", store(skyMask(image)));
            case "/api/enhance/v2", "/api/enhance/v2/pro" -> Map.of("image", store(restore(image)), "faces", faces(image));
            case "/api/rmbg/v1", "/api/passport/v1" -> Map.of("image", store(removeBackground(image)));
            case "/api/imagen/v1" -> Map.of("image", store(posterize(image)));
            case "/api/restore/v1" -> Map.of("image", store(restore(image)));
            case "/api/restyle/v1" -> restyle(image, field(exchange, "style_id"));
            default -> null;
         };
      }
      byte[] body = answer instanceof byte[] bytes ? bytes : answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/json");
      String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + (answer == null ? 404 : code) + " " + exchange.getRequestHeaders().get("Authorization") + "\n";
      synchronized (LOG) {
         Files.writeString(LOG, line, StandardOpenOption.APPEND);
      }
      exchange.sendResponseHeaders(answer == null ? 404 : code, body.length == 0 ? -1 : body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
   }

   // A bearer JWT signed with the api_key (HS256) that has not expired
   boolean authorized(String header) {
      try {
         Jwts.parser().setSigningKey(apiKey).parseClaimsJws(header.substring("Bearer ".length()));
         return header.startsWith("Bearer ");
      } catch (RuntimeException e) {
         return false;
      }
   }

   // The first part of the multipart body that decodes as an image
   static BufferedImage uploadedImage(HttpExchange exchange) throws IOException {
      String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
      byte[] body = exchange.getRequestBody().readAllBytes();
      exchange.setAttribute("body", body);
      byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
      // Each part: boundary line, headers, blank line, content, CRLF, next boundary
      for (int start = indexOf(body, boundary, 0), next; start >= 0; start = next) {
         next = indexOf(body, boundary, start + 1);
         int content = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 4;
         if (next < 0 || content < 4 || content > next) {
            return null;
         }
         BufferedImage image = ImageIO.read(new ByteArrayInputStream(body, content, next - 2 - content));
         if (image != null) {
            return image;
         }
      }
      return null;
   }

   // A text part of the multipart body that uploadedImage read
   static String field(HttpExchange exchange, String name) {
      Matcher value = Pattern.compile("name=\"" + name + "\".*?\r\n\r\n([^\r]*)", Pattern.DOTALL)
            .matcher(new String((byte[]) exchange.getAttribute("body"), StandardCharsets.ISO_8859_1));
      return value.find() ? value.group(1) : "";
   }

   static int indexOf(byte[] data, byte[] pattern, int from) {
      for (int i = from; i <= data.length - pattern.length; i++) {
         int j = 0;
         while (j < pattern.length && data[i + j] == pattern[j]) {
            j++;
         }
         if (j == pattern.length) {
            return i;
         }
      }
      return -1;
   }

   synchronized String store(BufferedImage image) throws IOException {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(image, "png", png);
      String path = "/results/" + (results.size() + 1) + ".png";
      results.put(path, png.toByteArray());
      return "https://static.image-cdn.example" + path;
   }

   static int distance(int a, int b) {
      return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255));
   }

   /**
    * Labels the 4-connected areas of the pixels marked in `on` (1, 2, ... in `label`) and returns
    * each as {minX, minY, maxX, maxY, pixels, sumR, sumG, sumB}, keeping those of at least
    * 1/`share` of the image.
    */
   static List<int[]> regions(BufferedImage image, boolean[] on, int[] label, int share) {
      int w = image.getWidth(), h = image.getHeight();
      List<int[]> regions = new ArrayList<>();
      int[] stack = new int[w * h];
      for (int p = 0, id = 0; p < w * h; p++) {
         if (!on[p] || label[p] != 0) {
            continue;
         }
         int[] r = {w, h, 0, 0, 0, 0, 0, 0, ++id};
         int top = 0;
         stack[top++] = p;
         label[p] = id;
         while (top > 0) {
            int q = stack[--top], x = q % w, y = q / w, rgb = image.getRGB(x, y);
            r[0] = Math.min(r[0], x);
            r[1] = Math.min(r[1], y);
            r[2] = Math.max(r[2], x);
            r[3] = Math.max(r[3], y);
            r[4]++;
            r[5] += rgb >> 16 & 255;
            r[6] += rgb >> 8 & 255;
            r[7] += rgb & 255;
            for (int n : new int[]{x > 0 ? q - 1 : -1, x < w - 1 ? q + 1 : -1, y > 0 ? q - w : -1, y < h - 1 ? q + w : -1}) {
               if (n >= 0 && on[n] && label[n] == 0) {
                  label[n] = id;
                  stack[top++] = n;
               }
            }
         }
         if (r[4] * (long) share >= (long) w * h) {
            regions.add(r);
         }
      }
      return regions;
   }

   // Objects = areas (over 0.1% of the image) unlike the corner colour; type = their mean colour.
   Map<String, Object> detect(BufferedImage image) throws IOException {
      int w = image.getWidth(), h = image.getHeight();
      boolean[] on = new boolean[w * h];
      for (int p = 0; p < w * h; p++) {
         on[p] = distance(image.getRGB(p % w, p / w), image.getRGB(0, 0)) > NEAR;
      }
      int[] label = new int[w * h];
      List<Map<String, Object>> objects = new ArrayList<>();
      for (int[] r : regions(image, on, label, 1000)) {
         BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
         for (int p = 0; p < w * h; p++) {
            mask.setRGB(p % w, p / w, label[p] == r[8] ? 0xFFFFFF : 0);
         }
         objects.add(Map.of("required_mask_id", String.valueOf(r[8]), "type", String.format("#%02x%02x%02x", r[5] / r[4], r[6] / r[4], r[7] / r[4]),
               "box", new float[]{r[0], r[1], r[2] + 1, r[3] + 1}, "mask", store(mask)));
      }
      return Map.of("objects", objects);
   }

   // The mask's white pixels and the boxes of the "ids" objects take the mean colour of the pixels left.
   Map<String, Object> erase(BufferedImage image, HttpExchange exchange) throws IOException {
      byte[] body = (byte[]) exchange.getAttribute("body");
      int at = indexOf(body, "\r\n\r\n".getBytes(), indexOf(body, "\"mask\"".getBytes(), 0)) + 4, w = image.getWidth(), h = image.getHeight();
      BufferedImage mask = ImageIO.read(new ByteArrayInputStream(body, at, body.length - at));
      for (Object o : (List<?>) detect(image).get("objects")) {
         float[] b = (float[]) ((Map<?, ?>) o).get("box");
         if (List.of(field(exchange, "ids").split(",")).contains(((Map<?, ?>) o).get("required_mask_id"))) {
            mask.getGraphics().fillRect((int) b[0], (int) b[1], (int) (b[2] - b[0]), (int) (b[3] - b[1])); // white: the default pen
         }
      }
      int[] px = image.getRGB(0, 0, w, h, null, 0, w), m = mask.getRGB(0, 0, w, h, null, 0, w);
      int mean = 0xFF000000;
      for (int c = 0; c < 24; c += 8) {
         int shift = c;
         mean |= (int) java.util.stream.IntStream.range(0, px.length).filter(p -> (m[p] & 255) < 128).map(p -> px[p] >> shift & 255).average().getAsDouble() << c;
      }
      for (int p = 0; p < px.length; p++) {
         image.setRGB(p % w, p / w, (m[p] & 255) < 128 ? px[p] : mean);
      }
      return Map.of("image", store(image));
   }

   // Sky = bright or blue pixels of the upper half, white on black
   static BufferedImage skyMask(BufferedImage image) {
      BufferedImage mask = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
      for (int y = 0; y < image.getHeight() / 2; y++) {
         for (int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
            mask.setRGB(x, y, r * 299 + g * 587 + b * 114 > 170000 || b > r + 30 && b > g ? 0xFFFFFF : 0);
         }
      }
      return mask;
   }

   // Faces = skin-toned areas of at least 1% of the image
   static List<Map<String, Object>> faces(BufferedImage image) {
      int w = image.getWidth(), h = image.getHeight();
      boolean[] skin = new boolean[w * h];
      for (int p = 0; p < w * h; p++) {
         int rgb = image.getRGB(p % w, p / w), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
         skin[p] = r > 95 && g > 40 && b > 20 && r > g + 15 && r > b + 15;
      }
      List<Map<String, Object>> faces = new ArrayList<>();
      for (int[] r : regions(image, skin, new int[w * h], 100)) {
         faces.add(Map.of("id", faces.size(), "box", new float[]{r[0], r[1], r[2] + 1, r[3] + 1}));
      }
      return faces;
   }

   // Pixels near the corner colour become transparent.
   static BufferedImage removeBackground(BufferedImage image) {
      BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
      for (int y = 0; y < image.getHeight(); y++) {
         for (int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y);
            out.setRGB(x, y, distance(rgb, image.getRGB(0, 0)) <= NEAR ? 0 : rgb | 0xFF000000);
         }
      }
      return out;
   }

   // Each colour channel stretched from its own lowest..highest value to 0..255 (restore and enhance).
   static BufferedImage restore(BufferedImage image) {
      int w = image.getWidth(), h = image.getHeight();
      int[] pixels = image.getRGB(0, 0, w, h, null, 0, w), low = {255, 255, 255}, high = {0, 0, 0};
      for (int rgb : pixels) {
         for (int c = 0; c < 3; c++) {
            low[c] = Math.min(low[c], rgb >> 8 * c & 255);
            high[c] = Math.max(high[c], rgb >> 8 * c & 255);
         }
      }
      BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      for (int p = 0; p < w * h; p++) {
         int rgb = 0;
         for (int c = 0; c < 3; c++) {
            int v = pixels[p] >> 8 * c & 255;
            rgb |= (high[c] > low[c] ? (v - low[c]) * 255 / (high[c] - low[c]) : v) << 8 * c;
         }
         out.setRGB(p % w, p / w, rgb);
      }
      return out;
   }

   // Each colour channel cut to four levels.
   static BufferedImage posterize(BufferedImage image) {
      BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
      for (int y = 0; y < image.getHeight(); y++) {
         for (int x = 0; x < image.getWidth(); x++) {
            out.setRGB(x, y, image.getRGB(x, y) & 0xC0C0C0);
         }
      }
      return out;
   }

   // "mono" = greyscale, "sepia" = that grey tinted brown; another style is not found.
   Map<String, Object> restyle(BufferedImage image, String style) throws IOException {
      if (!style.equals("mono") && !style.equals("sepia")) {
         return null;
      }
      BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
      for (int y = 0; y < image.getHeight(); y++) {
         for (int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y), grey = ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000;
            out.setRGB(x, y, style.equals("mono") ? grey * 0x010101 : Math.min(255, grey * 107 / 100) << 16 | grey * 74 / 100 << 8 | grey * 43 / 100);
         }
      }
      return Map.of("image", store(out));
   }
}
