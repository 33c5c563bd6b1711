/*
 * Hosts the two forgot-password pages as child fragments in forget_password_container_fl. The
 * first page is kept in a field and shown on the first resume; showSecondPage adds a new second
 * page built from the phone number and code and hides the first. onKeyDownChild removes the second
 * page and shows the first again. The close icon hands control back to the host activity, chosen
 * by the from argument: LoginActivity for INTENT_FROM_NORMAL, LoginHrActivity for any other value.
 */
package cn.telveza.recruit.ui.comm.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class LoginForgetPasswordFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.forget_password_close_iv)
    ImageView forget_password_close_iv;

    private LoginForgetPasswordFirstFragment firstFragment;
    private LoginForgetPasswordSecondFragment secondFragment;

    private static final String ARG_FROM = "from";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set from the arguments in onViewCreated; stays 0, which is INTENT_FROM_NORMAL, when no
     * arguments were given.
     */
    private int intentFrom;

    public LoginForgetPasswordFragment() {
        // Required empty public constructor
        intentFrom = 0;
    }

    /**
     * param2 is stored in the bundle but this class never reads it.
     */
    public static LoginForgetPasswordFragment newInstance(int from, String param2) {
        LoginForgetPasswordFragment fragment = new LoginForgetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public int getIntentFrom() {
        return intentFrom;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_forget_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            intentFrom = getArguments().getInt(ARG_FROM, 0);
        }

        // The first page is created once and reused; it lives in a field across view recreation.
        // Pages restored by the child manager are picked up before a new one is created.
        if (firstFragment == null) {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof LoginForgetPasswordFirstFragment) {
                    firstFragment = (LoginForgetPasswordFirstFragment) f;
                } else if (f instanceof LoginForgetPasswordSecondFragment) {
                    secondFragment = (LoginForgetPasswordSecondFragment) f;
                }
            }
        }
        if (firstFragment == null) {
            firstFragment = LoginForgetPasswordFirstFragment.newInstance("", "");
        }
        forget_password_close_iv.setOnClickListener(this);
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isFragmentHidden) {
        super.onFragmentResume(first, isFragmentHidden);

        // Only the first resume adds or shows the first page; later resumes keep whichever page is
        // on screen.
        if (first) {
            showFirstPage();
        }
    }

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.forget_password_close_iv:
                // The activity is cast according to intentFrom, so the host must match the from
                // value given to newInstance or the cast throws.
                if (intentFrom == LoginConst.INTENT_FROM_NORMAL) {
                    ((LoginActivity) getActivity()).toggleForgetPasswordFragment(2);
                } else {
                    ((LoginHrActivity) getActivity()).switchForgetPasswordFragment(2);
                }
                break;
        }
    }

    /**
     * Both branches show the first page and remove any attached second page; they differ only in
     * adding the first page when it is not yet attached.
     */
    void showFirstPage() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!firstFragment.isAdded()) {
            transaction.add(R.id.forget_password_container_fl, firstFragment);
            transaction.show(firstFragment);
            if (secondFragment != null && secondFragment.isAdded()) {
                transaction.remove(secondFragment);
            }
            transaction.commit();
        } else {
            transaction.show(firstFragment);
            if (secondFragment != null && secondFragment.isAdded()) {
                transaction.remove(secondFragment);
            }
            transaction.commit();
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Each call builds a fresh second page and replaces the field. The first page is hidden rather
     * than removed, so it stays attached and comes back through show, where its onHiddenChanged
     * resets its fields.
     */
    void showSecondPage(String phoneNo, String verifyCode) {
        secondFragment = LoginForgetPasswordSecondFragment.newInstance(phoneNo, verifyCode);
        getChildFragmentManager().beginTransaction()
                .add(R.id.forget_password_container_fl, secondFragment)
                .show(secondFragment)
                .hide(firstFragment)
                .commit();
    }

    /**
     * Returns false when it handled back by removing the second page, and true when only the first
     * page is up so the caller may handle back itself. The removed second page stays in the field;
     * isAdded keeps the next call from removing it again.
     */
    public boolean onKeyDownChild() {
        if (secondFragment != null && secondFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .remove(secondFragment)
                    .show(firstFragment)
                    .commit();
            return false;
        }
        return true;
    }

    public interface VerifyCodeListener {
        void onSendSuc();
    }
}
