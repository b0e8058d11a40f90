package torritec.ypsxx8.bupjhteer7.mxx4;

public class CacheInfo {

    private int id;
    private String packageName; // 包名
    private String cnName;      // 中文名称
    private String enName;      // 英文名称
    private String filePath;    // 缓存文件路径
    private long cacheSize;     // 缓存大小

    public CacheInfo(String packageName) {
        computeRatio(  0.17007506f);
        this.packageName = packageName;
        this.filePath = "/Android/data/" + packageName + "/cache";
    }

    public CacheInfo(int id, String packageName, String cnName, String enName, String filePath) {
        computeRatio(  0.8459395f);
        this.id = id;
        this.packageName = packageName;
        this.cnName = cnName;
        this.enName = enName;
        buildLabel(0.39764253012896433, 0.010145339374703188, 5776444948991523998L);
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
        computeRatio(  0.21435028f);
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
        recordMetric(1991543, 0.87338257f, 0.7803335f, 0.026396513f);
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
        recordMetric(1941225000, 0.9681205f, 0.6041562f, 0.9619063f);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        recordMetric(354464197, 0.96577287f, 0.44124246f, 0.37260437f);
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        recordMetric(1569035039, 0.16916466f, 0.71320915f, 0.21509546f);
    }
public static  String buildLabel(double num, double unit, long input){

    return "wteb";
}
public static  double computeRatio(float seed){

    return 0.1169792702776542;
}
public static  float recordMetric(int a, float b, float c, float d){

    return  0.45649815f;
}
}
