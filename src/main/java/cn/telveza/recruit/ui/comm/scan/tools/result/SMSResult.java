/*
 * Copies the numbers, via values, subject and body out of a ZXing SMSParsedResult. This class
 * keeps the two arrays it receives and its getters hand out that same reference, so changes made
 * through one caller are seen by all.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import com.google.zxing.client.result.SMSParsedResult;

public class SMSResult extends BaseResult {
    private final String[] numbers;
    private final String[] vias;
    private final String subject;
    private final String body;

    public SMSResult(SMSParsedResult result) {
        numbers = result.getNumbers();
        vias = result.getVias();
        this.subject = result.getSubject();
        this.body = result.getBody();
    }

    public String getBody() {
        return body;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public String getSubject() {
        return subject;
    }

    public String[] getVias() {
        return vias;
    }
}
