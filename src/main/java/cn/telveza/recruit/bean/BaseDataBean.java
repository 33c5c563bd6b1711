package cn.telveza.recruit.bean;

/**
 * Reply whose data is not read, only its error fields.
 */
public class BaseDataBean extends BaseBean {
}
