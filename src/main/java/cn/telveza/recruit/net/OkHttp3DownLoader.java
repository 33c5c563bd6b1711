/*
 * An empty class marked deprecated, with no members or behavior.
 */
package cn.telveza.recruit.net;

@Deprecated
public class OkHttp3DownLoader {
}
