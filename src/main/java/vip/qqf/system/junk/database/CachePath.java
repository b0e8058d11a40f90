/*
 * A CacheInfo subclass that only passes the package name to its parent constructor.
 */
package vip.qqf.system.junk.database;

import torritec.ypsxx8.bupjhteer7.mxx4.CacheInfo;

/**
 * 缓存路径，即 CacheInfo；默认路径为外部存储下的 /Android/data/包名/cache
 */
public class CachePath extends CacheInfo {

    public CachePath(String packageName) {
        super(packageName);
    }
}
