/*
 * Declares an empty package-private subclass of BaseBean that adds no members.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

class CompanyBean extends BaseBean {
}
