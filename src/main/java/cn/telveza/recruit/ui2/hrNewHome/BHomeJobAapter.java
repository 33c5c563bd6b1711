/*
 * Binds one candidate résumé row: the avatar, the name and the update time; a basic-info line
 * joined with " | "; the expected positions joined with " · " behind a prefix; the current company
 * and position; and a badge with the HR collection count, which is shown or hidden. The three text
 * builders are fields created once and reused for every row that convert binds.
 */
package cn.telveza.recruit.ui2.hrNewHome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BHomeJobAapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder>
{

    /**
     * One builder per text line, shared by all rows, so each must be cleared before it is filled
     * for a new row.
     */
    private StringBuilderUtil basicInfoBuilder = new StringBuilderUtil();
    private StringBuilderUtil expectJobBuilder = new StringBuilderUtil();
    private StringBuilderUtil nowJobBuilder = new StringBuilderUtil();
    private static  final String pipeSeparator = " | ";
    private static  final String dotSeparator = " · ";

    public BHomeJobAapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item)
    {
        ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.circle_avatar), item.getHeadPortrait());
        helper.setText(R.id.nameTv, item.getName());
        helper.setText(R.id.updateWeekTv, "   更新于" + item.getUpdateTime() + "   ");


        // Age, years of experience, degree and salary are each appended with the pipe separator,
        // and cutTail is then handed that same separator before the text is set.
        basicInfoBuilder.clearContent();
        basicInfoBuilder.appendWithTail(item.getAge() + "岁", pipeSeparator)
                .appendWithTail(item.getWorkEmpirical() + "年", pipeSeparator)
                .appendWithTail(item.getDegreeName(), pipeSeparator)
                .appendWithTail(item.getSalary(), pipeSeparator);
        basicInfoBuilder.cutTail(pipeSeparator);
        helper.setText(R.id.userInfoTv, basicInfoBuilder.toString());



        // expectJobTv

        expectJobBuilder.clearContent();
        // Every expected position name gets the dot separator after it, and cutTail is handed the
        // same separator; the joined text follows the "期望：" prefix.
        for (String s: item.getExpectpositionname()) {
            expectJobBuilder.appendWithTail(s, dotSeparator);
        }
        expectJobBuilder.cutTail(dotSeparator);
        helper.setText(R.id.expectJobTv, "期望：" + expectJobBuilder.toString());

        // nowJobTv
        nowJobBuilder.clearContent();
        nowJobBuilder.appendWithTail(item.getWorkExperience().getCompanyName(), dotSeparator)
              .appendWithTail(item.getWorkExperience().getPositionName(), dotSeparator);
        nowJobBuilder.cutTail(dotSeparator);
        helper.setText(R.id.nowJobTv,  nowJobBuilder.toString());


        // An empty count or exactly "0" hides the badge with GONE, so it takes no space; any other
        // text, e.g. "3", is placed inside the message and shown. Visibility is set in both
        // branches because holders are recycled.
        if(item.getMarkerresumecount().isEmpty() || item.getMarkerresumecount().contentEquals("0")) {
            helper.getView(R.id.collectTv).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.collectTv, "   已被 " + item.getMarkerresumecount() + " 位HR收藏   "
            );
            helper.getView(R.id.collectTv).setVisibility(View.VISIBLE);
        }
        // Enabled and registered on every bind because holders are recycled; the adapter reports
        // taps on helloTv as item-child clicks.
        helper.setEnabled(R.id.helloTv, true);
        helper.addOnClickListener(R.id.helloTv);
    }

    public BHomeJobAapter(@Nullable List<TopTalenListBean.DataBean.RowsBean> data)
    {
        super(data);
    }

    public BHomeJobAapter(int layoutResId)
    {
        super(layoutResId);
    }
}
