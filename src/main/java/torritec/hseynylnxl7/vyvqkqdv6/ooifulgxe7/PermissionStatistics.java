/*
 * Sends a "permissionPopup" statistics event with the permission name and an action: "show" when
 * the popup appears, "allow" or "deny" for the user's choice.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import vip.qqf.common.QfqStatistics;

/**
 * 权限弹窗统计
 */
public class PermissionStatistics {

    public static void popupShow(String permissionName) {
        QfqStatistics.create("permissionPopup").params("permission", permissionName).params("action", "show").send();
    }

    public static void popupClick(String permissionName, boolean allowed) {
        QfqStatistics.create("permissionPopup").params("permission", permissionName)
                .params("action", allowed ? "allow" : "deny").send();
    }
}
