/*
 * Shows a sign-in page in a web view. The first onCreateView inflates the web view layout, passes
 * it to initWebView from the base class and loads the authorization address held in authUrl. Later
 * calls return the cached root view, so the page is not reloaded. The two string arguments are
 * read into fields in onCreate, and the request callbacks add nothing beyond the base class.
 */
package cn.telveza.recruit.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telveza.recruit.R;
import cn.telveza.recruit.fragment.BaseFragment;

//登录

public class LoginFragment extends BaseFragment {
	
	private String authUrl = "https://auth.jobsite.example/oauth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://logincallback.jobsite.example&scope=Accredit Recruit Metadata offline_access";
	
	/**
	 * Cached root view: once set, onCreateView returns it at once, skipping the inflation and the
	 * page load.
	 */
	View rootView;

	private String firstParam;
	private String secondParam;

	public LoginFragment() {
		// Required empty public constructor
	}
	
	/**
	 * The arguments go into a Bundle rather than constructor parameters, so they survive when the
	 * system recreates the fragment through the empty constructor.
	 */
	public static LoginFragment newInstance(String param1, String param2) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, for example when the fragment is created directly, both fields stay
		// null.
		if (getArguments() != null) {
			firstParam = getArguments().getString("param1");
			secondParam = getArguments().getString("param2");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState
	) {
		if (rootView != null) {
			return rootView;
		}
		rootView = inflater.inflate(R.layout.fragment_cwyywebview, container, false);
		initWebView(rootView);
		// The load runs only on first creation, after initWebView has been given the inflated
		// root.
		mWebView.loadUrl(authUrl);
		return rootView;
	}
	
	
	/**
	 * Responses are not handled here; the page's own navigation inside the web view is all that
	 * happens.
	 */
	@Override
	protected void onRequestSuccess(Object bean, String requestUrl) {
		
	}
	
	@Override
	protected void onRequestFail(String messageId, String message) {
		super.onRequestFail(messageId, message);
	}
	
	
}
