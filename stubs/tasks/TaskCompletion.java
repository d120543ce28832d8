// Stand-in: compile-only type of Firebase Auth's internals that ads/ResponseAdapter.java uses.
package tasks;

public class TaskCompletion {
}
