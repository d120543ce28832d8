// Stand-in for the Realm-generated accessor interface of app.model.TagRecord (its proxy implements it).
package io.realm;

public interface TagRecordRealmProxyInterface {
    String p0();
    void s(String name);
    String Y1();
    void W(String label);
    boolean V1();
    void D1(boolean active);
    boolean Z1();
    void D0(boolean hidden);
    RealmList<Integer> q1();
    void I0(RealmList<Integer> ids);
}
