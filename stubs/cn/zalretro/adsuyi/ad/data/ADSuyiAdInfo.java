// Stand-in for the ADSuyi ad SDK's ADSuyiAdInfo (not served here): no ad is ever delivered here.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
