/*
 * Callback pair reporting whether a permission request was rejected or granted.
 */
package cn.telveza.recruit.signin.listener;

public interface PermissionListener {
    void onReject();
    void onGrant();
}
