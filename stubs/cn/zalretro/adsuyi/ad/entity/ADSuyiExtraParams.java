// Stand-in for the ADSuyi ad SDK's ADSuyiExtraParams (not served here): the builder takes the options this app sets.
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    public static class Builder {
        public Builder adSize(ADSuyiAdSize size) {
            return this;
        }

        public Builder nativeAdMediaViewSize(ADSuyiAdSize size) {
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            return this;
        }

        public Builder setAdShakeDisable(boolean disable) {
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams();
        }
    }
}
