package cn.telveza.recruit.net;

/**
 * Older name of NetworkUtil.
 */
public class CheckNetwork extends NetworkUtil {
}
