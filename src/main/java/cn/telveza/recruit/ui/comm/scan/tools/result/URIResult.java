/*
 * Captures the URI and the title from a ZXing URIParsedResult at construction and exposes both
 * through getters.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import com.google.zxing.client.result.URIParsedResult;

public class URIResult extends BaseResult {
    private final String uri;
    private final String title;

    public URIResult(URIParsedResult result) {
        uri = result.getURI();
        title = result.getTitle();

    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
