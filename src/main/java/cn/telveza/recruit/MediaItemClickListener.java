/*
 * Handles a tap on one media cell of a post. A video tap is forwarded to the owning
 * DynamicPersonAdapter's itemClickListener with the post's row position, which is fixed when the
 * listener is built. Any other tap builds a photo list from all of the post's media and opens
 * PerViewImgActivity at the tapped index. The index i is checked against mediaList, but the viewer
 * list comes from bean.getMedia(), so the two lists must hold the same items in the same order.
 */
package cn.telveza.recruit;

import android.view.View;

import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

class MediaItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    final List mediaList;
    final CircleListItemBean.DataBean.RowsBean bean;
    final DynamicPersonAdapter adapter;
    /**
     * Row of the post in the outer list; it is reported as is on a video tap and is not read again
     * from the adapter.
     */
    final int position;

    MediaItemClickListener(DynamicPersonAdapter adapter, List mediaList, CircleListItemBean.DataBean.RowsBean bean, int position){
        this.adapter=adapter;
        this.mediaList=mediaList;
        this.bean=bean;
        this.position=position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {

        // Media type 1 is a video and reports the post's row position; every other type is
        // treated as an image.
        if (((CircleListItemBean.DataBean.RowsBean.MediaBean) mediaList.get(i)).getMediaType() == 1) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onVideoClick(position);
            }
        } else {
            List<CircleListItemBean.DataBean.RowsBean.MediaBean> imgModelList = bean.getMedia();
            List<PrivatePhotoModel> imgList = new ArrayList<PrivatePhotoModel>();
            // The loop variable shadows the field bean, so inside the loop bean is each media item
            // rather than the post.
            for (CircleListItemBean.DataBean.RowsBean.MediaBean bean : imgModelList) {
                PrivatePhotoModel photoModel = new PrivatePhotoModel();
                photoModel.setImg(bean.getMediaUrl());
                // Both image slots get the same media URL.
                photoModel.setImg2(bean.getMediaUrl());
                imgList.add(photoModel);
            }
            // The viewer list holds every media item in order, videos included, so the tapped grid
            // index i maps straight onto it.
            PerViewImgActivity.startPerViewImgList(view.getContext(), imgList, i);
        }
    }
}
