/*
 * Shows one agreement page in a web view: newInstance stores the type in the arguments, and
 * initView picks the URL format for that type and fills in the web page host before loading it.
 */
package cn.telveza.recruit.ui.comm.protocol;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;

import java.util.Locale;

import wendu.dsbridge.DWebView;

/**
 * One page of UserProtocolActivity: the agreement web page for its type, 0 the user agreement and
 * 1 the privacy policy.
 */
public class UserProtocolFragment extends BaseFragment {

    @BindView(R.id.content_web_view)
    DWebView content_web_view;

    public static UserProtocolFragment newInstance(int type, String param2) {
        UserProtocolFragment fragment = new UserProtocolFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_user_protocol_layout;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Missing arguments or a missing type count as 0, so any value other than 1, including no
        // arguments at all, loads the user agreement.
        int type = getArguments() != null ? getArguments().getInt(ARG_PARAM1, 0) : 0;
        String urlFormat = type == 1 ? RequestUrl.USER_PRIVACY_PROTOCOL_URL : RequestUrl.USER_PROTOCOL_URL;
        content_web_view.loadUrl(String.format(Locale.CHINA, urlFormat, RequestUrl.getInstance().getWebPageHost()));
    }
}
