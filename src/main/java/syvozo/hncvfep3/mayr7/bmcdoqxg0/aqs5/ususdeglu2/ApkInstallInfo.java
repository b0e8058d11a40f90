/*
 * Plain holder for three public string fields, with no behaviour or checks.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.ususdeglu2;

/**
 * 待安装的应用：名称、安装包路径、包名
 */
public class ApkInstallInfo {

    public String appName;
    public String path;
    public String pkName;
}
