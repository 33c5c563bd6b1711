/*
 * Makes sure the user has agreed to the Tencent map privacy terms, and reports the outcome to a
 * callback. Agreement is remembered in two places: the SDK flag for this run and the saved
 * preference tencent_map_protocol across launches. If either is already set, no dialog is shown.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.content.Context;

import cn.telveza.recruit.util.SpUtil;

import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

/**
 * 腾讯地图验证
 */
public class TencentMapConfirm {


    public interface Listener {
        /**
         * isFirst is true only when the user has just accepted in the dialog, and false when
         * agreement was already given.
         */
        void onPositive(boolean isFirst);

        void onNegative();
    }

    public static void tencentMapCheck(Context context, Listener callback) {

        if (!TencentMapInitializer.getAgreePrivacy()) {
            boolean isShowed = SpUtil.getInstance(context).getBoolean("tencent_map_protocol", false);
            // Agreed in an earlier launch: restore the SDK flag without asking again.
            if (isShowed) {
                TencentMapInitializer.setAgreePrivacy(true);
                if (callback != null) {
                    callback.onPositive(false);
                }
            } else {
                // The callback fires from the dialog buttons, so in this branch tencentMapCheck
                // returns before the outcome is known.
                DialogUtil.showTencentMapProtocolDialog(context, new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        super.positive();
                        // Saved before the SDK flag is set and the callback runs, so the next
                        // launch skips the dialog.
                        SpUtil.getInstance(context).saveBoolean("tencent_map_protocol", true);
                        TencentMapInitializer.setAgreePrivacy(true);
                        if (callback != null) {
                            callback.onPositive(true);
                        }
                    }

                    @Override
                    public void negative() {
                        // Declining saves nothing, so the dialog shows again on the next check.
                        super.negative();
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onPositive(false);
            }
        }
    }
}
