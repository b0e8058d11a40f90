package vip.qqf.common.loader;

/**
 * 数据加载器
 */
public interface QfqDataLoader {
}
