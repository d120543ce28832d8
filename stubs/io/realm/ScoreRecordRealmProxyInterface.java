// Stand-in for the Realm-generated accessor interface of app.model.ScoreRecord (its proxy implements it).
package io.realm;

public interface ScoreRecordRealmProxyInterface {
    int j();
    void m(int reads);
    int J();
    void Q1(int losses);
    int O0();
    void k2(int draws);
}
