/*
 * Shows one example self-introduction: a portrait, a title and a description, loaded by the
 * GetSelfIntroExample request. The request runs when the view is created and again each time
 * change_one_ll is tapped. Views are found in onCreateView and then filled by the request
 * callback, and getContent lets the host activity read the description shown. A failed request
 * leaves the current content unchanged. The two newInstance arguments are stored in the bundle but
 * not read here.
 */
package cn.telveza.recruit.ui.normal.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.GetSelfIntroExampleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import java.util.HashMap;

public class NormalRegisterIntroduceLookFragment extends BaseFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key paired with ARG_PARAM1; both hold the strings given to newInstance.
     */
    private static final String ARG_PARAM2 = "param2";

    private ImageView headIv;
    private TextView positionTv;
    private LinearLayout changeOneLl;
    private TextView suggestionTv;
    /**
     * The same parameter map is reused for every request, and nothing is added to it here.
     */
    private final HashMap<String, Object> requestParams = RequestMapData.singleMap();

    public static NormalRegisterIntroduceLookFragment newInstance(String param1, String param2) {
        NormalRegisterIntroduceLookFragment fragment = new NormalRegisterIntroduceLookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A response whose bean or data is null is ignored, so the previous example stays on screen.
     */
    private void loadSelfIntroExample() {
        requestData("NoahMetadata/OpenService/V1/General/GetSelfIntroExample", requestParams, GetSelfIntroExampleBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String nameTag) {
                GetSelfIntroExampleBean bean = (GetSelfIntroExampleBean) o;

                if (null != bean) {
                    if (null != bean.getData()) {
                        GetSelfIntroExampleBean.DataBean dataBean = bean.getData();
                        ImageLoaderHelper.loadPersonPortrait(getActivity(), headIv, dataBean.getLogo());

                        // Title and description are replaced together, so getContent always reads
                        // the latest example.
                        positionTv.setText(dataBean.getTitle());
                        suggestionTv.setText(dataBean.getDescribe());
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isNetError) {
            }
        });
    }

    private void onChangeOneClick(View v) {
        loadSelfIntroExample();
    }

    /**
     * Returns "" until onCreateView has run, and the host treats empty content as nothing to copy.
     */
    public String getContent() {
        if (null != suggestionTv) {
            return suggestionTv.getText().toString();
        }

        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_introduce_look_others_layout, container, false);
        headIv = inflate.findViewById(R.id.head_iv);
        positionTv = inflate.findViewById(R.id.position_tv);
        changeOneLl = inflate.findViewById(R.id.change_one_ll);
        suggestionTv = inflate.findViewById(R.id.suggestion_tv);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each tap issues a new request, and its response overwrites the portrait, title and
        // description.
        changeOneLl.setOnClickListener(v -> onChangeOneClick(v));

        // 加载适合你的评价
        loadSelfIntroExample();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onRequestSuccess(Object o, String nameTag) {

    }
}
