package cn.sharesdk.wechat.friends;

/**
 * Stand-in error: the WeChat app is not installed.
 */
public class WechatClientNotExistException extends Exception {
}
