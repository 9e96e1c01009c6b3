package com.bribevio.installs;

/**
 * The SDK's request to its service: a form-encoded POST, handed on to
 * com.github.kevinsawicki:http-request.
 */
public class HttpRequest {

	private final com.github.kevinsawicki.http.HttpRequest request;

	private HttpRequest(com.github.kevinsawicki.http.HttpRequest request) {
		this.request = request;
	}

	// a form POST to the url
	public static HttpRequest a(CharSequence url) {
		return new HttpRequest(com.github.kevinsawicki.http.HttpRequest.post(url)
				.contentType(com.github.kevinsawicki.http.HttpRequest.CONTENT_TYPE_FORM,
						com.github.kevinsawicki.http.HttpRequest.CHARSET_UTF8));
	}

	// sends the body
	public HttpRequest b(String body) {
		request.send(body);
		return this;
	}

	// the response body
	public String d() {
		return request.body();
	}
}
