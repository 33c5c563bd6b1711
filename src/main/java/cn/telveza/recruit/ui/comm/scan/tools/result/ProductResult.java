/*
 * Keeps both the product ID as scanned and ZXing's normalized form from a ProductParsedResult, so
 * callers can show either one after the parsed result itself is gone.
 */
package cn.telveza.recruit.ui.comm.scan.tools.result;

import com.google.zxing.client.result.ProductParsedResult;

public class ProductResult extends BaseResult {
    private final String productID;
    private final String normalizedProductID;

    public ProductResult(ProductParsedResult productResult) {
        productID = productResult.getProductID();
        normalizedProductID = productResult.getNormalizedProductID();
    }

    public String getNormalizedProductID() {
        return normalizedProductID;
    }

    public String getProductID() {
        return productID;
    }
}
