package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import vip.qqf.common.loader.QfqDataLoader;

/**
 * 模块的数据加载器
 */
public class ModuleDataLoader implements QfqDataLoader {
}
