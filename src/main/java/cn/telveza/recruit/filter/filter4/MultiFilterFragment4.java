/*
 * Shows a company filter screen with five single-choice lists: enterprise nature, financing,
 * scale, founding age and registered capital. It records each choice into a
 * MultiFilterParamHolder4, both as the chosen NameValueBean and as its row index. A fragment
 * argument decides whether the first three groups are shown. List data comes from the holder
 * cached by the host activity, or from a server request when the activity has none. The confirm
 * button returns the holder to the host activity as an OK result, and the reset button clears the
 * holder and every list.
 */
package cn.telveza.recruit.filter.filter4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.filter.filter2.MultiFilterBean2;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.ToastUtils;

public class MultiFilterFragment4 extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys: param1 carries the selection holder and param2 the mode int; the third key
     * "param3" is written literally in both newInstance and onViewCreated, so those two spellings
     * must stay identical.
     */
    private static final String     ARG_PARAM1 = "param1";
    private static final String     ARG_PARAM2 = "param2";
    @BindView(R.id.entNatureRv)
    RecyclerView      entNatureRv;
    @BindView(R.id.financingRv)
    RecyclerView      financingRv;
    @BindView(R.id.scaleRv)
    RecyclerView      scaleRv;
    @BindView(R.id.foundTimeRv)
    RecyclerView      foundTimeRv;
    @BindView(R.id.registerCapitalRv)
    RecyclerView      registerCapitalRv;
    @BindView(R.id.entNatureTv)
    TextView          entNatureTv;
    @BindView(R.id.financingTv)
    TextView          financingTv;
    @BindView(R.id.scaleTv)
    TextView          scaleTv;
    @BindView(R.id.foundTimeTv)
    TextView          foundTimeTv;
    @BindView(R.id.registerCapitalTv)
    TextView          registerCapitalTv;
    @BindView(R.id.btn_ok)
    Button            btn_ok;
    @BindView(R.id.btn_rest)
    Button            btn_rest;
    /**
     * Each menu drives one RecyclerView and is built in onViewCreated; the null checks in the
     * callbacks below guard calls made before that.
     */
    private MultiItemMenu scaleMenu;
    private MultiItemMenu financingMenu;
    private MultiItemMenu entNatureMenu;
    private MultiItemMenu foundTimeMenu;
    private MultiItemMenu registerCapitalMenu;
    /**
     * The selection being edited: taken from the arguments or created fresh, updated by every
     * selection callback, and sent back unchanged in the result intent.
     */
    private MultiFilterParamHolder4
                        paramHolder;
    // 0 shows all filter groups; any other value hides nature, financing and scale
    private int         filterMode;

    private CommSearchActivity.MultiFilterHolder multiFilterHolder;

    @Override
    protected int getBaseView() {
        return R.layout.layout_multi_filter4;
    }


    /**
     * Restore callback: MultiItemMenu calls it once, with the saved index boxed as an Integer that
     * the cast unboxes; a saved index of 2 picks the third bean of the loaded list, so the index
     * must fall inside that list.
     */
    private void onEntNatureSelected(Object obj) {
        if (entNatureMenu != null) {
            int index = (int) obj;
            paramHolder.entNature = entNatureMenu.getData().get(index);
            paramHolder.entNatureIndex = index;
        }
    }

    /**
     * Tap callback: stores the bean and its position together, so a later screen built from this
     * holder can highlight the same row again.
     */
    private void onEntNatureItemClick(Object view, int position) {

        if (entNatureMenu != null) {
            paramHolder.entNature = entNatureMenu.getData().get(position);
            paramHolder.entNatureIndex = position;
        }
    }

    /**
     * Restore path for the scale group; here the unboxing cast runs before the null check.
     */
    private void onScaleSelected(Object obj) {
        int index = (int) obj;
        if (scaleMenu != null) {
            paramHolder.scale = scaleMenu.getData().get(index);
            paramHolder.scaleIndex = index;
        }
    }

    private void onScaleItemClick(Object view, int position) {

        if (scaleMenu != null) {
            paramHolder.scale = scaleMenu.getData().get(position);
            paramHolder.scaleIndex = position;
        }
    }

    /**
     * Restore path for financing, with the same index rules as onEntNatureSelected.
     */
    private void onFinancingSelected(Object obj) {
        if (financingMenu != null) {
            int index = (int) obj;
            paramHolder.financing = financingMenu.getData().get(index);
            paramHolder.financingIndex = index;
        }
    }

    private void onFinancingItemClick(Object view, int position) {
        if (financingMenu != null) {
            paramHolder.financing = financingMenu.getData().get(position);
            paramHolder.financingIndex = position;
        }
    }


    /**
     * Restore path for founding age, which writes the entFoundTime fields.
     */
    private void onFoundTimeSelected(Object obj) {
        int index = (int) obj;
        if (foundTimeMenu != null) {
            paramHolder.entFoundTime = foundTimeMenu.getData().get(index);
            paramHolder.entFoundTimeIndex = index;
        }
    }

    private void onFoundTimeItemClick(Object view, int position) {
        if (foundTimeMenu != null) {
            paramHolder.entFoundTime = foundTimeMenu.getData().get(position);
            paramHolder.entFoundTimeIndex = position;
        }
    }


    /**
     * Restore path for registered capital.
     */
    private void onRegisterCapitalSelected(Object obj) {
        int index = (int) obj;
        if (registerCapitalMenu != null) {
            paramHolder.registerCapital = registerCapitalMenu.getData()
                                                       .get(index);
            paramHolder.registerCapitalIndex = index;
        }
    }


    private void onRegisterCapitalItemClick(Object view, int position) {

        if (registerCapitalMenu != null) {
            paramHolder.registerCapital = registerCapitalMenu.getData()
                                                       .get(position);
            paramHolder.registerCapitalIndex = position;
        }
    }


    /**
     * Order matters here: arguments are read first, then visibility is set, then the menus are
     * built with the saved indexes, and only then is data loaded, because the menus must exist
     * before data arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramHolder = (MultiFilterParamHolder4) arguments.getSerializable(ARG_PARAM1);
            filterMode = arguments.getInt(ARG_PARAM2);
            multiFilterHolder = (CommSearchActivity.MultiFilterHolder) arguments.getSerializable(
                    "param3");
        }
        if (filterMode == 0) {
            entNatureTv.setVisibility(View.VISIBLE);
            entNatureRv.setVisibility(View.VISIBLE);
            financingTv.setVisibility(View.VISIBLE);
            financingRv.setVisibility(View.VISIBLE);
            scaleTv.setVisibility(View.VISIBLE);
            scaleRv.setVisibility(View.VISIBLE);
        } else {

            entNatureTv.setVisibility(View.GONE);
            entNatureRv.setVisibility(View.GONE);
            financingTv.setVisibility(View.GONE);
            financingRv.setVisibility(View.GONE);
            scaleTv.setVisibility(View.GONE);
            scaleRv.setVisibility(View.GONE);
        }

        // The founding-age and capital groups are shown whatever the mode.
        foundTimeTv.setVisibility(View.VISIBLE);
        foundTimeRv.setVisibility(View.VISIBLE);
        registerCapitalTv.setVisibility(View.VISIBLE);
        registerCapitalRv.setVisibility(View.VISIBLE);


        // With no holder passed in, a new one starts with every index at -1, so no row is
        // preselected.
        if (paramHolder == null) {
            paramHolder = new MultiFilterParamHolder4();

        }

        // The saved index is handed over before any data exists; MultiItemMenu applies it later,
        // the first time a row is bound.
        entNatureMenu = new MultiItemMenu(getActivity(), entNatureRv, paramHolder.entNatureIndex,
                                          this::onEntNatureSelected);
        entNatureMenu.addItemClickListener(this::onEntNatureItemClick);


        financingMenu = new MultiItemMenu(getActivity(), financingRv, paramHolder.financingIndex,
                                          this::onFinancingSelected);
        financingMenu.addItemClickListener(this::onFinancingItemClick);

        scaleMenu = new MultiItemMenu(getActivity(), scaleRv, paramHolder.scaleIndex,
                                      this::onScaleSelected);
        scaleMenu.addItemClickListener(this::onScaleItemClick);

        foundTimeMenu = new MultiItemMenu(getActivity(), foundTimeRv,
                                          paramHolder.entFoundTimeIndex, this::onFoundTimeSelected);
        foundTimeMenu.addItemClickListener(this::onFoundTimeItemClick);

        registerCapitalMenu = new MultiItemMenu(getActivity(), registerCapitalRv,
                                                paramHolder.registerCapitalIndex,
                                                this::onRegisterCapitalSelected);
        registerCapitalMenu.addItemClickListener(this::onRegisterCapitalItemClick);


        btn_ok.setOnClickListener(view1 -> finishWithResult(view1));
        btn_rest.setOnClickListener(view1 -> resetAll(view1));

        // The host must be a MultiFilterActivity4 or this cast throws; if the activity is
        // finishing, the method returns and the lists stay empty.
        MultiFilterActivity4 activity = (MultiFilterActivity4) getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // filter data cached by the activity; request it from the server otherwise
        CommSearchActivity.MultiFilterHolder multiFilterHolder = activity.getMultiFilterHolder();
        // The cached holder is read from the activity, not from the arguments. If it exists but
        // holds no bean or no data, no request is made and the lists stay empty.
        if (null != multiFilterHolder) {
            MultiFilterBean2 multiFilterBean = multiFilterHolder.multiFilterBean2;
            if (null != multiFilterBean && multiFilterBean.getData() != null) {
                entNatureMenu.loadNewData(multiFilterBean.getData()
                                                         .getEnterpriseNature());
                financingMenu.loadNewData(multiFilterBean.getData()
                                                         .getEnterpriseCapital());
                foundTimeMenu.loadNewData(multiFilterBean.getData()
                                                         .getEnterpriseRegAge());
                registerCapitalMenu.loadNewData(multiFilterBean.getData()
                                                               .getEnterpriseRegCapital());
                scaleMenu.loadNewData(multiFilterBean.getData()
                                                     .getEnterpriseScale());
            }

        } else {
            loadFilterData();
        }

    }


    /**
     * Left empty because loadFilterData handles its response in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String apiCode) {

    }

    /**
     * Requests the filter lists with no parameters and parses the reply as MultiFilterBean4; the
     * menus are filled only on success.
     */
    private void loadFilterData() {
        requestData("NoahRecruit/OpenService/V2/WorkPosition/SearchFilters", null, MultiFilterBean4.class,
                    new RequestApi.HttpCallback() {
                        @Override
                        public void onFail(int errorCode, String data, boolean isResultCodeEmpty) {
                            // The returned text is shown as a toast only when a result code came
                            // back.
                            if (!isResultCodeEmpty) {
                                ToastUtils.showToastShort(data);
                            }
                        }

                        @Override
                        public void onSuccess(Object t, String apiCode) {
                            MultiFilterBean4 multiFilterBean4 = (MultiFilterBean4) t;
                            // The financing menu is filled from the enterprise capital list and
                            // founding age from the registration age list; the same mapping is
                            // used for cached data above.
                            if (multiFilterBean4 != null && multiFilterBean4.getData() != null) {
                                entNatureMenu.loadNewData(multiFilterBean4.getData()
                                                                          .getEnterpriseNature());
                                financingMenu.loadNewData(multiFilterBean4.getData()
                                                                          .getEnterpriseCapital());
                                foundTimeMenu.loadNewData(multiFilterBean4.getData()
                                                                          .getEnterpriseRegAge());
                                registerCapitalMenu.loadNewData(
                                        multiFilterBean4.getData().getEnterpriseRegCapital());
                                scaleMenu.loadNewData(multiFilterBean4.getData()
                                                                      .getEnterpriseScale());
                            }
                        }
                    });
    }


    /**
     * fromType becomes filterMode, so 0 shows all five groups; both holders must be Serializable
     * to go into the Bundle.
     */
    public static MultiFilterFragment4 newInstance(MultiFilterParamHolder4 filterParams,
                                                   int fromType,
                                                   CommSearchActivity.MultiFilterHolder multiFilterHolder) {
        MultiFilterFragment4 fragment = new MultiFilterFragment4();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, filterParams);
        args.putInt(ARG_PARAM2, fromType);
        args.putSerializable("param3", multiFilterHolder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the edited holder under "multi_filter4_result" with RESULT_OK, then closes the host
     * through MultiFilterActivity4.finishWithAnim, which again requires that host type.
     */
    private void finishWithResult(View view) {
        Intent data = new Intent();
        data.putExtra("multi_filter4_result", paramHolder);
        getActivity().setResult(Activity.RESULT_OK, data);
        ((MultiFilterActivity4) getActivity()).finishWithAnim();
    }

    /**
     * Resets the holder to null beans and -1 indexes first, then clears each menu's highlight, so
     * the screen and the data agree before any confirm.
     */
    private void resetAll(View view) {
        paramHolder.clear();
        entNatureMenu.resetChoose();
        financingMenu.resetChoose();
        scaleMenu.resetChoose();
        foundTimeMenu.resetChoose();
        registerCapitalMenu.resetChoose();

    }


    /**
     * The two buttons use their own lambda listeners set in onViewCreated, so nothing is routed
     * through here.
     */
    @Override
    public void onClick(View v) {


    }

}
