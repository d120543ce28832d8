// Compile-only stand-in for a list-backed monitor set (ads) built by app.util.AppUtils.combine
package monitorlist

import monitor.Monitor
import monitor.MonitorSet

class MonitorList(val monitors: List<Monitor>) : MonitorSet
