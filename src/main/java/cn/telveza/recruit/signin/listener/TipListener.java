/*
 * Single callback fired when the user confirms a tip.
 */
package cn.telveza.recruit.signin.listener;

public interface TipListener {
    void onConfirm();
}
