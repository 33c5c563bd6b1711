/*
 * Shows a paged list of circle posts, fetching either the city feed or the follow feed depending
 * on the boolean argument stored as "param1". initView reads that flag and starts the video
 * autoplayer, and in city mode it also builds the native ad loader. requestGetData sends the page
 * request and, in city mode, requests ads right after it. The page response sets hasMore, and the
 * ad callback reads it to decide whether to append an ad row of item type 4 to the shared adapter
 * data. A posted-circle event inserts the new item just below the first visible row, and onDestroy
 * unregisters the event subscriber and releases the autoplayer.
 */
package cn.telveza.recruit.ui2.circle2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.telveza.recruit.base.constant.ADSuyiConstant;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.event.Circle2PubSucEvent;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.base.BaseCommCircle2LocalFragment;
import cn.telveza.recruit.util.ToastUtils;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @category 同城圈
 */

public class CircleMainList2LocalFragment extends BaseCommCircle2LocalFragment
{

	/**
	 * Created only in city mode by setupNativeAd, and requestGetData uses it only under the same
	 * flag, so it stays null otherwise.
	 */
	private ADSuyiNativeAd nativeAd;
	/**
	 * Chooses the city endpoint, the ad loader and the handling of publish events; it stays false
	 * unless the "param1" argument sets it.
	 */
	private boolean cityMode;


	//是否有更多数据
	private boolean hasMore = false;

	public CircleMainList2LocalFragment()
	{
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment CircleMainList2LocalFragment.
	 */
	public static CircleMainList2LocalFragment newInstance(boolean param1, String param2)
	{
		// Both values go into the arguments Bundle so they survive fragment re-creation; only
		// "param1" is read back in this class.
		CircleMainList2LocalFragment fragment = new CircleMainList2LocalFragment();
		Bundle                       args     = new Bundle();
		args.putBoolean("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getBgColor()
	{
		return Color.parseColor("#FFFFFF");
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void initView(View rootView)
	{
		super.initView(rootView);

		if (getArguments() != null)
		{
			// Read after super.initView and before setupNativeAd, because the ad setup below
			// depends on this flag.
			cityMode = getArguments().getBoolean("param1",false);
		}

		//初始化视频自动播放器
		initAutoPlayer(rootView);

		if(cityMode){
			setupNativeAd();

		}


	}


	private void setupNativeAd() {
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		nativeAd = new ADSuyiNativeAd(this);
		// 模板渲染广告的尺寸需要动态修改，代表要渲染广告的实际尺寸
		ADSuyiExtraParams.Builder builder = new ADSuyiExtraParams.Builder();
		// 初始化adSize为宽*0，高设置为0即可获得高度为0的广告
		builder.adSize(new ADSuyiAdSize(screenWidth, 0));
		// 可根据实际项目适配参数，因为视频内容不能被裁剪，所以mediaView只能宽度自适应+固定高度，或者直接固定尺寸
		// 下面宽度代表单边间距为12dp，实际项目视情况调整更改
		builder.nativeAdMediaViewSize(
				new ADSuyiAdSize(
						(int) (screenWidth - 24 * getResources().getDisplayMetrics().density)
				)
		);
		// 是否静音播放
		builder.nativeAdPlayWithMute(ADSuyiConstant.NATIVE_AD_PLAY_WITH_MUTE);
		ADSuyiExtraParams extraParams = builder.build();
		nativeAd.setLocalExtraParams(extraParams);
		nativeAd.setListener(new ADSuyiNativeAdListener() {
			@Override
			public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
				Log.d("ADSuyiLog", "onAdReceive: " + list.size());
				for(int i =0; i < list.size(); i++){
					Log.d("ADSuyiLog", "platform : " + list.get(i).getPlatform() + " price : " + list.get(i).getECPM() + " getEcpmPrecision : " + list.get(i).getEcpmPrecision());
					Log.d("ADSuyiLog", "onAdReceive hash code: " + list.get(i).hashCode());
				}

				// Only the first received ad is used, and only when hasMore is true; otherwise the
				// list is just redrawn.
				if(list.size() > 0 && hasMore){
					//只有当有自动加载数据时，再将广告加载出来

					ADSuyiNativeAdInfo model = list.get(0);
					Circle2Main2LocalListBean.RowsBean bean = new Circle2Main2LocalListBean.RowsBean();
					// Type 4 marks an ad row for the adapter, and the row carries the ad info in
					// place of post data.
					bean.setItemType(4);
					bean.setNativeAdInfo(model);
					baseQuickAdapter.getData().add(bean);
				}

				baseQuickAdapter.notifyDataSetChanged();

			}

			@Override
			public void onAdFailed(ADSuyiError error) {
				if(error!=null){
					Log.d("ADSuyiLog", "onAdFailed: " + error.toString());
				}
			}

			@Override
			public void onAdExpose(ADSuyiNativeAdInfo model) {
				Log.d("ADSuyiLog", "onAdExpose: " + model.hashCode());
			}

			@Override
			public void onAdClose(ADSuyiNativeAdInfo model) {
				Log.d("ADSuyiLog", "onAdClose: " + model.hashCode());

				// Looks for the row whose ad info equals the closed ad; if none matches, rowsBean
				// stays null and nothing is removed.
				Circle2Main2LocalListBean.RowsBean rowsBean = null;
				for(Circle2Main2LocalListBean.RowsBean rowsBean1 : baseQuickAdapter.getData()){
					if(rowsBean1 != null){
						ADSuyiNativeAdInfo adInfo = rowsBean1.getNativeAdInfo();
						if(adInfo instanceof ADSuyiNativeAdInfo && Objects.equal(adInfo,model)){
							rowsBean = rowsBean1;
							break;
						}
					}
				}
				if (baseQuickAdapter.getData().contains(rowsBean)) {
					// The ad is released and its row removed only when that row is still in the
					// list.
					model.release();
					baseQuickAdapter.getData().remove(rowsBean);
					baseQuickAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onAdClick(ADSuyiNativeAdInfo model) {
				Log.d("ADSuyiLog", "onAdClick: " + model.hashCode());
			}

			@Override
			public void onRenderSuccess(ADSuyiNativeAdInfo model) {
			}

			@Override
			public void onRenderFailed(ADSuyiNativeAdInfo model, ADSuyiError error) {
				Log.d("ADSuyiLog", "onRenderFailed: " + error.toString());
			}
		});
		baseQuickAdapter.notifyDataSetChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCircle2PubSucEvent(Circle2PubSucEvent circle2PubSucEvent)
	{
		if(cityMode){
			//同城
			LinearLayoutManager layoutManager = (LinearLayoutManager) mRvContentList.getLayoutManager();
			if(null != layoutManager && circle2PubSucEvent.circle2PubSucBean != null){
				// The new item goes one row below the first visible one, so first visible 3 gives
				// position 4; an empty list reports -1 from findFirstVisibleItemPosition, which
				// gives position 0.
				int index = layoutManager.findFirstVisibleItemPosition();
				int position = index + 1;
				baseQuickAdapter.getData().add(position,circle2PubSucEvent.circle2PubSucBean);
				baseQuickAdapter.notifyItemInserted(position);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		if(autoPlayManager != null){
			autoPlayManager.release();
		}
	}

	@Override
	protected void requestGetData(boolean clearData)
	{
		// PageIndex is one past the current page count, so with page at 0 the request asks for
		// page 1. Page advances only in onSuccess, so a failed request repeats the same index.
		HashMap<String, Object> param = RequestMapData.singleMap();
		param.put("RegionCode", NoahLocationManager.getInstance().getRecentLongRegionId());
		param.put("PageIndex", page + 1);
		param.put("PageSize", 10);
		param.put("Timestamp", System.currentTimeMillis());

		// The follow feed is the default, and city mode swaps in the city feed endpoint.
		String url = "NoahCircle/OpenService/V2/Circle/GetFollowCircles";
		if (cityMode)
		{
			url = "NoahCircle/OpenService/V2/Circle/GetCityCircles";
		}
		requestData(url, param, Circle2Main2LocalListBean.class, new RequestApi.HttpCallback()
		{
			@Override
			public void onFail(int code, String errMsg, boolean isUnificationErrorHandle)
			{
				swipeStopRefreshing();
				if (!isUnificationErrorHandle)
				{
					ToastUtils.showToastShort(errMsg);
				}
				// Also called on failure, so the empty state is updated however the request ends.
				emptyListProcess();
			}

			@Override
			public void onSuccess(Object data, String requestTag)
			{
				swipeStopRefreshing();
				final Circle2Main2LocalListBean circle2MainListBean = (Circle2Main2LocalListBean) data;

				if (circle2MainListBean != null)
				{
					page++;
					if (circle2MainListBean.getData() != null) curTotal = circle2MainListBean.getData().getTotal();

					if (null == circle2MainListBean.getData() || null == circle2MainListBean.getData().getRows())
					{

						// A response without data or rows is passed on as an empty page.
						onLoadDataResult(new ArrayList<>());

					}
					else
					{
						if (page == 1)
						{
							// The tip with the row count appears only after the first page loads.
							refreshTipLayout(true, null, String.format(Locale.CHINA, "%d条动态通知", circle2MainListBean.getData().getRows().size()));
						}

						// Ten or more rows means another page may exist: 10 rows gives true, 7
						// gives false.
						hasMore = circle2MainListBean.getData().getRows().size() >= 10 ? true : false;

						onLoadDataResult(circle2MainListBean.getData().getRows());

					}
					emptyListProcess();
				}
			}

		});

        if(cityMode){
            //创建原生
			String adSlotId = "YOUR_AD_SLOT_ID";

            // The ad request goes out right after the page request, so its callback may run before
            // or after onSuccess has updated hasMore.
            nativeAd.loadAd(adSlotId, ADSuyiConstant.NATIVE_AD_COUNT);
        }

	}


}
