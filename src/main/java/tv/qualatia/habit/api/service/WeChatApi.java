/*
 * Retrofit service type that ApiClient binds to the WeChat sns base URL.
 */
package tv.qualatia.habit.api.service;

public interface WeChatApi {
}
