package tv.qualatia.habit.api;

import b.af;
import b.aj;
import b.ao;

import c.ac;
import c.j;
import c.z;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.api.service.WeChatApi;
import tv.qualatia.habit.utils.HeaderUtils;

public class ApiClient {
    final HabitApi habitService;
    final WeChatApi weChatService;

    ApiClient() {
        af.a_2 client = new af.a_2();
        client.a(30L, TimeUnit.SECONDS);
        client.c(30L, TimeUnit.SECONDS);
        client.b(60L, TimeUnit.SECONDS);
        client.a().add(HeaderInterceptor.getInstance());

        z.a_2 builder = new z.a_2();

        this.habitService = builder
                .a("http://203.0.113.10:8080/habit/")
                .a(client.b())
                .a(ac.a())
                .a(j.a())
                .a()
                .a(HabitApi.class);

        this.weChatService = builder
                .a("https://api.weixin.qq.com/sns/")
                .a(client.b())
                .a(ac.a())
                .a(j.a())
                .a()
                .a(WeChatApi.class);
    }

    public HabitApi getHabitService() {
        return this.habitService;
    }

    public WeChatApi getWeChatService() {
        return this.weChatService;
    }

    static ao addCommonHeaders(b.ac.a_2 chain) throws IOException {
        aj.a_2 builder = chain.a().e();
        for (Map.Entry<String, String> extra : HeaderUtils.getCommonHeaders().entrySet()) {
            builder.b(extra.getKey(), extra.getValue());
        }
        return chain.a(builder.a());
    }
}
