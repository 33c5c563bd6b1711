/*
 * JSON shape of the service-IP answer; fastjson maps the service_ip key onto serviceIp.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import com.alibaba.fastjson.annotation.JSONField;

public class ServiceIpData{
    public String status;
    @JSONField(name = "service_ip")
    public String serviceIp;
}
