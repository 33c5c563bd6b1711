/*
 * Runs a Rong IM chat screen for one job conversation, built on ConversationFragment. In onCreate
 * it reads the "first_connect" argument, then swaps the default extension module for a
 * MyExtensionModule, installs quick phrases that depend on the user's role and registers the
 * recall, send-status and read-receipt listeners. When this is a first connection and job data is
 * available, it also sends a welcome message. All job data comes from the hosting
 * CustomConversationActivity through getUserGetIMConnectBean, which returns null once the activity
 * is gone, so callers check for null before reading it. onCreateView puts a job card header above
 * the message list, and the many input-bar overrides only pass through to the base class.
 */
package cn.telveza.recruit.im.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.MyExtensionModule;
import cn.telveza.recruit.im.custom.RongImMessageListener;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.FlowLayout;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CustomConversationFragment extends ConversationFragment {
    private MyExtensionModule extensionModule;
    /**
     * Set from the "first_connect" argument in onCreate and false when there are no arguments;
     * only true lets initListeners send the welcome message.
     */
    private boolean firstConnect;
    /**
     * Filled by onResolveAdapter when the base fragment asks for its message adapter.
     */
    MyResolveAdapter resolveAdapter;

    private void registerRecallListener() {
        RongIMClient.setOnRecallMessageListener(new RecallMessageListener(this));
    }

    /**
     * The extension module is replaced before the phrases are added. The welcome message goes out
     * only when firstConnect is set and the host activity still supplies job data.
     */
    private void initListeners() {
        setExtensionModule();
        addQuickPhrases();
        registerRecallListener();
        if (firstConnect && getUserGetIMConnectBean() != null) {
            sendWelcomeMessage(getUserGetIMConnectBean());
        }
        RongImMessageListener.getInstance().setOnSendStatus(new ConnectStatusListener(this));
        RongIMClient.setReadReceiptListener(new ReadReceiptListener(this));
    }

    /**
     * Role 1 gets the three from_user phrases. Any other role gets the from_hr phrases, and the
     * first of them is formatted with the enterprise's position name, or with "" when no job data
     * is available.
     */
    private void addQuickPhrases() {
        List<String> phrases = new ArrayList<>();
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            phrases.add(getString(R.string.from_user_phrase_1));
            phrases.add(getString(R.string.from_user_phrase_2));
            phrases.add(getString(R.string.from_user_phrase_3));
        } else {
            phrases.add(String.format(getString(R.string.from_hr_phrase_1), getUserGetIMConnectBean() != null ? getUserGetIMConnectBean().getData().getEnterprise().getPositionName() : ""));
            phrases.add(getString(R.string.from_hr_phrase_2));
            phrases.add(getString(R.string.from_hr_phrase_3));
        }
        RongExtensionManager.getInstance().addPhraseList(phrases);
    }

    /**
     * Returns null when the fragment is detached or its activity is finishing. Otherwise it casts
     * the activity, so the fragment must be hosted by CustomConversationActivity.
     */
    public UserGetIMConnectBean getUserGetIMConnectBean() {
        if (getActivity() == null || getActivity().isFinishing()) return null;
        return ((CustomConversationActivity) getActivity()).getIMConnectBean();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, firstConnect keeps its default of false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstConnect = bundle.getBoolean("first_connect", false);
        }
        // Must run after firstConnect is read, because initListeners decides on the welcome
        // message from it.
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the layout first; the job card is then added as a header of its
        // rc_list, so it scrolls with the messages.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            AutoRefreshListView recyclerView = view.findViewById(R.id.rc_list);
            recyclerView.addHeaderView(createHeaderView(inflater));
        }
        return view;
    }

    /**
     * This override and the input-bar, emoticon, plugin, phrase and voice callbacks below only
     * delegate to the base class, giving hook points without changing behavior.
     */
    @Override
    public void onEditTextClick(EditText editText) {
        super.onEditTextClick(editText);
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extension) {
        super.onEmoticonToggleClick(v, extension);
    }

    @Override
    public void onExtensionCollapsed() {
        super.onExtensionCollapsed();
    }

    @Override
    public void onExtensionExpanded(int y) {
        super.onExtensionExpanded(y);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> checked, boolean origin) {
        super.onImageResult(checked, origin);
    }

    @Override
    public void onPhrasesClicked(String text, int position) {
        super.onPhrasesClicked(text, position);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        super.onPluginClicked(pluginModule, position);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extension) {
        super.onPluginToggleClick(v, extension);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        resolveAdapter = new MyResolveAdapter(context);
        return resolveAdapter;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        super.onSendToggleClick(v, text);
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup extension) {
        super.onSwitchToggleClick(v, extension);
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        super.onVoiceInputToggleTouch(v, event);
    }

    /**
     * Finds the first DefaultExtensionModule registered with RongExtensionManager and replaces it
     * with a MyExtensionModule carrying an empty audio callback and the current job data, which
     * may be null. If the list is null or has no such module, nothing is changed.
     */
    public void setExtensionModule() {
        DefaultExtensionModule defaultExtensionModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultExtensionModule = (DefaultExtensionModule) module;
                    break;
                }
            }
            if (defaultExtensionModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultExtensionModule);
                extensionModule = new MyExtensionModule();
                extensionModule.setOnAudioCallback(() -> {});
                extensionModule.setUserGetIMConnectBean(getUserGetIMConnectBean());
                RongExtensionManager.getInstance().registerExtensionModule(extensionModule);
            }
        }
    }

    /**
     * The message content is the work position serialized to JSON, which CustomWelcomeTextMessage
     * parses back to draw its card. Role 1 sends to the enterprise's IM id; any other role sends
     * to the user's.
     */
    private void sendWelcomeMessage(UserGetIMConnectBean bean) {
        String content = GsonUtil.toJson(bean.getData().getWorkPosition());
        String targetId;
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            targetId = bean.getData().getEnterprise().getIMConnectID();
        } else {
            targetId = bean.getData().getUser().getIMConnectID();
        }

        // The title is a fixed prefix plus the position name in brackets, and the whole bean is
        // attached as JSON.
        CustomMsgUtil.sendWelcomeMsg(targetId, content, "岗位沟通[" + bean.getData().getWorkPosition().getWorkPositionName() + "]", GsonUtil.toJson(bean), new MediaSendCallback(this));
    }

    /**
     * Inflated without a parent because the list adds it as a header. If no job data is available,
     * the card keeps the layout's defaults.
     */
    private View createHeaderView(LayoutInflater inflater) {
        View welcome = inflater.inflate(R.layout.rc_chat_custom_header, null, false);
        ((LinearLayout) welcome.findViewById(R.id.rc_chat_custom_header_ll)).setOnClickListener(v -> {
            // The bean is fetched again at click time, so a click after the activity has started
            // finishing does nothing.
            if (getUserGetIMConnectBean() != null) {
                JobDetailActivity.launchActivity(getActivity(), 0,
                        getUserGetIMConnectBean().getData().getWorkPosition().getPK_WPID(), false);
            }
        });

        TextView jobNameTv = welcome.findViewById(R.id.job_name_tv);
        TextView enterpriseNameTv = welcome.findViewById(R.id.job_enterprise_tv);
        TextView jobSalaryTv = welcome.findViewById(R.id.job_salary_tv);
        TextView jobDescTv = welcome.findViewById(R.id.job_desc_tv);
        FlowLayout welfareFl = welcome.findViewById(R.id.job_welfare_flow_layout);
        LinearLayout jobLabelLl = welcome.findViewById(R.id.status_icon_ll);

        UserGetIMConnectBean bean = getUserGetIMConnectBean();
        if (bean != null) {
            jobNameTv.setText(bean.getData().getWorkPosition().getWorkPositionName());
            enterpriseNameTv.setText(bean.getData().getEnterprise().getEnterpriseName());
            jobSalaryTv.setText(bean.getData().getWorkPosition().getSalary());
            StringBuilderUtil builderUtil = new StringBuilderUtil();
            // Each field is appended followed by " | ". For example, city "Shenzhen", district
            // "Nanshan", work time "Full-time" and degree "Bachelor" give "Shenzhen | Nanshan |
            // Full-time | Bachelor | ", and cutTail then drops the final separator.
            builderUtil.appendWithTail(bean.getData().getWorkPosition().getCityName(), " | ").appendWithTail(bean.getData().getWorkPosition().getDistrictName(), " | ").appendWithTail(bean.getData().getWorkPosition().getWorkTime(), " | ").appendWithTail(bean.getData().getWorkPosition().getDegreeName(), " | ");
            builderUtil.cutTail(" | ");
            jobDescTv.setText(builderUtil.toString());
            IndexFragHelper.getInstance().addFlowItem(getContext(), welfareFl, bean.getData().getWorkPosition().getWelfare());
            // A null or empty label list clears the label row instead of adding items.
            if (bean.getData().getWorkPosition().getLabelList() != null && !bean.getData().getWorkPosition().getLabelList().isEmpty()) {
                IndexFragHelper.getInstance().addJobLabel(getContext(), jobLabelLl, bean.getData().getWorkPosition().getLabelList());
            } else {
                jobLabelLl.removeAllViews();
            }
        }
        return welcome;
    }
}
