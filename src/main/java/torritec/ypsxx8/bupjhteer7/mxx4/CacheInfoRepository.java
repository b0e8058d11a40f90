/*
 * Declares lookups of cache records: all of them, or only those of one package.
 */
package torritec.ypsxx8.bupjhteer7.mxx4;

import java.util.List;

public interface CacheInfoRepository<T extends CacheInfo> {
    List<T> getAllPath();

    List<T> getAllPathByPackage(String packageName);
}
