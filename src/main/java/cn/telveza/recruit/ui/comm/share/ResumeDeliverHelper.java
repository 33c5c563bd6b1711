/*
 * Shows a red-packet dialog after a resume is delivered, driven by JSON carried in the bean's
 * extend data. deliverRedPackage returns silently unless the extend type is
 * SchoolJobfairRedPacket, the data parses to a JSON object, and WinningStatus is present and not
 * null. WinningStatus then picks one of three centered dialogs: the amount won with wallet and
 * ranking buttons, a tip on how to qualify, or a notice that the packets are gone. The Listener is
 * told to dismiss and finish only from the won dialog's wallet button.
 */
package cn.telveza.recruit.ui.comm.share;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.util.MoneyUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

public class ResumeDeliverHelper {

    /**
     * Values of the WinningStatus field that pick the dialog. Any value other than 1 and 2 falls
     * into the last branch.
     */
    private static final int STATUS_WON = 1;
    private static final int STATUS_TIP = 2;
    private static final int STATUS_MISSED = 3;

    public static void deliverRedPackage(Activity activity, AccessoryResumeBean bean, Listener listener) {
        if (bean == null || bean.getData() == null || !TextUtils.equals(bean.getData().getExtendType(), "SchoolJobfairRedPacket")) {
            return;
        }

        String extendData = bean.getData().getExtendData();
        if (TextUtils.isEmpty(extendData)) {
            return;
        }

        JsonParser parser = new JsonParser();
        // Gson throws on malformed extend data and this method does not catch it, so a bad payload
        // propagates to the caller.
        JsonElement parse = parser.parse(extendData);
        if (!parse.isJsonObject()) {
            return;
        }

        JsonObject jsonObject = parse.getAsJsonObject();
        // A missing or JSON-null status means no dialog at all.
        if (!jsonObject.has("WinningStatus") || jsonObject.get("WinningStatus").isJsonNull()) {
            return;
        }

        int WinningStatus = jsonObject.get("WinningStatus").getAsInt();

        // The optional fields below fall back to 0 or an empty string when absent or JSON null, so
        // the dialogs still render.
        double RedPacket = jsonObject.has("RedPacket") && !jsonObject.get("RedPacket").isJsonNull() ?
                jsonObject.get("RedPacket").getAsDouble() : 0;

        String LookOtherRecordUrl = jsonObject.has("LookOtherRecordUrl") && !jsonObject.get("LookOtherRecordUrl").isJsonNull() ?
                jsonObject.get("LookOtherRecordUrl").getAsString() : "";

        double MaxRedPacket = jsonObject.has("MaxRedPacket") && !jsonObject.get("MaxRedPacket").isJsonNull() ?
                jsonObject.get("MaxRedPacket").getAsDouble() : 0;


        int ResumePerfect = jsonObject.has("ResumePerfect") && !jsonObject.get("ResumePerfect").isJsonNull() ?
                jsonObject.get("ResumePerfect").getAsInt() : 0;

        if (WinningStatus == STATUS_WON) {
            DialogUtil.showCenterDialog(activity, R.layout.user_resume_deliver_suc_redpackage, false, true, new DialogUtil.CenterDialogProvider() {
                @Override
                public void onDialogShow(View dialogView, Dialog alertDialog) {
                    TextView redPacketContentTv = dialogView.findViewById(R.id.moneyTv);
                    ImageView closeIv = dialogView.findViewById(R.id.closeIv);
                    redPacketContentTv.setText(String.format(java.util.Locale.CHINA, "%s元", MoneyUtil.double2String(RedPacket)));
                    TextView gotoGetTv = dialogView.findViewById(R.id.gotoGetTv);
                    gotoGetTv.setOnClickListener(view3 -> {
                        // Opening the wallet is the only action that reports onDismissAndFinish,
                        // and the listener may be null.
                        SchemeFilterActivity.launchActivity(activity, -1, Uri.parse("noah://wallet"));
                        alertDialog.dismiss();
                        if (listener != null) {
                            listener.onDismissAndFinish();
                        }
                    });

                    TextView gotoRankTv = dialogView.findViewById(R.id.gotoRankTv);
                    gotoRankTv.setOnClickListener(view3 -> {
                        // LookOtherRecordUrl is an empty string when the field was absent, and it
                        // is parsed and launched as given.
                        SchemeFilterActivity.launchActivity(activity, -1, Uri.parse(LookOtherRecordUrl));
                        alertDialog.dismiss();
                    });

                    closeIv.setOnClickListener(view3 -> alertDialog.dismiss());
                }

                @Override
                public void onDialogClosed(View dialogView, Dialog alertDialog) {

                }
            });
        } else if (WinningStatus == STATUS_TIP) {

            // Tip dialog that states the resume completeness threshold and the maximum amount, and
            // links to the resume editor.
            DialogUtil.showCenterDialog(activity, R.layout.user_resume_deliver_suc_redpackagetip, false, true, new DialogUtil.CenterDialogProvider() {
                @Override
                public void onDialogShow(View dialogView, Dialog alertDialog) {
                    TextView goToActionTv = dialogView.findViewById(R.id.gotoCompleteTv);
                    ImageView closeIv = dialogView.findViewById(R.id.closeIv);
                    TextView redPacketContentTv = dialogView.findViewById(R.id.redPacketContentTv);

                    goToActionTv.setOnClickListener(view -> {
                        EditUseCVInfoActivity.launchActivity(activity, -1);
                        alertDialog.dismiss();
                    });

                    // %d%% prints the threshold with a percent sign and %s prints the raw double.
                    // So ResumePerfect 80 and MaxRedPacket 50 give 80% and 50.0, unlike the won
                    // dialog, which formats through MoneyUtil.
                    String redPacketContent = String.format(Locale.CHINA, "惊喜红包 别错过哦！简历完善度达%d%%以上，初次成功投递简历，可随机获得红包奖励，至高可得%s元！", ResumePerfect, MaxRedPacket);
                    redPacketContentTv.setText(redPacketContent);
                    closeIv.setOnClickListener(view3 -> alertDialog.dismiss());
                }

                @Override
                public void onDialogClosed(View dialogView, Dialog alertDialog) {

                }
            });

        } else {

            // Reached for any status other than 1 or 2, including 3. It reuses the tip layout and
            // overwrites the title, the button text and the message.
            DialogUtil.showCenterDialog(activity, R.layout.user_resume_deliver_suc_redpackagetip, false, true, new DialogUtil.CenterDialogProvider() {
                @Override
                public void onDialogShow(View dialogView, Dialog alertDialog) {
                    TextView titleTv = dialogView.findViewById(R.id.titleTv);
                    titleTv.setText("抱歉！");
                    TextView goToActionTv = dialogView.findViewById(R.id.gotoCompleteTv);
                    ImageView closeIv = dialogView.findViewById(R.id.closeIv);
                    TextView redPacketContentTv = dialogView.findViewById(R.id.redPacketContentTv);

                    // Here the action button only closes the dialog instead of opening the resume
                    // editor.
                    goToActionTv.setOnClickListener(view -> {
                        alertDialog.dismiss();
                    });
                    goToActionTv.setText("确定");

                    String redPacketContent = "红包已被抢光了，\n敬请期待，更多福利活动！";
                    redPacketContentTv.setText(redPacketContent);
                    closeIv.setOnClickListener(view3 -> alertDialog.dismiss());
                }

                @Override
                public void onDialogClosed(View dialogView, Dialog alertDialog) {

                }
            });

        }

    }

    /**
     * Callback that lets the owner dismiss and finish itself after the user leaves for the wallet.
     */
    public interface Listener {


        void onDismissAndFinish();
    }
}
