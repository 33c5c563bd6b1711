/*
 * Adds no fields or methods; it carries only what BaseBean defines.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class JobReportResultBean extends BaseBean {
}
