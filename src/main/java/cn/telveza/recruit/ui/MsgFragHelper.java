package cn.telveza.recruit.ui;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Tab strip of the message screens: white tabs with an underline, as on the live message screen.
 */
public class MsgFragHelper {
    private static final MsgFragHelper INSTANCE = new MsgFragHelper();

    public static MsgFragHelper getInstance() {
        return INSTANCE;
    }

    public void msgMagicIndicator(Context context, MagicIndicator magicIndicator, ViewPager pager, List<? extends CharSequence> titles) {
        IndexFragHelper.getInstance().initMagicIndicator1((Activity) context, magicIndicator, titles, pager);
    }
}
