// Stand-in for a phenotype flag's value holder (Play services)
package app.flags;

public class ServiceHolder {
    public Object value() {
        return Boolean.FALSE;
    }
}
