package torritec.hseynylnxl7.vyvqkqdv6.umlhwv4;

/**
 * 接口返回 {status, message, model}
 */
public class ApiResponse<T> {

    /**
     * Same envelope that QfqRequest unwraps, where status 0 is success.
     */
    public int status;
    public String message;
    public T model;
}
