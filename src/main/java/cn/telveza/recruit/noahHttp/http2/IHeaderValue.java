/*
 * Supplies a header value as a string through a single getter.
 */
package cn.telveza.recruit.noahHttp.http2;

public interface IHeaderValue {
    String getValue();
}
