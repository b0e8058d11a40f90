package torritec.ypsxx8.bupjhteer7.rrspja8;

import vip.qqf.system.junk.JunkFile;

/**
 * 垃圾清理列表的一项（应用名、图标、包名、缓存大小、是否选中），即 JunkFile
 */
public class JunkItem extends JunkFile {
}
