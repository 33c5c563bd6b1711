/*
 * Fragment that shows an OAuth authorization page in a web view. newInstance puts two strings into
 * the arguments bundle, and onCreate copies them into fields. onCreateView inflates the layout
 * only once, prepares the web view through the base class and loads the authorization address.
 */
package cn.telveza.recruit.ui.comm.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

public class LoginFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;
    View rootView;
    /**
     * Authorization request that asks for a code response to be sent to the login callback
     * address, with the scopes listed at the end, including offline_access.
     */
    private String authorizeUrl = "https://auth.recruit.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.recruit.example&scope=NoahAccredit NoahRecruit NoahMetadata offline_access";

    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance; both fields then
        // stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the view inflated earlier means the page is not reloaded when the fragment
        // creates its view again, for example after coming back from the back stack.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_cwyywebview, container, false);
        // loadUrl runs only after initWebView from the base class has prepared the web view inside
        // rootView.
        initWebView(rootView);
        mWebView.loadUrl(authorizeUrl);

        return rootView;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int failId, String msg, String tag) {
        super.onRequestFail(failId, msg, tag);
    }
}
