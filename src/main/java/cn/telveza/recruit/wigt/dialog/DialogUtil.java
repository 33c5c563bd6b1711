/*
 * Static helpers that inflate a dialog layout, fill in its texts, wire up its buttons and show it,
 * then hand the user's choice back through small callback interfaces. Most builders run in one
 * order: inflate, look up views, set texts by type, create an AlertDialog with DialogTheme, attach
 * click listeners that dismiss first and then call the listener, show, and finally size the window
 * in dp using the activity's display density. The two bottom-sheet pickers instead build a plain
 * Dialog, stretch it to screen width and report the picked row's id through LibraryDialogListener.
 * No state is kept between calls; each dialog lives on only through the references its listeners
 * capture.
 */
package cn.telveza.recruit.wigt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.SelectionPositionPurposeAdapter;
import cn.telveza.recruit.adapter.job.ChoosePersonLibraryAdapter;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.ToastUtils;

public class DialogUtil {

    /**
     * Type codes for openDialogTipsInfo. The values are not in declaration order (6 sits before
     * 4), and showCompanyStatusDialog tests the raw numbers 4, 5 and 6, which equal
     * SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI, SHOW_TYPE_AUTH_STATUS_NOT_PASS and
     * SHOW_TYPE_AUTH_STATUS_ING.
     */
    public static final int SHOW_TYPE_DELETE = 1;
    public static final int SHOW_TYPE_RENAME = 2;
    public static final int SHOW_TYPE_CREATE_LIBRARY = 3;
    public static final int SHOW_TYPE_AUTH_STATUS_ING = 6;
    public static final int SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI = 4;
    public static final int SHOW_TYPE_AUTH_STATUS_NOT_PASS = 5;
    public static final int SHOW_TYPE_COMPANY_JOIN = 7;
    public static final int SHOW_TYPE_MAKE_ALL_MSGREAD = 8;
    public static final int SHOW_TYPE_COMPANY_JOIN_TIP = 9;

    /**
     * Shows the shared tip layout adapted to type: the type picks which texts are set, whether the
     * name field shows, which listener method OK calls and the window size. A null activity shows
     * nothing. A type outside the constants keeps the layout's own texts and still shows, with OK
     * calling rename("").
     */
    public static void openDialogTipsInfo(int type, final Activity activity,
                                          String content, final DialogListener listener) {
        if (activity == null) {
            return;
        }
        View layout = LayoutInflater.from(activity)
                .inflate(R.layout.layout_dialog_show_tip_info, null);
        TextView tv_tip = layout.findViewById(R.id.tv_show_info);
        EditText ed_LibraryName = layout.findViewById(R.id.ed_LibraryName);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);

        // Delete and mark-all-read are plain confirmations: the caller's content is the whole
        // message, and it is centered once the name field is gone.
        if (type == SHOW_TYPE_DELETE || type ==SHOW_TYPE_MAKE_ALL_MSGREAD) {
            tv_tip.setText(content);
            ed_LibraryName.setVisibility(View.GONE);
            // The cast assumes the tip's parent in the layout is a RelativeLayout; the params
            // object is edited in place, which takes effect because the view has not been laid out
            // yet.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (type == SHOW_TYPE_RENAME) {
            ed_LibraryName.setVisibility(View.VISIBLE);
            tv_tip.setText("\u91cd\u547d\u540d");

        } else if (type == SHOW_TYPE_CREATE_LIBRARY) {
            // Create-library shows the same field with a literal hint and uses the caller's
            // content as the title.
            ed_LibraryName.setVisibility(View.VISIBLE);
            ed_LibraryName.setHint("\u8bf7\u8f93\u5165\u4eba\u624d\u5e93\u540d\u79f0");
            tv_tip.setText(content);

        }else if (type == SHOW_TYPE_AUTH_STATUS_ING) {
            // Review-in-progress is informational: only OK remains, and its text comes from a
            // string resource rather than from content.
            ed_LibraryName.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_ok.setText("\u786e\u5b9a");
            tv_tip.setText(activity.getResources().getString(R.string.dialog_info_company_ing));
        }else if (type == SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI) {
            // Incomplete-info and not-passed both relabel the two buttons; OK then reaches the
            // caller as rename("") through the final else below.
            ed_LibraryName.setVisibility(View.GONE);
            tv_tip.setText(activity.getResources().getString(R.string.dialog_info_company_not_join));
            tv_cancel.setText("\u7a0d\u540e\u52a0\u5165");
            tv_ok.setText("\u73b0\u5728\u8ba4\u8bc1");
        }else if (type == SHOW_TYPE_AUTH_STATUS_NOT_PASS) {
            ed_LibraryName.setVisibility(View.GONE);
            tv_tip.setText(activity.getResources().getString(R.string.dialog_info_company_notpass));
            tv_cancel.setText("\u7a0d\u540e\u52a0\u5165");
            tv_ok.setText("\u91cd\u65b0\u8ba4\u8bc1");
        }else if (type == SHOW_TYPE_COMPANY_JOIN) {
            // Join and join-tip set identical texts; they differ only in window size, since
            // SHOW_TYPE_COMPANY_JOIN_TIP is not in the wide-window list below.
            ed_LibraryName.setVisibility(View.GONE);
            tv_tip.setText(content);
            tv_cancel.setText("\u53d6\u6d88");
            tv_ok.setText("\u786e\u5b9a");
        }else if (type == SHOW_TYPE_COMPANY_JOIN_TIP) {
            ed_LibraryName.setVisibility(View.GONE);
            tv_tip.setText(content);
            tv_cancel.setText("\u53d6\u6d88");
            tv_ok.setText("\u786e\u5b9a");
        }
        // The builder is created only after the views are configured; the dialog takes the
        // inflated layout as its view.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.DialogTheme);
        builder.setView(layout);
        final Dialog dialog =  builder.create();

        // Cancel only dismisses; no listener method fires, and an outside touch behaves the same.
        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // OK dismisses before dispatching, so the dialog is already closed when the name checks
        // below run and their toast appears. With a null listener OK is a plain dismiss.
        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                if (type == SHOW_TYPE_DELETE || type == SHOW_TYPE_MAKE_ALL_MSGREAD) {
                    listener.delete(type);
                } else if (type == SHOW_TYPE_RENAME) {
                    // The text is trimmed, so input of only spaces counts as empty and shows the
                    // toast instead of calling rename.
                    String name = ed_LibraryName.getText().toString().trim();
                    if (!TextUtils.isEmpty(name))
                        listener.rename(name);
                    else
                        ToastUtils.showToastLong("\u8bf7\u586b\u5199\u540d\u5b57");

                } else if(type==SHOW_TYPE_CREATE_LIBRARY){
                    // Create-library reuses rename to pass the new name, with its own toast text
                    // when the name is empty.
                    String name = ed_LibraryName.getText().toString().trim();
                    if (!TextUtils.isEmpty(name))
                        listener.rename(name);
                    else
                        ToastUtils.showToastLong("\u8bf7\u586b\u5199\u4eba\u624d\u5e93\u7684\u540d\u5b57");
                }else
                {
                    // Every other type, including 4, 5, 6, 7 and 9, reports OK as rename with an
                    // empty string, so implementations tell confirmations from renames by the
                    // argument.
                    listener.rename("");
                }
            }
        });
        // The window is sized after show(), so the values are applied to the window as displayed.
        dialog.show();
        // An outside touch closes the dialog like Cancel, without a callback.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // Only density is read from these metrics; it turns the dp sizes below into pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The four status and join types get a wide, short window; all others, including delete,
        // rename, create, mark-read and join-tip, get the narrower, taller one.
        if(type==SHOW_TYPE_AUTH_STATUS_NOT_PASS
                ||type==SHOW_TYPE_AUTH_STATUS_ING
                || type==SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI
                ||type==SHOW_TYPE_COMPANY_JOIN
        ){
            // Example: density 2.0 gives 620 by 240 px; the int cast truncates, so density 2.75
            // gives 852 by 330.
            attr.width = (int) (310 * dm.density);
            attr.height = (int) (120 * dm.density);
        }else {
            // Example: density 1.5 gives 372 by 240 px; density 3.0 gives 744 by 480.
            attr.width = (int) (248 * dm.density);
            attr.height = (int) (160 * dm.density);
        }
        dialog.getWindow().setAttributes(attr);
    }



    /**
     * Shows a fixed prompt with no per-call text; only OK reaches the listener, through
     * rightButtonClick, after dismissing. A null activity shows nothing.
     */
    public static void openDialogJobIntentInfo(final Activity activity,final DialogCompanyStatusListener listener) {
        if (activity == null) {
            return;
        }
        View layout = LayoutInflater.from(activity)
                .inflate(R.layout.layout_dialog_show_job_intent_info_finish, null);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.DialogTheme);
        builder.setView(layout);


        final Dialog dialog =  builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightButtonClick();
            }
        });
        // This replaces the cancel lambda set above; both only dismiss, so Cancel behaves the
        // same.
        tv_cancel.setOnClickListener(new DismissOnClickListener(dialog));

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Same 248 by 160 dp window as the default tip dialog, e.g. 496 by 320 px at density
            // 2.0.
            attr.width = (int) (248 * dm.density);
            attr.height = (int) (160 * dm.density);

        dialog.getWindow().setAttributes(attr);
    }



    /**
     * Same flow as openDialogJobIntentInfo but with the login layout. It takes a Context, yet the
     * sizing step casts it to Activity, so callers must pass an Activity.
     */
    public static void openDialogLogin(Context context, DialogCompanyStatusListener listener) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_dialog_goto_login, null);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setView(layout);


        final Dialog dialog =  builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightButtonClick();
            }
        });
        // Replaces the cancel lambda above with the shared dismiss listener; the effect is the
        // same.
        tv_cancel.setOnClickListener(new DialogDismissOnClickListener(dialog));

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
       ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        attr.width = (int) (248 * dm.density);
        attr.height = (int) (160 * dm.density);

        dialog.getWindow().setAttributes(attr);
    }



    /**
     * Two-button dialog with a title and up to two optional body lines; left calls negative and
     * right calls positive, each after dismissing. A null context shows nothing.
     */
    public static void showStyle1Dialog(Activity context, String mainTitle, String contentOne,
                                        String contentTwo, String rightText, String leftText,
                                        TwoBtnDialogListener listener) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_style_one, null);
        TextView tv_main_title = layout.findViewById(R.id.main_title);
        TextView tv_contentOne = layout.findViewById(R.id.content_one);
        TextView tv_contentTwo = layout.findViewById(R.id.content_two);

        TextView tv_cancel = layout.findViewById(R.id.btn_left_tv);
        TextView tv_ok = layout.findViewById(R.id.btn_right_tv);

        tv_main_title.setText(mainTitle);
        // Each body line is made visible only when its text is non-empty; with null or "" it keeps
        // the visibility the layout declares.
        if (!TextUtils.isEmpty(contentOne)) {
            tv_contentOne.setVisibility(View.VISIBLE);
            tv_contentOne.setText(contentOne);
        }
        if (!TextUtils.isEmpty(contentTwo)) {
            tv_contentTwo.setVisibility(View.VISIBLE);
            tv_contentTwo.setText(contentTwo);
        }

        tv_cancel.setText(leftText);
        tv_ok.setText(rightText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(layout);
        final Dialog dialog = builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.negative();
            }
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the width is set, 310 dp, e.g. 930 px at density 3.0; the height is left as the
        // window attributes already had it.
        attr.width = (int) (310 * dm.density);
        dialog.getWindow().setAttributes(attr);
    }

    /**
     * Like showStyle1Dialog, but the title and subtitle are always set and are taken as
     * CharSequence, so styled text keeps its spans.
     */
    public static void showStyle2Dialog(Activity context, CharSequence mainTitle, CharSequence subTitle,
                                        String rightText, String leftText,
                                        TwoBtnDialogListener listener) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_style_two, null);
        TextView tv_main_title = layout.findViewById(R.id.main_title);
        TextView tv_sub_title = layout.findViewById(R.id.sub_title);

        TextView tv_cancel = layout.findViewById(R.id.btn_left_tv);
        TextView tv_ok = layout.findViewById(R.id.btn_right_tv);

        tv_main_title.setText(mainTitle);
        tv_sub_title.setText(subTitle);

        tv_cancel.setText(leftText);
        tv_ok.setText(rightText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);


        builder.setView(layout);
        final Dialog dialog = builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.negative();
            }
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        attr.width = (int) (310 * dm.density);
        dialog.getWindow().setAttributes(attr);

    }

    /**
     * Two-button dialog whose body is the caller's RecyclerView, placed inside the layout's frame.
     */
    public static void showStyle3Dialog(Activity context, CharSequence mainTitle, RecyclerView contentView,
                                        String rightText, String leftText,
                                        TwoBtnDialogListener listener) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_style_three, null);
        TextView tv_main_title = layout.findViewById(R.id.main_title);
        FrameLayout contentFl = layout.findViewById(R.id.content_fl);
        TextView tv_cancel = layout.findViewById(R.id.btn_left_tv);
        TextView tv_ok = layout.findViewById(R.id.btn_right_tv);

        tv_main_title.setText(mainTitle);

        // addView throws if contentView already has a parent, so a view shown in one dialog must
        // be removed from it before it is passed in again.
        contentFl.addView(contentView);
        tv_cancel.setText(leftText);
        tv_ok.setText(rightText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);


        builder.setView(layout);
        final Dialog dialog = builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.negative();
            }
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        attr.width = (int) (310 * dm.density);
        dialog.getWindow().setAttributes(attr);

    }

    /**
     * Title-only two-button dialog; unlike the other styles, it also returns early when the
     * activity is finishing.
     */
    public static void showStyle4Dialog(Activity context, CharSequence mainTitle,
                                        String rightText, String leftText,
                                        TwoBtnDialogListener listener) {
        if (context == null || context.isFinishing()) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_style_four, null);
        TextView tv_main_title = layout.findViewById(R.id.main_title);
        TextView tv_cancel = layout.findViewById(R.id.btn_left_tv);
        TextView tv_ok = layout.findViewById(R.id.btn_right_tv);

        tv_main_title.setText(mainTitle);
        tv_cancel.setText(leftText);
        tv_ok.setText(rightText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);


        builder.setView(layout);
        final Dialog dialog = builder.create();

        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.negative();
            }
        });

        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        attr.width = (int) (310 * dm.density);
        dialog.getWindow().setAttributes(attr);

    }

    /**
     * Uses the platform AlertDialog buttons and default theme with no custom layout or window
     * size; ok maps to positive and cancel to negative, each after dismissing.
     */
    public static void showTwoBtnDialog(Context context, String title, String msg, String ok, String cancel,
                                        TwoBtnDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton(ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (listener != null) {
                listener.positive();
            }
        });

        builder.setNegativeButton(cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (listener != null) {
                listener.negative();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Bottom sheet listing bean's rows; the user picks one row, and OK hands that row's PK_TPID to
     * addToLibrary.
     */
    public static void showChooseLibraryDialog(Context mContext, TalenLiraryListBean bean, LibraryDialogListener listener) {
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        View phoneView = LayoutInflater.from(mContext).inflate(R.layout.alertview_choose_person_library, null);
        // setContentView must come first: it attaches phoneView with layout params, which the next
        // lines read and widen to the full screen width in pixels.
        dialog.setContentView(phoneView);
        ViewGroup.LayoutParams layoutParams = phoneView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        phoneView.setLayoutParams(layoutParams);
        // The window is anchored at the bottom of the screen and uses the style's animation.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        RecyclerView mRecyclerView = phoneView.findViewById(R.id.rc_choose_library);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same rows list that OK later indexes, so positions match as
        // long as the list is not changed in between.
        ChoosePersonLibraryAdapter adapter = new ChoosePersonLibraryAdapter(bean.getData().getRows());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // A tap only records the choice in the adapter; nothing is sent until OK.
            adapter.setChoose(i);
        });

        phoneView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        phoneView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            int choosePosition = adapter.getChoosePosition();
            // -1 means no row was picked: a toast asks for a choice and the sheet stays open.
            if (choosePosition == -1) {
                ToastUtils.showToastLong("\u8bf7\u9009\u62e9");
                return;
            }
            // Example: picking the third row gives position 2, so the PK_TPID of rows.get(2) is
            // sent.
            String TPID = bean.getData().getRows().get(choosePosition).getPK_TPID();
            if (listener != null) {
                listener.addToLibrary(TPID);
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Shows a company-status card whose texts depend on type, tested against the raw values 4, 5
     * and 6 of the SHOW_TYPE constants; other types keep the layout's own texts and visibilities.
     * A null context shows nothing.
     */
    public static void showCompanyStatusDialog(int type, Activity context, DialogCompanyStatusListener listener) {
        if (context == null) {
            return;
        }
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_company_status, null);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        Button btn_ok = layout.findViewById(R.id.btn_ok);
        Button btn_left = layout.findViewById(R.id.btn_left);
        Button btn_right = layout.findViewById(R.id.btn_right);
        LinearLayout ll_bottom = layout.findViewById(R.id.ll_bottom);


        // Incomplete-info (4) and not-passed (5) hide the single OK button and show the left/right
        // pair; in-review (6) does the opposite.
        if (type == 4){
            tv_title.setText("\u4f01\u4e1a\u4fe1\u606f\u672a\u5b8c\u5584");
            btn_ok.setVisibility(View.GONE);
            tv_content.setText("\u8bf7\u5b8c\u5584\u516c\u53f8\u4fe1\u606f\u63d0\u4ea4\u5ba1\u6838\uff0c\u4f01\u4e1a\u901a\u8fc7\u5ba1\u6838\u8ba4\u8bc1\u540e\u53ef\u4ee5\u548c\u4f18\u8d28\u7684\u4eba\u624d\u76f4\u63a5\u6c9f\u901a");
            ll_bottom.setVisibility(View.VISIBLE);
        }else if (type ==6){
            tv_title.setText("\u4f01\u4e1a\u4fe1\u606f\u5ba1\u6838\u4e2d");
            btn_ok.setVisibility(View.VISIBLE);
            tv_content.setText("\u4f01\u4e1a\u6b63\u5728\u8ba4\u8bc1\u4e2d\uff0c\u901a\u8fc7\u8ba4\u8bc1\u540e\u624d\u80fd\u548c\u4eba\u624d\u76f4\u63a5\u6c9f\u901a");

            ll_bottom.setVisibility(View.GONE);
        }else if (type ==5){
            tv_title.setText("\u4f01\u4e1a\u4fe1\u606f\u5ba1\u6838\u672a\u901a\u8fc7");
            btn_ok.setVisibility(View.GONE);
            tv_content.setText("\u4f60\u586b\u5199\u7684\u4f01\u4e1a\u4fe1\u606f\u672a\u901a\u8fc7\uff0c\u8425\u4e1a\u6267\u7167\u6709\u6c34\u5370");

            ll_bottom.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);


        builder.setView(layout);
        final Dialog dialog = builder.create();
        // The single button only dismisses, so type 6 never reaches the listener.
        btn_ok.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftButtonClick();
            }
        });
        btn_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightButtonClick();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Fixed 260 by 300 dp, e.g. 520 by 600 px at density 2.0.
        attr.width = (int) (260 * dm.density);
        attr.height = (int) (300 * dm.density);
        dialog.getWindow().setAttributes(attr);

    }

    /**
     * Same bottom-sheet flow as showChooseLibraryDialog, but over bean.getData() with a different
     * adapter; OK passes the chosen entry's PK_WPID through addToLibrary.
     */
    public static void showSelectPositionDialog(Context mContext, SelectPositionDropList bean, LibraryDialogListener listener) {
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        View phoneView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_user_purpose, null);
        dialog.setContentView(phoneView);
        ViewGroup.LayoutParams layoutParams = phoneView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        phoneView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        RecyclerView mRecyclerView = phoneView.findViewById(R.id.rc_choose_library);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SelectionPositionPurposeAdapter adapter = new SelectionPositionPurposeAdapter(bean.getData());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            adapter.setChoose(i);
        });

        phoneView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        phoneView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            int choosePosition = adapter.getChoosePosition();
            if (choosePosition == -1) {
                ToastUtils.showToastLong("\u8bf7\u9009\u62e9");
                return;
            }
            // Indexes the same list handed to the adapter, so the position and the row match.
            String PID = bean.getData().get(choosePosition).getPK_WPID();
            if (listener != null) {
                listener.addToLibrary(PID);
                dialog.dismiss();
            }

        });

        dialog.show();
    }


    /**
     * Callback for OK clicks in openDialogTipsInfo.
     */
    public interface DialogListener {

        /**
         * Receives SHOW_TYPE_DELETE or SHOW_TYPE_MAKE_ALL_MSGREAD, so one implementation can serve
         * both.
         */
        void delete(int type);

        /**
         * Receives the trimmed, non-empty name for rename and create-library, and an empty string
         * for every other type.
         */
        void rename(String name);
    }


    public interface ItemListener {


        void selectItem(int position);
    }

    /**
     * Used by both bottom-sheet pickers; the argument is a PK_TPID from showChooseLibraryDialog or
     * a PK_WPID from showSelectPositionDialog.
     */
    public interface LibraryDialogListener {
        void addToLibrary(String TPID);
    }

    /**
     * openDialogJobIntentInfo and openDialogLogin only call rightButtonClick;
     * showCompanyStatusDialog calls left or right through the button pair that types 4 and 5 show.
     */
    public interface DialogCompanyStatusListener {
        void leftButtonClick();

        void rightButtonClick();
    }




}
