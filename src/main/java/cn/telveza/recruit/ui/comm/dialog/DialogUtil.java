/*
 * Builds and shows the app's dialogs: bottom sheets, centred prompts and a top sheet. Each comes
 * from a static method that inflates a layout, wires its buttons to a caller-supplied listener
 * interface, shows the dialog and then rewrites the window's LayoutParams. Because most sizes are
 * set after show(), they apply to a window that already exists. showBottomDialog, showCenterDialog
 * and showTopDialog are generic hosts: they pass the inflated root and the live Dialog to a
 * provider callback, and can blur the Activity behind through applyBlurBackground, which keeps its
 * bitmap in the shared static blurBitmap field. Many methods cast the Context to Activity to read
 * display metrics, start screens or request permissions, so callers must pass an Activity there.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.GetEnterpriseCardInfoApp;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.adapter.SelectionPositionPurposeAdapter;
import cn.telveza.recruit.ui.adapter.job.ChoosePersonLibraryAdapter;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui2.BlurUtils;
import cn.telveza.recruit.ui2.soso.SosoTaskCenterAdapter;
import cn.telveza.recruit.ui2.soso.SosoTaskCenterBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.permission.PermissionListener;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DialogUtil {

    /**
     * 增加阻止企业点击按钮的弹框
     */
    public static void addBlockedEnterpriseDialog(Context context, BlockedEnterpriseListener listener) {
        // Centred search dialog for adding a blocked enterprise. The method only wires the input
        // field and the close icon. Filling the suggestion label and list is left to the listener,
        // which receives those views once through onDialogViewReady and then gets text updates
        // through onAfterTextChanged.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_blocked_enterprise, null);
        EditText inputEt = dialogView.findViewById(R.id.input_enterprise_et);
        //设置输入框字符长度限制，并以中文字符长度为1
        inputEt.setFilters(InputUtil.countLimitAndChineseOrAlphabet(20));
        // Only afterTextChanged does anything. After each edit it reads the whole current text and
        // forwards it, so the listener always sees the full string rather than the changed range.
        // When the field is cleared, the empty text produces no callback at all.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    String name = editable.toString();
                    if (!TextUtils.isEmpty(name)) {
                        listener.onAfterTextChanged(inputEt, name);
                    }
                }
            }
        });
        // These two views are not filled here. They are handed to the listener below so the caller
        // decides what to show as the user types.
        TextView associationResultTv = dialogView.findViewById(R.id.association_result_tv);
        RecyclerView inputEnterpriseRv = dialogView.findViewById(R.id.input_enterprise_rv);
        inputEnterpriseRv.setLayoutManager(new WrapContentLinearLayoutManager(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CenterDialogStyle);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // Called before show(), so the caller can prepare the views and keep the Dialog reference
        // to dismiss it later from its own code.
        if (listener != null) {
            listener.onDialogViewReady(dialog, inputEt, associationResultTv, inputEnterpriseRv);
        }
        // The keyboard is hidden before dismissing, so it does not stay up over the Activity once
        // the dialog window is gone.
        dialogView.findViewById(R.id.item_delete_iv).setOnClickListener(view -> {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(inputEt);
            dialog.dismiss();
        });
        // show() must run before the window attributes are rewritten below. Width is 320 dp
        // converted with the screen density (density 3.0 gives 960 px), height follows content,
        // and the window is centred. The context cast to Activity means a non-Activity context
        // throws ClassCastException here.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (d.density * 320);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Two-stage callback for the blocked-enterprise dialog: setup once when the views exist, then
     * one call per non-empty edit.
     */
    public interface BlockedEnterpriseListener {
        /**
         * @param inputEt                 编辑框
         * @param associationResultTv     联想结构
         * @param inputEnterpriseRv       输入的企业结果
         */
        void onDialogViewReady(@NonNull Dialog dialog, @NonNull EditText inputEt, @NonNull TextView associationResultTv, @NonNull RecyclerView inputEnterpriseRv);

        /**
         * Receives the field and its full current text after a change, only when that text is
         * non-empty.
         */
        void onAfterTextChanged(@NonNull EditText inputEt, String inputMsg);
    }

    /**
     * 背景模糊图
     */
    private static Bitmap blurBitmap;

    /**
     * Blurs what is currently on screen behind a dialog. It snapshots the Activity's decor view,
     * blurs the snapshot into the static blurBitmap, and sets it as the decor view's foreground.
     * View.setForeground exists only from API 23, hence the annotation and the SDK checks in every
     * caller. The context must be an Activity; callers check instanceof first. blurBitmap is a
     * single static slot, so it holds the bitmap of the latest blur, and the detach listener
     * recycles whatever it refers to when it runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void applyBlurBackground(Context context, Dialog dialog) {
        // The cleanup runs when the dialog's window is detached, so any dismiss listener set by
        // the caller stays in place. It recycles the blurred bitmap and clears the decor
        // foreground, which would otherwise stay over the Activity after the dialog closes.
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //手动回收bitmap
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    blurBitmap.recycle();
                }
                ((Activity) context).getWindow().getDecorView().setForeground(null);
                // The listener removes itself, so the cleanup runs once for this dialog and not
                // again if the same decor view is attached later.
                v.removeOnAttachStateChangeListener(this);
            }
        });

        // 截屏
        long currentTimeMillis = System.currentTimeMillis();
        // The drawing cache is destroyed before it is rebuilt. This forces a fresh capture of the
        // current screen instead of returning an earlier cached frame.
        View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.destroyDrawingCache();
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        // Both log lines measure from the same start time, so the second figure includes the
        // capture time as well as the blur.
        LogUtil.i("getDrawingCache take away:" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
        // 模糊处理
        blurBitmap = BlurUtils.blur(context, drawingCache, 23, 1);
        LogUtil.i("blur take away:" + (System.currentTimeMillis() - currentTimeMillis) + "ms");
        // 背景设置为模糊
        ((Activity) context).getWindow().getDecorView().setForeground(new BitmapDrawable(context.getResources(), blurBitmap));
        // The raw snapshot is recycled only after BlurUtils.blur has consumed it and the
        // foreground has been set from blurBitmap. The foreground drawable refers to blurBitmap,
        // not to this snapshot.
        drawingCache.recycle();
    }

    /**
     * 底部吐司弹框
     *
     * @param context
     * @param title            顶部标题
     * @param content          中间的内容
     * @param dialogListener
     */
    public static void bottomConfirmDialog(Context context, String title, String content, String positive, String negative, TwoBtnDialogListener dialogListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bottom_confirm, null);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView content_tv = view.findViewById(R.id.content_tv);
        TextView positive_tv = view.findViewById(R.id.positive_tv);
        TextView negative_tv = view.findViewById(R.id.negative_tv);

        // The BottomDialogStyle theme is used here. After show() the window is stretched to full
        // width and pinned to the bottom.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);
        Dialog dialog = builder.create();
        //点击关闭
        close_iv.setOnClickListener((View view1) -> {
            dialog.dismiss();
        });

        title_tv.setText(title);
        content_tv.setText(content);
        positive_tv.setText(positive);
        negative_tv.setText(negative);

        // Each action button calls its listener method first and dismisses second. The close icon
        // and outside taps dismiss without any callback, so a listener cannot tell those apart
        // from doing nothing.
        positive_tv.setOnClickListener(view12 -> {
            if (dialogListener != null) {
                dialogListener.positive();
            }
            dialog.dismiss();
        });
        negative_tv.setOnClickListener(view13 -> {
            if (dialogListener != null) {
                dialogListener.negative();
            }
            dialog.dismiss();
        });

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // getWindow() may be null. In that case no attributes are changed and the dialog keeps its
        // theme's size and position.
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * 兼容：移除个人无效的人才库列表
     */
    private static void removeInvalidLibraryItems(TalentLibListBean2 bean) {
        // Prunes the library tree in place, and only when there is exactly one top-level entry;
        // with zero or several roots nothing changes. The second- and third-level entries under
        // that root lose any item whose id is empty or shorter than 10 characters. For example,
        // children with ids "12345" and "1234567890" leave only the second.
        if (bean == null || bean.getData() == null || bean.getData().size() != 1) {
            return;
        }
        List<TalentLibListBean2.DataBean> level2List = bean.getData().get(0).getChildren();
        if (level2List == null || level2List.isEmpty()) {
            return;
        }

        // Explicit iterators let remove() delete entries during traversal. Removing through the
        // List inside a for-each loop would throw ConcurrentModificationException.
        Iterator<TalentLibListBean2.DataBean> level2Iterator = level2List.iterator();
        while (level2Iterator.hasNext()) {
            TalentLibListBean2.DataBean level2Item = level2Iterator.next();

            // The emptiness test runs first, so length() is never called on a null id.
            if (TextUtils.isEmpty(level2Item.getId()) || level2Item.getId().length() < 10) {
                level2Iterator.remove();
            }

            List<TalentLibListBean2.DataBean> level3List = level2Item.getChildren();
            if (level3List == null || level3List.isEmpty()) {
                continue;
            }

            // Pruning stops at the third level; children below it are not examined.
            Iterator<TalentLibListBean2.DataBean> level3Iterator = level3List.iterator();
            while (level3Iterator.hasNext()) {
                TalentLibListBean2.DataBean level3Item = level3Iterator.next();
                if (TextUtils.isEmpty(level3Item.getId()) || level3Item.getId().length() < 10) {
                    level3Iterator.remove();
                }
            }
        }
    }

    /**
     * Turns the range [startIndex, endIndex) of spanStr into a coloured link. A tap opens
     * WebViewDetailActivity with targetUrl, passing -1 and false; context is cast to Activity for
     * that launch. The TextView must also use LinkMovementMethod, or the click span never receives
     * taps.
     */
    private static void addLinkSpan(Context context, SpannableString spanStr, int startIndex, int endIndex, String targetUrl) {
        //设置点击协议
        NoUnderlineClickableSpan mLinkForce = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(@NonNull View V) {
                WebViewDetailActivity.launchActivity((Activity) context, -1, targetUrl, false);
            }
        };
        //设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3476FE"));
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range joins the span,
        // while text inserted at the end does not.
        spanStr.setSpan(mLinkForce, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 登录弹框底部隐私协议提示语
     *
     * @param context
     * @param dialogListener
     */
    public static void protocolTipDialog(Context context, ProtocolTipListener dialogListener) {
        // Protocol notice shown through the generic bottom host without blur. Both buttons close
        // the sheet after calling the listener.
        showBottomDialog(context, R.layout.dialog_protocol_tip_dialog, new BottomDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog customDialog) {
                TextView tipContentTv = view.findViewById(R.id.tipContentTv);
                TextView confirmTv = view.findViewById(R.id.confirmTv);
                // The span ranges below are character positions in this exact string. 2 to 8
                // covers the first bracketed title including both brackets, and 9 to 15 covers the
                // second, ending at the string length of 15. Any change to the text means moving
                // these indices.
                String tipMsg = "示例《用户协议》及《隐私条款》";
                //设置部分文字点击事件
                SpannableString spanStr = new SpannableString(tipMsg);
                //设置点击协议
                spanStr.setSpan(LoginActivity.userProtocolCSpan, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置点击协议
                spanStr.setSpan(LoginActivity.privacyProtocolCSpan, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置颜色
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#3476FE"));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#3476FE"));
                spanStr.setSpan(colorSpan1, 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(colorSpan2, 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod routes touches to the click spans; without it the titles are
                // coloured but not tappable.
                tipContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                tipContentTv.setText(spanStr);
                tipContentTv.setClickable(true);
                // Each button calls back before dismissing. The isShowing check skips dismiss when
                // the listener has already closed the dialog.
                confirmTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onConfirm();
                    }
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
                view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.cancel();
                    }
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
            }

            @Override
            public void onDialogClosed(View view, Dialog customDialog) {

            }
        });
    }

    /**
     * cancel comes from cancelTv and onConfirm from confirmTv. Both fire before the sheet closes.
     */
    public interface ProtocolTipListener {
        void cancel();

        void onConfirm();
    }

    /**
     * 底部圈子弹框
     *
     * @param context
     * @param authorName     作者名字
     * @param dialogListener
     */
    public static void circle2OptDialog(Context context, String authorName, Circle2OptListener dialogListener) {
        // Opened with needFix true, so on API 23+ with an Activity context the screen behind is
        // blurred. The sheet holds three stacked panels. The anonymous provider keeps them in
        // fields set in onDialogShow, so showPanel can switch between them on later clicks.
        showBottomDialog(context, R.layout.dialog_circle2_opt_dialog, true, new BottomDialogProvider() {
            private LinearLayout circle2OptOneLl, circle2OptTwoLl, circle2OptThreeLl;

            private void onNoInterestClick(View view) {
                showPanel(1);
            }

            private void onBackClick(View view) {
                showPanel(0);
            }

            private void onFeedbackBackClick(View view) {
                showPanel(0);
            }

            // Makes exactly one panel visible: 0 the main menu, 1 the not-interested reasons, 2
            // the third panel. Any other index leaves every panel as it was.
            public void showPanel(int currentIndex) {
                if (currentIndex == 0) {
                    circle2OptOneLl.setVisibility(View.VISIBLE);
                    circle2OptTwoLl.setVisibility(View.GONE);
                    circle2OptThreeLl.setVisibility(View.GONE);
                } else if (currentIndex == 1) {
                    circle2OptOneLl.setVisibility(View.GONE);
                    circle2OptTwoLl.setVisibility(View.VISIBLE);
                    circle2OptThreeLl.setVisibility(View.GONE);
                } else if (currentIndex == 2) {
                    circle2OptOneLl.setVisibility(View.GONE);
                    circle2OptTwoLl.setVisibility(View.GONE);
                    circle2OptThreeLl.setVisibility(View.VISIBLE);
                }
            }

            // Runs after the dialog is shown, so the panel fields are only valid from here on. The
            // click handlers below read them.
            @Override
            public void onDialogShow(View view, Dialog customDialog) {
                circle2OptOneLl = view.findViewById(R.id.circle2OptOneLl);
                RelativeLayout noInterestRl = view.findViewById(R.id.noInterestRl);
                RelativeLayout authorRl = view.findViewById(R.id.authorRl);
                RelativeLayout feedbackRl = view.findViewById(R.id.feedbackRl);
                circle2OptTwoLl = view.findViewById(R.id.circle2OptTwoLl);
                circle2OptThreeLl = view.findViewById(R.id.circle2OptThreeLl);
                ImageView noInterestBackIconIv = view.findViewById(R.id.noInterestBackIconIv);
                ImageView feedbackBackIconIv = view.findViewById(R.id.feedbackBackIconIv);
                TextView contentNoInterestTv = view.findViewById(R.id.contentNoInterestTv);
                TextView dontWantSeeJivTv = view.findViewById(R.id.dontWantSeeJivTv);
                TextView dontWantSeeLocalTv = view.findViewById(R.id.dontWantSeeLocalTv);
                TextView rubbishAdTv = view.findViewById(R.id.rubbishAdTv);
                TextView lowTv = view.findViewById(R.id.lowTv);
                TextView authorNoInterestTv = view.findViewById(R.id.authorNoInterestTv);
                // Tapping not-interested switches to panel 1 instead of closing. Both back icons
                // return to panel 0.
                noInterestRl.setOnClickListener(this::onNoInterestClick);
                authorRl.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onDislikeAuthor();
                    }
                    customDialog.dismiss();
                });
                // Index convention sent to the listener: onFeedback gets -1 from the feedback row,
                // 0 from the ad option and 1 from the low option. onNoInterest gets 0, 1 or 2 from
                // the three reason rows in layout order. Every option dismisses after its
                // callback, and listeners must keep this mapping in step with the layout.
                feedbackRl.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onFeedback(-1);
                    }
                    customDialog.dismiss();
                });
                // Formatting with Locale.CHINA only substitutes the name here; a null authorName
                // prints as "null".
                authorNoInterestTv.setText(String.format(Locale.CHINA, "不看作者：%s", authorName));
                noInterestBackIconIv.setOnClickListener(this::onBackClick);
                feedbackBackIconIv.setOnClickListener(this::onFeedbackBackClick);
                contentNoInterestTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onNoInterest(0);
                    }
                    customDialog.dismiss();
                });
                dontWantSeeJivTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onNoInterest(1);
                    }
                    customDialog.dismiss();
                });
                dontWantSeeLocalTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onNoInterest(2);
                    }
                    customDialog.dismiss();
                });
                rubbishAdTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onFeedback(0);
                    }
                    customDialog.dismiss();
                });
                lowTv.setOnClickListener(v -> {
                    if (dialogListener != null) {
                        dialogListener.onFeedback(1);
                    }
                    customDialog.dismiss();
                });
            }

            @Override
            public void onDialogClosed(View view, Dialog customDialog) {

            }
        });
    }

    public interface Circle2OptListener {
        void onNoInterest(int index);

        void onFeedback(int index);

        void onDislikeAuthor();
    }

    /**
     * 圈子发布前置弹框
     *
     * @param context        上下文
     * @param itemList       itemList
     * @param dialogListener 点击回调监听
     * @param draftCount     草稿数量
     */
    public static void circle2PubPreDialog(Context context, List<Circle2PubAdBean> itemList, int draftCount, Circle2PubDialogListener dialogListener) {
        // Bottom sheet of publish actions. Each action calls its listener method and then
        // dismisses. The video action first asks for camera and photo permissions and proceeds
        // only when they are granted.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle2_pub_pre, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogStyle);
        builder.setView(view);
        final Dialog dialog = builder.create();
        LinearLayout circle2PubLl = view.findViewById(R.id.circle2PubLl);
        LinearLayout circle2PubVideoLl = view.findViewById(R.id.circle2PubVideoLl);
        LinearLayout circle2PubTextLl = view.findViewById(R.id.circle2PubTextLl);
        LinearLayout circle2LinkLl = view.findViewById(R.id.circle2LinkLl);
        TextView draftCountTv = view.findViewById(R.id.draftCountTv);
        RelativeLayout draftRl = view.findViewById(R.id.draftRl);
        TextView gotoAuthTv = view.findViewById(R.id.gotoAuthTv);
        TextView recommendLabelTv = view.findViewById(R.id.recommendLabelTv);
        LinearLayout recommendContentLl = view.findViewById(R.id.recommendContentLl);
        ImageView closeIv = view.findViewById(R.id.closeIv);

        // The draft count is shown as a plain number, so zero displays as "0".
        draftCountTv.setText(String.valueOf(draftCount));

        // The recommend section is visible only for a non-null, non-empty itemList. removeAllViews
        // clears any children from the layout before rows are added, and the padding is 15 dp top
        // and bottom after dp2px conversion.
        if (itemList != null && !itemList.isEmpty()) {
            recommendLabelTv.setVisibility(View.VISIBLE);
            recommendContentLl.setVisibility(View.VISIBLE);
            recommendContentLl.removeAllViews();
            recommendContentLl.setOrientation(LinearLayout.VERTICAL);
            recommendContentLl.setPadding(0, ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15));
            for (int i = 0; i < itemList.size(); i++) {
                // Inflated with the container as parent but attachToRoot false, so the row gets
                // LinearLayout params from recommendContentLl and is added by the addView call
                // below. Each iteration captures its own item for the click lambda.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.circle2_pub_dialog_item, recommendContentLl, false);
                TextView circle2PubItemLeftTv = linearLayout.findViewById(R.id.circle2PubItemLeftTv);
                TextView circle2PubItemRightTv = linearLayout.findViewById(R.id.circle2PubItemRightTv);
                Circle2PubAdBean item = itemList.get(i);
                circle2PubItemLeftTv.setText(item.getLeft());
                circle2PubItemRightTv.setText(item.getRight());
                // Tapping a recommend row only shows a toast built from its left text. Nothing is
                // sent to the listener and the sheet stays open.
                linearLayout.setOnClickListener(view1 -> {
                    ToastUtils.showToastShort(StringUtil.emptyOther(item.getLeft(), "发布xxx"));
                });
                recommendContentLl.addView(linearLayout);
            }
        } else {
            recommendLabelTv.setVisibility(View.GONE);
            recommendContentLl.setVisibility(View.GONE);
        }

        gotoAuthTv.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onAuth();
            }
            dialog.dismiss();
        });
        circle2PubLl.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCircle2Pub();
            }
            dialog.dismiss();
        });
        circle2PubVideoLl.setOnClickListener(v -> {
            // The permission prompt runs first. If the user refuses, the sheet stays open and no
            // publish callback fires; onDispose and onRejectTotally do nothing here.
            PermissionHelper.requestCameraAndPhoto("为了编辑圈子发布视频时，能用相机录制视频发布并可以从相册选择视频，", (Activity) context, new PermissionAdapter() {
                @Override
                public void onGrant() {
                    if (dialogListener != null) {
                        dialogListener.onCircle2VideoPub();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onDispose(Disposable disposable) {
                }

                @Override
                public void onRejectTotally() {
                }
            });
        });
        circle2PubTextLl.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCircle2TextPub();
            }
            dialog.dismiss();
        });
        circle2LinkLl.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCircle2LinkPub();
            }
            dialog.dismiss();
        });
        draftRl.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onDraft();
            }
            dialog.dismiss();
        });
        closeIv.setOnClickListener((View view1) -> {
            dialog.dismiss();
        });

        // As in the other bottom sheets, the window is made full width and bottom-aligned after
        // show().
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Row data for the recommend section. left goes to the left text view and right to the right
     * one; it is Serializable, so it can be put into an Intent or Bundle.
     */
    public static class Circle2PubAdBean implements Serializable {
        private String left;
        private String right;

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }

    /**
     * One callback per publish-sheet action: drafts, the generic publish row, video, text, link
     * and the authentication link.
     */
    public interface Circle2PubDialogListener {

        void onDraft();

        void onCircle2Pub();

        void onCircle2VideoPub();

        void onCircle2TextPub();

        void onCircle2LinkPub();

        void onAuth();
    }

    /**
     * 换角色或者退出弹框
     *
     * @param context
     * @param dialogListener
     */
    public static void changeRoleOrQuit(Context context, ChangeRoleOrQuitListener dialogListener) {
        // Bottom sheet with two actions and a cancel. Cancel only dismisses; the other two call
        // the listener first and then dismiss.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_change_role_or_quit, null);
        TextView change_role_tv = view.findViewById(R.id.change_role_tv);
        TextView quit_tv = view.findViewById(R.id.quit_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);
        Dialog dialog = builder.create();
        change_role_tv.setOnClickListener((View view1) -> {
            if (dialogListener != null) {
                dialogListener.changeRole();
            }
            dialog.dismiss();
        });
        quit_tv.setOnClickListener((View view13) -> {
            if (dialogListener != null) {
                dialogListener.quit();
            }
            dialog.dismiss();
        });
        cancel_tv.setOnClickListener((View view12) -> {
            dialog.dismiss();
        });

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * changeRole and quit each fire from their own row before the sheet closes.
     */
    public interface ChangeRoleOrQuitListener {
        void changeRole();

        void quit();
    }

    /**
     * 给我的招聘顾问 弹框提示
     *
     * @param context
     */
    public static void dialogShowMyRecruitCounselor(Context context, String businessChatQRCodeUrl, MyRecruitCounselorListener recruitCounselorListener) {
        // Centred card that shows an image loaded from businessChatQRCodeUrl through the
        // enterprise-logo loader. The window is a fixed 302 by 410 dp, so density 2.0 gives 604 by
        // 820 px, whatever the content needs.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_my_recruit_counselor, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);
        final Dialog dialog = builder.create();
        Button recruitCounselorBtn = (Button) viewDialog.findViewById(R.id.recruitCounselorBtn);
        ImageView recruitScanIv = (ImageView) viewDialog.findViewById(R.id.recruitScanIv);
        ImageLoaderHelper.loadEnterpriseLogo(context, recruitScanIv, businessChatQRCodeUrl);
        recruitCounselorBtn.setOnClickListener(v -> {
            if (recruitCounselorListener != null) {
                recruitCounselorListener.onDismiss();
            }
            dialog.dismiss();
        });

        // Long-press returns true to consume the event, so no click follows. The scan callback
        // fires and the dialog then closes.
        recruitScanIv.setOnLongClickListener(view -> {
            if (recruitCounselorListener != null) {
                recruitCounselorListener.longClickScan();
            }
            dialog.dismiss();
            return true;
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (d.density * 302);
        attributes.height = (int) (d.density * 410);
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * onDismiss fires from the button and longClickScan from a long-press on the image; both are
     * followed by dismiss.
     */
    public interface MyRecruitCounselorListener {
        void onDismiss();

        void longClickScan();
    }

    /**
     * 关注企业底部弹框
     */
    public static void followCompany(Context context, String userHead, String companyLogo,
                                     String userName, String companyAbbreviation, CommOneBtnListener dialogListener) {
        // Follow-enterprise bottom sheet. The four texts are filled from the names, the two images
        // load the user portrait and the enterprise logo, and only the follow button reaches the
        // listener.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bottom_follow_company, null);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        ImageView leftIiv = view.findViewById(R.id.leftIiv);
        ImageView rightIiv = view.findViewById(R.id.rightIiv);
        TextView fkTv = view.findViewById(R.id.fkTv);
        TextView fkOneTv = view.findViewById(R.id.fkOneTv);
        TextView fkTwoTv = view.findViewById(R.id.fkTwoTv);
        TextView fkThreeTv = view.findViewById(R.id.fkThreeTv);
        TextView followTv = view.findViewById(R.id.followTv);

        // Locale.CHINA is used for every format here. With only %s placeholders it just
        // substitutes, and a null name prints as "null".
        fkTv.setText(String.format(Locale.CHINA, "%s，关注%s企业号可获取如下特权", userName, companyAbbreviation));
        fkOneTv.setText(String.format(Locale.CHINA, "进入%s人才列表，工作机会主动找你", companyAbbreviation));
        fkTwoTv.setText(String.format(Locale.CHINA, "优先为你推荐%s职位", companyAbbreviation));
        fkThreeTv.setText(String.format(Locale.CHINA, "优先看到%s企业动态", companyAbbreviation));

        ImageLoaderHelper.loadPersonPortrait(context, leftIiv, userHead);
        ImageLoaderHelper.loadEnterpriseLogo(context, rightIiv, companyLogo);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);
        Dialog dialog = builder.create();
        //点击关闭
        close_iv.setOnClickListener((View view1) -> {
            dialog.dismiss();
        });
        // Follow calls onBtnClick and then dismisses. The close icon and outside taps dismiss
        // silently.
        followTv.setOnClickListener((View view1) -> {
            if (dialogListener != null) {
                dialogListener.onBtnClick();
            }
            dialog.dismiss();
        });

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }


    /**
     * Single-action callback shared by followCompany, selectAddress and selectCompanyToJoin.
     */
    public interface CommOneBtnListener {
        void onBtnClick();
    }

    /**
     * 企业地址 弹框提示
     *
     * @param context
     */
    public static void selectAddress(Context context, List<String> list, CommOneBtnListener dialogListener) {
        // Lists the given addresses as rows in a bottom sheet. list must not be null, since size()
        // is called on it; an empty list gives a sheet with no rows.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bottom_company_addresss, null);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        LinearLayout addressListLl = view.findViewById(R.id.addressListLl);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);
        Dialog dialog = builder.create();
        //点击关闭
        close_iv.setOnClickListener((View view1) -> {
            dialog.dismiss();
        });
        // Clears children from the layout before adding rows, so only the addresses passed in
        // appear.
        addressListLl.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            String addressItem = list.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_company_addresss_item, addressListLl, false);
            TextView addressTv = itemView.findViewById(R.id.addressTv);
            addressTv.setText(addressItem);
            // Every row calls the same onBtnClick with no argument, then dismisses. The listener
            // receives neither the text nor the index of the tapped row.
            itemView.setOnClickListener(view1 -> {
                if (dialogListener != null) {
                    dialogListener.onBtnClick();
                }
                dialog.dismiss();
            });
            addressListLl.addView(itemView);
        }
        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * Shows an existing enterprise's card with a join action. bean must not be null; its logo,
     * abbreviation, full name and profession fill the card.
     */
    public static void selectCompanyToJoin(Context context, GetEnterpriseCardInfoApp.DataBean bean, CommOneBtnListener dialogListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bottom_select_company, null);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        TextView dialog_tip_tv = view.findViewById(R.id.dialog_tip_tv);
        ImageView avatar_iv = view.findViewById(R.id.avatar_iv);
        TextView short_name_tv = view.findViewById(R.id.short_name_tv);
        TextView full_name_tv = view.findViewById(R.id.full_name_tv);
        TextView industry_tv = view.findViewById(R.id.industry_tv);
        TextView goto_enterprise_page_tv = view.findViewById(R.id.goto_enterprise_page_tv);
        TextView quickly_join_tv = view.findViewById(R.id.quickly_join_tv);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);
        Dialog dialog = builder.create();
        //点击关闭
        close_iv.setOnClickListener((View view1) -> {
            dialog.dismiss();
        });
        // The logo is requested at 150 by 150 through ImageLoaderHelper.
        ImageLoaderHelper.loadEnterpriseLogo(context, avatar_iv, bean.getLogoUrl(), new int[]{150, 150});
        short_name_tv.setText(bean.getAbbreviation());
        full_name_tv.setText(bean.getEnterpriseName());
        industry_tv.setText(bean.getProfession());
        goto_enterprise_page_tv.setOnClickListener(v -> {
        });

        // Join calls onBtnClick without dismissing, so the sheet stays until the close icon or an
        // outside tap closes it.
        quickly_join_tv.setOnClickListener((View view13) -> {
            if (dialogListener != null) {
                dialogListener.onBtnClick();
            }
        });

        // This uses Locale.getDefault(), unlike the Locale.CHINA formats elsewhere; with only %s
        // it makes no difference to the output.
        dialog_tip_tv.setText(String.format(Locale.getDefault(), "【%s】已存在，可直接加入", bean.getAbbreviation()));

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    //身份证已被使用
    public static void idCardHasBeenUsed(final Context context, String info1, String info2, TwoBtnListener listener) {

        // Centred two-button notice. info1 becomes the title and info2 the description. The modify
        // button maps to onLeftClick and the other button to onRightClick; each dismisses after
        // its callback. The window is 320 dp wide and centred.
        final View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_id_has_been_used, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.CenterDialogStyle);
        builder.setView(viewDialog);
        final Dialog dialog = builder.create();
        TextView dialogTitleTv = viewDialog.findViewById(R.id.dialog_title_tv);
        TextView dialogDescTv = viewDialog.findViewById(R.id.dialog_desc_tv);
        TextView modifyTv = viewDialog.findViewById(R.id.modify_tv);
        TextView authorTv = viewDialog.findViewById(R.id.author_tv);
        dialogTitleTv.setText(info1);
        dialogDescTv.setText(info2);
        modifyTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
            dialog.dismiss();
        });
        authorTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
            dialog.dismiss();
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (d.density * 320);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Left/right callbacks used by idCardHasBeenUsed. Each fires before the dialog closes.
     */
    public interface TwoBtnListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * 提示列表
     *
     * @param tipType        类型
     * @param context
     * @param dialogListener
     */
    public static void openDialogTipsInfo(int tipType, Activity context, String info, DialogListener dialogListener) {
        // Convenience overload: passes a null oldLibraryName, so a rename prompt opened this way
        // starts with an empty field.
        openDialogTipsInfo(tipType, context, info, null, dialogListener);

    }


    /**
     * 选择人才库
     *
     * @param context                 上下文
     * @param bean                    选择列表
     * @param libraryDialogListener   选择后回调
     */
    public static void showChooseLibraryDialog(Context context, TalentLibListBean2 bean, LibraryDialogListener libraryDialogListener) {
        // Shows the talent libraries as a bottom list, after removeInvalidLibraryItems has pruned
        // the tree in place. Nothing is shown for a null bean, null data or no top-level entries.
        if (bean == null || bean.getData() == null) {
            return;
        }

        removeInvalidLibraryItems(bean);
        if (bean.getData().isEmpty()) {
            return;
        }

        // A plain Dialog with the BottomDialog theme, sized through setContentView: full screen
        // width and 500 dp tall. At density 3.0 that is 1500 px.
        Dialog firmDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_choose_person_library, null);

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        firmDialog.setContentView(contentView, new ViewGroup.LayoutParams(d.widthPixels,ConvertUtils.dp2px(500)));
        Window win = firmDialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.BottomDialog_Animation);
        }

        RecyclerView rc = contentView.findViewById(R.id.rc_choose_library);
        rc.setLayoutManager(new LinearLayoutManager(context));
        // The list shows only the children of the first top-level entry, taken after pruning.
        ChoosePersonLibraryAdapter adapter = new ChoosePersonLibraryAdapter(bean.getData().get(0).getChildren());
        // Picking a library sends its id to addToLibrary and closes the sheet, but only when a
        // listener exists; with a null listener the tap does nothing.
        adapter.setInnerItemClickListener(libraryId -> {
            if (libraryDialogListener != null) {
                libraryDialogListener.addToLibrary(libraryId);
                firmDialog.dismiss();
            }
        });
        rc.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the OK button's space in the layout, while choosing a
        // row already completes the action.
        contentView.findViewById(R.id.btn_ok).setVisibility(View.INVISIBLE);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            firmDialog.dismiss();
        });

        // The dismiss listener runs on every way of closing: picking a library, cancel, back or an
        // outside tap. So onDismiss follows addToLibrary when a library is picked.
        firmDialog.setOnDismissListener(dialog -> {
            if (libraryDialogListener != null) {
                libraryDialogListener.onDismiss();
            }
        });

        firmDialog.show();
    }


    /**
     * Also reused by showSelectPositionDialog, where addToLibrary receives a position id instead
     * of a library id.
     */
    public interface LibraryDialogListener {

        void onDismiss();

        /**
         * 点击某个人才库后回调
         *
         * @param libraryId 人才库ID
         */
        void addToLibrary(String libraryId);
    }


    /**
     * 通用样式弹框
     *
     * @param context        上下文
     * @param title          标题
     * @param content        内容，为空时不显示
     * @param positiveText   右边文字
     * @param negativeText   左边文字
     * @param commonListener 监听
     */
    public static void showCommonDialog(Context context, String title, String content, String positiveText, String negativeText, TwoBtnDialogListener commonListener) {
        // Generic two-button dialog. The content line becomes visible only when content is
        // non-empty. The left button carries negativeText and calls negative(), the right carries
        // positiveText and calls positive(), and both dismiss before calling back.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_style_common, null);
        TextView titleTv = viewDialog.findViewById(R.id.title_tv);
        TextView contentTv = viewDialog.findViewById(R.id.content_tv);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        titleTv.setText(title);
        if (!TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        }
        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);
        final Dialog dialog = builder.create();
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (commonListener != null) {
                commonListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (commonListener != null) {
                commonListener.positive();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * @param tipType          提示类型
     * @param context
     * @param info             提示内容
     * @param oldLibraryName   老的人才库的名称
     * @param dialogListener
     */
    public static void openDialogTipsInfo(int tipType, Activity context, String info, String oldLibraryName, DialogListener dialogListener) {
        // Multi-purpose prompt whose text, buttons, field and window size depend on tipType, one
        // of the SHOW_TYPE constants. It returns without showing anything for a null or finishing
        // Activity. An unknown tipType keeps the layout defaults, takes the 248 by 160 dp size and
        // reports confirm through rename("").
        if (context == null || context.isFinishing()) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_show_tip_info, null);

        LinearLayout allowAccessLl = dialogView.findViewById(R.id.allow_access_ll);
        SwitchMaterial allowAccessSwitcher = dialogView.findViewById(R.id.allow_access_switcher);
        LinearLayout allowEditLl = dialogView.findViewById(R.id.allow_edit_ll);
        SwitchMaterial allowEditSwitcher = dialogView.findViewById(R.id.allow_edit_switcher);
        // Edit can be toggled only while access is on. Turning access off disables the edit switch
        // but keeps its checked state, which is why the create callback below ANDs the two.
        allowAccessSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> allowEditSwitcher.setEnabled(isChecked));
        allowEditSwitcher.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        // 显示信息
        TextView showInfoTv = dialogView.findViewById(R.id.tv_show_info);
        // 输入信息
        EditText inputEt = dialogView.findViewById(R.id.ed_LibraryName);
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        TextView okTv = dialogView.findViewById(R.id.tv_ok);

        // Delete and mark-all-read only show the given text; the input field is hidden.
        if (tipType == SHOW_TYPE_DELETE || tipType == SHOW_TYPE_MAKE_ALL_MSGREAD) {
            showInfoTv.setText(info);

            inputEt.setVisibility(View.GONE);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) showInfoTv.getLayoutParams();
        } else if (tipType == SHOW_TYPE_RENAME) {
            showInfoTv.setText(info);

            // Rename pre-fills the field with the old name when one was given, then focuses it and
            // opens the keyboard.
            if (!TextUtils.isEmpty(oldLibraryName)) {
                inputEt.setText(oldLibraryName);
            }
            inputEt.setVisibility(View.VISIBLE);
            inputEt.requestFocus();
            KeyboardUtils.showSoftInput(inputEt);
        } else if (tipType == SHOW_TYPE_CREATE_LIBRARY) {
            // Create hides both switch rows, so createTalentLib receives whatever checked state
            // the switches start with in the layout.
            inputEt.setVisibility(View.VISIBLE);
            allowAccessLl.setVisibility(View.GONE);
            allowEditLl.setVisibility(View.GONE);


            showInfoTv.setText(info);

            inputEt.requestFocus();
            KeyboardUtils.showSoftInput(inputEt);
            inputEt.setHint("请输入人才库名称");
        } else if (tipType == SHOW_TYPE_AUTH_STATUS_ING) {
            // The in-review notice is a one-button dialog: cancel is hidden and confirm reads the
            // fixed text.
            inputEt.setVisibility(View.GONE);


            cancelTv.setVisibility(View.GONE);
            okTv.setText("确定");
            showInfoTv.setText(context.getResources().getString(R.string.dialog_info_company_ing));

        } else if (tipType == SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI) {
            // The text for this case and the next comes from string resources rather than from
            // info; only the button labels differ.
            inputEt.setVisibility(View.GONE);

            showInfoTv.setText(context.getResources().getString(R.string.dialog_info_company_not_join));

            cancelTv.setText("稍后加入");
            okTv.setText("现在认证");

        } else if (tipType == SHOW_TYPE_AUTH_STATUS_NOT_PASS) {
            inputEt.setVisibility(View.GONE);

            showInfoTv.setText(context.getResources().getString(R.string.dialog_info_company_notpass));

            cancelTv.setText("稍后加入");
            okTv.setText("重新认证");
        } else if (tipType == SHOW_TYPE_COMPANY_JOIN) {
            // The join and join-tip cases set up identical content. They differ only in window
            // size below, where join uses 310 by 120 dp and join-tip falls to 248 by 160 dp.
            inputEt.setVisibility(View.GONE);

            showInfoTv.setText(info);

            cancelTv.setText("取消");
            okTv.setText("确定");
        } else if (tipType == SHOW_TYPE_COMPANY_JOIN_TIP) {
            inputEt.setVisibility(View.GONE);

            showInfoTv.setText(info);

            cancelTv.setText("取消");
            okTv.setText("确定");
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // The keyboard is hidden only when it is actually visible, checked against the Activity,
        // and always before the dialog goes away.
        cancelTv.setOnClickListener(view -> {
            //取消输入法
            if (KeyboardUtils.isSoftInputVisible(context)) {
                KeyboardUtils.hideSoftInput(inputEt);
            }
            dialog.dismiss();
        });
        // Confirm dismisses first and then dispatches by tipType. A null listener means confirm
        // just closes the dialog.
        okTv.setOnClickListener(view -> {
            //取消输入法
            if (KeyboardUtils.isSoftInputVisible(context)) {
                KeyboardUtils.hideSoftInput(inputEt);
            }
            dialog.dismiss();
            if (dialogListener == null) {
                return;
            }
            switch (tipType) {
                case SHOW_TYPE_DELETE:
                case SHOW_TYPE_MAKE_ALL_MSGREAD:
                    dialogListener.delete(tipType);
                    break;

                case SHOW_TYPE_RENAME:
                    // Text is trimmed, so "  A " becomes "A". Input of only spaces gives an empty
                    // name and a toast instead of a callback, and the dialog is already closed
                    // when the toast appears.
                    String newLibraryName = inputEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(newLibraryName)) {
                        dialogListener.rename(newLibraryName);
                    } else {
                        ToastUtils.showToastLong("请填写名字");
                    }
                    break;
                case SHOW_TYPE_CREATE_LIBRARY:
                    String libraryName = inputEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(libraryName)) {
                        // Access on and edit on gives (name, true, true). Access off with edit
                        // still checked gives (name, false, false), because the third argument
                        // requires both switches.
                        dialogListener.createTalentLib(libraryName, allowAccessSwitcher.isChecked(), allowAccessSwitcher.isChecked() && allowEditSwitcher.isChecked());
                    } else {
                        ToastUtils.showToastLong("请填写人才库的名字");
                    }
                    break;

                // Every other type, such as the authentication and join prompts, reports confirm
                // as rename with an empty string, so a listener for those types detects confirm
                // through rename("").
                default:
                    dialogListener.rename("");
                    break;
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Sizes are in dp times density. The auth and join types get 310 by 120 (620 by 240 px at
        // density 2.0), create gets 310 by 320, and every other type gets 248 by 160.
        if (tipType == SHOW_TYPE_AUTH_STATUS_NOT_PASS || tipType == SHOW_TYPE_AUTH_STATUS_ING || tipType == SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI ||
            tipType == SHOW_TYPE_COMPANY_JOIN) {
            attributes.width = (int) (d.density * 310); // 宽度
            attributes.height = (int) (d.density * 120); // 高度
        } else if (tipType == SHOW_TYPE_CREATE_LIBRARY) {
            attributes.width = (int) (d.density * 310);
            attributes.height = (int) (d.density * 320);
        } else {
            attributes.width = (int) (d.density * 248);
            attributes.height = (int) (d.density * 160);
        }
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Callbacks raised by the confirm button of openDialogTipsInfo. Which one fires depends on
     * tipType.
     */
    public interface IDialogListener {
        /**
         * 人才库改名
         */
        void rename(String libraryName);

        /**
         * 人才库删除
         */
        void delete(int type);

        /**
         * 人才库创建
         */
        void createTalentLib(String name, boolean openPublicAuthority, boolean openPrivateAuthority);

    }

    /**
     * Adapter with empty bodies, so a caller overrides only the callback its tipType triggers.
     */
    public abstract static class DialogListener implements IDialogListener {
        @Override
        public void rename(String newName) {
        }

        @Override
        public void delete(int type) {
        }

        @Override
        public void createTalentLib(String name, boolean openPublicAuthority, boolean openPrivateAuthority) {
        }
    }


    /**
     * Two-button callback shared by openDialogJobIntentInfo, openDialogLogin and
     * showCompanyStatusDialog. The first two call only rightButtonClick.
     */
    public interface DialogCompanyStatusListener {
        /**
         * 左边按钮点击事件
         */
        void leftButtonClick();

        /**
         * 右边按钮点击事件
         */
        void rightButtonClick();
    }

    /**
     * 显示弹框
     *
     * @param context 上下文
     */
    public static void showBottomDialog(Context context,@LayoutRes int layoutId, BottomDialogProvider bottomDialogProvider) {
        // Same as the four-argument version with needFix false, so no blur is applied.
        showBottomDialog(context, layoutId, false, bottomDialogProvider);
    }

    /**
     * onDialogShow receives the inflated root after show(), so findViewById and dismiss work at
     * that point. onDialogClosed runs from the dismiss listener, whatever closed the dialog.
     */
    public interface BottomDialogProvider {
        void onDialogShow(View dialogView, Dialog customDialog);

        void onDialogClosed(View dialogView, Dialog customDialog);
    }

    /**
     * 显示弹框
     *
     * @param context 上下文
     */
    public static void showBottomDialog(Context context, @LayoutRes int layoutId, boolean needFix, BottomDialogProvider bottomDialogProvider) {
        // The slide-in animation is started on the root before it is attached and plays once the
        // view is first drawn.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
        View viewDialog = LayoutInflater.from(context).inflate(layoutId, null);
        viewDialog.startAnimation(animation);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogStyle);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        // The dialog is shown before the provider runs, so the provider gets a live dialog it can
        // dismiss or query from its click handlers.
        dialog.show();
        if (bottomDialogProvider != null) {
            bottomDialogProvider.onDialogShow(viewDialog, dialog);
        }


        if (dialog.getWindow() != null) {
            // The window is made full width, content height and bottom-aligned after show(), so
            // these values override the theme's layout.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                dialog.getWindow().setAttributes(attributes);
            }
        }

        // Blur applied below does not replace this listener.
        dialog.setOnDismissListener(dialogInterface -> {
            if (bottomDialogProvider != null) {
                bottomDialogProvider.onDialogClosed(viewDialog, (Dialog) dialogInterface);
            }
        });

        //设置弹框背景虚化
        if (needFix && dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof Activity) {
            // Blur needs the flag, a window, API 23 or later and an Activity context. If any one
            // is missing, the sheet shows without blur.
            applyBlurBackground(context, dialog);
        }
    }

    /**
     * Same contract as BottomDialogProvider, for showCenterDialog.
     */
    public interface CenterDialogProvider {
        void onDialogShow(View dialogView, Dialog customDialog);

        void onDialogClosed(View dialogView, Dialog customDialog);

    }

    /**
     * @param context 上下文
     * @param layoutId 弹框的layout
     * @param bottomDialogProvider
     */
    public static void showCenterDialog(Context context, @LayoutRes int layoutId, CenterDialogProvider bottomDialogProvider){
        // Delegates with needBlur false and cancelAble false, so an outside tap does not close the
        // dialog; the back key still can, because setCancelable is left unchanged.
        showCenterDialog(context, layoutId, false, false, bottomDialogProvider);
    }

    /**
     * onDialogShow gets the inflated root after show(). onDialogDismiss has no arguments and runs
     * from the dismiss listener.
     */
    public interface TopDialogProvider {
        void onDialogDismiss();

        void onDialogShow(View dialogView, Dialog customDialog);
    }

    /**
     * @param context 上下文
     * @param layoutId 弹框的layout
     * @param needBlur 设置虚化弹框的背景
     * @param cancelAble 设置是否可以点击弹框范围外取消弹框
     * @param bottomDialogProvider
     */
    public static void showCenterDialog(Context context, @LayoutRes int layoutId, boolean needBlur, boolean cancelAble, CenterDialogProvider bottomDialogProvider) {
        // Centred version of the bottom host: it scales in on show and builds the same show,
        // provider, dismiss-listener and window sequence.
        Animation enterAnim = AnimationUtils.loadAnimation(context, R.anim.common_center_scale_enter);
        Animation exitAnim = AnimationUtils.loadAnimation(context, R.anim.common_center_scale_exit);
        View viewDialog = LayoutInflater.from(context).inflate(layoutId, null);
        viewDialog.startAnimation(enterAnim);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CenterDialogStyle);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        dialog.show();
        if (bottomDialogProvider != null) {
            bottomDialogProvider.onDialogShow(viewDialog, dialog);
        }
        // A close button is optional. Only a layout with a view whose id is closeIv gets an
        // ExitClickListener, built with the exit animation, the dialog and the provider.
        ImageView closeIv = viewDialog.findViewById(R.id.closeIv);
        if(closeIv != null){
            closeIv.setOnClickListener(new ExitClickListener(viewDialog, exitAnim, dialog, bottomDialogProvider));
        }

        // cancelAble only controls outside touches. Back-key cancelling stays at the AlertDialog
        // default.
        dialog.setCanceledOnTouchOutside(cancelAble);

        dialog.setOnDismissListener(dialogInterface -> {
            if (bottomDialogProvider != null) {
                bottomDialogProvider.onDialogClosed(viewDialog, (Dialog) dialogInterface);
            }
        });

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(attributes);
            }
        }

        //设置弹框背景虚化
        if (needBlur && dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof Activity) {
            // The same four conditions as the bottom host guard the blur here.
            applyBlurBackground(context, dialog);
        }
    }


    /**
     * @param context 上下文
     * @param title 标题
     * @param content 第一段内容，为空时不显示
     * @param content1 第二段内容，为空时不显示
     * @param positiveText 右边文字
     * @param negativeText 左边文字
     * @param dialogListener 监听
     */
    public static void showStyle1Dialog(Activity context, String title, String content, String content1, String positiveText, String negativeText, TwoBtnDialogListener dialogListener) {
        // Two-button dialog with a title and up to two optional text lines; each line is shown
        // only when its text is non-empty. Left is negative and right is positive, and each
        // dismisses before calling back. A null Activity shows nothing.
        if(context == null){
            return;
        }
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_style_one, null);
        TextView mainTitleTv = viewDialog.findViewById(R.id.main_title);
        TextView contentOneTv = viewDialog.findViewById(R.id.content_one);
        TextView contentTwoTv = viewDialog.findViewById(R.id.content_two);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        mainTitleTv.setText(title);
        if (!TextUtils.isEmpty(content)) {
            contentOneTv.setVisibility(View.VISIBLE);
            contentOneTv.setText(content);
        }
        if (!TextUtils.isEmpty(content1)) {
            contentTwoTv.setVisibility(View.VISIBLE);
            contentTwoTv.setText(content1);
        }

        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // Only the width is set, to 310 dp, so height comes from the content. At density 2.625
        // that is (int) 813.75 = 813 px, since the cast truncates.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 310);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * @param context 上下文
     * @param mainTitle 标题
     * @param subTitle 子标题
     * @param positiveText 右边文字
     * @param negativeText 左边文字
     * @param dialogListener 监听
     */
    public static void showStyle2Dialog(Activity context, CharSequence mainTitle, CharSequence subTitle, String positiveText, String negativeText, TwoBtnDialogListener dialogListener) {
        // Accepts CharSequence titles, so styled or spanned text is kept. Button roles and width
        // match showStyle1Dialog.
        if(context == null){
            return;
        }
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_style_two, null);
        TextView mainTitleTv = viewDialog.findViewById(R.id.main_title);
        TextView subTitleTv = viewDialog.findViewById(R.id.sub_title);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        mainTitleTv.setText(mainTitle);
        subTitleTv.setText(subTitle);

        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 310);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * @param context 上下文
     * @param mainTitle 标题
     * @param recyclerView 中间的recyclerView
     * @param positiveText 右边文字
     * @param negativeText 左边文字
     * @param dialogListener 监听
     */
    public static void showStyle3Dialog(Activity context, CharSequence mainTitle, RecyclerView recyclerView, String positiveText, String negativeText, TwoBtnDialogListener dialogListener) {
        // Inserts the caller's RecyclerView into the content frame. A view can have only one
        // parent, so addView throws IllegalStateException if the RecyclerView is already attached
        // somewhere else.
        if(context == null){
            return;
        }
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_style_three, null);
        TextView mainTitleTv = viewDialog.findViewById(R.id.main_title);
        FrameLayout contentFl = viewDialog.findViewById(R.id.content_fl);

        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        mainTitleTv.setText(mainTitle);

        contentFl.addView(recyclerView);

        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.positive();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 310);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 弹出content文字+是即-按钮样式弹框
     * @param context 上下文
     * @param mainTitle 标题
     * @param positiveText 确定的文字
     * @param negativeText 取消的文字
     * @param dialogListener 回调
     */
    public static void showStyle4Dialog(Activity context, CharSequence mainTitle, String positiveText, String negativeText, TwoBtnDialogListener dialogListener) {
        // Besides null, this also refuses a finishing Activity, where adding a dialog window can
        // fail with a BadTokenException.
        if(context == null || context.isFinishing()){
            return;
        }
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_style_four, null);
        TextView mainTitleTv = viewDialog.findViewById(R.id.main_title);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        mainTitleTv.setText(mainTitle);
        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setView(viewDialog);
        final Dialog dialog = builder.create();
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogListener != null) {
                dialogListener.positive();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 310);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 腾讯地图协议弹框
     * @param context 上下文
     * @param listener onclick
     */
    public static void showTencentMapProtocolDialog(Context context, TwoBtnDialogListener.Adapter listener) {
        // Location-consent dialog shown through showCenterDialog, so it has no blur and outside
        // taps do not close it. The two bracketed titles in the text open their documents in
        // WebViewDetailActivity through addLinkSpan.
        showCenterDialog(context, R.layout.layout_tencent_map_protocol, new CenterDialogProvider() {
            @Override
            public void onDialogShow(View dialogView, Dialog customDialog) {
                TextView titleTv = dialogView.findViewById(R.id.title_tv);
                TextView btnLeftTv = dialogView.findViewById(R.id.btn_left_tv);
                TextView btnRightTv = dialogView.findViewById(R.id.btn_right_tv);
                // In this string index 18 is the first opening bracket and 23 its closing one, so
                // 18 to 24 covers the first title. 25 to 31 covers the second, ending just before
                // the final full stop at index 31. Any change to the text means moving these
                // indices.
                String titleTextString = "为了实现位置基本服务，需要您确认同意《定位服务》及《地图服务》。";
                SpannableString titleText = new SpannableString(titleTextString);   //将字符串转换为Spanned类型
                addLinkSpan(context, titleText, 18, 24, "https://privacy.qq.com/document/preview/dbd484ce652c486cb6d7e43ef12cefb0");
                addLinkSpan(context, titleText, 25, 31, "https://privacy.qq.com/document/preview/a10a8634f237464da9a95f4f07e73e40");
                titleTv.setText(titleText);
                titleTv.setClickable(true);
                titleTv.setMovementMethod(LinkMovementMethod.getInstance());
                btnLeftTv.setText("取消");
                // Both buttons dismiss first and then call the listener, which may be null.
                btnLeftTv.setOnClickListener(view -> {
                    customDialog.dismiss();
                    if(listener != null){
                        listener.negative();
                    }
                });
                btnRightTv.setText("确定");
                btnRightTv.setOnClickListener(view -> {
                    customDialog.dismiss();
                    if(listener != null){
                        listener.positive();
                    }
                });
            }

            @Override
            public void onDialogClosed(View dialogView, Dialog customDialog) {

            }
        });
    }

    /**
     * 提示框dialog样式构造
     *
     * @param context            上下文
     * @param infoTitleString    标题
     * @param infoContentString  提示中间内容
     * @param leftBtnText        确定按钮
     * @param rightBtnText       取消按钮
     * @param dialogCOmmListener 回调
     */
    public static void showTwoBtnDialog(Context context, String infoTitleString, CharSequence infoContentString, String leftBtnText, String rightBtnText, TwoBtnDialogListener dialogCOmmListener) {
        // Uses the platform AlertDialog layout. leftBtnText labels the positive button, which
        // calls positive(), and rightBtnText labels the negative button, which calls negative().
        // Both dismiss before calling back.
        final AlertDialog.Builder builderContainWx = new AlertDialog.Builder(context);
        builderContainWx.setTitle(infoTitleString);
        builderContainWx.setMessage(infoContentString);
        builderContainWx.setPositiveButton(leftBtnText, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.positive();
            }
        });
        builderContainWx.setNegativeButton(rightBtnText, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.negative();
            }
        });
        AlertDialog dialog = builderContainWx.create();
        dialog.show();
    }

    /**
     * 提示框dialog样式构造 方式1
     *
     * @param context        上下文
     * @param title          提示内容
     * @param positiveText   右边按钮文字
     * @param negativeText   左边按钮文字
     * @param twoBtnListener 回调
     */
    public static void showTwoBtnDialog(Context context, String title, String positiveText, String negativeText, TwoBtnDialogListener twoBtnListener) {
        // Custom-layout variant. The left text view is the negative action and the right one the
        // positive; both dismiss first. The width is fixed by adjustWindowWidth after show().
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_basic_layout, null);
        TextView titleTv = viewDialog.findViewById(R.id.title_tv);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        titleTv.setText(title);
        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(viewDialog);
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (twoBtnListener != null) {
                twoBtnListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (twoBtnListener != null) {
                twoBtnListener.positive();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // adjustWindowWidth must run after show(); it also clears the window background so only
        // the layout is drawn.
        Window dialogWindow = dialog.getWindow();
        adjustWindowWidth(dialogWindow);
    }

    /**
     * 顶部dialog
     * @param context
     * @param layoutId
     * @param needFix  是否虚化
     * @param bottomDialogProvider
     */
    public static void showTopDialog(Context context, @LayoutRes int layoutId, boolean needFix, TopDialogProvider bottomDialogProvider) {
        // Top sheet: full width, content height, pinned to the top. needFix requests the blurred
        // background under the same conditions as the other hosts, and outside taps close it.
        View viewDialog = LayoutInflater.from(context).inflate(layoutId, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TopDialogStyle);
        builder.setView(viewDialog);

        final Dialog dialog = builder.create();
        // Shown before the provider callback, as in the other hosts, so the provider works with a
        // live dialog.
        dialog.show();

        if (bottomDialogProvider != null) {
            bottomDialogProvider.onDialogShow(viewDialog, dialog);
        }

        dialog.setOnDismissListener(dialogInterface -> {
            if (bottomDialogProvider != null) {
                bottomDialogProvider.onDialogDismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.TOP;
                dialog.getWindow().setAttributes(attributes);
            }
        }

        // Same guard as the other blurred dialogs. The blur runs last and keeps the dismiss
        // listener above.
        if (needFix && dialog.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof Activity) {
            applyBlurBackground(context, dialog);
        }
    }

    /**
     * 提示框dialog样式构造 方式2
     *
     * @param context            上下文
     * @param infoContentString  提示中间内容
     * @param positiveText       右边按钮文字
     * @param negativeText       左边按钮文字
     * @param dialogCOmmListener 回调
     */
    public static void showTwoBtnDialog2(Context context, CharSequence infoContentString, String positiveText, String negativeText, TwoBtnDialogListener dialogCOmmListener) {
        // Like the custom two-button dialog, but with a single text that may be styled.
        // negativeText is on the left and positiveText on the right.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_basic_layout2, null);
        TextView titleTv = viewDialog.findViewById(R.id.title_tv);
        TextView btnLeftTv = viewDialog.findViewById(R.id.btn_left_tv);
        TextView btnRightTv = viewDialog.findViewById(R.id.btn_right_tv);
        titleTv.setText(infoContentString);
        btnLeftTv.setText(negativeText);
        btnRightTv.setText(positiveText);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(viewDialog);
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.negative();
            }
        });
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.positive();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        adjustWindowWidth(dialogWindow);
    }


    /**
     * 提示框dialog样式构造 方式3
     *
     * @param context             上下文
     * @param infoContentString1  标题
     * @param infoContentString2  描述内容
     * @param leftBtnText         确定按钮文字
     * @param rightBtnText        取消按钮文字
     * @param dialogCOmmListener  回调
     */

    public static void showTwoBtnDialog3(Context context, String infoContentString1, String infoContentString2, String leftBtnText, String rightBtnText, TwoBtnDialogListener dialogCOmmListener) {
        // The view ids decide the roles: positiveTv shows leftBtnText and calls positive(), and
        // negativeTv shows rightBtnText and calls negative(). Both dismiss first, and the width
        // comes from adjustWindowWidth.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_basic_layout3, null);

        TextView titleTv = viewDialog.findViewById(R.id.titleTv);
        TextView contentTv = viewDialog.findViewById(R.id.descTv);
        TextView btnLeftTv = viewDialog.findViewById(R.id.positiveTv);
        TextView btnRightTv = viewDialog.findViewById(R.id.negativeTv);
        titleTv.setText(infoContentString1);
        contentTv.setText(infoContentString2);
        btnRightTv.setText(rightBtnText);
        btnLeftTv.setText(leftBtnText);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
        dialog.setView(viewDialog);
        btnRightTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.negative();
            }
        });
        btnLeftTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCOmmListener != null) {
                dialogCOmmListener.positive();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        adjustWindowWidth(dialogWindow);
    }

    /**
     * Single-button notice. The button dismisses and then calls confirm(). An outside tap also
     * closes it, but without a callback.
     */
    public static void showOneBtnDialog(Context context, CharSequence infoContentString, CharSequence okText, OneBtnDialogListener oneBtnDialogListener) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_one_btn, null);

        TextView titleTv = viewDialog.findViewById(R.id.titleTv);
        TextView okBtn = viewDialog.findViewById(R.id.confirmTv);
        titleTv.setText(infoContentString);
        okBtn.setText(okText);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(viewDialog);
        okBtn.setOnClickListener(view -> {
            dialog.dismiss();
            if (oneBtnDialogListener != null) {
                oneBtnDialogListener.confirm();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        adjustWindowWidth(dialogWindow);
    }


    /**
     * 调整宽度
     */
    private static void adjustWindowWidth(Window dialogWindow) {

        // Does nothing for a null window. Otherwise it removes the window background and sets the
        // width to 300 dp, which is 825 px at density 2.75. Height is left as it was.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
            lp.width = (int) (d.density * 300);
            dialogWindow.setAttributes(lp);

        }
    }


    /**
     * Prompt types for openDialogTipsInfo and showCompanyStatusDialog. They are switch labels, so
     * they must stay distinct compile-time constants. Only distinctness matters, not order: the
     * join-tip type is 9 while mark-all-read is 8.
     */
    public static final int SHOW_TYPE_DELETE = 0x00000001;            //删除
    public static final int SHOW_TYPE_RENAME = 0x00000002;             //重命名
    public static final int SHOW_TYPE_CREATE_LIBRARY = 0x00000003;    //创建人才库
    public static final int SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI = 0x00000004;    //认证
    public static final int SHOW_TYPE_AUTH_STATUS_NOT_PASS = 0x00000005;    //认证
    public static final int SHOW_TYPE_AUTH_STATUS_ING = 0x00000006;    //认证
    public static final int SHOW_TYPE_COMPANY_JOIN = 0x00000007;    //加入企业
    public static final int SHOW_TYPE_COMPANY_JOIN_TIP = 0x00000009;    //加入企业
    public static final int SHOW_TYPE_MAKE_ALL_MSGREAD = 0x00000008;    //消息全部标记已读


    /**
     * 求职意向提示弹框
     */
    public static void openDialogJobIntentInfo(Activity context, DialogCompanyStatusListener mDialogListener) {
        // Job-intention prompt at a fixed 248 by 160 dp. Confirm dismisses and calls
        // rightButtonClick, while cancel only dismisses. A null Activity shows nothing.
        if (context == null) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_show_job_intent_info_finish, null);
        // 取消
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        // 确定
        TextView okTv = dialogView.findViewById(R.id.tv_ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        cancelTv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        okTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (mDialogListener != null) {
                mDialogListener.rightButtonClick();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 248); // 宽度
        attributes.height = (int) (d.density * 160); // 高度
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 登录弹框
     *
     * @param context            上下文
     * @param mDialogListener 回调
     */
    public static void openDialogLogin(Context context, DialogCompanyStatusListener mDialogListener) {
        // Login prompt with the same buttons and size as the job-intention prompt. Despite the
        // Context parameter, the metrics code casts it to Activity.
        if (context == null) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_goto_login, null);
        // 取消
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        // 确定
        TextView okTv = dialogView.findViewById(R.id.tv_ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        cancelTv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        okTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (mDialogListener != null) {
                mDialogListener.rightButtonClick();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // At density 3.0 the fixed size is 744 by 480 px, whatever the text length.
        attributes.width = (int) (d.density * 248); // 宽度
        attributes.height = (int) (d.density * 160); // 高度
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 显示企业状态提示
     * 公司信息未完善 SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI
     * 公司认证未通过 SHOW_TYPE_AUTH_STATUS_NOT_PASS
     * 公司认证中 SHOW_TYPE_AUTH_STATUS_ING
     *
     * @param type               提示类型
     * @param context
     * @param dialogCompanyStatusListener 提示回调
     */
    public static void showCompanyStatusDialog(int type, Activity context, DialogCompanyStatusListener dialogCompanyStatusListener) {
        // Company-status card. Each of the three status types sets its own title, text and
        // buttons; any other type leaves the layout's defaults. The window is 260 by 300 dp.
        if (context == null) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_company_status, null);
        // title
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        // 提示语
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        // 认证中提示
        Button btnOk = dialogView.findViewById(R.id.btn_ok);
        // 认证未通过，加入稍后加入
        Button btnLeft = dialogView.findViewById(R.id.btn_left);
        // 认证未通过，加入现在认证
        Button btnRight = dialogView.findViewById(R.id.btn_right);
        LinearLayout llBottom = dialogView.findViewById(R.id.ll_bottom);

        // Incomplete info and rejected reviews show the two-button bar. The in-review case shows
        // only the single OK button.
        if (type == SHOW_TYPE_COMAPANYMESSAGE_NOTFINISHI) {
            // 公司信息未完善
            tvTitle.setText("企业信息未完善");
            btnOk.setVisibility(View.GONE);
            tvContent.setText("请完善公司信息提交审核，企业通过审核认证后可以和优质的人才直接沟通");
            llBottom.setVisibility(View.VISIBLE);

        } else if (type == SHOW_TYPE_AUTH_STATUS_ING) {
            // 认证中
            tvTitle.setText("企业信息审核中");
            btnOk.setVisibility(View.VISIBLE);
            tvContent.setText("企业正在认证中，通过认证后才能和人才直接沟通");
            llBottom.setVisibility(View.GONE);
        } else if (type == SHOW_TYPE_AUTH_STATUS_NOT_PASS) {
            // 认证未通过
            tvTitle.setText("企业信息审核未通过");
            btnOk.setVisibility(View.GONE);
            tvContent.setText("你填写的企业信息未通过，营业执照有水印");
            llBottom.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();

        // OK only dismisses. The left and right buttons dismiss first and then call the matching
        // listener method.
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnLeft.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCompanyStatusListener != null) {
                dialogCompanyStatusListener.leftButtonClick();
            }
        });

        btnRight.setOnClickListener(view -> {
            dialog.dismiss();
            if (dialogCompanyStatusListener != null) {
                dialogCompanyStatusListener.rightButtonClick();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        attributes.width = (int) (d.density * 260); // 宽度
        attributes.height = (int) (d.density * 300); // 高度
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 性别选择弹框
     */
    public static void genderSelectDialog(Context context, int gender, GenderListener listener) {
        // Gender picker bottom sheet. gender 1 starts with the first option selected, 0 with the
        // second, and any other value with neither.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_gender_select, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);

        Dialog dialog = builder.create();
        ImageView boy_iv = view.findViewById(R.id.boy_iv);
        ImageView girl_iv = view.findViewById(R.id.girl_iv);
        // A tap updates both icons, reports the choice (true for the first option), and posts
        // dismiss 200 ms later, so the new selection is visible briefly before the sheet closes.
        boy_iv.setOnClickListener(v -> {
            boy_iv.setImageResource(R.drawable.gender_select_boy_selected);
            girl_iv.setImageResource(R.drawable.gender_select_girl_unselected);
            if(listener != null){
                listener.selected(true);
            }
            boy_iv.postDelayed(dialog::dismiss, 200);
        });

        girl_iv.setOnClickListener(v -> {
            boy_iv.setImageResource(R.drawable.gender_select_boy_unselected);
            girl_iv.setImageResource(R.drawable.gender_select_girl_selected);
            if(listener != null){
                listener.selected(false);
            }
            girl_iv.postDelayed(dialog::dismiss, 200);
        });

        boy_iv.setImageResource(gender == 1 ? R.drawable.gender_select_boy_selected : R.drawable.gender_select_boy_unselected);
        girl_iv.setImageResource(gender == 0 ? R.drawable.gender_select_girl_selected : R.drawable.gender_select_girl_unselected);

        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    public interface GenderListener {
        void selected(boolean isMale);
    }

    /**
     * 选择HR头像图片弹框
     */
    public static void hrHeadPortraitSelectDialog(Context context, final String[] urls, HeadPortraitListener listener) {
        // HR portrait picker: a 4-column grid in a bottom sheet with one cell per URL. A null
        // array gives an empty grid.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_hr_head_portrait_select, null);
        RecyclerView recyclerView = view.findViewById(R.id.content_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // GridSolidPaddingItemDecoration gets the span count of 4, which must match the
        // GridLayoutManager above.
        recyclerView.addItemDecoration(new GridSolidPaddingItemDecoration(4, 15));
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BottomDialogStyle);
        builder.setView(view);

        Dialog dialog = builder.create();

        // Local view-holder class; it exists only for the anonymous adapter below.
        class HeadPortraitViewHolder extends RecyclerView.ViewHolder {
            ImageView headPortraitIv;

            HeadPortraitViewHolder(View itemView) {
                super(itemView);
                headPortraitIv = itemView.findViewById(R.id.head_portrait_iv);
            }
        }

        recyclerView.setAdapter(new RecyclerView.Adapter<HeadPortraitViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull HeadPortraitViewHolder holder, int position) {
                // Glide.with(context) ties each load to the context's lifecycle.
                Glide.with(context).load(urls[position]).into(holder.headPortraitIv);
                // The click handler captures the position from bind time and passes that URL
                // before dismissing.
                holder.headPortraitIv.setOnClickListener(v -> {
                    if(listener != null){
                        listener.selected(urls[position]);
                    }
                    dialog.dismiss();
                });
            }

            @NonNull
            @Override
            public HeadPortraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_hr_head_portrait, parent, false);
                return new HeadPortraitViewHolder(view);
            }

            @Override
            public int getItemCount() {
                return urls != null ? urls.length : 0;
            }
        });


        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams attributes = null;
        if (dialog.getWindow() != null) {
            attributes = dialog.getWindow().getAttributes();
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    public interface HeadPortraitListener {
        void selected(String headPortraitUrl);
    }

    /**
     * 显示联系电话弹框
     *
     * @param context
     * @param phoneNumber
     */
    public static void showContactPhoneDialog(Context context, String phoneNumber) {
        // Phone contact card. For a normal user it only shows the user's own number and hides the
        // buttons. For others it offers a call, which goes through a permission check before
        // ACTION_CALL is started.
        View alertView = LayoutInflater.from(context).inflate(R.layout.chat_center_contact_phone_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomCenterDialogStyle)
                .setCancelable(true)
                .setView(alertView)
                .setOnCancelListener(dialog -> {

                })
                .create();
        TextView callPhoneTv = alertView.findViewById(R.id.callPhoneTv);
        // SaveUserData decides which version appears: the same layout either hides or shows the
        // button bar and changes the label text.
        if (SaveUserData.getInstance().isNormalUser()) {
            alertView.findViewById(R.id.btnBgLl).setVisibility(View.GONE);
            callPhoneTv.setText("您的电话：" + phoneNumber);
        } else {
            alertView.findViewById(R.id.btnBgLl).setVisibility(View.VISIBLE);
            callPhoneTv.setText("拨打电话给对方：" + phoneNumber);
        }
        alertView.findViewById(R.id.leftBtn).setOnClickListener((View.OnClickListener) v -> alertDialog.dismiss());
        alertView.findViewById(R.id.rightBtn).setOnClickListener((View.OnClickListener) v -> {
            alertDialog.dismiss();

            // The dialog is dismissed first. PermissionHelper shows its own prompt, and only on
            // its grant does RxPermissions make the system request.
            PermissionHelper.requestCallPhone((Activity) context, new PermissionListener() {
                @Override
                public void onGrant() {
                    // requestEachCombined emits one Permission that combines every permission in
                    // callPhonePermissions. granted is true only when all are granted.
                    new RxPermissions((Activity) context).requestEachCombined(PermissionConst.callPhonePermissions)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + phoneNumber);
                                        intent.setData(data);
                                        context.startActivity(intent);
                                    } else {
                                        // If the system may still show a rationale, a confirm
                                        // dialog is offered; otherwise, after a permanent refusal,
                                        // a toast points the user to settings.
                                        if (permission.shouldShowRequestPermissionRationale) {
                                            showTwoBtnDialog((Activity) context, "权限请求", "为保证app能够正常运行，需要拨打电话的权限", "授权", "拒绝", new TwoBtnDialogListener.Adapter(){
                                                @Override
                                                public void positive() {
                                                    super.positive();
                                                    // 恢复拨打电话的回调
                                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                                    Uri data = Uri.parse("tel:" + phoneNumber);
                                                    intent.setData(data);
                                                    context.startActivity(intent);
                                                }
                                            });
                                        } else {
                                            ToastUtils.showToastShort("您拒绝了拨打电话权限，请打开应用设置，开启拨打电话权限");
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void onDispose(Disposable disposable) {
                }

                @Override
                public void onRejectTotally() {
                }

                @Override
                public void onTipDialogClose() {
                }
            });
        });
        // Unlike most methods here, the window is sized and centred before show(), with both
        // dimensions following content.
        Window window = alertDialog.getWindow();
        if (window != null) {
            // 设置大小
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置居中
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        alertDialog.show();
    }

    /**
     * 显示联系微信弹框
     *
     * @param context
     * @param wechatCode
     */
    public static void showContactWechatDialog(Context context, String wechatCode) {
        // Copy card. The right button dismisses, puts wechatCode on the clipboard as plain text
        // labelled "chatCopy", and confirms with a toast. The left button only dismisses.
        View alertView = LayoutInflater.from(context).inflate(R.layout.chat_center_contact_wechat_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomCenterDialogStyle)
                .setCancelable(true)
                .setView(alertView)
                .setOnCancelListener(dialog -> {

                })
                .create();
        TextView copyWechatTv = alertView.findViewById(R.id.copyWechatTv);
        copyWechatTv.setText("复制微信号：" + wechatCode);
        alertView.findViewById(R.id.leftBtn).setOnClickListener((View.OnClickListener) v -> alertDialog.dismiss());
        alertView.findViewById(R.id.rightBtn).setOnClickListener((View.OnClickListener) v -> {
            alertDialog.dismiss();
            // 用于获取手机可用剪贴板服务
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("chatCopy", wechatCode));
            ToastUtils.showToastShort("复制成功!");
        });
        Window window = alertDialog.getWindow();
        if (window != null) {
            // 设置大小
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置居中
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
        alertDialog.show();
    }

    //聊天中心邀请电话框 点击cancle，点击confirm，点击fix
    public static void showInvitePhoneDialog(Context context, String phone, final MessageHandleListener listener) {
        // Bottom invite card built on a plain Dialog. If the window is null the method returns
        // before show(), so nothing appears.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_invite_phone, null);
        firmDialog.setContentView(contentView);
        // The content's layout params exist only after setContentView, so the width is set to the
        // full screen width here.
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        // The empty listener makes the card clickable, so taps on it are consumed there rather
        // than reaching a clickable parent such as the dismissing shadow.
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.topCommCloseIv).setOnClickListener(v -> firmDialog.dismiss());

        TextView showPhoneTv = contentView.findViewById(R.id.showPhoneTv);
        showPhoneTv.setText("您的电话号：" + phone);

        // Cancel and confirm call the listener and then dismiss, but only when a listener exists;
        // with a null listener both taps do nothing.
        contentView.findViewById(R.id.leftBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancle();
                firmDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.rightBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
                firmDialog.dismiss();
            }
        });
        // fix receives the context and the text view showing the number. This lets the listener
        // open an editor and update that line while this card stays open.
        contentView.findViewById(R.id.fixTv).setOnClickListener(v -> {
            if (listener != null) {
                listener.fix(context, showPhoneTv);
            }
        });
        firmDialog.show();
    }

    //修改邀请电话框
    public static void showFixPhoneDialog(Context context, String oldPhone, final MessageFixListener listener) {

        // Editor sheet prefilled with oldPhone. Save passes the raw text, untrimmed, to fixSave
        // and closes. Empty text shows a toast and keeps the sheet open, and with a null listener
        // save does nothing.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_center_fix_phone_layout, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.topCommCloseIv).setOnClickListener(v -> firmDialog.dismiss());
        EditText editEt = contentView.findViewById(R.id.editEt);
        editEt.setText(oldPhone);
        contentView.findViewById(R.id.saveBtn).setOnClickListener(v -> {
            if (listener != null) {
                if (!TextUtils.isEmpty(editEt.getText())) {
                    listener.fixSave(editEt.getText().toString());
                    firmDialog.dismiss();
                } else {
                    ToastUtils.showToastShort("请输入电话");
                }
            }
        });
        firmDialog.show();
    }

    //聊天中心交换微信框 点击cancle，点击confirm，点击fix
    public static void showExchangeWechatDialog(Context context, String headUrl, String wechat, final MessageHandleListener listener) {

        // Exchange card with the partner's portrait from headUrl and the user's own code. Button
        // handling matches the invite card, including fix receiving the text view so it can be
        // updated.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_exchange_wechat, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.topCommCloseIv).setOnClickListener(v -> firmDialog.dismiss());
        TextView wechatTv = contentView.findViewById(R.id.wechatTv);
        QMUIRadiusImageView2 exchangeHeadImgV = contentView.findViewById(R.id.exchangeHeadImgV);
        ImageLoaderHelper.loadUrlImage(context, exchangeHeadImgV, headUrl);
        wechatTv.setText("您的微信号：" + wechat);

        contentView.findViewById(R.id.leftBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancle();
                firmDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.rightBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
                firmDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.fixTv).setOnClickListener(v -> {
            if (listener != null) {
                listener.fix(context, wechatTv);
            }
        });
        firmDialog.show();
    }

    //聊天中心交换微信框（等待对方交换微信）
    public static void showExchangeWechatingDialog(Context context, String headUrl, String wechat) {

        // Waiting-state card with no action buttons; it closes only from the shadow, the close
        // icon or the back key.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_exchange_wechating, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.topCommCloseIv).setOnClickListener(v -> firmDialog.dismiss());
        TextView wechatTv = contentView.findViewById(R.id.wechatTv);
        wechatTv.setText("您的微信号：" + wechat);
        QMUIRadiusImageView2 exchangeHeadImgV = contentView.findViewById(R.id.exchangeHeadImgV);
        ImageLoaderHelper.loadUrlImage(context, exchangeHeadImgV, headUrl);

        firmDialog.show();
    }

    //显示更换微信的弹框
    public static void showFixWechatDialog(Context context, String wechat, final MessageFixListener listener) {

        // Editor for the user's code. It follows the phone editor: prefilled text, a non-empty
        // check, fixSave with the untrimmed text, then dismiss.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_center_fix_wechat_layout, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.topCommCloseIv).setOnClickListener(v -> firmDialog.dismiss());
        EditText editEt = contentView.findViewById(R.id.editEt);
        editEt.setText(wechat);
        contentView.findViewById(R.id.saveBtn).setOnClickListener(v -> {
            if (listener != null) {
                if (!TextUtils.isEmpty(editEt.getText())) {
                    listener.fixSave(editEt.getText().toString());
                    firmDialog.dismiss();
                } else {
                    ToastUtils.showToastShort("请输入微信号");
                }
            }
        });
        firmDialog.show();
    }

    //选择职位弹框
    public static void showSelectPositionDialog(Context context, SelectPositionDropList selectPositionDropList, LibraryDialogListener libraryDialogListener) {
        // Position picker. Item taps only mark the chosen row in the adapter, and OK confirms.
        // selectPositionDropList must not be null and its data feeds the adapter.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_user_purpose, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        RecyclerView rc = contentView.findViewById(R.id.rc_choose_library);
        rc.setLayoutManager(new LinearLayoutManager(context));
        SelectionPositionPurposeAdapter adapter = new SelectionPositionPurposeAdapter(selectPositionDropList.getData());
        rc.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> adapter.setChoose(position));
        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> firmDialog.dismiss());
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            int choosePosition = adapter.getChoosePosition();
            // -1 means no row has been chosen yet. The toast asks for a choice and the sheet stays
            // open.
            if (choosePosition == -1) {
                ToastUtils.showToastLong("请选择");
                return;
            }
            // The chosen index is read back from the same data list the adapter shows, and its
            // position id goes to addToLibrary before dismiss.
            String positionId = selectPositionDropList.getData().get(choosePosition).getPK_WPID();
            if (libraryDialogListener != null) {
                libraryDialogListener.addToLibrary(positionId);
                firmDialog.dismiss();
            }
        });
        firmDialog.show();
    }

    /**
     * skipWebHandel receives a task's Android button value, and openHistory comes from the history
     * button. Neither is called when the listener is null.
     */
    public interface SosoTaskCenterListener {
        void skipWebHandel(String url);
        void openHistory();
        void onDismiss();
    }

    //SOSO任务中心
    public static void showSosoTaskCenterDialog(Context context, SosoTaskCenterBean bean, final SosoTaskCenterListener listener) {
        // Task list sheet. bean and bean.getData() must not be null, because the task list is read
        // from them directly.
        final Dialog firmDialog = new Dialog(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_soso_task_center, null);
        firmDialog.setContentView(contentView);
        contentView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels;
        Window win = firmDialog.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);
        RecyclerView rc_choose_task = contentView.findViewById(R.id.rc_choose_task);
        rc_choose_task.setLayoutManager(new LinearLayoutManager(context));
        SosoTaskCenterAdapter adapter = new SosoTaskCenterAdapter(bean.getData().getTaskList());
        rc_choose_task.setAdapter(adapter);
        adapter.setInnerItemClickListener(bean1 -> {
            // Status 2 is treated as finished: a toast appears and nothing is sent. Any other
            // status passes the task's button value to the listener and closes the sheet.
            if(bean1.getStatus() != 2){
                String buttonValueAndroid = bean1.getButtonValueAndroid();
                if(listener != null){
                    listener.skipWebHandel(buttonValueAndroid);
                    firmDialog.dismiss();
                }
            }else{
                ToastUtils.showToastShort("任务已完成！");
            }
        });
        contentView.findViewById(R.id.shadow_fl).setOnClickListener(v -> firmDialog.dismiss());
        // The empty listeners on the card background and the top image consume taps, so only the
        // shadow area around the card dismisses.
        contentView.findViewById(R.id.taskBgLl).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.taskTopImagView).setOnClickListener(v -> {
        });
        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            firmDialog.dismiss();
        });
        // History calls openHistory and then dismisses. With a null listener it does nothing.
        contentView.findViewById(R.id.historyBtn).setOnClickListener(v -> {
            if(listener != null){
                listener.openHistory();
                firmDialog.dismiss();
            }
        });
        firmDialog.show();
    }

    /**
     * fixSave receives the edited text, checked only for non-emptiness and not trimmed.
     */
    public interface MessageFixListener {
        void fixSave(String content);
    }

    /**
     * Callbacks from the invite and exchange cards. cancle and confirm fire before dismiss; fix
     * leaves the card open and passes the text view to update.
     */
    public interface MessageHandleListener {
        void cancle();

        void confirm();

        void fix(Context context, TextView contentTv);
        void onDismiss();
    }
}
