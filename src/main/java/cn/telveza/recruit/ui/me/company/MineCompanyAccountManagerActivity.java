/*
 * Lets a company account manage its recruiting team. It loads the enterprise's sub-admin list into
 * a RecyclerView, looks up an account by an 11-digit phone number and asks for confirmation before
 * adding it, offers deletion on member rows, and lets the user exit the enterprise after choosing
 * a successor from the same list. Every request goes through requestData with the endpoint URL as
 * its type, and onRequestSuccess and onRequestFail switch on that URL. The members field is the
 * shared state: each GetSubAdmin response fills it, MemberAdapter shows it, and the exit dialog
 * reuses it as the choice list.
 */
package cn.telveza.recruit.ui.me.company;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Map;

public class MineCompanyAccountManagerActivity extends BaseActivity {
    @BindView(R.id.ed_phoneNum)
    EditText edPhoneNum;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.member_rv)
    RecyclerView memberRv;
    @BindView(R.id.btn_exitCompany)
    Button btnExitCompany;
    /**
     * This is null until the first GetSubAdmin response arrives. Each later response replaces the
     * whole list, which both adapters hold by reference.
     */
    private List<CompanyAccountManagerBean.DataBean> members;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_account_manager_list;
    }


    private void initView() {
        memberRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and so shows zero rows. refreshMembers later finds it
        // again through memberRv.getAdapter rather than through a field.
        MemberAdapter adapter = new MemberAdapter(this);
        memberRv.setAdapter(adapter);
    }

    @Override
    protected void initUi() {
        // Binding must come first, because initView and every later handler use the injected
        // views.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_account_manager, false);
        initView();

        loadSubAdmins();

    }

    @Override
    protected void onRequestFail(String message, String type) {
        // Every response path hides the loading view first, whether or not one was shown.
        hideLoadingView();
        switch (type) {
            // A failed account lookup gets a short toast, and every other failure gets a long one.
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetAccount":
                ToastUtils.showToastShort(message);
                break;
            default:
                ToastUtils.showToastLong(message);
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String type) {
        hideLoadingView();
        switch (type) {
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/JoinEnterprise":
                BaseJsonBean joinEnterpriseBean = (BaseJsonBean) data;
                // After a successful join, the list is fetched again behind a loading view so the
                // new member appears; the hideLoadingView at the top of the GetSubAdmin callback
                // clears it.
                if (joinEnterpriseBean != null) {
                    ToastUtils.showToastShort("加入成功");
                    showLoadingView();
                    loadSubAdmins();
                }
                break;

            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetSubAdmin":
                CompanyAccountManagerBean bean = (CompanyAccountManagerBean) data;
                // The response list replaces members outright and is then pushed to the member
                // adapter.
                members = bean.getData();
                refreshMembers(members);
                break;

            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetAccount":
                GetAccountBean accountBean = (GetAccountBean) data;
                // Nothing is shown when the lookup returned no Data.
                if (accountBean != null && accountBean.getData() != null) {

                    String name = accountBean.getData().getName();
                    // An account without a name is shown by the typed phone number instead.
                    if (TextUtils.isEmpty(name)) {
                        name = edPhoneNum.getText().toString();
                    }
                    String content = String.format("你正在添加%s进入贵企招聘团队", name);
                    SpannableString ss = new SpannableString(content);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0DCC6D"));
                    // The green span covers only the name. It starts after the five-character
                    // prefix and ends one name-length later, so a two-character name gives 5..7.
                    // With no name the span is empty, so a fallback phone number stays uncoloured.
                    int nameLength = TextUtils.isEmpty(accountBean.getData().getName()) ? 0 : accountBean.getData().getName().length();
                    ss.setSpan(span, "你正在添加".length(), nameLength + "你正在添加".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Confirmation is handled in RemoveAccountDialogListener, which receives the
                    // activity and the looked-up account bean.
                    DialogUtil.showStyle2Dialog(this, ss, "确定添加吗？", "确定", "取消", new RemoveAccountDialogListener(this, accountBean));
                }
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin":
                // A removal reloads the whole list instead of deleting the row locally.
                loadSubAdmins();
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/ExitEnterprise":
                // All activities are finished before logging out, and logout is then called once
                // with false and once with true.
                finishAllActivity();
                SaveUserData.getInstance().logout(this, false);
                SaveUserData.getInstance().logout(this, true);

                break;
        }
    }


    @OnClick({R.id.btn_search, R.id.btn_exitCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // The trimmed input must be exactly 11 characters. Empty input gets its own toast,
                // and any other length, such as 10 or 12, gets the short-number toast and sends no
                // request.
                String trim = edPhoneNum.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (trim.length() != 11) {
                        ToastUtils.showToastLong("手机号不足11位");
                    } else {
                        searchAccount(trim);
                    }
                } else {
                    ToastUtils.showToastLong("请输入手机号");
                }

                break;

            case R.id.btn_exitCompany:
                showExitDialog();
                break;
        }
    }

    private void loadSubAdmins() {
        // No parameters are added to the map that singleMap returns.
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetSubAdmin", RequestMapData.singleMap(), CompanyAccountManagerBean.class, "");
    }

    /**
     * 选择下一任管理员后退出企业
     */
    private void showExitDialog() {
        // The picker list is built in code for the dialog and is given the members list as it
        // stands; if no list has loaded yet, it shows no rows.
        AccountSelectAdapter selectAdapter = new AccountSelectAdapter(this);
        RecyclerView rcAccountList = new RecyclerView(this);
        rcAccountList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rcAccountList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcAccountList.setAdapter(selectAdapter);
        selectAdapter.setAccounts(members);
        // ExitCompanyDialogListener receives the adapter, whose getSelected gives the chosen
        // account or null.
        DialogUtil.showStyle3Dialog(this, "请选择下一任管理员", rcAccountList, "确认退出", "取消", new ExitCompanyDialogListener(this, selectAdapter));
    }

    private void searchAccount(String accountName) {
        Map mapData = RequestMapData.singleMap();
        // The entered phone number is sent as LoginName.
        mapData.put("LoginName", accountName);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/GetAccount", mapData, GetAccountBean.class, "");
    }

    private void refreshMembers(List<CompanyAccountManagerBean.DataBean> members) {
        MemberAdapter adapter = (MemberAdapter) memberRv.getAdapter();
        if (adapter != null) {
            adapter.setMembers(members);
        }
    }

    /**
     * Holds one member row's views, looked up once when the holder is created.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvPhoneNumber;
        TextView tvDelete;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.circle_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phoneNumber);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    class MemberAdapter extends RecyclerView.Adapter<MemberViewHolder> {
        final MineCompanyAccountManagerActivity activity = MineCompanyAccountManagerActivity.this;
        List<CompanyAccountManagerBean.DataBean> members;
        private final Context context;

        public MemberAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView can lay out before the first load
            // without touching members.
            return members != null ? members.size() : 0;
        }


        /**
         * 加载移除成员adapter的数据
         */
        public void setMembers(List<CompanyAccountManagerBean.DataBean> members) {
            // Keeps the caller's list object itself and redraws every row.
            this.members = members;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberViewHolder(View.inflate(context, R.layout.rc_menbers_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            // Avatars are loaded resized to 90 by 90.
            GlideTools.glideLoad(context, members.get(position).getHeadPortrait(), holder.ivAvatar, new RequestOptions().override(90,90));
            holder.tvName.setText(members.get(position).getName());
            holder.tvPhoneNumber.setText(members.get(position).getLoginName());

            // 如果当前是管理员登录，则在下方显示删除按钮，如果是普通成员登录，不显示删除按钮
            CompanyBaseUserInfoBean userInfo = SaveUserData.getInstance().getCompanyUserInfo(getApplicationContext());
            if (userInfo != null && userInfo.getData() != null) {
                // An admin sees delete on every member whose type is not 0, so other rows of type
                // 0 get no delete; a non-admin never sees it. If the user info or its data is
                // missing, visibility is left unchanged.
                if (userInfo.getData().getAccountType() == 0) { // 管理员登录
                    holder.tvDelete.setVisibility(members.get(position).getAccountType() != 0 ? View.VISIBLE
                            : View.INVISIBLE);
                } else {
                    holder.tvDelete.setVisibility(View.INVISIBLE);
                }
            }

            // The click reads getAdapterPosition when tapped rather than the bound position, so
            // the name shown matches the row even after the list changes.
            holder.tvDelete.setOnClickListener((v) -> {
                // DeleteAccountDialogListener receives the adapter and the holder, from which the
                // row's current position can be read.
                DialogUtil.showStyle1Dialog(MineCompanyAccountManagerActivity.this, "删除成员", "是否要删除成员" + members.get(holder.getAdapterPosition()).getName(), "",
                        "确认删除", "取消", new DeleteAccountDialogListener(this, holder));
            });
        }

    }

    /**
     * Holds the row views for the successor picker, looked up once per holder.
     */
    static class AccountItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        CheckBox checkBox;
        TextView tvName;
        TextView tvPhoneNumber;

        public AccountItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_rl);
            checkBox = itemView.findViewById(R.id.check_box);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phoneNumber);
        }
    }


    /**
     * Single-choice list. checkedPosition holds the chosen row, or -1 for none. checkBoxes
     * remembers the last checkbox bound at each position, so selectItem can update the visible
     * boxes directly.
     */
    static class AccountSelectAdapter extends RecyclerView.Adapter<AccountItemViewHolder> {
        private List<CompanyAccountManagerBean.DataBean> accounts;
        private final Context context;
        /**
         * Starts at 0, so the first account is preselected when the dialog opens.
         */
        private int checkedPosition = 0;
        private final Map<Integer, CheckBox> checkBoxes = new ArrayMap<>();

        public AccountSelectAdapter(Context context) {
            this.context = context;
        }

        public void setAccounts(List<CompanyAccountManagerBean.DataBean> accounts) {
            this.accounts = accounts;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return accounts != null ? accounts.size() : 0;
        }


        @NonNull
        @Override
        public AccountItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountItemViewHolder(View.inflate(context, R.layout.rc_account_item, null));
        }

        /**
         * Walks positions from 0 up to the map size, unchecking every box except the tapped one
         * and toggling that one. For example, with position 0 checked and three boxes, tapping 2
         * unchecks 0 and 1 and checks 2, so checkedPosition becomes 2; tapping 2 again unchecks it
         * and sets -1. Any index with no stored box also resets checkedPosition to -1.
         */
        public void selectItem(int position) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i) != null) {
                    if (i != position) {  // 如果点击位置不是当前item
                        checkBoxes.get(i).setChecked(false);
                        continue;
                    } else {
                        boolean isCheck = !checkBoxes.get(i).isChecked();// 当前item状态反转
                        checkBoxes.get(i).setChecked(isCheck);
                        checkedPosition = isCheck ? position : -1;
                    }
                } else {
                    checkedPosition = -1;
                }
            }
        }

        public CompanyAccountManagerBean.DataBean getSelected() {
            // Returns null when nothing is chosen, when the index is out of range, or when no list
            // is set.
            return accounts != null && checkedPosition >= 0 && checkedPosition < accounts.size()
                    ? accounts.get(checkedPosition) : null;
        }

        @Override
        public void onBindViewHolder(@NonNull AccountItemViewHolder holder, int position) {
            // The box is set from checkedPosition on each bind, so a recycled box shows the right
            // state, and this position's map entry is then replaced with it.
            holder.checkBox.setChecked(position == checkedPosition);
            checkBoxes.put(position, holder.checkBox);
            holder.itemLayout.setOnClickListener(view -> {
                // Uses the holder's position at the time of the click, not the position it was
                // bound at.
                selectItem(holder.getAdapterPosition());
            });
            holder.tvName.setText(accounts.get(position).getName());
            holder.tvPhoneNumber.setText(accounts.get(position).getLoginName());
        }
    }

    /**
     * Sends the given PK_EAID to JoinEnterprise. On success, the JoinEnterprise branch of
     * onRequestSuccess reloads the member list.
     */
    final void joinEnterprise(String pkEaid) {
        Map mapData = RequestMapData.singleMap();
        mapData.put("PK_EAID", pkEaid);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/JoinEnterprise", mapData, BaseJsonBean.class, "");
    }

    /**
     * On success, the ExitEnterprise branch finishes every activity and logs out.
     */
    final void exitEnterprise(String pkEaid) {
        Map mapData = RequestMapData.singleMap();
        mapData.put("PK_EAID", pkEaid);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/ExitEnterprise", mapData, BaseJsonBean.class, "");
    }

    /**
     * On success, the RemoveSubAdmin branch reloads the member list.
     */
    final void removeSubAdmin(String pkEaid) {
        Map mapData = RequestMapData.singleMap();
        mapData.put("PK_EAID", pkEaid);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/EnterpriseAccount/RemoveSubAdmin", mapData, BaseJsonBean.class, "");
    }

}
