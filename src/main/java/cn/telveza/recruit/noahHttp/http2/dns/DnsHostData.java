/*
 * JSON shape of an HTTP DNS answer, filled by fastjson from the response body.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import java.util.List;

public class DnsHostData{
    public String host;
    public String status;
    public List<String> ips;
    public Integer ttl;
}
