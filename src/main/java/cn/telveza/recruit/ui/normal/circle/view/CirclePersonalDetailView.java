/*
 * Declares a single no-argument callback for the personal circle detail screen.
 */
package cn.telveza.recruit.ui.normal.circle.view;

public interface CirclePersonalDetailView {
    void loadingCircleDetail();
}
