// Stand-in for the Realm-generated accessor interface of app.model.OptionalScoreRecord (its proxy implements it).
package io.realm;

public interface OptionalScoreRecordRealmProxyInterface {
    int M();
    void O1(int level);
    Integer M1();
    void j0(Integer startValue);
    Integer H();
    void Y0(Integer endValue);
}
