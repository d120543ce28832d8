// Stand-in for the Realm-generated accessor interface of app.model.PreferenceRecord (its proxy implements it).
package io.realm;

public interface PreferenceRecordRealmProxyInterface {
    String n();
    void k(String keyEntry);
    boolean P0();
    void t1(boolean enable);
    String d();
    void c(String newValue);
    boolean A1();
    void w1(boolean set);
    boolean z1();
    void l1(boolean set);
    boolean p1();
    void H0(boolean archive);
}
