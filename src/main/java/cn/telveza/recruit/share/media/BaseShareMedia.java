package cn.telveza.recruit.share.media;

/**
 * 本类用于：分享内容实体的基类。
 */

public abstract class BaseShareMedia {
}
