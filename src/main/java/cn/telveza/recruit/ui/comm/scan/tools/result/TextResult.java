/*
 * Holds the text of a ZXing TextParsedResult together with its language, read once in the
 * constructor and exposed through getters.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import com.google.zxing.client.result.TextParsedResult;

public class TextResult extends BaseResult {
    private final String text;
    private final String language;

    public TextResult(TextParsedResult textResult) {
        text = textResult.getText();
        language = textResult.getLanguage();
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }
}
