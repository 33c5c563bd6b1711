/*
 * Keeps the user's common phrases in two places: the app-wide list from
 * NZPApplication.mAppScopeTaker, and one stored string in which each phrase is followed by "#",
 * such as "Hello#Thanks#". initPhraseList loads the stored string into the list, and
 * addNewPhraseText appends one phrase to both. preGetPhraseList fetches the server copy and passes
 * it to setNewPhraseList, which replaces both. clearPhraseInSp removes only the stored string.
 */
package cn.telveza.recruit.im;

import android.content.Context;
import android.text.TextUtils;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.circle.GetPhraseListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SpUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PhraseManager {

    private PhraseManager(){}

    private static final String PHRASE_SP_KEY = "savedPhraseList";

    /**
     * 将新创建的语词存储起来
     * @param context
     * @param newPhrase
     */
    public static void addNewPhraseText(Context context, String newPhrase) {
        // Empty or null input changes neither copy.
        if (TextUtils.isEmpty(newPhrase)) {
            return;
        }
        NZPApplication.mAppScopeTaker.getPhraseList().add(newPhrase);
        String phraseList = SpUtil.getInstance(context).getString(PHRASE_SP_KEY);
        // Appending the phrase followed by # keeps the format that initPhraseList splits; the
        // in-memory list was already updated above.
        phraseList = StringUtil.emptyOther(phraseList, "")
                .concat(newPhrase)
                .concat("#");
        SpUtil.getInstance(context).saveString(PHRASE_SP_KEY, phraseList);
    }

    public static void clearPhraseInSp(Context context) {
        SpUtil.getInstance(context).remove(PHRASE_SP_KEY);
    }

    public static void initPhraseList(NZPApplication context) {
        try {
            String phraseString = SpUtil.getInstance(context).getString(PHRASE_SP_KEY);
            // With nothing stored, the current list is left as it is.
            if (!TextUtils.isEmpty(phraseString)) {
                // split drops the trailing empty piece left by the final #, so "a#b#" gives [a,
                // b].
                String[] phraseArr = phraseString.split("#");
                if (phraseArr.length > 0) {
                    NZPApplication.mAppScopeTaker.getPhraseList().clear();
                    NZPApplication.mAppScopeTaker.getPhraseList().addAll(Arrays.asList(phraseArr));
                }
            }
        } catch (Exception exception) {
            // Any failure is only logged, and the list keeps what it held.
            exception.printStackTrace();
        }
    }

    public static void preGetPhraseList(BaseActivity activity) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("WordsType", 2);
        activity.requestData("NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch", params, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String activityTag) {
                GetPhraseListBean respAllPhraseBean = (GetPhraseListBean) obj;
                // A missing body, data or rows leaves both copies untouched.
                if (respAllPhraseBean != null && respAllPhraseBean.getData() != null && respAllPhraseBean.getData().getRows() != null) {
                    setNewPhraseList(activity.getApplicationContext(), respAllPhraseBean.getData().getRows());
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg, boolean isShowToast) {

            }
        });
    }

    public static void setNewPhraseList(Context context, List<GetPhraseListBean.RowsBean> phraseList) {
        // An empty or null server list is ignored instead of clearing the saved phrases.
        if (phraseList == null || phraseList.isEmpty()) {
            return;
        }
        NZPApplication.mAppScopeTaker.getPhraseList().clear();
        String storePhraseList = "";
        for (int i = 0; i < phraseList.size(); i++) {
            GetPhraseListBean.RowsBean rowsBean = phraseList.get(i);
            String targetWords = rowsBean.getTemplateContent();
            NZPApplication.mAppScopeTaker.getPhraseList().add(targetWords);
            // Builds the stored string in the same phrase-plus-# format while refilling the
            // in-memory list in server order.
            storePhraseList = storePhraseList.concat(targetWords).concat("#");
        }
        if (!TextUtils.isEmpty(storePhraseList)) {
            SpUtil.getInstance(context).saveString(PHRASE_SP_KEY, storePhraseList);
        }
    }
}
