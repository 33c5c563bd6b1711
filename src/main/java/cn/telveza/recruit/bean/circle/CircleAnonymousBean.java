/*
 * Holds one nested DataBean with an anonymous name and head-portrait string, reached through
 * getData and setData. Neither level validates input, so null or empty values are stored and
 * returned as given.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CircleAnonymousBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable lets this name-and-portrait pair go through Java serialization on its own,
     * apart from the outer bean.
     */
    public static class DataBean implements Serializable {

        private String AnonymousHeadPortrait;
        private String AnonymousName;

        public String getAnonymousHeadPortrait() {
            return AnonymousHeadPortrait;
        }

        public String getAnonymousName() {
            return AnonymousName;
        }

        public void setAnonymousHeadPortrait(String AnonymousHeadPortrait) {
            this.AnonymousHeadPortrait = AnonymousHeadPortrait;
        }

        public void setAnonymousName(String AnonymousName) {
            this.AnonymousName = AnonymousName;
        }
    }
}
