/*
 * Wraps HttpURLConnection for a session kept by cookie. connect sends the first request to the
 * constructor's url and, on a 200 reply, keeps the name=value part of any Set-Cookie header, which
 * open then adds to every later connection. getBodyString reads that first request's body, so
 * connect must have run first. sendPost opens a fresh connection on each call and leaves the
 * stored one alone.
 */
package ca.ct.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the game server: the first request opens the session, whose cookie every later post sends.
 */
public class HttpClient {

	/**
	 * Set by open as both the connect and the read timeout, in milliseconds, so a silent server
	 * fails a call after 10 s instead of blocking it.
	 */
	private static final int TIMEOUT = 10000;

	private String url;
	private String cookie;
	private HttpURLConnection connection;

	public HttpClient(String url, String cookie) {
		this.url = url;
		this.cookie = cookie;
	}

	public boolean connect(String method) {
		try {
			connection = open(url);
			connection.setRequestMethod(method);
			connection.connect();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			String setCookie = connection.getHeaderField("Set-Cookie");
			if (setCookie != null) {
				// keep the cookie's name=value with its own ';' end
				int end = setCookie.indexOf(';');
				// For example "sid=42; Path=/" becomes "sid=42;", and a header with no ';' gets
				// one appended.
				cookie = end < 0 ? setCookie + ";" : setCookie.substring(0, end + 1);
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public String getBodyString(String charset) throws IOException {
		return read(connection.getInputStream(), charset);
	}

	public String getSessionId() {
		return cookie;
	}

	/** Posts the form body with the session cookie; the reply's body, or "netError" on any failure. */
	public String sendPost(String url, String params) {
		try {
			HttpURLConnection post = open(url);
			post.setRequestMethod("POST");
			post.setDoOutput(true);
			post.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = post.getOutputStream();
			// The bytes are encoded in UTF-8 to match the charset that Content-Type declares.
			out.write(params.getBytes("UTF-8"));
			out.close();
			if (post.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "netError";
			}
			return read(post.getInputStream(), "UTF-8");
		} catch (Exception e) {
			return "netError";
		}
	}

	private HttpURLConnection open(String address) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(address)
				.openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		// A null or empty cookie, such as the constructor may be given, sends no Cookie header at
		// all.
		if (cookie != null && cookie.length() > 0) {
			conn.setRequestProperty("Cookie", cookie);
		}
		return conn;
	}

	private static String read(InputStream in, String charset)
			throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Copies until read reports end of stream, then decodes all bytes at once, so a multi-byte
		// character split across two buffers still decodes correctly.
		while ((n = in.read(buffer)) > 0) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString(charset);
	}
}
