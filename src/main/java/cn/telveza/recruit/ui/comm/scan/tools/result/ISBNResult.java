/*
 * Copies the ISBN out of a ZXing ISBNParsedResult into a small Serializable holder with a getter.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import com.google.zxing.client.result.ISBNParsedResult;

public class ISBNResult extends BaseResult {
    private final String isbn;

    public ISBNResult(ISBNParsedResult isbnResult) {
        isbn = isbnResult.getISBN();
    }

    public String getISBN() {
        return isbn;
    }
}
