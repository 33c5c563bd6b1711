package cn.telveza.recruit.noahHttp.http2;

/**
 * A request being built: the IHttpParams setters return it for chaining.
 */
public interface IHttpRequest extends IHttpParams {
}
