/*
 * Shows the profession list from a filter bean as a selectable menu inside the multi-filter
 * screen, and writes the chosen profession id into the host activity's shared filter event. The
 * host creates it through newInstance, which stores the bean in the arguments; onViewCreated reads
 * the bean back, builds an MtIndustryMenu over the RecyclerView, wires the two buttons and loads
 * the professions. Selection callbacks from the menu keep professionId current. Confirm copies
 * that id into the event and asks the host to hide this panel; reset clears the menu, the field
 * and the event. The host must be a MultiFilterActivity, because both button handlers cast
 * getActivity() to it.
 */
package cn.telveza.recruit.filter.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.MtGetFilterBean;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class FilterDrawerIndustryAllFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Bundle key under which newInstance stores the filter bean and onViewCreated reads it back.
     */
    private static final String ARG_FILTER_KEY = "param1";
    private static final String ARG_TAG_KEY = "param2";
    /**
     * Source of the profession list; while it or its data is null, loadProfessionData leaves the
     * menu empty.
     */
    private MtGetFilterBean filterBean;

    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_rest)
    Button btn_rest;
    private MtIndustryMenu industryMenu;

    /**
     * Value of the last selected profession, or null when nothing is chosen or after reset;
     * confirm publishes exactly this value.
     */
    private String professionId = null;

    @Override
    protected void onRequestSuccess(Object response, String id)
    {

    }


    /**
     * Puts the bean, as a Serializable, and the tag into the arguments, so the framework can hand
     * them back when it recreates the fragment.
     */
    public static FilterDrawerIndustryAllFragment newInstance(MtGetFilterBean filterBean, String tag)
    {
        FilterDrawerIndustryAllFragment fragment = new FilterDrawerIndustryAllFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_KEY, filterBean);
        args.putString(ARG_TAG_KEY, tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Menu callback for a preset entry: the boxed index is unboxed to int and the id is read from
     * the menu's data at that position.
     */
    private void onProfessionIndexSelected(Object index)
    {
        int _index = (int) index;
        if (industryMenu != null)
        {
            professionId = industryMenu.getData().get(_index).getValue();
        }
    }

    /**
     * Handles a tap on a row and records that row's value as the chosen profession id.
     */
    private void onProfessionItemClicked(Object view, int index)
    {
        professionId = industryMenu.getData().get(index).getValue();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.mt_job_hall_end_drawer_industries, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            filterBean = (MtGetFilterBean) bundle.getSerializable(ARG_FILTER_KEY);
        }
        // Passing -1 as the initial position means MtIndustryMenu never calls its listener at
        // first bind, because it skips the call when the index is -1, so onProfessionIndexSelected
        // does not fire at startup.
        industryMenu = new MtIndustryMenu(getActivity(), industryRv, -1, index -> onProfessionIndexSelected(index));
        industryMenu.addItemClickListener((view1, index) -> onProfessionItemClicked(view1, index));
        btn_ok.setOnClickListener(v -> onConfirmClicked(v));
        btn_rest.setOnClickListener(v -> onResetClicked(v));
        // Must come after the menu is built, since loadProfessionData hands its list to
        // industryMenu.
        loadProfessionData();

    }

    /**
     * Publishes professionId, which may be null, to the activity's shared event, then calls
     * toggleAllIndustry(false, null) to show the main filter fragment again; that null bean also
     * replaces this fragment's filterBean through setMtGetFilterBean.
     */
    private void onConfirmClicked(View v)
    {
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        ((MultiFilterActivity) getActivity()).getMtFilterChangedEvent().setProfessionID(professionId);
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        ((MultiFilterActivity) getActivity()).toggleAllIndustry(false, null);
    }

    /**
     * Clears the visual choice, the local id and the id in the shared event, so a later confirm
     * sends null; the panel stays open.
     */
    private void onResetClicked(View v)
    {
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        industryMenu.resetChoose();
        professionId = null;
        ((MultiFilterActivity) getActivity()).getMtFilterChangedEvent().setProfessionID(null);

    }

    /**
     * Replaces the bean without reloading the list; the new data appears only when
     * loadProfessionData runs again, which happens in onViewCreated.
     */
    public void setMtGetFilterBean(MtGetFilterBean mtGetFilterBean)
    {
        filterBean = mtGetFilterBean;
    }

    /**
     * Returns quietly when the bean or its data is missing; otherwise passes the bean's profession
     * list to the menu.
     */
    private void loadProfessionData()
    {
        if (filterBean == null)
        {
            return;
        }
        if (filterBean.getData() == null)
        {
            return;
        }
        industryMenu.loadNewData(filterBean.getData().getProfession());
    }

    @Override
    public void onClick(View v)
    {
        if (SystemWrapperUtil.isFastClick(300))
        {
            return;
        }
    }


}
