// Stand-in for the Realm-generated accessor interface of app.model.SettingsRecord (its proxy implements it).
package io.realm;

public interface SettingsRecordRealmProxyInterface {
    String n();
    void k(String key);
    String d();
    void c(String value);
    boolean f1();
    void x1(boolean enabled);
    boolean C();
    void W0(boolean visible);
    boolean B1();
    void J1(boolean locked);
    boolean c2();
    void z(boolean archived);
}
