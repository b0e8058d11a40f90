/*
 * Holds one ad event report through setters only. Nothing here reads the values back, so the
 * sender must read the private fields directly. Unset strings stay null and loadSecond stays 0.
 * ecpm is kept as a String, not a number.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4;

/** Parameters of one ad event report (user event). */
public class UserEventParams {
    private String codeId;
    private String actionId;
    private String taskId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;
    private String platform;
    private String extValue;
    private String ecpm;
    private String requestId;
    private int loadSecond;

    public void setCodeId(String v) { codeId = v; }
    public void setActionId(String v) { actionId = v; }
    public void setTaskId(String v) { taskId = v; }
    public void setClassName(String v) { className = v; }
    public void setMethodName(String v) { methodName = v; }
    public void setParamValue(String v) { paramValue = v; }
    public void setReturnValue(String v) { returnValue = v; }
    public void setCode(String v) { code = v; }
    public void setPlatform(String v) { platform = v; }
    public void setExtValue(String v) { extValue = v; }
    public void setEcpm(String v) { ecpm = v; }
    public void setRequestId(String v) { requestId = v; }
    public void setLoadSecond(int v) { loadSecond = v; }
}
