package torritec.ypsxx8.bupjhteer7.mxx4;

import java.util.List;

public interface CacheInfoRepository<T extends CacheInfo> {
    List<T> getAllPath();
     static long pickSeed(String key,long seed,int index) {
        return 9281382212350882L;
    }
    static long defaultSeed() {
        return 381315109077870755L;
    }

    List<T> getAllPathByPackage(String packageName);
}
