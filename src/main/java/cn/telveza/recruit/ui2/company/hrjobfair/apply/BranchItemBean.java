/*
 * Serializable branch record; the transient check flag is not serialized and reads false after
 * deserialization.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import java.io.Serializable;

public class BranchItemBean implements Serializable {
    public int Id;
    public String Name;
    public String PcPoster;
    public String MobilePoster;
    /**
     * 是否选中
     */
    public transient boolean check;//注意这里是transient，让其无法被序列化
}
