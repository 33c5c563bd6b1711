/*
 * Fluent entry point that collects guide pages for an activity, then creates, configures and
 * starts a Controller.
 */
package cn.telveza.recruit.ui.comm.guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class GuideBuild {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        List<GuidePage> pages = new ArrayList<>();
        Activity activity;
        public Builder(Activity activity) {
            this.activity = activity;
        }

        private void checkActivity() {
            if (activity == null) {
                throw  new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
            }
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Defaults showCount to 1, so the guide appears at most once per activity class.
         */
        public Controller show() {
            return show(1);
        }

        /**
         * checkActivity throws for a null activity before the Controller constructor uses it. The
         * Controller then keeps this builder's own pages list, not a copy.
         */
        public Controller show(int showCount) {
            checkActivity();
            Controller controller = new Controller(this);
            controller.setShowCount(showCount);
            controller.show();
            return controller;
        }
    }
}
