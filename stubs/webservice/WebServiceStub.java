/*
 * Stand-in for the two servers that the app talks to and that can't be had here:
 * webservice.example (the XML lists and the images under /webservices/ahsapev/) and
 * mail-service.example (the mail form's /webservices/app/send_mail.php). stubs/hosts points both
 * names at 127.0.0.1, where this serves on port 80.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class WebServiceStub {

	/** GET /webservices/x serves stubs/data/x. */
	static final File DATA = new File("stubs/data");
	/** Each accepted mail is appended here. */
	public static final File OUTBOX = new File("target/outbox.txt");

	private static HttpServer server;

	/** Does nothing when it is already serving. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
			server.createContext("/webservices/", WebServiceStub::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static void main(String[] args) throws IOException {
		start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/webservices/".length());
		File file = new File(DATA, path);
		byte[] body;
		int status = 200;
		if (exchange.getRequestMethod().equals("POST") && path.equals("app/send_mail.php")) {
			// The app posts its form entity as UTF-8.
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			body = sendMail(form).getBytes(StandardCharsets.UTF_8);
		} else if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			status = 404;
			body = "not found".getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/**
	 * Stores the mail and answers "sent", or answers "failed" when name, email or message is
	 * missing or empty.
	 */
	static synchronized String sendMail(String form) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		for (String required : new String[] { "name", "email", "message" }) {
			if (fields.getOrDefault(required, "").isEmpty()) {
				return "failed";
			}
		}
		OUTBOX.getParentFile().mkdirs();
		String mail = "name: " + fields.get("name") + "\nemail: " + fields.get("email") + "\nkonu: "
				+ fields.getOrDefault("konu", "") + "\nmessage: " + fields.get("message") + "\n\n";
		Files.write(OUTBOX.toPath(), mail.getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		return "sent";
	}
}
