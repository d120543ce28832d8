// Compile-only stand-in for a combined monitor (ads) returned by app.util.AppUtils.combine
package monitor

interface MonitorSet
