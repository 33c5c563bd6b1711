/*
 * Decides which cached personal-space popups to show on a given tab, through a single shared
 * instance. Both show methods walk the list returned by NZPApplication.mAppScopeTaker and remove
 * entries through its iterator as they go. Tab codes are 11 to 15 for the C-side tabs and 51 to 54
 * for the B-side ones, and getTabByIndex turns a C-side tab index into its code.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.normal.circle.model.SpacePopupsBean;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import java.util.Iterator;
import java.util.List;

/**
 * 描述：个人空间弹层工具类
 */
public class SpacePopupsHelper {

    //c端
    public static final int TAB_C_INDEX = 11;//首页
    /**
     * Like the other tab constants, compared against each cached entry's getTab value.
     */
    public static final int TAB_C_FIND = 12;//发现
    public static final int TAB_C_CIRCLE = 13;//圈子
    public static final int TAB_C_MESSAGE = 14;//消息
    public static final int TAB_C_MINE = 15;//我的

    //B端
    public static final int TAB_B_TALENT = 51;//人才
    public static final int TAB_B_LIVE = 52;//直播
    public static final int TAB_B_MESSAGE = 53;//消息
    public static final int TAB_B_MINE = 54;//我的

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SpacePopupsHelper instance = null;

    private SpacePopupsHelper() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both passed it from creating two instances. The lock is
     * taken on IndexFragHelper.class.
     */
    public static SpacePopupsHelper getInstance() {
        if (instance == null) {
            synchronized (IndexFragHelper.class) {
                if (instance == null) {
                    instance = new SpacePopupsHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Lets the caller decide how a matched entry is shown.
     */
    public interface DialogProvider {
        void showDialog(SpacePopupsBean.DataBean spacePopupsBean);
    }

    /**
     * 圈子C端弹窗
     */
    public void tryShowCircleDialog(int tab, DialogProvider dialogProvider) {
        List<SpacePopupsBean.DataBean> list = NZPApplication.mAppScopeTaker.getSpacePopupsBeanList();//获取缓存数据
        if (list != null && !list.isEmpty()) {
            Iterator<SpacePopupsBean.DataBean> iterator = list.iterator();
            //list中，位置为tab的元素，以及图片的链接不为空的，弹出首次弹窗；遍历过的元素都会被移除
            while (iterator.hasNext()) {
                SpacePopupsBean.DataBean spacePopupsBean = iterator.next();
                // Example: with entries for tabs 13, 11 and 13, each with an image, and tab 13,
                // the provider is called twice and all three entries are removed, including the
                // tab 11 one. A null provider shows nothing but still empties the list.
                if (spacePopupsBean.getTab() == tab && !TextUtils.isEmpty(spacePopupsBean.getImage()) && dialogProvider != null) {
                    dialogProvider.showDialog(spacePopupsBean);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Handles only entries for the given tab that have a non-empty image. Position 0 is shown as a
     * dialog and removed. Position 8 is shown as a floating layer and kept, so it appears again on
     * each later call for that tab. Any other position, and every entry for another tab, is left
     * in place.
     */
    public void tryShowDialog(@NonNull FragmentActivity activity, int tab, SpacePopupsLayout spacePopupsView) {
        List<SpacePopupsBean.DataBean> spacePopupsBeanList = NZPApplication.mAppScopeTaker.getSpacePopupsBeanList();
        if (spacePopupsBeanList != null && !spacePopupsBeanList.isEmpty()) {
            Iterator<SpacePopupsBean.DataBean> iterator = spacePopupsBeanList.iterator();
            while (iterator.hasNext()) {
                SpacePopupsBean.DataBean spacePopupsBean = iterator.next();
                if (spacePopupsBean.getTab() == tab) {
                    if (!TextUtils.isEmpty(spacePopupsBean.getImage())) {
                        //position：0=首次弹出，8=右下角浮层
                        if (spacePopupsBean.getPosition() == 0) {
                            // A null view still lets the entry be removed below, so a position 0
                            // popup is dropped without being shown.
                            if (spacePopupsView != null) {
                                spacePopupsView.showDialog(activity, spacePopupsBean);
                            }
                            iterator.remove();
                        } else if (spacePopupsBean.getPosition() == 8) {
                            if (spacePopupsView != null) {
                                spacePopupsView.showFloating(activity, spacePopupsBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a tab index to its C-side code; for example 2 gives 13. Any index other than 0 to 4
     * falls back to 11.
     */
    public int getTabByIndex(int tabIndex) {
        switch (tabIndex) {
            case 0:
                return SpacePopupsHelper.TAB_C_INDEX;
            case 1:
                return SpacePopupsHelper.TAB_C_FIND;
            case 2:
                return SpacePopupsHelper.TAB_C_CIRCLE;
            case 3:
                return SpacePopupsHelper.TAB_C_MESSAGE;
            case 4:
                return SpacePopupsHelper.TAB_C_MINE;
            default:
                return SpacePopupsHelper.TAB_C_INDEX;
        }
    }
}
