/*
 * Gives a max-age of -1 for styles that are not cached.
 */
package cn.telveza.recruit.noahHttp.http2.cache.style;

class NoCacheStyle implements ICacheStyle {
    NoCacheStyle() {
    }

    @Override
    public int getCacheTime() {
        return -1;
    }
}
