/*
 * Shows a bottom-sheet picker for an end year and month. The left wheel lists years from beginYear
 * through the current year, followed by a final "至今" entry, and the right wheel lists months
 * limited by the chosen year. The constructor loads animations, builds the lists, then inflates
 * and wires the views, in that order. Turning the year wheel goes through refreshIfChanged into
 * updateMonthItems, which rebuilds the month wheel. Confirm hands the year and month (or "至今" and
 * an empty string) to OnSelectedListener, and show and dismiss attach and remove the views with
 * animations.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.datepicker.LoopView.LoopViewForSalary;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListenerForSalary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DamnExpPeriodYmEndingAlertView implements OnItemSelectedListenerForSalary {
	
	public interface OnSelectedListener {
		/**
		 * Receives the year text first and the month text second, with their "年" and "月" suffixes
		 * removed, or "至今" and an empty string.
		 */
		void result(String minSalary, String maxSalary);
	}
	
	public enum Style {
		BottomSheet
	}
	
	
	private final OnSelectedListener confirmedListener;
	//年份选项，末尾附加“至今”
	private List<String> years;
	//月份选项
	private List<String> months;
	/**
	 * Loaded once in initAnim and reused by every show and dismiss.
	 */
	private Animation contentInAnimation;
	private Animation contentOutAnimation;
	private Animation backgroundOutAnimation;
	private Animation backgroundInAnimation;
	private LoopViewForSalary minLoopView;
	private LoopViewForSalary maxLoopView;
	private ViewGroup rootView;
	private ViewGroup parentView;
	private ViewGroup contentContainer;
	/**
	 * True from the start of dismiss until rootView is removed, so repeated dismiss calls in that
	 * window return early.
	 */
	private boolean dismissing;
	private OnDismissListener dismissListener;
	@SuppressLint("ClickableViewAccessibility")
	private final View.OnTouchListener outsideTouchListener = (view, event) -> onOutsideTouch(view, event);
	private final Context context;
	private final String title;
	private final Style style;
	/**
	 * Index into years of the initial year; it stays 0 when initialYear is outside
	 * beginYear..currentYear and is not -10000.
	 */
	private int initialIndex;
	private int currentYear;
	private int currentMonth;      // 0–11
	private int initialMonth;
	/**
	 * Year-wheel index the month wheel was last built for; refreshIfChanged rebuilds only when the
	 * selection differs from it.
	 */
	private int lastSelectedIndex; // to track changes
	private int beginYear;
	private int beginMonth;
	
	public DamnExpPeriodYmEndingAlertView(Context context, String title, int beginYear, int beginMonth, int initialYear,int initialMonth, OnSelectedListener confirmedListener) {
		this.context = context;
		this.title = title;
		this.style = Style.BottomSheet;
		this.confirmedListener = confirmedListener;
		
		initAnim();
		// Must stay before initView, which reads years, months and initialIndex.
		initData(beginYear, beginMonth, initialYear, initialMonth);
		initView();
	}
	
	private void notifyResult() {
		try{
			String minSelectedYearString=(String) minLoopView.getItems().get(minLoopView.getSelectedItem());
			String yearFlag = "年";
			
			// With "至今" selected the month wheel holds only a blank placeholder, so the month is
			// sent as an empty string.
			if(TextUtils.equals(minSelectedYearString, "至今")){
				String maxSelectedMonthString  = "";
				confirmedListener.result(minSelectedYearString, maxSelectedMonthString);
			} else {
				String maxSelectedMonthString=(String) maxLoopView.getItems().get(maxLoopView.getSelectedItem());
				String monthFlag = "月";
				// For example, "2021年" and "6月" are passed on as "2021" and "6".
				confirmedListener.result(minSelectedYearString.replace(yearFlag,""), maxSelectedMonthString.replace(monthFlag,""));
			}
		}catch (Exception e){
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
	}
	
	/**
	 * 根据当前选中的开始年份动态更新结束月份
	 * @param minSelectedYear 根据年份选择器动态更新结束年-月
	 */
	private void updateMonthItems(int minSelectedYear, boolean isFirstEnter) {
		//年份转化
		int startYear = parseYear(minSelectedYear);
		//年份转化边界判断
		if(minSelectedYear == Math.max(years.size() - 1, 0)){
			List<String> contains = new ArrayList<>();
			contains.add(" ");
			maxLoopView.setItems(contains);
			maxLoopView.setInitPosition(0);
			return;
		}
		
		try{
			//1、起始年份和当前年是同一年 且是当年
			if (startYear == beginYear && startYear == currentYear) {
				//区间为空时只保留开始月这一项
				if(beginMonth == (currentMonth + 1)){
					maxLoopView.setItems(months.subList(beginMonth, beginMonth + 1));
				} else {
					// Item i is "(i+1)月" and currentMonth is 0-based, so the end index
					// currentMonth + 1 keeps the current month. For example, beginMonth 2 and
					// currentMonth 6 give "3月" to "7月".
					maxLoopView.setItems(months.subList(beginMonth, currentMonth + 1));
				}
				// On first show this selects the last item (6 - 2 = 4, "7月"). After a year change
				// it resets to the top.
				maxLoopView.setInitPosition(!isFirstEnter ? 0 : Math.max(currentMonth - beginMonth, 0));
				
			} else if (startYear == beginYear) {
				//2、起始年份和当前年不是同一年，返回开始月份起，到当年结束
				maxLoopView.setItems(months.subList(beginMonth, months.size()));
				// Example: beginMonth 3 and initialMonth 7 give "4月" to "12月", and position 4
				// selects "8月".
				maxLoopView.setInitPosition(!isFirstEnter ? 0 : initialMonth - beginMonth);
			} else if (startYear == currentYear) {
				//3、当前年（非起始年），返回一月到当前月
				maxLoopView.setItems(months.subList(0, currentMonth + 1));
				// These lists start at "1月", so initialMonth is used as the index directly.
				maxLoopView.setInitPosition(!isFirstEnter ? 0 : initialMonth);
			} else {
				//4、其余年份则返回全部12个月
				maxLoopView.setItems(months);
				maxLoopView.setInitPosition(!isFirstEnter ? 0 : initialMonth);
			}
		}catch (Exception e){
			e.printStackTrace();
			BuglyHelper.postException(e);
		}
		
	}
	
	//解析年份；“至今”返回其所在下标
	private int parseYear(int minSelectedPosition) {
		String text = years.get(minSelectedPosition);
		if (!TextUtils.isEmpty(text)){
			if(TextUtils.equals(text, "至今")){
				// This returns a list index, not a year. updateMonthItems returns before using it
				// for this entry.
				return Math.max(years.size() - 1, 0);
			} else {
				return Integer.parseInt(text.replace("年", ""));
			}
		}
		
		// An empty entry falls back to the current year.
		return currentYear;
	}
	
	private void initData(int beginYear, int beginMonth, int mSelectedYear, int mSelectedMonth) {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH); // 0-based
		
		years  = new ArrayList<>();
		months = new ArrayList<>();
		
		//开始时间
		this.initialMonth = mSelectedMonth;
		this.beginYear = beginYear;
		this.beginMonth = beginMonth;
		
		//结束年份设置
		int year = beginYear;
		int index = 0;
		// Example: beginYear 2019 in 2021 yields "2019年", "2020年", "2021年", then "至今". If
		// beginYear is later than the current year, only "至今" remains.
		while (year <= currentYear) {
			years.add(year + "年");
			
			//记录初始选中年份的下标
			if(year == mSelectedYear){
				initialIndex = index;
			}
			
			index++;
			year++;
		}
		//表示至今
		years.add("至今");
		
		//至今选中，里面月份就为空，选中月份内容无意义
		if(mSelectedYear == -10000){
			initialIndex = Math.max(years.size() - 1, 0);
		}
		
		//结束月份设置
		int month = 1;
		while (month <= 12) {
			months.add(month + "月");
			month++;
		}
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The context must be an Activity. rootView gets layout params from parentView but is not
		// attached until show.
		parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
		rootView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, parentView, false);
		rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOnClickListener(this::onRootClick);
		
		contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
		// Consumes every touch inside the sheet, so taps there never reach rootView's dismissing
		// click listener.
		contentContainer.setOnTouchListener((view, event) -> {
			view.performClick();
			return true;
		});
		
		if (style == Style.BottomSheet) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			params.setMargins(0, 0, 0, 0);
			contentContainer.setLayoutParams(params);
		}
		
		// inflate with a non-null root attaches the layout and returns that root, so view_linear
		// is contentContainer itself.
		FrameLayout view_linear = (FrameLayout) inflater.inflate(R.layout.alertview_damn_exp_period_ym, contentContainer);
		
		TextView titleTv = view_linear.findViewById(R.id.title_tv);
		titleTv.setText(title);
		
		//通过加载这个layout获得布局文件中各个控件的参数
		Button confirm_btn = view_linear.findViewById(R.id.confirm_btn);
		confirm_btn.setOnClickListener(this::onConfirmClick);
		Button cancel_btn = view_linear.findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(this::onCancelClick);
		
		minLoopView = view_linear.findViewById(R.id.min_salary_loop_view);
		maxLoopView = view_linear.findViewById(R.id.max_salary_loop_view);
		maxLoopView.setIsRight();
		minLoopView.setVisibility(View.VISIBLE);
		maxLoopView.setVisibility(View.VISIBLE);
		
		minLoopView.setItems(years);
		minLoopView.setInitPosition(initialIndex);
		
		// The listener is registered only after lastSelectedIndex equals initialIndex, so a
		// callback for the initial year does not rebuild the months.
		updateMonthItems(initialIndex, true);
		lastSelectedIndex = initialIndex;
		minLoopView.setListener((minLoopView) -> onMinLoopChanged(minLoopView));
	}
	
	private void onRootClick(View view) {
		dismiss();
	}
	
	private void onConfirmClick(View view){
		// dismiss only starts the exit animations, and the views stay attached until they end, so
		// notifyResult can still read both wheels.
		dismiss();
		notifyResult();
	}
	
	private void onCancelClick(View view) {
		dismiss();
	}
	
	private void onMinLoopChanged(LoopViewForSalary loopView) {
		refreshIfChanged();
	}
	
	/**
	 * Left empty: year changes arrive through the lambda given to minLoopView.setListener.
	 */
	@Override
	public void onItemSelected(LoopViewForSalary loopView) {
	}
	
	private boolean onOutsideTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
		}
		
		// Returning false lets the touch continue to other handlers. A second dismiss is stopped
		// by the dismissing flag.
		return false;
	}
	
	private void attachView(View view) {
		parentView.addView(view);
		rootView.startAnimation(backgroundInAnimation);
		contentContainer.startAnimation(contentInAnimation);
	}
	
	
	private void refreshIfChanged() {
		int m = minLoopView.getSelectedItem();
		if (lastSelectedIndex != m) {
			lastSelectedIndex = m;
			updateMonthItems(lastSelectedIndex, false);
		}
	}
	
	/** 关闭弹窗（带动画） */
	public void dismiss() {
		if (dismissing) return;
		
		// Each call installs a new listener, replacing the one from an earlier dismiss.
		contentOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Removal is posted to run after the animation callback returns. It clears
				// dismissing so the view can be shown again.
				parentView.post(() -> removeAndNotifyDismiss());
			}
			
			private void removeAndNotifyDismiss() {
				parentView.removeView(rootView);
				dismissing = false;
				if (dismissListener != null) {
					dismissListener.onDismiss(DamnExpPeriodYmEndingAlertView.this);
				}
			}
		});
		
		contentContainer.startAnimation(contentOutAnimation);
		rootView.startAnimation(backgroundOutAnimation);
		dismissing = true;
	}
	
	
	/** 底部弹窗 动画 入场 */
	public Animation getInAnimation() {
		int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, true);
		return AnimationUtils.loadAnimation(context, res);
	}
	
	/** 底部弹窗 动画 出场 */
	public Animation getOutAnimation() {
		int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, false);
		return AnimationUtils.loadAnimation(context, res);
	}
	
	protected void initAnim() {
		contentInAnimation = getInAnimation();     // 底部弹窗 入场动画
		contentOutAnimation = getOutAnimation();   // 底部弹窗 退场动画
		backgroundInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);   // 背景 入场动画
		backgroundOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout); // 背景 退场动画
	}
	
	public boolean isShowing() {
		// rootView is detached except while shown, so this is true only while some view with this
		// id, including rootView's, sits under the content view.
		return parentView.findViewById(R.id.outmost_container) != null;
	}
	
	/** 点击背景，退出时间弹窗 */
	public DamnExpPeriodYmEndingAlertView setCancelable(boolean cancelable) {
		// Turns the root click and the outer touch listener on or off together, and returns this
		// for chaining.
		View outside = rootView.findViewById(R.id.outmost_container);
		rootView.setOnClickListener(cancelable ? this::onRootClick : null);
		if (cancelable) {
			outside.setOnTouchListener(outsideTouchListener);
		} else {
			outside.setOnTouchListener(null);
		}
		return this;
	}
	
	public void setOnDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}
	
	public void show() {
		// Calling show while attached does nothing. Otherwise both enter animations start as
		// rootView is added.
		if (isShowing()) return;
		attachView(rootView);
	}
}
