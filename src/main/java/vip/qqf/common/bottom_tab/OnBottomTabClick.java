/*
 * Callback for a bottom tab click, given the tag string of the tab.
 */
package vip.qqf.common.bottom_tab;

public interface OnBottomTabClick {

    void onClick(String tag);
}
