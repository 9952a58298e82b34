// Backend stand-in for the driving-school platform's SOAP web service and file server, on a free local port.
package com.meldeto.kestrel_android.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {

    public interface Handler {
        Object answer(Map<String, String> p) throws Failure;
    }

    private static final String NAMESPACE = "http://impl.webservice.core.vendor.example";
    private static final String APP_KEY = md5("YOUR_VENDOR_KEY");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.loadFiles(Paths.get("stubs/backend/files"));
        StartMethods.register(server);
        LoginMethods.register(server);
        StudentMethods.register(server);
        PushMethods.register(server);
        PlanMethods.register(server);
        TeachLogMethods.register(server);
        CoachCenterMethods.register(server);
        TraineeFileMethods.register(server);
        OldHomeMethods.register(server);
        CalendarMethods.register(server);
        ReserveMethods.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.pointClientAt();
        return server;
    }

    public void pointClientAt() {
        WebServiceClient.wsdlUrl = baseUrl() + "/jxglptwebservice/services/CommonService?wsdl";
        WebServiceClient.hostUrl = baseUrl();
        WebServiceClient.docBaseUrl = baseUrl() + "/doc/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Absolute URL of a path kept relative in the data, e.g. "doc/ads/ad1.png". */
    public String url(String relativePath) {
        return baseUrl() + "/" + relativePath;
    }

    /** Serves bytes over GET at the URL path, e.g. "/doc/head/1.jpg". */
    public void putFile(String path, byte[] bytes) {
        store.files.put(path, bytes);
    }

    private void loadFiles(Path root) throws IOException {
        if (!Files.isDirectory(root)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path file : paths.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String relative = root.relativize(file).toString().replace('\\', '/');
                putFile("/doc/" + relative, Files.readAllBytes(file));
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                answerSoap(exchange);
            } else {
                byte[] file = store.files.get(exchange.getRequestURI().getPath());
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", file);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void answerSoap(HttpExchange exchange) throws IOException {
        String method;
        Map<String, String> params = new LinkedHashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
            Element call = firstElement(firstElement(root, "Body"), null);
            method = call.getLocalName();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
        } catch (Exception e) {
            sendFault(exchange, "soap:Client", "unreadable request: " + e);
            return;
        }
        Handler handler = handlers.get(method);
        if (handler == null) {
            sendFault(exchange, "soap:Client", "unknown method " + method);
            return;
        }
        JsonObject json = new JsonObject();
        try {
            if (!APP_KEY.equals(params.get("key"))) {
                throw new Failure("key error");
            }
            Object body = handler.answer(params);
            json.addProperty("code", "0");
            json.add("body", gson.toJsonTree(body));
        } catch (Failure f) {
            json.addProperty("code", "1");
            json.addProperty("body", f.getMessage());
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns:" + method + "Response xmlns:ns=\"" + NAMESPACE + "\">"
                + "<return>" + escape(gson.toJson(json)) + "</return>"
                + "</ns:" + method + "Response></soap:Body></soap:Envelope>";
        send(exchange, 200, "text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void sendFault(HttpExchange exchange, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>";
        send(exchange, 500, "text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element firstElement(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no element " + localName + " in " + parent.getLocalName());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
