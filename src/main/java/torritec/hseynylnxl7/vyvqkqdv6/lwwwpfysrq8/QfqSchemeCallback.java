package torritec.hseynylnxl7.vyvqkqdv6.lwwwpfysrq8;

/**
 * 接入方设置的scheme跳转回调，SDK只保存它
 */
public interface QfqSchemeCallback {
}
