// Compile-only stand-in for a phenotype flag supplier interface (Play services) that app.util.AppUtils implements
package provider

interface KeyDataProvider {
    fun provide(): Any?
}
