/*
 * Manages a company's recruiting team accounts. It lists the sub-admin accounts from the server,
 * looks up an account by an 11-character phone number and adds it to the company, removes members,
 * and exits the company after a successor is picked. initUi sets up the title, then the list
 * adapter, then the first load. Each successful GetSubAdmin load is stored in accounts, which
 * feeds both the member list and the successor picker in the exit dialog. A successful join or
 * removal reloads the list, and a successful exit closes all activities and logs the user out.
 */
package cn.telveza.recruit.ui.company.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.me.company.GetAccountBean;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

/**
 * The bound fields below are filled by MineCompanyAccountManagerActivity_ViewBinding, which finds
 * each view by id and routes both buttons to onViewClicked.
 */
public class MineCompanyAccountManagerActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.ed_phoneNum)
    EditText edPhoneNum;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.member_rv)
    RecyclerView memberRv;
    @BindView(R.id.btn_exitCompany)
    Button btnExitCompany;

    /**
     * Holds the last list returned by GetSubAdmin and is null until the first successful load. The
     * member adapter receives this same reference, and showExitDialog builds its successor picker
     * from it.
     */
    private List<CompanyAccountManagerBean.DataBean> accounts;

    @Override
    protected void initUi() {
        // The order matters: initView must attach the adapter before initData starts the load, or
        // showMembers finds no adapter and silently skips the list.
        super.initUi();
        initTitleBar();
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {

        memberRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data, so it shows zero rows until showMembers hands it a
        // list.
        MemberAdapter adapter = new MemberAdapter(this);
        memberRv.setAdapter(adapter);

    }

    /**
     * 初始化数据
     */
    private void initData() {

        loadSubAdmins();

    }

    /**
     * 搜索账号
     *
     * @param loginName
     */
    private void searchAccount(String loginName) {

        Map map = RequestMapData.singleMap();
        // The server looks the account up by LoginName, which is the trimmed phone number from the
        // search field.
        map.put("LoginName", loginName);
        requestData("NoahAccredit/OpenService/v1/EnterpriseAccount/GetAccount", map, GetAccountBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean canHanding) {
                hideLoadingView();
                if (!canHanding) {
                    ToastUtils.showToastShort("获取账号信息失败");
                }
            }

            @Override
            public void onSuccess(Object serializable, String isCache) {

                hideLoadingView();
                GetAccountBean getAccountBean = (GetAccountBean) serializable;
                // If the response or its data is null, nothing is shown and no toast appears.
                if (getAccountBean != null && getAccountBean.getData() != null) {

                    String name = getAccountBean.getData().getName();
                    if (TextUtils.isEmpty(name)) {
                        // The fallback uses the field's untrimmed text, which can differ from the
                        // trimmed loginName that was sent.
                        name = edPhoneNum.getText().toString();
                    }
                    SpannableString sp = new SpannableString(String.format("你正在添加%s进入贵企招聘团队", name));
                    // The blue span starts at index 5, right after the five-character prefix
                    // "你正在添加". Its length comes from the server name only. For the name "张三" the
                    // span covers 5..7. When the phone-number fallback is shown, the length is 0
                    // and nothing is colored.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 5, 5 + (!TextUtils.isEmpty(getAccountBean.getData().getName()) ? getAccountBean.getData().getName().length() : 0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    DialogUtil.showStyle2Dialog(MineCompanyAccountManagerActivity.this, sp, "确定添加吗？", "确定", "取消", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            // Only the positive button acts. It joins using the found account's
                            // PK_EAID.
                            joinEnterprise(getAccountBean.getData().getPK_EAID());
                        }
                    });

                }

            }

        });

    }

    /**
     * 展示成员列表
     *
     * @param accounts
     */
    private void showMembers(List<CompanyAccountManagerBean.DataBean> accounts) {
        // The adapter is fetched back from the RecyclerView rather than kept in a field. The null
        // check covers a call before initView has run.
        MemberAdapter memberAdapter = (MemberAdapter) memberRv.getAdapter();
        if (memberAdapter != null) {
            memberAdapter.setData(accounts);
        }

    }

    /**
     * 加载管理员账号
     */
    private void loadSubAdmins() {


        // The request sends only the base map from singleMap, with no extra keys.
        requestData("NoahAccredit/OpenService/v1/EnterpriseAccount/GetSubAdmin", RequestMapData.singleMap(), CompanyAccountManagerBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean canHanding) {
                hideLoadingView();
                if (!canHanding) {
                    ToastUtils.showToastShort("获取账号列表失败");
                }
            }

            @Override
            public void onSuccess(Object serializable, String isCache) {
                hideLoadingView();
                CompanyAccountManagerBean bean = (CompanyAccountManagerBean) serializable;
                // The list is stored in the field before it is shown, so a later exit dialog sees
                // the same data as the list on screen.
                accounts = bean.getData();
                showMembers(accounts);
            }

        });
    }

    /**
     * 初始化title
     */
    private void initTitleBar() {

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_account_manager);
            }
        });

    }

    /**
     * 加入公司
     *
     * @param pk_eaid
     */
    private void joinEnterprise(String pk_eaid) {
        Map map = RequestMapData.singleMap();
        // PK_EAID identifies the account to add. It comes from the GetAccount lookup.
        map.put("PK_EAID", pk_eaid);
        requestData("NoahAccredit/OpenService/v1/EnterpriseAccount/JoinEnterprise", map, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean canHanding) {
                hideLoadingView();
                if (!canHanding) {
                    ToastUtils.showToastShort("加入失败");
                }
            }

            @Override
            public void onSuccess(Object serializable, String isCache) {
                hideLoadingView();
                BaseJsonBean baseJsonBean = (BaseJsonBean) serializable;
                if (baseJsonBean != null) {
                    ToastUtils.showToastShort("加入成功");
                    // The loading view is shown again because the list reload follows immediately,
                    // and its callbacks hide it.
                    showLoadingView();
                    loadSubAdmins();
                }
            }
        });

    }

    /**
     * 移除子账户
     *
     * @param pk_eaid
     */
    private void removeSubAdmin(String pk_eaid) {

        Map map = RequestMapData.singleMap();
        map.put("PK_EAID", pk_eaid);
        requestData("NoahAccredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin", map, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean canHanding) {
                hideLoadingView();
                if (!canHanding) {
                    ToastUtils.showToastShort("删除管理账号失败");
                }
            }

            @Override
            public void onSuccess(Object serializable, String isCache) {
                hideLoadingView();
                // No success toast is shown. The refreshed list is the only sign that the removal
                // worked.
                loadSubAdmins();
            }
        });

    }


    /**
     * 显示提示弹框
     *
     * @param info
     */
    private void showTipsDialog(String info) {
        // Both listener callbacks are empty, so the dialog only displays the text and no button
        // triggers any further action.
        DialogUtil.openDialogTipsInfo(8, this, info, new DialogUtil.DialogListener() {
            @Override
            public void delete(int id) {

            }

            @Override
            public void rename(String name) {

            }
        });

    }

    /**
     * 加入公司确认提示弹框
     *
     * @param info
     */
    private void showJoinConfirmDialog(String info, String pk_eaid) {

        DialogUtil.openDialogTipsInfo(7, this, info, new DialogUtil.DialogListener() {
            @Override
            public void delete(int id) {

            }

            @Override
            public void rename(String name) {
                // Here the rename callback acts as the confirm action and joins the given account.
                // The delete callback does nothing.
                joinEnterprise(pk_eaid);
            }
        });

    }

    /**
     * 成员适配器
     */
    class MemberAdapter extends RecyclerView.Adapter<MemberViewHolder> {

        /**
         * This is the list reference passed to setData, not a copy. While it is null, getItemCount
         * reports zero rows.
         */
        private List<CompanyAccountManagerBean.DataBean> data;
        private final Context context;


        public MemberAdapter(Context context) {
            this.context = context;
        }


        public void setData(List<CompanyAccountManagerBean.DataBean> data) {
            this.data = data;
            // Replacing the list refreshes every row at once. There is no per-item diffing.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberViewHolder(View.inflate(context, R.layout.rc_menbers_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int posotion) {

            // The avatar is loaded at a fixed 90x90 size through GlideTools.
            GlideTools.glideLoad(context, data.get(posotion).getHeadPortrait(), holder.avatar, new RequestOptions().override(90, 90));
            holder.nameText.setText(data.get(posotion).getName());
            holder.phoneText.setText(data.get(posotion).getLoginName());
            //判断当前账号是否为主账号
            CompanyBaseUserInfoBean companyUserInfo = SaveUserData.getInstance().getCompanyUserInfo(getApplicationContext());
            if (companyUserInfo != null && companyUserInfo.getData() != null) {
                if (companyUserInfo.getData().getAccountType() == 0) {
                    // The delete button shows only when the logged-in user's accountType is 0 and
                    // this row's accountType is not 0. If the cached company info or its data is
                    // null, the visibility is left as it was.
                    holder.deleteText.setVisibility(data.get(posotion).getAccountType() != 0 ? View.VISIBLE : View.INVISIBLE);

                } else {
                    holder.deleteText.setVisibility(View.INVISIBLE);
                }
            }

            // The click listener is set again on every bind, so a recycled holder always acts on
            // its current row.
            holder.deleteText.setOnClickListener(v -> {
                onDeleteClick(holder, v);
            });

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        private void onDeleteClick(MemberViewHolder holder, View v) {

            // The confirmation text reads the name at the holder's position at the moment of the
            // click.
            DialogUtil.showStyle1Dialog(MineCompanyAccountManagerActivity.this,
                    "删除成员",
                    "是否要删除成员" + data.get(holder.getAdapterPosition()).getName(),
                    "",
                    "确认删除",
                    "取消", new TwoBtnDialogListener.Adapter() {
                @Override
                public void positive() {
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // The position is read again at confirmation time because the list may have
                    // been reloaded while the dialog was open. A value of -1 (no position) or an
                    // out-of-range index ends the action without removing anything.
                    int position = holder.getBindingAdapterPosition();
                    if (position < 0 || position >= data.size()) {
                        return;
                    }
                    // The removal is sent for the account currently at that position. The list
                    // then reloads through removeSubAdmin's callback.
                    removeSubAdmin(data.get(position).getPK_EAID());
                }
            });
        }
    }


    /**
     * 成员viewholder
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {

        /**
         * These view references are looked up once per holder and reused for every row bound to
         * it.
         */
        ImageView avatar;
        TextView nameText;
        TextView phoneText;
        TextView deleteText;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.circle_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phoneNumber);
            deleteText = itemView.findViewById(R.id.tv_delete);
        }

    }


    /**
     * 退出企业
     *
     * @param pk_eaid
     */
    private void exitEnterprise(String pk_eaid) {

        Map map = RequestMapData.singleMap();
        // PK_EAID names the chosen successor. It is an empty string when the user is the sole
        // member.
        map.put("PK_EAID", pk_eaid);
        requestData("NoahAccredit/OpenService/v1/EnterpriseAccount/ExitEnterprise", map, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean canHanding) {
                hideLoadingView();
                if (!canHanding) {
                    ToastUtils.showToastShort("退出失败");
                }
            }

            @Override
            public void onSuccess(Object serializable, String isCache) {
                // The request's success closes every activity and then logs out. The loading view
                // is not hidden first.
                finishAllActivity();
                SaveUserData.getInstance().logout(MineCompanyAccountManagerActivity.this, true);
            }
        });

    }

    /**
     * 显示退出弹窗
     */
    private void showExitDialog() {

        // Successor picker built from the cached accounts. Only a loaded list without another
        // member leads to the sole-member path.
        AccountAdapter accountAdapter = new AccountAdapter(this);
        // A new picker list is built on every exit attempt. Its data is the current accounts
        // reference, so a null list gives zero rows.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(accountAdapter);
        // Because the adapter's selectedPos starts at 0, the first account comes preselected
        // whenever the list is not empty.
        accountAdapter.setData(accounts);
        DialogUtil.showStyle3Dialog(this,
                "请选择下一任管理员",
                recyclerView,
                "确认退出",
                "取消", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        // A selection triggers the normal exit with that successor. No selection
                        // is treated as the user being the only member only when the loaded list
                        // holds no account other than the user's own.
                        CompanyAccountManagerBean.DataBean selectedBean = accountAdapter.getSelectedBean();
                        if (selectedBean != null) {

                            // This second dialog confirms the exit before the request is sent with
                            // the chosen successor.
                            DialogUtil.showStyle1Dialog(MineCompanyAccountManagerActivity.this,
                                    "如继续退出",
                                    "1. 您将不再是招聘身份，直到加入其他企业\n2. 发布中的岗位将被关闭",
                                    "是否继续？",
                                    "确认退出",
                                    "取消", new TwoBtnDialogListener.Adapter() {

                                        @Override
                                        public void positive() {
                                            exitEnterprise(selectedBean.getPK_EAID());
                                        }

                                    });

                        } else if (accounts == null) {
                            // accounts is null only when no list load has succeeded, so there is
                            // nothing to choose from.
                            ToastUtils.showToastShort("获取账号列表失败");
                        } else if (hasOtherMember()) {
                            // Other members exist, but the user cleared the selection by tapping
                            // the selected row.
                            ToastUtils.showToastShort("请选择下一任管理员");
                        } else {

                            DialogUtil.showStyle1Dialog(MineCompanyAccountManagerActivity.this,
                                    "您是当前唯一成员，如继续退出",
                                    "1. 该企业将可被他人注册认领\n2. 您将不再是招聘身份，直到加入其他企业\n3. 发布中的岗位将被关闭",
                                    "",
                                    "确认退出",
                                    "取消", new TwoBtnDialogListener.Adapter() {

                                        @Override
                                        public void positive() {
                                            // An empty PK_EAID signals that there is no successor.
                                            exitEnterprise("");
                                        }

                                    });

                        }


                    }
                });
    }

    /**
     * Whether the loaded list holds an account other than the current user's own.
     */
    private boolean hasOtherMember() {
        // The current user's own PK_EAID comes from the cached company info and is null when that
        // info is missing.
        CompanyBaseUserInfoBean companyUserInfo = SaveUserData.getInstance().getCompanyUserInfo(this);
        String ownId = companyUserInfo != null && companyUserInfo.getData() != null ? companyUserInfo.getData().getPK_EAID() : null;
        // This requires accounts to be non-null, which the caller checks first. For example, [own]
        // gives false and [own, X] gives true. With a null ownId, any account with a non-null
        // PK_EAID counts as another member.
        for (CompanyAccountManagerBean.DataBean account : accounts) {
            if (!TextUtils.equals(account.getPK_EAID(), ownId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示管理员列表
     */
    static class AccountAdapter extends RecyclerView.Adapter<AccountViewHolder> {

        /**
         * The value 0 preselects the first row, and -1 means nothing is selected.
         */
        private int selectedPos = 0;
        private final Context context;
        private List<CompanyAccountManagerBean.DataBean> data;
        /**
         * Maps a bound position to its checkbox and is overwritten on each bind of that position.
         */
        private final Map<Integer, CheckBox> checkBoxes = new ArrayMap<>();

        public AccountAdapter(Context context) {
            this.context = context;
        }

        private void onItemClick(AccountViewHolder holder, View v) {
            // Uses the holder's current adapter position, so the click applies to the row as it is
            // now shown.
            select(holder.getAdapterPosition());
        }

        public void select(int pos) {
            // Tapping the selected row clears the selection, and tapping any other row selects it.
            // For example, from 0, a tap on 0 gives -1, and then a tap on 2 gives 2.
            selectedPos = pos == selectedPos ? -1 : pos;
            // A full refresh rebinds every row, so the previously checked box is unchecked.
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(@NonNull AccountViewHolder viewHolder, int posotion) {
            // The checked state is derived from selectedPos on every bind rather than stored per
            // row.
            viewHolder.checkBox.setChecked(posotion == selectedPos);
            checkBoxes.put(posotion, viewHolder.checkBox);
            viewHolder.itemLayout.setOnClickListener(v -> onItemClick(viewHolder, v));
            viewHolder.nameText.setText(data.get(posotion).getName());
            viewHolder.phoneText.setText(data.get(posotion).getLoginName());
        }

        @NonNull
        @Override
        public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountViewHolder(View.inflate(context, R.layout.rc_account_item, null));
        }

        public CompanyAccountManagerBean.DataBean getSelectedBean() {
            // Returns null for no selection, for a missing list, or for a position left over from
            // a longer list.
            if (selectedPos < 0 || data == null || selectedPos >= data.size()) {
                return null;
            }
            return data.get(selectedPos);

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return data != null ? data.size() : 0;
        }

        public void setData(List<CompanyAccountManagerBean.DataBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }
    }


    /**
     * 账号viewholder
     */
    static class AccountViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        CheckBox checkBox;
        TextView nameText;
        TextView phoneText;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_rl);
            checkBox = itemView.findViewById(R.id.check_box);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phoneNumber);
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource that the base activity inflates for this screen.
        return R.layout.activity_company_account_manager_list;
    }

    /**
     * Left empty because every request here passes its own callback, which handles the failure.
     */
    @Override
    protected void onRequestFail(int code, String msg, String isCache) {

    }

    /**
     * Left empty because success is handled in each request's own callback.
     */
    @Override
    protected void onRequestSuccess(Object serializable, String isCache) {

    }


    @OnClick({R.id.btn_search, R.id.btn_exitCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:

                // The number is trimmed before the checks, so surrounding spaces don't count
                // toward its length.
                String loginName = edPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(loginName)) {
                    ToastUtils.showToastLong("请输入手机号");
                    return;
                }

                // Only the length is checked. Any 11 characters pass, whether or not they are
                // digits.
                if (loginName.length() != 11) {
                    ToastUtils.showToastLong("手机号不足11位");
                    return;
                }

                searchAccount(loginName);

                break;
            case R.id.btn_exitCompany:

                // The exit flow needs no input check. Its dialog handles a missing list and a
                // missing selection.
                showExitDialog();

                break;
        }
    }


}
