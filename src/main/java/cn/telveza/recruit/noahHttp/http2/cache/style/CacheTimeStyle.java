/*
 * Supplies a max-age in seconds for the two cacheable styles.
 */
package cn.telveza.recruit.noahHttp.http2.cache.style;

class CacheTimeStyle implements ICacheStyle {
    /**
     * 604800 seconds, seven days, kept whenever the constructor receives a negative time.
     */
    private int cacheTime = 60 * 60 * 24 * 7;
    private boolean onlyFail;

    CacheTimeStyle(int cacheTime, boolean onlyFail) {
        if(cacheTime >= 0) {
            this.cacheTime = cacheTime;
        }

        this.onlyFail = onlyFail;
    }

    @Override
    public int getCacheTime() {
        // With onlyFail, responses are stored but stale after one second, leaving them mainly for
        // forced-cache fallback.
        return this.onlyFail?1:this.cacheTime;
    }
}
