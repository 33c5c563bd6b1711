/*
 * Codes for showSearchResult's from argument; only FROM_HISTORY takes a separate path there.
 */
package cn.telveza.recruit.ui.index.normalindex;

public class NormalConstants {
    /**
     * 通过直接输入文本来搜索岗位
     */
    public static final int FROM_INPUT = 0;
    /**
     * 通过选择历史记录来搜索岗位
     */
    public static final int FROM_HISTORY = 1;
}
