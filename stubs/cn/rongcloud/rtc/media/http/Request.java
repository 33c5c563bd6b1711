// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.media.http;

import java.util.ArrayList;
import java.util.List;

/** One HTTP request to the media server: url, method, headers and a JSON body. */
public class Request {
    final String url;
    final String method;
    final List<String[]> headers;
    final String body;

    private Request(Builder b) {
        url = b.url;
        method = b.method;
        headers = b.headers;
        body = b.body;
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private final List<String[]> headers = new ArrayList<>();
        private String body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /** Sets the header, replacing earlier values of that name. */
        public Builder header(String name, String value) {
            for (int i = headers.size() - 1; i >= 0; i--) {
                if (headers.get(i)[0].equalsIgnoreCase(name)) {
                    headers.remove(i);
                }
            }
            return addHeader(name, value);
        }

        /** Adds one more value of the header. */
        public Builder addHeader(String name, String value) {
            headers.add(new String[]{name, value == null ? "" : value});
            return this;
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
