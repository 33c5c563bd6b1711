package cn.telveza.recruit.util;

/**
 * UI switches shared by layout listeners.
 */
public class UIUtils {
    /**
     * While true, KeyboardLayoutListener scrolls its content to keep the anchor above the keyboard.
     */
    public static boolean flag = true;
}
