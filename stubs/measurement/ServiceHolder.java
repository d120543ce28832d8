// Stand-in for a phenotype flag's value holder (Play services)
package measurement;

public class ServiceHolder {
    public Long maxCount() {
        return 0L;
    }
}
