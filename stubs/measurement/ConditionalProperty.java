// Stand-in for the measurement SDK's conditional user property parcel
package measurement;

public class ConditionalProperty {
    public ConditionalProperty(String appId, String origin, UserProperty property, long creationTimestamp,
            boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout,
            EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
    }
}
