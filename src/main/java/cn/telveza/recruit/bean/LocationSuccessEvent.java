package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * 定位成功事件
 */
public class LocationSuccessEvent implements Serializable {
}
