// Stand-in for com.google.firebase.events.Event
package events;

public class Event {
}
