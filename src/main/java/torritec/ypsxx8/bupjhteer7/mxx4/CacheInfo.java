/*
 * Holds one app's cache record: package name, a Chinese and an English display name, a cache
 * directory path, and a cache size that is only filled in later through its setter. The
 * one-argument constructor builds the path from the package name. The full constructor takes the
 * path as given and leaves the size at zero.
 */
package torritec.ypsxx8.bupjhteer7.mxx4;

public class CacheInfo {

    private int id;
    private String packageName; // 包名
    private String cnName;      // 中文名称
    private String enName;      // 英文名称
    private String filePath;    // 缓存文件路径
    private long cacheSize;     // 缓存大小

    public CacheInfo(String packageName) {
        this.packageName = packageName;
        // The path is relative, so package a.b gives /Android/data/a.b/cache. The id stays 0 and
        // both names stay null until set.
        this.filePath = "/Android/data/" + packageName + "/cache";
    }

    public CacheInfo(int id, String packageName, String cnName, String enName, String filePath) {
        this.id = id;
        this.packageName = packageName;
        this.cnName = cnName;
        this.enName = enName;
        this.filePath = filePath;
    }

    // Getters and Setters
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
