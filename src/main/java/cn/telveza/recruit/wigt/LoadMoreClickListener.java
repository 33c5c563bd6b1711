/*
 * Click handler for a load-more footer that forwards each tap to the BaseMenuRecView's
 * onLoadMoreOnclick, leaving the loading itself to that view.
 */
package cn.telveza.recruit.wigt;

import android.view.View;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 点击底部加载
 * </pre>
 */
class LoadMoreClickListener implements View.OnClickListener {

    final BaseMenuRecView recView;

    LoadMoreClickListener(BaseMenuRecView recView) {
        this.recView = recView;
    }

    @Override
    public void onClick(View v) {
        recView.onLoadMoreOnclick();
    }
}
