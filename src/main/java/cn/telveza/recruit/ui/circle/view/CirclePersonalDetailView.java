package cn.telveza.recruit.ui.circle.view;

/**
 * Single callback, loadingCircleDetail, that a personal circle detail screen implements.
 */
public interface CirclePersonalDetailView {
    void loadingCircleDetail();
}
