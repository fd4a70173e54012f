/*
 * Abstract base for one statistics event that is turned into JSON. The constructor gathers
 * everything common to events: the creation time in seconds, the session id, values read through
 * c_2 and m (each of the last three may be replaced from the settings object), the u-provided c_2
 * object, and an index. b(JSONObject) writes these common fields and then hands the object to the
 * subclass's a(json), whose result it returns. g() runs b on a fresh object and returns the text.
 * The static j is shared by every instance.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.b.m;
import com.tencent.wxop.stat.b.s;
import com.tencent.wxop.stat.u;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class d_2 {
    /**
     * Static, so one value serves all events; the constructor fills it lazily.
     */
    protected static String j = null;
    protected Context l;
    protected int f_3;
    protected String g = null;
    protected String i = null;
    protected int d;
    protected String h_3 = null;
    protected long c;
    protected com.tencent.wxop.stat.b.c_2 e_3 = null;
    protected boolean k = false;
    protected String b = null;
    private com.tencent.wxop.stat.g settings = null;

    d_2(Context context, int sessionId, com.tencent.wxop.stat.g settings) {
        this.l = context;
        // Whole seconds, truncated: 12,345 ms gives 12.
        this.c = System.currentTimeMillis() / 1000;
        this.d = sessionId;
        this.h_3 = com.tencent.wxop.stat.c_2.c(context);
        this.i = m.j(context);
        this.b = com.tencent.wxop.stat.c_2.b(context);
        // Settings are optional; with null, the values read from the context stay and k stays
        // false.
        if (settings != null) {
            this.settings = settings;
            if (m.c(settings.c())) {
                this.b = settings.c();
            }
            if (m.c(settings.d())) {
                this.h_3 = settings.d();
            }
            if (m.c(settings.b())) {
                this.i = settings.b();
            }
            this.k = settings.e();
        }
        this.g = com.tencent.wxop.stat.c_2.e(context);
        this.e_3 = u.a(context).b(context);
        // NETWORK_DETECTOR events store the negated a() of their type as "idx" instead of
        // m.s(context).
        if (b() != e.NETWORK_DETECTOR) {
            this.f_3 = m.s(context);
        } else {
            this.f_3 = -e.NETWORK_DETECTOR.a();
        }
        // Because && short-circuits, c_2.f is only called when h.b(j) is false; if the fetched
        // value then fails m.c, j becomes "0".
        if (!com.tencent.a.a.a.a.h.b(j) && !m.c(j = com.tencent.wxop.stat.c_2.f(context))) {
            j = "0";
        }
    }

    /**
     * Any Throwable, from these puts or from the subclass's a, makes this return false; fields
     * written before the failure stay in json.
     */
    public boolean b(JSONObject json) {
        try {
            s.a(json, "ky", this.b);
            json.put("et", b().a());
            if (this.e_3 != null) {
                json.put("ui", this.e_3.b());
                s.a(json, "mc", this.e_3.c());
                int d = this.e_3.d();
                json.put("ut", d);
                // "ia" is added only when "ut" is 0 and m.w reports 1.
                if (d == 0 && m.w(this.l) == 1) {
                    json.put("ia", 1);
                }
            }
            s.a(json, "cui", this.g);
            // SESSION_ENV events leave out "av" and "ch".
            if (b() != e.SESSION_ENV) {
                s.a(json, "av", this.i);
                s.a(json, "ch", this.h_3);
            }
            if (this.k) {
                json.put("impt", 1);
            }
            s.a(json, "mid", j);
            json.put("idx", this.f_3);
            json.put("si", this.d);
            json.put("ts", this.c);
            json.put("dts", m.a(this.l, false));
            return a(json);
        } catch (Throwable th) {
            return false;
        }
    }

    public abstract boolean a(JSONObject json) throws JSONException;

    public abstract e b();

    public long c() {
        return this.c;
    }

    public com.tencent.wxop.stat.g d() {
        return this.settings;
    }

    public Context e() {
        return this.l;
    }

    public boolean f() {
        return this.k;
    }

    /**
     * The result of b is ignored, so a false return still yields whatever fields were written;
     * only a throw here gives the empty string.
     */
    public String g() {
        String str = "";
        try {
            JSONObject json = new JSONObject();
            b(json);
            return json.toString();
        } catch (Throwable th) {
            return str;
        }
    }
}
