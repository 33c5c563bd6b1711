/*
 * Holds values shared across the app: a phrase list handed out by reference, a list of space
 * popups kept in reversed order, and a greeting text. The greeting is kept in memory once set, and
 * otherwise is read through SpUtil under SAY_HELLO_TEXT.
 */
package cn.telveza.recruit.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.telveza.recruit.ui.normal.circle.model.SpacePopupsBean;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * app范围通用的取值器。
 */
public class AppScopeTaker {

    /**
     * getPhraseList returns this same list, so callers fill and clear it directly; the field is
     * final and is never replaced.
     */
    private final List<String> phraseList = new ArrayList<>();

    /**
     * Null until setUserSayHelloText gets non-empty text; while it is empty, every get reads
     * storage again.
     */
    private String userSayHelloText;

    public static final String SAY_HELLO_TEXT_HR
            = "say_hello_text_hr";

    /**
     * 牛人-打招呼
     */
    public static final String SAY_HELLO_TEXT
            = "say_hello_text";


    /**
     * 常用语
     */
    public List<String> getPhraseList() {
        return phraseList;
    }


    private List<SpacePopupsBean.DataBean> spacePopupsBeanList;

    public List<SpacePopupsBean.DataBean> getSpacePopupsBeanList() {
        return spacePopupsBeanList;
    }

    public String getUserSayHelloText() {
        if (TextUtils.isEmpty(userSayHelloText)) {
            String sayHelloText = SpUtil.getInstance(NZPApplication.getInstance())
                    .getString(SAY_HELLO_TEXT);
            // The stored value is not cached in the field; StringUtil.emptyOther gets it along
            // with a built-in greeting.
            return StringUtil.emptyOther(sayHelloText,"占用您百忙之中的一点时间，关注贵公司很久了，和我的职业规划很吻合，想和您聊聊");
        } else {
            return userSayHelloText;
        }
    }

    public void setSpacePopupsBeanList( @Nullable List<SpacePopupsBean.DataBean> spacePopupsBeanList) {
        this.spacePopupsBeanList = spacePopupsBeanList;
        if(spacePopupsBeanList!=null){
            // The list is reversed in place, so the caller's own list changes too; for example,
            // [a, b, c] becomes [c, b, a].
            Collections.reverse(spacePopupsBeanList);
        }

    }

    public void setUserSayHelloText(Context context, String userSayHelloText, boolean save2Sp) {
        // Null or empty text is ignored, so the earlier greeting stays both in memory and in
        // storage.
        if (!TextUtils.isEmpty(userSayHelloText)) {
            this.userSayHelloText = userSayHelloText;
            if (save2Sp) {
                SpUtil.getInstance(context).saveString(SAY_HELLO_TEXT, userSayHelloText);
            }
        }
    }
}
