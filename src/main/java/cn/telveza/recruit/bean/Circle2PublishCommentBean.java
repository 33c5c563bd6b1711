package cn.telveza.recruit.bean;

/**
 * Reply to browsing or commenting a circle; only its error fields are read.
 */
public class Circle2PublishCommentBean extends BaseBean {
}
