/*
 * Empty deprecated class with no members or behavior.
 */
package cn.telveza.recruit.ui.company.mine;

@Deprecated
public class ShareDetailActivity {
}
