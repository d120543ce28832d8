// Stand-in for the Realm-generated accessor interface of app.model.SessionRecord (its proxy implements it).
package io.realm;

import app.model.OptionalScoreRecord;

public interface SessionRecordRealmProxyInterface {
    String b();
    void a(String token);
    String p();
    void o(String label);
    int w0();
    void f0(int score);
    int y1();
    void C0(int bonus);
    int F();
    void T1(int gameCount);
    String N1();
    void S0(String nickname);
    int V0();
    void O(int rank);
    int Z0();
    void q0(int maxScore);
    String K0();
    void L1(String city);
    String d0();
    void j2(String region);
    String u0();
    void m2(String country);
    int N();
    void S(int level);
    int W1();
    void G(int streak);
    long e1();
    void Y(long timestamp);
    String m1();
    void h2(String note);
    String s2();
    void w(String email);
    String b0();
    void y0(String device);
    RealmList<OptionalScoreRecord> A();
    void I1(RealmList<OptionalScoreRecord> entries);
}
