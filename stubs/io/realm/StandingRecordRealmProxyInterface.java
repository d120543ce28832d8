// Stand-in for the Realm-generated accessor interface of app.model.StandingRecord (its proxy implements it).
package io.realm;

public interface StandingRecordRealmProxyInterface {
    void o(String playerName);
    String p();
    int m0();
    void o1(int wins);
    void h0(int points);
    int h1();
    int N0();
    void U(int goals);
    int j();
    void m(int assists);
    int D();
    void v0(int bonus);
    int g2();
    void R(int fouls);
    int P1();
    void v(int rank);
    RealmList<Integer> U1();
    void K1(RealmList<Integer> history);
    int t2();
    void E1(int penalties);
    String b();
    void a(String key);
    String a0();
    void X0(String name);
    String X1();
    void T0(String code);
}
