package torritec.ypsxx8.bupjhteer7;

/**
 * 清理模块的构建配置
 */
public class CleanerConfig {

    /** 去掉视频与信息流广告 */
    public static final boolean REMOVE_AD = false;
}
