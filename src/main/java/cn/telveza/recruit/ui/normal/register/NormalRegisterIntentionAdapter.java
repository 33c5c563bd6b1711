/*
 * Shows each job intention as a list row, with one button per field and a close icon, and reports
 * taps back to the screen that owns the list. getView inflates a row once, caches its views in a
 * ViewHolder2 tag, and rebinds texts and listeners on every call, so a recycled row acts on its
 * current position. The adapter reads the list passed in, so the owner changes that list in place
 * and then calls notifyDataSetChanged. setOnItemTapListener must be called before any row button
 * is tapped, because the click handlers call the listener directly.
 */
package cn.telveza.recruit.ui.normal.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.JobIntentionBean;

import java.util.List;

public class NormalRegisterIntentionAdapter extends ArrayAdapter<JobIntentionBean> {

   /**
    * Receives row taps; every button handler set in getView forwards to it.
    */
   private OnItemTapListener tapListener;

    private int layoutResId;
    /**
     * Each callback gets the row index within this adapter's list, which excludes ListView header
     * rows, so it indexes the backing list directly.
     */
    public interface OnItemTapListener {

        void tapPosition(int position);
        void tapIndustry(int position);
        void tapSalary(int position);
        void tapAddress(int position);
        void tapClose(int position);

        }

    public NormalRegisterIntentionAdapter(@NonNull Context context, int resource, List<JobIntentionBean> intentionList) {
        super(context, resource,intentionList);
        layoutResId = resource;
    }

    public void getActivity(){
        getContext();
    }

    /**
     * Caches a row's views so a recycled convertView skips the findViewById lookups.
     */
    private final class ViewHolder2{
        ImageView closeView;
        Button industryBtn;
        Button positionBtn;
        Button salaryBtn;
        Button addressBtn;

        TextView professionText;
        TextView positionText;
        TextView salaryText;
        TextView cityText;
    }


    /**
     * 动态为ListView加载数据
     */
    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder2 holder = null;
        JobIntentionBean i = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder2();

            convertView = LayoutInflater.from(this.getContext()).inflate(layoutResId,parent,false);
            holder.closeView = (ImageView) convertView.findViewById(R.id.closeIv);
            holder.industryBtn = (Button) convertView.findViewById(R.id.industry_cil);
            holder.positionBtn = (Button) convertView.findViewById(R.id.position_cil);
            holder.salaryBtn = (Button) convertView.findViewById(R.id.salary_cil);
            holder.addressBtn = (Button) convertView.findViewById(R.id.address_cil);

            holder.professionText = (TextView) convertView.findViewById(R.id.end_tv);
            holder.positionText = (TextView) convertView.findViewById(R.id.end_tv1);
            holder.salaryText = (TextView) convertView.findViewById(R.id.end_tv2);
            holder.cityText = (TextView) convertView.findViewById(R.id.end_tv3);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // With a single row the close icon is hidden, which matches the owner's rule that at least
        // one intention stays.
        int count = getCount();
        if (count == 1) {
            holder.closeView.setVisibility(View.GONE);
        } else {
            holder.closeView.setVisibility(View.VISIBLE);
        }

        // Texts are reset from the bean on every bind, and a null field shows empty text, so a
        // recycled row keeps no stale value.
        if (null != i) {
            holder.professionText.setText(i.ProfessionName);
            holder.positionText.setText(i.PositionName);
            holder.salaryText.setText(i.Salary);
            holder.cityText .setText(i.CityName);
        }

        // Listeners are set again on every bind because they capture position, so a recycled row
        // cannot keep its old index.
        holder.closeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tapListener.tapClose(position);
                }
            });

        holder.industryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapListener.tapIndustry(position);
            }
        });
        holder.positionBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapListener.tapPosition(position);
            }
        });

        holder.salaryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapListener.tapSalary(position);
            }
        });

        holder.addressBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapListener.tapAddress(position);
            }
        });
            return convertView;
        }



        /**
         * The owning screen sets this once while building the list, before rows can be tapped.
         */
        public void setOnItemTapListener(OnItemTapListener onItemTapListener){
        this.tapListener = onItemTapListener;
    }
}
