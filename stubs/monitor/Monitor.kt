// Compile-only stand-in for an ExoPlayer/ads monitor interface combined by app.util.AppUtils
package monitor

interface Monitor
