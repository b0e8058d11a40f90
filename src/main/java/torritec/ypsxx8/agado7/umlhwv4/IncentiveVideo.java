/*
 * Video ad settings, a code and a type, shared by bubbles and tasks.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 激励视频配置
 */
public class IncentiveVideo {
    public String code;
    public int type;
}
