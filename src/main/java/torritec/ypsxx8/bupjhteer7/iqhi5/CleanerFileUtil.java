package torritec.ypsxx8.bupjhteer7.iqhi5;

import vip.qqf.system.utils.FileUtil;

/**
 * 文件工具：formatFileSize 即 FileUtil.formatFileSize（“数值 单位”）
 */
public class CleanerFileUtil extends FileUtil {
}
