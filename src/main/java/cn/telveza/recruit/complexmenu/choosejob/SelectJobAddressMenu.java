/*
 * Backs the address tab: initView inflates the address layout but returns null, so getRootView
 * yields null and the tab has no content view of its own.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.holder.HolderOnclickListener;

public class SelectJobAddressMenu extends BaseChooseTabMenu {

    public SelectJobAddressMenu(Context ctx) {
        super(ctx);
    }

    /**
     * An Activity is a Context, so this overload ends in the same base constructor as the one
     * above.
     */
    public SelectJobAddressMenu(Activity ctx) {
        super(ctx);
    }

    @Override
    public View initView() {
      LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_address,null,false);
        return null;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener holder) {

    }
}
