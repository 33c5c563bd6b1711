package cn.telveza.recruit.bean;

/**
 * Reply to praising news or a news comment; only its error fields are read.
 */
public class Circle2Main2NewsZanBean extends BaseBean {
}
