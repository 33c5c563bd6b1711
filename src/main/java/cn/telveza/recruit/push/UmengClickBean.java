/*
 * Holds the raw push payload parsed by MfrMessageActivity; the nested beans mirror the JSON path
 * body.custom.data, and any level missing from the payload stays null.
 */
package cn.telveza.recruit.push;

import java.io.Serializable;

public class UmengClickBean implements Serializable {

    public UmengClickBodyBean body;

    public String display_type;

    public String msg_id;

    public static class UmengClickBodyBean implements Serializable {

        public String after_open;
        public CustomBean custom;
        public String play_sound;
        public String text;
        public String ticker;
        public String title;

    }

    public static class CustomBean implements Serializable {

        public DataBean data;


    }

    /**
     * A non-empty url sends the tap to SplashActivity as a deep link Uri; platform is read
     * alongside it.
     */
    public static class DataBean implements Serializable {

        public String platform;
        public String url;
    }
}
